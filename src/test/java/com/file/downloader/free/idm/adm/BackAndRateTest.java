/*
 * Drives the home screen's back handling and its rate dialog in a full app under Robolectric.
 * `start` builds the activity and waits until the home list has a header and the event tracker's
 * loader has finished. The tests then press back or tap rows, and read the newest dialog through
 * `ShadowDialog`. The rate flag lives in `SettingsStore`, and the activities started by the rate
 * view are read through the instrumentation that recorded them.
 */
package com.file.downloader.free.idm.adm;

import static app.downloads.HomeScreenTest.await;
import static app.downloads.HomeScreenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.download.EventTracker;
import app.download.adapter.HeaderItem;
import app.downloads.DownloadsFragment;
import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Back on the home (scroll to top, then the exit dialog) and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class BackAndRateTest {
    /**
     * Set by `start`; every test calls it first.
     */
    private MainActivity activity;
    private DownloadsFragment home;

    @Test
    public void backScrollsHomeToTopThenExitDialogCancelsOrFinishes() throws Exception {
        // Three small videos under Movies, so the home list grows past 20 rows and can scroll.
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".mp4"))) {
                out.write(new byte[64]);
            }
        }
        start();
        await(() -> home.items.size() > 20);
        RecyclerView list = home.getList();
        // Scrolls 400 px down, so the first back has something to undo.
        list.scrollBy(0, 400);
        idle();
        assertTrue(list.computeVerticalScrollOffset() > 2);

        // While the list is scrolled, back only returns it to the top: no dialog, no finish.
        activity.onBackPressed();
        idle();
        assertEquals(0, list.computeVerticalScrollOffset());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // At the top, back shows the exit dialog; cancel keeps the app open.
        activity.onBackPressed();
        Dialog exit = shownDialog();
        exit.findViewById(R.id.btn_exit_cancel).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // Back again shows the dialog anew, and confirming it finishes the activity.
        activity.onBackPressed();
        exit = shownDialog();
        exit.findViewById(R.id.btn_exit_ok).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogButtons() throws Exception {
        start();
        SettingsStore store = AppSettingsHolder.getSettings();
        // "Later" and "close" both dismiss the dialog without marking the app as rated.
        for (int button : new int[] {R.id.btn_later, R.id.btn_close}) {
            clickInRate(button);
            assertFalse(store.isRated());
        }
        // Feedback marks the app as rated but starts no activity.
        View feed = clickInRate(R.id.btn_feed);
        assertTrue(store.isRated());
        assertNull(startedBy(feed));

        // Resets the rated flag through its property delegate, so the five-star path is tested
        // from an unrated state.
        store.ratedDelegate.setValue(store, SettingsStore.properties[9], false);
        // Five stars marks the app as rated and opens the store page of this package.
        View fiveStars = clickInRate(R.id.btn_five_star);
        assertTrue(store.isRated());
        Intent link = startedBy(fiveStars);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), link.getDataString());
    }

    /**
     * The rate view is made once a process, with the app of the first test that showed it: the
     * activities it starts are recorded by that app's instrumentation.
     */
    private static Intent startedBy(View view) {
        // Reads the main thread from the application's base context, takes its instrumentation
        // shadow, and pops the next recorded started activity, which is null when none was
        // started.
        Object thread = ReflectionHelpers.getField(
                ((ContextWrapper) view.getContext().getApplicationContext()).getBaseContext(), "mMainThread");
        Object instrumentation = Shadow.extract(((ActivityThread) thread).getInstrumentation());
        return ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
    }

    /** Taps the feedback cell of the home, then the button of the rate dialog, which closes. */
    private View clickInRate(int button) {
        // The feedback cell is found by its position in the home items.
        int position = home.items.indexOf(home.feedbackSetting);
        RecyclerView.ViewHolder holder = home.getList().findViewHolderForAdapterPosition(position);
        // The cell has to be laid out to have a view holder.
        assertNotNull(holder);
        holder.itemView.performClick();
        Dialog rate = shownDialog();
        View view = rate.findViewById(button);
        view.performClick();
        idle();
        // Every button of the rate dialog closes it.
        assertFalse(rate.isShowing());
        return view;
    }

    private Dialog shownDialog() {
        // Runs posted work first, so a dialog requested by a click is on screen.
        idle();
        // The newest dialog shown in this process; it must exist and still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void start() throws Exception {
        // Cleared before the activity starts; `start` later waits until it is false again.
        EventTracker.instance.getLoader().isLoading = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A header row means the home list has been built.
        await(() -> home.items.stream().anyMatch(i -> i instanceof HeaderItem));
        await(() -> !EventTracker.instance.getLoader().isLoading);
    }
}
