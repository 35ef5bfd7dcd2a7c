/*
 * Checks, on Robolectric against a local MockWebServer, the rules that DownloadRepository and
 * FileEntityUtils apply to downloads: which records addTask refuses and with what message, the
 * name a finished download ends up with, and the size text a TaskState builds from OkDownload
 * breakpoint data. setUp gives each test an empty record table, a cancelled dispatcher and a
 * registered free-space figure for the download folder. add turns addTask's callback into a return
 * value by polling until the message arrives. download builds on add, starts the task and polls
 * the stored record until it is done.
 */
package app.download.task;

import static app.download.task.DownloadLifecycleTest.waitFor;
import static org.junit.Assert.*;

import app.download.dialog.DownloadTaskDialog;
import app.download2.TaskState;
import app.media.settings.AppSettingsHolder;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import java.io.File;
import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The rules under adding, running and finishing a download: what addTask refuses, the name a finished file gets, the row's size text. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    final MockWebServer server = new MockWebServer();
    File dir;

    @Before
    public void setUp() throws Exception {
        // The server's responses come from DownloadLifecycleTest.serve, which is shared with that
        // test.
        DownloadLifecycleTest.serve(server, () -> false);
        // The provider is registered before any OkDownload.with() call below, so the library has a
        // context to start from.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Downloads and records left by an earlier test in the same JVM are cleared, so the
        // duplicate checks in addTask see only this test's records.
        OkDownload.with().downloadDispatcher().cancelAll();
        for (FileEntity e : DownloadRepository.dao().getAll()) DownloadRepository.dao().delete(e);
        DownloadTaskDialog.instance.setConnectionCount(0);
        dir = new File(AppSettingsHolder.getSettings().getDownloadDirectory());
        // Registers block counts for the download folder, so a free-space query on it sees room
        // for the test files.
        ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a record for the file at path on this test's server, to be kept in the download
     * folder under filename.
     */
    FileEntity entity(String title, String path, String filename) {
        return new FileEntity(title, server.url(path).toString(), "", "", dir.getPath(), filename);
    }

    /** The refusal message of DownloadRepository.addTask, "" when the record was stored. */
    static String add(FileEntity e) throws Exception {
        // The one-element array lets the callback hand back the message. Null means no answer yet,
        // so an empty message still ends the wait.
        String[] message = {null};
        DownloadRepository.addTask(e, (added, msg) -> {
            message[0] = msg;
            return Unit.INSTANCE;
        });
        waitFor(() -> message[0] != null);
        return message[0];
    }

    /** Stores and starts the download as the confirm dialog does; the record's file name once done. */
    String download(FileEntity e) throws Exception {
        // The record must be accepted first, or the test fails here instead of waiting on a
        // download that was never stored.
        assertEquals("", add(e));
        FileEntityUtils.startTask(FileEntityUtils.toDownloadTask(e), "test", true, true, true);
        // Polls the stored row rather than e, since the done flag and the new file name are
        // written to the database.
        waitFor(() -> DownloadRepository.dao().findByUid(e.getUid()).getDone());
        return DownloadRepository.dao().findByUid(e.getUid()).getFilename();
    }

    @Test
    public void addRefusesBadUrlsAndDuplicates() throws Exception {
        FileEntity bad = entity("A", "/a", "a");
        bad.setUrl("www example");
        // A url that does not parse is refused before any duplicate check, and the message quotes
        // the url.
        assertEquals("url is invalid . url=(www example)", add(bad));
        FileEntity a = entity("A", "/a", "a");
        assertEquals("", add(a));
        // While the first record is unfinished, a second record with the same url (here) or the
        // same file name (next line) is refused as already downloading. Neither is stored, so the
        // table holds one row.
        assertEquals("add fail case already in downloading list", add(entity("B", "/a", "b")));
        assertEquals("add fail case already in downloading list", add(entity("C", "/c", "a")));
        assertEquals(1, DownloadRepository.dao().getAll().size());

        // Once the first record is done and its file exists, a record with the same url is refused
        // as already downloaded. After the file is deleted the same record is accepted, so the
        // check depends on the file on disk, not only on the done flag.
        a.setDone(true);
        DownloadRepository.dao().update(a);
        dir.mkdirs();
        File file = new File(dir, "a");
        assertTrue(file.createNewFile());
        assertEquals("add fail case already in downloaded list", add(entity("D", "/a", "d")));
        assertTrue(file.delete());
        assertEquals("", add(entity("D", "/a", "d")));
    }

    @Test
    public void finishedFileIsNamedFromTitleAndJson() throws Exception {
        // The title's ':' and '/' each become '_' ("Trip: day 1/2" gives "Trip_ day 1_2"), and the
        // json's res and ext give the ".vd.720.mp4" ending.
        FileEntity hd = entity("Trip: day 1/2", "/1", "1.tmp");
        hd.setJson("{\"res\":\"720\",\"ext\":\"mp4\"}");
        assertEquals("Trip_ day 1_2.vd.720.mp4", download(hd));
        FileEntity live = entity("Live", "/2", "2.tmp");
        // An ext of m3u8 gives ".vd.live.mp4" rather than an m3u8 ending.
        live.setJson("{\"ext\":\"m3u8\"}");
        assertEquals("Live.vd.live.mp4", download(live));
        // With no json, only ".vd.mp4" is added. A file name of the h_file_size form keeps the
        // bare title with no ending at all.
        assertEquals("Plain.vd.mp4", download(entity("Plain", "/3", "3.tmp")));
        assertEquals("Sized", download(entity("Sized", "/4", "h_file_size_1KB_a.bin")));
        // The same title as a file already in the folder gets eight digits, an underscore and six
        // digits before ".vd.mp4", and both files remain.
        String clash = download(entity("Plain", "/5", "5.tmp"));
        assertTrue(clash, clash.matches("Plain\\d{8}_\\d{6}\\.vd\\.mp4"));
        assertTrue(new File(dir, "Plain.vd.mp4").exists() && new File(dir, clash).exists());
    }

    @Test
    public void progressTextShowsBytesOnlyWhenTheSizeIsKnown() throws Exception {
        DownloadTask task = FileEntityUtils.toDownloadTask(entity("T", "/t", "t"));
        TaskState state = FileEntityUtils.getTaskState(task);
        // Before any breakpoint data exists, both sizes are unknown and shown as "-/-".
        assertEquals("-/-", state.refreshStatus().progressText);
        BreakpointInfo info = OkDownload.with().breakpointStore().createAndInsert(task);
        // One block starting at 0, 2048 bytes long with 1024 done, gives 1024 of 2048 bytes, shown
        // in KiB as "1.0 KiB/2.0 KiB".
        info.addBlock(new BlockInfo(0, 2048, 1024));
        OkDownload.with().breakpointStore().update(info);
        assertEquals("1.0 KiB/2.0 KiB", state.refreshStatus().progressText);
        // With no blocks and chunked set, the total is unknown, so the text goes back to "-/-"
        // even though the breakpoint record exists.
        info.resetBlockInfos();
        info.setChunked(true);
        OkDownload.with().breakpointStore().update(info);
        assertEquals("-/-", state.refreshStatus().progressText);
    }
}
