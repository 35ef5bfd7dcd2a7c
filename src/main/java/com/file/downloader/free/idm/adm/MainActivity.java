/*
 * The one activity that hosts the fragment stack. onCreate registers it with AdController and
 * DataSource before the root fragment is loaded, and onResume reports each return to the
 * foreground to AdController.
 */
package com.file.downloader.free.idm.adm;

import android.os.Bundle;

import app.ads.AdController;
import app.download.DataSource;
import app.download.dialog.ExitDialogLauncher;
import app.downloads.DownloadsFragment;
import me.yokeyword.fragmentation.SupportActivity;
import unnamed.ActivityCallback;
import unnamed.UiActionLambda;

/**
 * The launcher: hosts the home grid (DownloadsFragment) as the root fragment above the bottom
 * banner container, reports itself to the ad controller, and asks before it closes.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdController.INSTANCE.onActivityCreated(this);
        DataSource.INSTANCE.setActivity(this);
        // On a restore the fragment manager brings back the saved fragment stack by itself, so
        // loading the root again would stack a second DownloadsFragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container, new DownloadsFragment());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdController.INSTANCE.onActivityResumed(this);
    }

    /** Back at the root: the exit dialog, whose OK finishes the activity. */
    @Override
    public void onBackPressedSupport() {
        // The activity is wrapped in an ActivityCallback so that UiActionLambda kind 0 knows which
        // activity to finish; a back press by itself never finishes the activity.
        ExitDialogLauncher.INSTANCE.showExitDialog(this, new UiActionLambda(0, new ActivityCallback(this)));
    }
}
