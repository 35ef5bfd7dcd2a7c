package unnamed;

import android.webkit.WebSettings;

import java.io.File;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Points a WebSettings storage path at the supplied File. Kind 0 was the app cache path (gone since
 * API 33) and kind 1 the geolocation database path; other kinds throw.
 */
public final class WebSettingsCallback<T> implements Consumer {
	public final int kind;
	public final Object target;

	@Override
	public final void accept(Object value) {
		switch (kind) {
			case 0: {
				File file = (File) value;
				WebSettings settings = (WebSettings) this.target;
				Intrinsics.checkNotNullParameter(file, "file");
				// WebSettings has no app cache path since API 33, so there is nothing to set.
				break;
			}
			case 1: {
				File file = (File) value;
				WebSettings settings = (WebSettings) this.target;
				Intrinsics.checkNotNullParameter(file, "file");
				settings.setGeolocationDatabasePath(file.getPath());
				break;
			}
			default:
				throw null;
		}
	}

	public WebSettingsCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
