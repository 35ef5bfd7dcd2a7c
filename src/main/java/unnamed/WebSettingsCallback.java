package unnamed;

import android.webkit.WebSettings;

import java.io.File;

/**
 * Points a WebSettings storage path at the supplied File. Kind 0 sets the app cache path and kind
 * 1 the geolocation database path; other kinds throw.
 */
public final class WebSettingsCallback<T> implements n2.a.w.b {
	public final int kind;
	public final Object target;

	@Override
	public final void a(Object o) {
		switch (kind) {
			case 0: {
				File file = (File) o;
				WebSettings settings = (WebSettings) this.target;
				k2.s.a.a(file, "file");
				settings.setAppCachePath(file.getPath());
				break;
			}
			case 1: {
				File file = (File) o;
				WebSettings settings = (WebSettings) this.target;
				k2.s.a.a(file, "file");
				settings.setGeolocationDatabasePath(file.getPath());
				break;
			}
			default:
				throw null;
		}
	}

	public WebSettingsCallback(int index, Object target) {
		this.kind = index;
		this.target = target;
	}
}
