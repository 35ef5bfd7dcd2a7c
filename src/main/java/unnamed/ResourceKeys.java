/*
 * Four shared view factories, one for each dialog layout. Each invoke inflates a new view, with no
 * parent, from the application context wrapped in AppTheme. The callers decide when to invoke and
 * whether to keep the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.file.downloader.free.idm.adm.R;

import app.media.settings.AppSettingsHolder;
import kotlin.jvm.functions.Function0;

/**
 * The builders of the shared dialog views: each inflates its layout, in the app's theme, when the
 * dialog that holds it first needs it.
 */
public final class ResourceKeys implements Function0<View> {
    public static final ResourceKeys downloadTaskView = new ResourceKeys(R.layout.dialog_download_task);
    public static final ResourceKeys newTaskView = new ResourceKeys(R.layout.dialog_new_task);
    public static final ResourceKeys EXIT_DIALOG_VIEW = new ResourceKeys(R.layout.dialog_exit);
    public static final ResourceKeys RATE_DIALOG_VIEW = new ResourceKeys(R.layout.dialog_rate);

    public final int layout;

    public ResourceKeys(int layout) {
        this.layout = layout;
    }

    @Override
    public View invoke() {
        // The wrapper makes the layout's theme attributes resolve against AppTheme rather than
        // against the application context's own theme.
        ContextThemeWrapper context = new ContextThemeWrapper(AppSettingsHolder.getContext(), R.style.AppTheme);
        // With a null root, the view is not attached, and the root element's layout_ attributes
        // produce no LayoutParams. The caller must attach the view.
        return LayoutInflater.from(context).inflate(layout, null);
    }
}
