package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.download.EventTracker;
import app.download.adapter.HeaderItem;
import app.download.adapter.TutorialItem;
import app.items.ConfigItem;
import app.items.FolderItem;
import app.media.settings.AppSettingsHolder;
import app.video.VideoPageFragment;

/**
 * The home grid as the launcher shows it (MainActivity with DownloadsFragment as its root), used
 * as a user does: cells, rows, menus and dialogs. The window is tall so that every row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class HomeScreenTest {
    private ActivityController<MainActivity> controller;
    private DownloadsFragment home;

    @After
    public void tearDown() throws Exception {
        // A scan still running would deliver its folders into the next test's home.
        await(() -> !EventTracker.instance.getLoader().isLoading);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startShowsHomeGridWithCellsSectionsTutorialAndBanner() throws Exception {
        start();
        List<String> texts = texts();
        for (String cell : new String[] {"Add", "Browser", "Feedback", "Share", "Lock", "Guide",
                "Downloading (0)", "Recent downloads (0)", "How to download a video"}) {
            assertTrue(cell + " in " + texts, texts.contains(cell));
        }
        assertTrue(home.items.stream().anyMatch(i -> i instanceof TutorialItem));
        // The add cell is the first, and still shows its "new" badge.
        ConfigItem add = (ConfigItem) home.items.get(0);
        assertEquals("cfg_add", add.key);
        assertEquals(View.VISIBLE, row(add).findViewById(R.id.badge).getVisibility());
        LinearLayout banner = controller.get().findViewById(R.id.contain_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildCount() > 0);
    }

    @Test
    public void localVideoFoldersAreScannedGroupedShownAndOpened() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File movie = video(new File(storage, "Movies"), "a.mp4");
        video(new File(storage, "Movies"), "b.mkv");
        for (String name : new String[] {"1.mp4", "2.mp4", "3.mp4", "4.mp4"}) {
            video(new File(storage, "DCIM/Camera"), name);
        }
        video(new File(storage, "vdVideoEdited"), "cut.mp4");
        video(new File(AppSettingsHolder.getSettings().rootPath), "own.mp4");
        video(new File(storage, "Docs"), "notes.txt");
        start();
        await(() -> texts().contains("Local videos (6)"));
        assertTrue(texts().toString(), texts().contains("Local videos (6)"));

        FolderItem movies = folder("Movies");
        FolderItem camera = folder("Camera");
        assertEquals(2, movies.children.size());
        assertEquals(4, camera.children.size());
        assertTrue(texts().contains("a.mp4"));
        // A folder of up to three videos is shown open, a bigger one closed until tapped.
        assertTrue(movies.selected);
        assertFalse(camera.selected);
        assertFalse(texts().contains("4.mp4"));
        for (Object item : home.items) {
            assertFalse(item instanceof FolderItem && ((FolderItem) item).title.matches("(?i).*edited|Downloader"));
        }
        row(camera).performClick();
        idle();
        assertTrue(camera.selected);
        assertTrue(texts().contains("4.mp4"));
        row(camera).performClick();
        idle();
        assertFalse(texts().contains("4.mp4"));

        row(entity(movie)).performClick();
        idle();
        assertEquals(movie.getPath(), VideoPageFragment.instance.localPath);
        assertTrue(controller.get().getSupportFragmentManager().getFragments().contains(VideoPageFragment.instance));
    }

    // ---- helpers ----

    private void start() throws Exception {
        EventTracker.instance.getLoader().isLoading = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = (DownloadsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        await(() -> home.items.stream().anyMatch(i -> i instanceof HeaderItem));
        await(() -> !EventTracker.instance.getLoader().isLoading);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    private static File video(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    /** The texts of the rows on screen. */
    private List<String> texts() {
        idle();
        List<String> texts = new ArrayList<>();
        collect(home.getList(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The row of an item of the home list. */
    private View row(Object item) {
        idle();
        RecyclerView list = home.getList();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(home.getAdapter().getItems().indexOf(item));
        assertNotNull("no row for " + item, holder);
        return holder.itemView;
    }

    private FolderItem folder(String title) {
        for (Object item : home.items) {
            if (item instanceof FolderItem && ((FolderItem) item).title.equals(title)) {
                return (FolderItem) item;
            }
        }
        throw new AssertionError("no folder " + title);
    }

    private FileEntity entity(File file) {
        for (Object item : home.items) {
            if (item instanceof FileEntity && new File(((FileEntity) item).getDirectory(), ((FileEntity) item).getFilename()).equals(file)) {
                return (FileEntity) item;
            }
        }
        throw new AssertionError("no row for " + file);
    }
}
