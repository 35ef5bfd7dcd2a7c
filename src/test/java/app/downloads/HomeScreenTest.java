/*
 * Drives the launcher's MainActivity on Robolectric, with DownloadsFragment as its root, and
 * checks the home list as a user meets it: the fixed cells, scanned local video folders, the file
 * long-click menu, history, hidden mode, the lock cell, clipboard refresh and the service cells.
 * Each test writes its files first and then calls start, which builds the activity and runs the
 * main looper until the list has headers and the background scan has ended. The helpers read the
 * screen only through views: texts walks the list's text views, row finds the view holder of a
 * model item, and menu and pick read and tap the latest choice dialog. Shared singletons
 * (EventTracker's loader, VideoPageFragment.instance, DataSource and the settings) carry state
 * between tests, and start and tearDown reset it or wait it out.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.actions.ActionRegistry;
import app.download.DataSource;
import app.download.EventTracker;
import app.download.task.DownloadRepository;
import app.download.adapter.HeaderItem;
import app.download.adapter.TutorialItem;
import app.items.ConfigItem;
import app.items.FolderItem;
import app.items.HistoryItem;
import app.media.settings.SettingsStore;
import app.media.settings.AppSettingsHolder;
import app.video.VideoPageFragment;
import browser.app.core.BrowserHost;

/**
 * The home grid as the launcher shows it (MainActivity with DownloadsFragment as its root), used
 * as a user does: cells, rows, menus and dialogs. The window is tall so that every row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class HomeScreenTest {
    /**
     * Set by start. It stays null when a test fails before starting, which tearDown checks for.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The root fragment. Its items list is the model the rows are bound from; items are found in
     * it by indexOf in row, and the hidden-mode test compares the list by reference.
     */
    private DownloadsFragment home;

    @After
    public void tearDown() throws Exception {
        // A scan still running would deliver its folders into the next test's home.
        await(() -> !EventTracker.instance.getLoader().isLoading);
        if (controller != null) {
            // Pausing, stopping and destroying releases the activity, so the next test's start
            // builds a fresh one.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startShowsHomeGridWithCellsSectionsTutorialAndBanner() throws Exception {
        start();
        List<String> texts = texts();
        // Each label must match a whole text view. The counts read zero because this test stores
        // no downloads.
        for (String cell : new String[] {"Add", "Browser", "Feedback", "Share", "Lock", "Guide",
                "Downloading (0)", "Recent downloads (0)", "How to download a video"}) {
            assertTrue(cell + " in " + texts, texts.contains(cell));
        }
        assertTrue(home.items.stream().anyMatch(i -> i instanceof TutorialItem));
        // The add cell is the first, and still shows its "new" badge.
        ConfigItem add = (ConfigItem) home.items.get(0);
        assertEquals("cfg_add", add.key);
        // The badge is looked up inside the add cell's own row, so a badge shown on another cell
        // would not pass.
        assertEquals(View.VISIBLE, row(add).findViewById(R.id.badge).getVisibility());
        LinearLayout banner = controller.get().findViewById(R.id.contain_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildCount() > 0);
    }

    @Test
    public void localVideoFoldersAreScannedGroupedShownAndOpened() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Six videos sit in two plain folders. The edited folder, the app's own root folder and
        // the text file must all stay out of that count.
        File movie = video(new File(storage, "Movies"), "a.mp4");
        video(new File(storage, "Movies"), "b.mkv");
        for (String name : new String[] {"1.mp4", "2.mp4", "3.mp4", "4.mp4"}) {
            video(new File(storage, "DCIM/Camera"), name);
        }
        video(new File(storage, "vdVideoEdited"), "cut.mp4");
        video(new File(AppSettingsHolder.getSettings().rootPath), "own.mp4");
        video(new File(storage, "Docs"), "notes.txt");
        start();
        // The scan runs in the background, so await polls for the header. The assert after it
        // reports the shown texts if the header never appears.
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
        // 4.mp4 exists only in the closed Camera folder, so its absence shows that a closed
        // folder's children are not rows.
        assertFalse(texts().contains("4.mp4"));
        for (Object item : home.items) {
            // With (?i) the regex ignores case for both branches: it matches a title ending in
            // "edited", or the title "Downloader".
            assertFalse(item instanceof FolderItem && ((FolderItem) item).title.matches("(?i).*edited|Downloader"));
        }
        // Tapping the folder row opens it and a second tap closes it. idle lets the list rebind
        // before texts reads it.
        row(camera).performClick();
        idle();
        assertTrue(camera.selected);
        assertTrue(texts().contains("4.mp4"));
        row(camera).performClick();
        idle();
        assertFalse(texts().contains("4.mp4"));

        // Tapping a video row opens the one shared video page on that file's path.
        row(entity(movie)).performClick();
        idle();
        assertEquals(movie.getPath(), VideoPageFragment.instance.localPath);
        assertTrue(controller.get().getSupportFragmentManager().getFragments().contains(VideoPageFragment.instance));
    }

    @Test
    public void fileRowMenuSharesShowsPathOpensWebsiteAndMovesBetweenFolders() throws Exception {
        String publicDir = AppSettingsHolder.getSettings().publicDir;
        String privateDir = AppSettingsHolder.getSettings().getHiddenDirectory();
        File file = video(new File(publicDir), "clip.mp4");
        // Inserted directly as a finished download in the public folder, with the page url that
        // "Open website" is expected to open.
        FileEntity record = new FileEntity("Clip", "http://127.0.0.1/clip.mp4", "", "http://127.0.0.1/page", publicDir, "clip.mp4");
        record.setDone(true);
        record.setTime(System.currentTimeMillis());
        // insert's returned row id is kept as uid, so findByUid can read the record back after
        // each move.
        record.setUid(DownloadRepository.dao().insert(record));
        // FileProvider keeps the folders it first saw, those of an earlier test in this JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        start();
        FileEntity row = entity(file);

        row(row).performLongClick();
        // The menu order is checked here, but pick finds a choice by its label, not by its
        // position.
        assertEquals(Arrays.asList("Share", "File path", "Open website", "Move to private folder", "Convert to audio", "Delete"), menu());
        pick("Share");
        // Share starts a chooser whose wrapped intent is a SEND of a content uri under the app's
        // own fileprovider authority.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(controller.get().getPackageName() + ".fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/clip.mp4"));

        row(row).performLongClick();
        pick("File path");
        // The path dialog shows the absolute path of the file on disk.
        assertEquals(file.getAbsolutePath(), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        row(row).performLongClick();
        pick("Open website");
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        // Open website starts BrowserHost with the record's page url as its data.
        assertEquals(BrowserHost.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getDataString());

        row(row).performLongClick();
        // Moving renames the file into the hidden folder and updates the stored directory. The
        // home is then rebuilt, which the await below waits for.
        pick("Move to private folder");
        File hidden = new File(privateDir, "clip.mp4");
        assertTrue(hidden.exists());
        assertFalse(file.exists());
        assertEquals(privateDir, DownloadRepository.dao().findByUid(record.getUid()).getDirectory());
        // The home is built again and lists the file in the hidden section.
        await(() -> under("Hidden mode", "clip.mp4"));
        assertTrue(texts().toString(), under("Hidden mode", "clip.mp4"));

        // The row is looked up by the file's new path, since the rebuilt list holds new items for
        // the moved file.
        row(entity(hidden)).performLongClick();
        assertTrue(menu().contains("Move to public folder"));
        pick("Move to public folder");
        assertTrue(file.exists());
        assertFalse(hidden.exists());
        assertEquals(publicDir, DownloadRepository.dao().findByUid(record.getUid()).getDirectory());
        // Moving back to the public folder also passes the file's path to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void historyRowsOpenAndClearAllAsksFirst() throws Exception {
        File older = video(new File(Environment.getExternalStorageDirectory(), "Movies"), "older.mp4");
        // newer.mp4 is added to history last, and the list must show it before older.mp4.
        File newer = video(older.getParentFile(), "newer.mp4");
        DataSource.INSTANCE.addHistory(FileEntityUtils.fromFile(older));
        DataSource.INSTANCE.addHistory(FileEntityUtils.fromFile(newer));
        start();
        await(() -> texts().contains("History"));
        // Only texts from the History header on are checked, so the same names shown in other
        // sections do not count.
        List<String> shown = texts().subList(texts().indexOf("History"), texts().size());
        assertTrue(shown.toString(), shown.contains("older.mp4") && shown.indexOf("newer.mp4") < shown.indexOf("older.mp4"));

        // The first history item in model order is the newest, as the order check above showed, so
        // tapping it opens newer.mp4.
        HistoryItem played = (HistoryItem) home.items.stream().filter(i -> i instanceof HistoryItem).findFirst().get();
        row(played).performClick();
        idle();
        assertEquals(newer.getPath(), VideoPageFragment.instance.localPath);
        // Back closes the video page, so the home rows are on screen again.
        controller.get().onBackPressed();
        idle();

        HeaderItem history = (HeaderItem) home.items.stream()
                .filter(i -> i instanceof HeaderItem && ((HeaderItem) i).title.equals("History")).findFirst().get();
        // Dismissing the question keeps the history.
        row(history).performClick();
        assertEquals(Arrays.asList("Clear all history"), menu());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Dismissed without a choice, both entries stay.
        assertEquals(2, DataSource.INSTANCE.getHistory().size());

        row(history).performClick();
        // Choosing the entry clears the history. The list is then rebuilt without the History
        // section, and the question dialog is closed.
        pick("Clear all history");
        await(() -> !texts().contains("History"));
        assertTrue(DataSource.INSTANCE.getHistory().isEmpty());
        assertFalse(texts().contains("History"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hideButtonSwitchesHiddenModeAndPinCellLocks() throws Exception {
        SettingsStore settings = AppSettingsHolder.getSettings();
        video(new File(settings.getHiddenDirectory()), "secret.mp4");
        start();
        // A video in the hidden folder is listed under "Hidden mode" even before hidden mode is
        // switched on.
        assertTrue(texts().toString(), under("Hidden mode", "secret.mp4"));
        // The old list reference is kept, so await can tell when the button has made the fragment
        // build a new list.
        List<Object> before = home.items;

        controller.get().findViewById(R.id.btn_hide).performClick();
        assertTrue(settings.isHiddenMode());
        // The toast names the hidden folder when switching on, and the download folder when
        // switching off.
        assertEquals("Hidden mode: " + settings.getHiddenDirectory(), ShadowToast.getTextOfLatestToast());
        // The setting is kept: a new store reads it back.
        assertTrue(new SettingsStore(controller.get()).isHiddenMode());
        await(() -> home.items != before);
        assertTrue(under("Hidden mode", "secret.mp4"));
        controller.get().findViewById(R.id.btn_hide).performClick();
        assertFalse(new SettingsStore(controller.get()).isHiddenMode());
        assertEquals(settings.getDownloadDirectory(), ShadowToast.getTextOfLatestToast());

        // Each tap toggles the lock through ActionRegistry and relabels the cell between "Lock"
        // and "Unlock".
        View lock = row(home.pinLockerSetting);
        assertEquals("Lock", ((TextView) lock.findViewById(R.id.title)).getText().toString());
        lock.performClick();
        assertTrue(ActionRegistry.isEnabled(controller.get()));
        assertTrue(texts().contains("Unlock"));
        row(home.pinLockerSetting).performClick();
        assertFalse(ActionRegistry.isEnabled(controller.get()));
        assertTrue(texts().contains("Lock"));
    }

    @Test
    public void copiedLinkRefreshesHomeList() throws Exception {
        start();
        // The file is written after the list was built, so it is absent until something rebuilds
        // the list.
        video(new File(AppSettingsHolder.getSettings().rootPath), "later.mp4");
        idle();
        assertFalse(texts().contains("later.mp4"));
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // A link on the clipboard is what makes the home rebuild; the new file then shows under
        // Recent downloads.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://127.0.0.1/later.mp4"));
        await(() -> texts().contains("later.mp4"));
        assertTrue(under("Recent downloads", "later.mp4"));
    }

    @Test
    public void servicesShareFeedbackAndGuideCells() throws Exception {
        // The bundled config lists the app's own store page as its one service.
        start();

        // The service cell opens a choice dialog. Picking its only entry starts a VIEW intent for
        // this package's store page.
        clickCell("cfg_service");
        assertEquals(Arrays.asList("Store page"), menu());
        pick("Store page");
        Intent service = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + controller.get().getPackageName(), service.getDataString());

        clickCell("cfg_share");
        // The share cell starts a chooser around a SEND whose text ends with this package's id.
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + controller.get().getPackageName()));

        clickCell("cfg_feed");
        // Feedback shows the rating dialog, recognised by its five-star button. It is dismissed so
        // that the guide dialog becomes the latest.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.btn_five_star));
        rate.dismiss();

        clickCell("cfg_video_guide");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertTrue(((TextView) guide.findViewById(android.R.id.message)).getText().toString().contains("Paste file download address"));
    }

    // ---- helpers ----

    /** Starts the app as a new process would find it, and waits for the home list. */
    private void start() throws Exception {
        // Left over from an earlier test of this class: a scan never finished, and the one video
        // page still added to an activity that was not destroyed.
        EventTracker.instance.getLoader().isLoading = false;
        VideoPageFragment.instance = new VideoPageFragment();
        // setup runs create, start, resume and visible, so the fragment is attached by the time it
        // is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = (DownloadsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Both waits are needed: headers mean the list was built, and the loader flag means the
        // folder scan, which may rebuild the list again, has ended.
        await(() -> home.items.stream().anyMatch(i -> i instanceof HeaderItem));
        await(() -> !EventTracker.instance.getLoader().isLoading);
    }

    public static void idle() {
        // Runs the main-looper tasks that fall due within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until done holds, or about four seconds have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round idles the looper and then sleeps 20 ms of real time, letting background
        // threads run. On timeout it returns quietly, so callers assert the condition again
        // themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // A last idle delivers whatever the final change of state posted.
        idle();
    }

    /**
     * Writes 64 zero bytes and creates any missing folders. No file holds real media, so the tests
     * tell videos from other files only by name.
     */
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
        // Idles first, so rows bound by pending tasks are included. Text views are collected
        // depth-first in child order, which under relies on.
        idle();
        List<String> texts = new ArrayList<>();
        collect(home.getList(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons are TextViews too, so their labels are collected as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether text is shown below the header. */
    private boolean under(String header, String text) {
        List<String> texts = texts();
        // A text counts if it appears anywhere after the header's first occurrence, including in
        // later sections.
        return texts.contains(header) && texts.subList(texts.indexOf(header), texts.size()).contains(text);
    }

    /** The row of an item of the home list. */
    private View row(Object item) {
        idle();
        RecyclerView list = home.getList();
        // An item not in the list gives -1, and a position that is not laid out gives no holder.
        // Either way the assert fails, which is why the window is tall.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(home.items.indexOf(item));
        assertNotNull("no row for " + item, holder);
        return holder.itemView;
    }

    /** The labels of the menu (a choice dialog) on screen. */
    public static List<String> menu() {
        idle();
        // Only the latest dialog is read, so the menu must be the most recent dialog shown.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Labels come from toString of the adapter's items.
            labels.add(list.getAdapter().getItem(i).toString());
        }
        return labels;
    }

    /** Taps a choice of the dialog on screen. */
    public static void pick(String label) {
        int index = menu().indexOf(label);
        assertTrue(label + " not in " + menu(), index >= 0);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds a row view for performItemClick to pass on, so the dialog's listener gets
        // the same arguments as from a user tap.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    private void clickCell(String key) {
        // Cells are found by their config key, not by their label.
        for (Object item : home.items) {
            if (item instanceof ConfigItem && ((ConfigItem) item).key.equals(key)) {
                row(item).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no cell " + key);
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
            // A row matches when its directory and file name form the given File, so a moved file
            // must be looked up by its new path.
            if (item instanceof FileEntity && new File(((FileEntity) item).getDirectory(), ((FileEntity) item).getFilename()).equals(file)) {
                return (FileEntity) item;
            }
        }
        throw new AssertionError("no row for " + file);
    }
}
