/*
 * Drives the video page from the home screen of a full app under Robolectric. Each stored file has
 * a local copy and a remote copy, and `ShadowMediaPlayer` is told in advance whether each one
 * plays or throws. Every player created is recorded in order, and the last one tells what is
 * playing. The page is a single static instance, so every test opens it through `openFromHome`,
 * which also sets the activity that `tearDown` destroys. `waitFor` and `tap` are shared with the
 * browser tests.
 */
package app.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import app.download.task.DownloadRepository;
import app.home.DownloadTabsFragment;
import app.home.FileListFragment;
import app.home.PlayListFragment;
import app.items.FolderItem;
import app.items.HistoryItem;
import app.media.settings.AppSettingsHolder;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The video page opened from a home row, its tabs, full screen, rotation and VR. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    /** The remote copies: ShadowMediaPlayer answers for them, nothing is fetched. */
    private static final String REMOTE = "http://127.0.0.1:9/";
    /**
     * Every player shadow created during the test, in creation order; the last one is the current
     * player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * The app's download directory, where the stored files are created.
     */
    private File dir;
    /**
     * Set only by `openFromHome`; `tearDown` depends on it, so every test must open the page.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Stored entities from earlier tests are removed, so the home list and the tabs show only
        // this test's files.
        dir = new File(AppSettingsHolder.getSettings().getDownloadDirectory());
        dir.mkdirs();
        for (FileEntity old : DownloadRepository.dao().getAll()) {
            DownloadRepository.dao().delete(old);
        }
        // Records each player as soon as it exists, before any data source is set on it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // The page is one shared instance: it leaves with this test's activity.
        main.pause().stop().destroy();
    }

    /** A finished download as the app stores it; its local copy plays or fails, its remote copy plays or fails. */
    private FileEntity stored(String name, boolean localPlays, boolean remotePlays) throws IOException {
        // An empty file is enough: whether it plays is decided by `media`, not by its content.
        File file = new File(dir, name);
        file.createNewFile();
        // The remote copy's address ends with the same name, so the local and remote copies map to
        // different data sources.
        FileEntity entity = new FileEntity(name, REMOTE + name, "", "", dir.getPath(), name);
        // Marked done with the current time, so the app shows it as a recent finished download.
        entity.setDone(true);
        entity.setTime(System.currentTimeMillis());
        DownloadRepository.dao().insert(entity);
        media(Uri.fromFile(file), localPlays);
        media(Uri.parse(entity.getUrl()), remotePlays);
        return entity;
    }

    private static void media(Uri uri, boolean plays) {
        // `ShadowMediaPlayer` looks up its canned answers by this data-source key, built from the
        // same URI the app will pass.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        if (plays) {
            // A 5000 ms clip that becomes prepared after 10 ms.
            ShadowMediaPlayer.addMediaInfo(source, new MediaInfo(5000, 10));
        } else {
            // Setting this source on a player throws, which the app sees as a file that cannot
            // play.
            ShadowMediaPlayer.addException(source, new IOException("cannot play"));
        }
    }

    /** Idles the main looper until done holds (background work included), at most about 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idle plus 20 ms sleep, about 10 s; the sleep gives background
        // threads time to post their results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle, then the assertion turns a timeout into a failure instead of a silent
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Taps the row of item in a list page, or the view of that row with the given id. */
    public static void tap(FileListFragment page, Object item, int viewId) throws InterruptedException {
        waitFor(() -> page.items.contains(item));
        RecyclerView list = page.getView().findViewById(R.id.list);
        int index = page.items.indexOf(item);
        // Scrolls to the row, then measures and lays out at a fixed 480 x 2000 px, so the row's
        // view holder exists even off a real screen.
        list.scrollToPosition(index);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs what the click posted, so the caller sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and taps the home row of entity: the video page opens for it. */
    private VideoPageFragment openFromHome(FileEntity entity) throws InterruptedException {
        // Kept in the field so `tearDown` can pause, stop and destroy this activity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FileListFragment home = (FileListFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        tap(home, entity, 0);
        // The page is read from its static instance, which the tap has just opened.
        VideoPageFragment page = VideoPageFragment.instance;
        assertTrue(page.isAdded());
        return page;
    }

    private static DownloadTabsFragment tabs(VideoPageFragment page) {
        return (DownloadTabsFragment) page.getChildFragmentManager().findFragmentById(R.id.contain_view_pager);
    }

    /** What the last player plays, if it plays. */
    private DataSource playing() {
        // Only the newest player counts; older ones have failed or been replaced.
        ShadowMediaPlayer last = players.isEmpty() ? null : players.get(players.size() - 1);
        // A player that is not STARTED plays nothing, so null is returned.
        return last != null && last.getState() == State.STARTED ? last.getDataSource() : null;
    }

    private static DataSource source(Uri uri) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
    }

    @Test
    public void homeRowPlaysRemoteOnErrorAndTabsPickAnotherFile() throws Exception {
        FileEntity broken = stored("clip.mp4", false, true);
        FileEntity other = stored("other.mp4", true, true);
        VideoPageFragment page = openFromHome(broken);
        // The local copy fails, so a second player takes the remote copy, and that one plays.
        waitFor(() -> players.size() == 2 && source(Uri.parse(broken.getUrl())).equals(playing()));
        // Once the fallback has started, no play request is still waiting.
        assertFalse(page.pendingPlay);

        DownloadTabsFragment tabs = tabs(page);
        ViewPager pager = tabs.getView().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Recent downloads|More|History", pager.getAdapter().getPageTitle(0) + "|"
                + pager.getAdapter().getPageTitle(1) + "|" + pager.getAdapter().getPageTitle(2));

        // "More": every stored file but the one playing; a tap plays the other one.
        pager.setCurrentItem(1);
        // The tab fragments are kept in page order; index 1 is "More".
        PlayListFragment more = (PlayListFragment) tabs.fragments.get(1);
        tap(more, other, 0);
        // The file that is playing is left out of "More".
        assertFalse(more.items.contains(broken));
        assertEquals("other.mp4", tabs.getTitle());
        // Picking a file sends the pager back to the first tab and names the file in the title.
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> source(Uri.fromFile(new File(dir, "other.mp4"))).equals(playing()));
        // The history is written in the background, so the test waits for both plays to be
        // recorded.
        waitFor(() -> app.download.DataSource.INSTANCE.getHistory().size() == 2);
        List<HistoryItem> history = app.download.DataSource.INSTANCE.getHistory();
        // Newest first: the file picked last heads the history.
        assertEquals(new File(dir, "other.mp4").getPath(), history.get(0).path);
        assertEquals(new File(dir, "clip.mp4").getPath(), history.get(1).path);
    }

    @Test
    public void recentTabListsNoSubFolderAndItsMoreFolderOpensInPlace() throws Exception {
        // A subfolder in the download directory must not show up as a file row.
        new File(dir, "Music").mkdirs();
        // Four files here plus the one opened below make five stored downloads, enough for the
        // recent tab to fold some of them into a folder row.
        for (String name : new String[] {"a.mp4", "b.mp4", "c.mp4", "d.mp4"}) stored(name, true, true);
        PlayListFragment recent = (PlayListFragment) tabs(openFromHome(stored("e.mp4", true, true))).fragments.get(0);
        waitFor(() -> recent.items.stream().anyMatch(i -> i instanceof FolderItem));
        FolderItem more = (FolderItem) recent.items.stream().filter(i -> i instanceof FolderItem).findFirst().get();
        // The folded children are added to the visible rows, so the check covers every entry of
        // the tab.
        List<Object> shown = new ArrayList<>(recent.items);
        shown.addAll(more.children);
        assertFalse(shown.stream().anyMatch(i -> i instanceof FileEntity && ((FileEntity) i).getFilename().equals("Music")));
        // The first tap unfolds the folder's children into the list; the second tap folds them
        // away again.
        tap(recent, more, 0);
        assertTrue(recent.items.containsAll(more.children));
        tap(recent, more, 0);
        assertFalse(recent.items.contains(more.children.get(0)));
    }

    @Test
    public void fullScreenRotationVrPauseAndBack() throws Exception {
        FileEntity entity = stored("clip.mp4", true, true);
        VideoPageFragment page = openFromHome(entity);
        // Waits for the page flag and for the local copy actually playing.
        waitFor(() -> page.isPlay && source(Uri.fromFile(new File(dir, "clip.mp4"))).equals(playing()));
        // Pausing the activity pauses the player, and resuming it starts the player again.
        main.pause();
        assertEquals(State.PAUSED, players.get(players.size() - 1).getState());
        main.resume();
        assertEquals(State.STARTED, players.get(players.size() - 1).getState());

        // Full screen runs in a separate player object, which becomes the current player.
        page.player.getFullscreenButton().performClick();
        GSYBaseVideoPlayer full = page.player.getCurrentPlayer();
        assertTrue(full != page.player && full.isIfCurrentIsFullscreen());
        // Entering full screen asks the activity for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.get().getRequestedOrientation());
        // The request alone changes nothing; the test delivers the landscape configuration itself.
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        // The VR button stores VR mode and switches rendering to the GL surface.
        full.findViewById(R.id.btn_vr).performClick();
        assertTrue(AppSettingsHolder.getSettings().isVrMode());
        assertEquals(GSYVideoType.GLSURFACE, GSYVideoType.getRenderType());
        // The full-screen back button turns the screen back; the turn leaves full screen and VR.
        full.getBackButton().performClick();
        // The full-screen back button only asks for portrait. The actual turn below is what leaves
        // full screen and VR.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.get().getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertSame(page.player, page.player.getCurrentPlayer());
        assertFalse(AppSettingsHolder.getSettings().isVrMode());

        // Turning the device to landscape goes full screen; back leaves full screen, then the page.
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        // Turning the device to landscape by itself enters full screen.
        assertTrue(page.player.getCurrentPlayer().isIfCurrentIsFullscreen());
        // The first back only leaves full screen: the page stays and playback goes on.
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.player, page.player.getCurrentPlayer());
        assertTrue(page.isAdded());
        assertEquals(State.STARTED, players.get(players.size() - 1).getState());
        // The second back removes the page.
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
    }

    private void rotate(int orientation) {
        // A copy of the current configuration, so only the orientation differs from what the
        // activity already has.
        Configuration config = new Configuration(main.get().getResources().getConfiguration());
        config.orientation = orientation;
        // Delivers the change as the device would, then runs what it posted.
        main.configurationChange(config);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remoteCopyIsTriedOnceAndOnlyForAutoPlay() throws Exception {
        FileEntity broken = stored("clip.mp4", false, false);
        FileEntity other = stored("other.mp4", false, true);
        // Replaces the listener from `setUp`. A fifth player throws, so an endless retry of the
        // remote copy fails fast instead of looping.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            players.add(shadow);
            if (players.size() > 4) throw new IllegalStateException("the remote copy is tried again and again");
        });
        VideoPageFragment page = openFromHome(broken);
        // Two players: the local copy, then one try of the remote copy, which fails as well.
        waitFor(() -> players.size() == 2);
        // An extra idle gives any further retry a chance to appear before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, players.size());
        assertFalse(page.pendingPlay);

        // A file picked on the page gets no fallback: only its local copy is tried.
        DownloadTabsFragment tabs = tabs(page);
        ((ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The picked file's local copy fails, and its playable remote copy is never tried, so only
        // one more player appears: three in all.
        tap((PlayListFragment) tabs.fragments.get(1), other, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, players.size());
    }
}
