/*
 * Two settings suppliers. Kind 0 returns the current settings. Kind 1 first flushes the app log
 * when AppSettingsHolder reports isEnabled, then returns the same settings.
 */
package unnamed;

import app.media.util.AppLog;
import app.media.settings.AppSettingsHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoaderLambda extends Lambda implements Function0 {
	public static final LoaderLambda instanceFirst = new LoaderLambda(0);
	public static final LoaderLambda instanceSecond = new LoaderLambda(1);
	public final int kind;

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return AppSettingsHolder.INSTANCE.getSettings();
			case 1:
				// When isEnabled is false, only the flush is skipped; the settings are still
				// returned.
				if (AppSettingsHolder.INSTANCE.isEnabled()) {
					AppLog.flush();
				}
				return AppSettingsHolder.INSTANCE.getSettings();
			default:
				throw null;
		}
	}

	public LoaderLambda(int kind) {
		super(0);
		this.kind = kind;
	}
}
