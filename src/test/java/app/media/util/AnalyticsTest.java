/*
 * Checks two analytics paths in a full app under Robolectric. The first drives the real home
 * screen: a video is put in Movies, the app lists it, and sharing it from the row menu must add
 * exactly one event to the Firebase analytics log. The second reads the client-info JSON for
 * several default locales. The tall screen qualifier keeps every home row laid out, so a row's
 * view holder can be found by position.
 */
package app.media.util;

import static app.downloads.HomeScreenTest.await;
import static app.downloads.HomeScreenTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Build;
import android.os.Environment;
import android.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import app.download.EventTracker;
import app.downloads.DownloadsFragment;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmetec.downloader.room.FileEntity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Analytics events reach the tracker and Firebase; the client-info JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class AnalyticsTest {

    @Test
    public void sharingAFileLogsItsEventToTrackerAndFirebase() throws Exception {
        // A 64-byte file under Movies is enough for the home screen to list it as a `FileEntity`.
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.mp4"))) {
            out.write(new byte[64]);
        }
        // The loader's flag is cleared before the activity is built.
        EventTracker.instance.getLoader().isLoading = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadsFragment home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> home.items.stream().anyMatch(i -> i instanceof FileEntity));
        FileEntity video = (FileEntity) home.items.stream().filter(i -> i instanceof FileEntity).findFirst().get();
        // The view holder exists only for a laid-out row; the 5000dp-high screen keeps the video's
        // row on screen.
        RecyclerView.ViewHolder row = home.getList().findViewHolderForAdapterPosition(home.items.indexOf(video));
        assertNotNull(row);
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
        // The count is taken before the tap, so only events caused by the share are checked.
        int before = firebase.getLoggedEvents().size();

        row.itemView.findViewById(R.id.btn_menu).performClick();
        // Chooses the share entry of the row menu by its label.
        pick(activity.getString(R.string.menu_go_share));

        List<Pair<String, android.os.Bundle>> events = firebase.getLoggedEvents();
        // Exactly one new event, and it is the share event.
        assertEquals(before + 1, events.size());
        assertEquals("share_local_file", events.get(before).first);
    }

    @Test
    public void clientInfoJson() throws Exception {
        Locale locale = Locale.getDefault();
        try {
            // With zh-HK as the default, "lo" is the bare language "zh" but "lang" becomes
            // "zh-TW".
            Locale.setDefault(new Locale("zh", "HK"));
            JSONObject json = new JSONObject(ClientInfoBuilder.instance.buildClientInfo(false, ""));
            assertEquals("normal", json.getString("dt"));
            assertEquals("zh", json.getString("lo"));
            // The "os" field is "android " followed by the lower-cased release of the running
            // platform.
            assertEquals("android " + Build.VERSION.RELEASE.toLowerCase(), json.getString("os"));
            assertEquals("zh-TW", json.getString("lang"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), json.getString("ap"));

            // Mainland Chinese gives plain "zh" for "lang".
            Locale.setDefault(Locale.CHINA);
            assertEquals("zh", new JSONObject(ClientInfoBuilder.instance.buildClientInfo(false, "")).getString("lang"));
            // With the flag on, the given language replaces the locale in "lang", and "ap" is no
            // longer the package name.
            json = new JSONObject(ClientInfoBuilder.instance.buildClientInfo(true, "fr"));
            assertEquals("fr", json.getString("lang"));
            assertNotEquals(RuntimeEnvironment.getApplication().getPackageName(), json.getString("ap"));
        } finally {
            // The default locale belongs to the whole JVM, so it is put back even when an
            // assertion fails.
            Locale.setDefault(locale);
        }
    }
}
