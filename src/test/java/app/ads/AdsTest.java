/*
 * Robolectric tests of the ads on MainActivity: the banner container, a native cell among the home
 * rows, and an interstitial gated by a show count and a time gap. The tests read the UI by
 * collecting TextView texts from view trees. They wait by idling the main looper in small steps.
 * Time is simulated by moving the gap timer's start back rather than moving the clock forward.
 * Because AdController's state is static, reset runs both before and after every test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.base.AppConstants;
import app.config.AppConfig;
import app.config.AppFeatures;
import app.download.EventTracker;
import app.downloads.DownloadsFragment;
import app.media.settings.AppSettingsHolder;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The bottom banner, a native cell of the home and the interstitial with its count and gap rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class AdsTest {
    /**
     * Holds the activity from the latest start(); start() tears down the previous one first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DownloadsFragment home;

    /** The controller is process-wide: each test starts, and leaves it, at the app's own first values. */
    @Before
    @After
    public void reset() {
        AdController.showCount = 1;
        AdController.gapCp.lastTime = 0;
        // Clearing the held interstitial lets a null value mean that no interstitial was loaded
        // during this test.
        AdController.cpFull.interstitial = null;
        // Ad-free is a stored flag, so turning it off here undoes setAdFree(true) from the third
        // test.
        AppConfig.setAdFree(false);
    }

    @Test
    public void bannerNativeCellAndInterstitialAfterVideosOpened() throws Exception {
        File movie = video();
        start();
        // await gives up silently after 200 rounds, so the assert that follows is what fails a
        // slow load.
        await(() -> texts(activity.findViewById(R.id.contain_banner)).contains("Ad"));
        assertTrue(texts(activity.findViewById(R.id.contain_banner)).contains("Ad"));
        // The native cell is the row of home.bottomSection, recognised by its Open button text.
        await(() -> texts(row(home.bottomSection)).contains("Open"));
        assertTrue(texts(row(home.bottomSection)).contains("Open"));

        // Opening a video counts 2: the count reaches the threshold, and the gap clock starts.
        openAndLeave(movie);
        assertNull(ShadowDialog.getLatestDialog());
        // The second test shows that 170 seconds is still inside the gap and 181 seconds is past
        // it.
        passTime(181);
        openAndLeave(movie);
        assertTrue(adShown());
    }

    @Test
    public void interstitialWaitsForCountAndGapThenResetsBoth() throws Exception {
        start();
        AdController ads = AdController.INSTANCE;
        // From the reset count of 1, a step of 2 reaches the threshold. Later, from a count of 0,
        // the same step stays below it.
        ads.onCounterAdvance(2);
        idle();
        assertNull("the first check at the threshold only starts the gap", AdController.cpFull.interstitial);
        passTime(170);
        // A step of 0 triggers a check without changing the count.
        ads.onCounterAdvance(0);
        idle();
        assertNull("inside the gap", AdController.cpFull.interstitial);

        passTime(11);
        ads.onCounterAdvance(0);
        idle();
        assertTrue(adShown());
        // Showing resets the count to 0 and restarts the gap clock, which is why the elapsed time
        // is under a second.
        assertEquals(0, AdController.showCount);
        assertTrue(AdController.gapCp.elapsedMillis() < 1000);
        // Dismissing the dialog stops the next adShown from seeing this one still showing.
        ShadowDialog.getLatestDialog().dismiss();

        // The gap has passed, so only the count can hold the next ad back.
        passTime(181);
        ads.onCounterAdvance(2);
        idle();
        assertFalse("below the threshold", adShown());
    }

    @Test
    public void noAdLoadsWithoutUnitIdOrWhenAdFreeWhichStaysUnpaid() throws Exception {
        // The app starts neither ad-free, premium nor full version, so a missing banner below can
        // only come from the removed unit id or the ad-free flag.
        assertFalse(AppConfig.isAdFree());
        assertFalse(AppFeatures.isPremium());
        assertFalse(AppConstants.isFullVersion());
        video();
        JSONObject config = AppSettingsHolder.getSettings().getConfig();
        // The unit id is removed from the live config, and its old value is kept so it can be put
        // back.
        Object unitId = config.remove("bottom_banner");
        start();
        // Once the native cell has loaded, the ad SDK has started and every load asked for has run.
        await(() -> texts(row(home.bottomSection)).contains("Open"));
        assertTrue(texts(row(home.bottomSection)).contains("Open"));
        // An empty banner container means that no banner was added without a unit id.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.contain_banner)).getChildCount());

        config.put("bottom_banner", unitId);
        // With the unit id restored, only the ad-free flag can keep the banner away.
        AppConfig.setAdFree(true);
        start();
        // Only idle is used here, not await, because nothing is expected to appear and there is no
        // condition to wait for.
        idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.contain_banner)).getChildCount());
    }

    // ---- helpers ----

    /** The gap timer reads the wall clock: moving its start back is time passing. */
    private static void passTime(int seconds) {
        // The multiplication is done in long, so large second counts do not overflow int.
        AdController.gapCp.lastTime -= seconds * 1000L;
    }

    private boolean adShown() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts as the ad only while it is showing and only if some text in its window
        // reads Ad.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Ad");
    }

    /** Taps the video's row (the video page opens), then goes back to the home. */
    private void openAndLeave(File movie) throws Exception {
        FileEntity entity = null;
        // The last matching FileEntity wins. If none matches, entity stays null, and row finds no
        // holder for it and fails its assertNotNull.
        for (Object item : home.items) {
            if (item instanceof FileEntity && ((FileEntity) item).getFilename().equals(movie.getName())) {
                entity = (FileEntity) item;
            }
        }
        row(entity).performClick();
        // Opening the video pushes the video page onto the back stack. Waiting for the count to
        // return to 0 after back shows that the home is on top again.
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
        activity.onBackPressed();
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    private static File video() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        File file = new File(dir, "a.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes are enough for the file to exist and be listed; the test never reads
            // its content.
            out.write(new byte[64]);
        }
        return file;
    }

    private void start() throws Exception {
        if (controller != null) {
            // The previous activity is torn down first so that only one MainActivity is live.
            controller.pause().stop().destroy();
        }
        // The loader's flag outlives an activity, so it is cleared before the wait below reads it.
        EventTracker.instance.getLoader().isLoading = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> !home.items.isEmpty() && !EventTracker.instance.getLoader().isLoading);
    }

    private View row(Object item) {
        idle();
        RecyclerView.ViewHolder holder =
                home.getList().findViewHolderForAdapterPosition(home.items.indexOf(item));
        assertNotNull("no row for " + item, holder);
        return holder.itemView;
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextViews nor groups add
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        // idleFor advances the main looper's clock by 300 ms and runs whatever falls due in that
        // window, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of 300 ms of looper time plus 20 ms of real sleep for background
        // threads. It returns without failing if the condition never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // One more idle after the loop lets work posted by the last step run.
        idle();
    }
}
