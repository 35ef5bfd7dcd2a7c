/*
 * Robolectric end-to-end tests of downloads, served by a local MockWebServer on 127.0.0.1. Each
 * test starts from an empty engine and database and opens MainActivity. It then drives the UI: the
 * add cell opens the URL dialog, Start there sends a HEAD request and opens the confirm dialog,
 * and Start in the confirm dialog enqueues the download. Helpers wait by idling the main looper
 * inside a 30-second loop, and lay out the list by hand to get row holders. Results are read back
 * through DownloadRepository, the task state and the rows.
 */
package app.download.task;

import static app.downloads.HomeScreenTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.download.adapter.DownloadViewHolder;
import app.download.dialog.DownloadTaskDialog;
import app.download.dialog.NewTaskDialog;
import app.download2.TaskState;
import app.downloads.DownloadsFragment;
import app.media.settings.AppSettingsHolder;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;
import com.lanmetec.downloader.service.DownloadService;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.StatusUtil;
import java.io.File;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import me.drakeet.multitype.MultiTypeAdapter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

/** Downloads on the home grid: add a download by URL, watch it run and pause, see it finish, delete it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLifecycleTest {
    /**
     * 600,000 zero bytes; 600000 / 1024 is about 585.9 KiB, which is the size in TITLE and in the
     * progress text.
     */
    static final byte[] BODY = new byte[600_000];
    /**
     * The tests expect this name as the dialog's title and as the final filename: it combines the
     * size with the clip.mp4 from Content-Disposition.
     */
    static final String TITLE = "file_size_585.9KB_clip.mp4";
    final MockWebServer server = new MockWebServer();
    /**
     * volatile, because the server's dispatcher thread reads this flag while the test thread sets
     * it.
     */
    volatile boolean slow;
    DownloadsFragment home;
    File dir;

    /** A file server with ranges; HEAD names the file; slow mode trickles the bytes. */
    static MockWebServer serve(MockWebServer server, BooleanSupplier slow) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                MockResponse m = new MockResponse().setHeader("Accept-Ranges", "bytes")
                        .setHeader("Content-Disposition", "attachment; filename=\"clip.mp4\"");
                // HEAD gets only headers, including the full length, and the confirm dialog is
                // shown from that answer.
                if (r.getMethod().equals("HEAD")) return m.setHeader("Content-Length", BODY.length);
                int a = 0, b = BODY.length - 1;
                String range = r.getHeader("Range");
                if (range != null) {
                    // Parses "bytes=a-b": substring(6) drops "bytes=". An open range such as
                    // bytes=1000- splits into one part, so b stays at the last byte.
                    String[] p = range.substring(6).split("-");
                    a = Integer.parseInt(p[0]);
                    if (p.length > 1) b = Integer.parseInt(p[1]);
                    // For bytes=1000-, the answer is 206 with Content-Range "bytes
                    // 1000-599999/600000".
                    m.setResponseCode(206).setHeader("Content-Range", "bytes " + a + "-" + b + "/" + BODY.length);
                }
                // The body is exactly the requested slice of b - a + 1 bytes.
                m.setBody(new Buffer().write(BODY, a, b - a + 1));
                // Throttled to 4096 bytes every 50 ms, about 82 KB/s, so the full 600,000 bytes
                // take some 7 seconds and the running state can be observed.
                return slow.getAsBoolean() ? m.throttleBody(4096, 50, TimeUnit.MILLISECONDS) : m;
            }
        });
        // Port 0 asks for any free port; server.url then gives the full address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    @Before
    public void setUp() throws Exception {
        serve(server, () -> slow);
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // The engine's singletons outlive a test's Application: start from no tasks and no records.
        OkDownload.with().downloadDispatcher().cancelAll();
        // Every stored record is deleted so that the repository lists start empty.
        for (FileEntity e : DownloadRepository.dao().getAll()) DownloadRepository.dao().delete(e);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        dir = new File(AppSettingsHolder.getSettings().getDownloadDirectory());
        // The download folder is registered with a million blocks, so StatFs queries on it report
        // ample space.
        ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000);
        // The grid is non-empty once at least the add cell is listed.
        waitFor(() -> !items().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        // Cancels any task still running, such as a slow or resumed one, before the server shuts
        // down.
        OkDownload.with().downloadDispatcher().cancelAll();
        server.shutdown();
    }

    public static void waitFor(BooleanSupplier cond) throws Exception {
        // The deadline uses wall-clock time. Each round runs queued main-thread work and sleeps 20
        // ms so background download threads can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    List<?> items() {
        return ((MultiTypeAdapter) home.getList().getAdapter()).getItems();
    }

    /** The laid-out row of the first list item of this type. */
    RecyclerView.ViewHolder row(Class<?> type) {
        int pos = -1;
        // Scanning backwards leaves pos at the first match; Object.class matches index 0, which is
        // the add cell.
        for (int i = items().size() - 1; i >= 0; i--) if (type.isInstance(items().get(i))) pos = i;
        assertTrue("no " + type.getSimpleName() + " row", pos >= 0);
        RecyclerView list = home.getList();
        // The list is scrolled, measured at 480x800 and laid out so that the row at pos is bound.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos);
    }

    /** Taps the add cell (the first cell of the grid): the URL dialog. */
    View urlDialog() {
        row(Object.class).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return NewTaskDialog.instance.getNewTaskView();
    }

    /** Types the URL and presses Start: the confirm dialog, once the HEAD answer shows it. */
    View confirmDialog(View urlDialog) throws Exception {
        ((EditText) urlDialog.findViewById(R.id.dialog_download_url)).setText(server.url("/clip.mp4").toString());
        // The URL dialog is remembered so the wait below can tell when a different dialog has
        // replaced it.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        urlDialog.findViewById(R.id.btn_start_download).performClick();
        View confirm = DownloadTaskDialog.instance.getDownloadTaskView();
        // The wait needs both a different latest dialog and the confirm view attached and visible.
        waitFor(() -> ShadowDialog.getLatestDialog() != shown && confirm.isShown());
        return confirm;
    }

    /** The download's row task, once the home list shows it. */
    DownloadTask downloadRow() throws Exception {
        waitFor(() -> items().stream().anyMatch(o -> o instanceof DownloadTask));
        return (DownloadTask) items().stream().filter(o -> o instanceof DownloadTask).findFirst().get();
    }

    FileEntity finishedDownload() throws Exception {
        // Uses the confirm dialog's defaults and waits until the file's record appears in the
        // downloaded list.
        confirmDialog(urlDialog()).findViewById(R.id.btn_start_download).performClick();
        waitFor(() -> !DownloadRepository.getDownloaded().isEmpty());
        return DownloadRepository.getDownloaded().get(0);
    }

    @Test
    public void addDownloadByUrl() throws Exception {
        View dialog = urlDialog();
        assertTrue(dialog.isShown());
        EditText urlEdit = dialog.findViewById(R.id.dialog_download_url);
        TextView start = dialog.findViewById(R.id.btn_start_download);
        // Start stays disabled for both empty and malformed input.
        urlEdit.setText("");
        assertFalse(start.isEnabled());
        urlEdit.setText("not a url");
        assertFalse(start.isEnabled());

        View confirm = confirmDialog(dialog);
        // takeRequest returns the earliest recorded request, so the HEAD came before any GET.
        assertEquals("HEAD", server.takeRequest().getMethod());
        assertFalse(dialog.isShown());
        EditText title = confirm.findViewById(R.id.dialog_download_title);
        assertEquals(TITLE, title.getText().toString());
        assertEquals(dir.getPath(), ((TextView) confirm.findViewById(R.id.dialog_download_path)).getText().toString());
        title.setText("My clip");
        // A stored JSON without "ext" is no bar to the start.
        ((FileEntity) confirm.findViewById(R.id.btn_play_video).getTag()).setJson("{\"res\":\"720\"}");
        confirm.findViewById(R.id.btn_start_download).performClick();

        waitFor(() -> !DownloadRepository.getDownloading().isEmpty());
        FileEntity record = DownloadRepository.getDownloading().get(0);
        assertEquals("My clip", record.getTitle());
        assertEquals(server.url("/clip.mp4").toString(), record.getUrl());
        assertEquals(dir.getPath(), record.getDirectory());
        assertTrue(record.getUid() > 0);
        // More than one request means a GET followed the HEAD.
        waitFor(() -> server.getRequestCount() > 1);
        waitFor(() -> !confirm.isShown());
    }

    @Test
    public void runningDownloadShowsBlocksAndPauses() throws Exception {
        // Slow mode keeps the transfer running long enough to see progress and to pause in the
        // middle of the file.
        slow = true;
        View confirm = confirmDialog(urlDialog());
        ((ViewGroup) confirm.findViewById(R.id.contain_thread_count)).getChildAt(3).performClick();
        // The thread-count option at index 3 was picked above, and the row's block count of 3
        // checked below matches it.
        confirm.findViewById(R.id.btn_start_download).performClick();
        DownloadTask task = downloadRow();
        TaskState state = FileEntityUtils.getTaskState(task);
        // Waits until the task is running and bytes have been written, so the row has real
        // progress to show.
        waitFor(() -> state.refreshStatus().status == StatusUtil.Status.RUNNING && state.downloadInfo != null
                && state.downloadInfo.getTotalOffset() > 0);
        DownloadViewHolder holder = (DownloadViewHolder) row(DownloadTask.class);
        assertEquals(TITLE, holder.title.getText().toString());
        assertEquals(3, holder.progressBar.getMBlockCount());
        // The progress text ends with the total size: 600,000 bytes shown as 585.9 KiB.
        assertTrue(holder.progress.getText().toString().endsWith("/585.9 KiB"));
        assertFalse(holder.status.getText().toString().isEmpty());

        // The app asked to start DownloadService. Robolectric only records such requests, so the
        // test builds the service from that intent and runs its start command by hand.
        Intent started = shadowOf(home.getActivity().getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        holder.pauseButton.performClick();
        // Pausing shows "paused", marks the record as paused, and makes the service stop itself.
        waitFor(() -> "paused".equals(state.statusText) && DownloadRepository.getDownloading().get(0).getPause());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        long pausedAt = state.refreshStatus().downloadInfo.getTotalOffset();
        // The pause happened before the end of the file, so the resume below must continue past
        // pausedAt.
        assertTrue(pausedAt < BODY.length);

        ((DownloadViewHolder) row(DownloadTask.class)).pauseButton.performClick();
        // The same button resumes; an offset beyond pausedAt proves that bytes kept arriving.
        waitFor(() -> !DownloadRepository.getDownloading().get(0).getPause() && state.refreshStatus().status == StatusUtil.Status.RUNNING
                && state.downloadInfo != null && state.downloadInfo.getTotalOffset() > pausedAt);
        // Resuming asks for the service to start again.
        assertNotNull(shadowOf(home.getActivity().getApplication()).getNextStartedService());
    }

    @Test
    public void finishedDownloadIsRenamedAndMoved() throws Exception {
        FileEntity record = finishedDownload();
        assertTrue(DownloadRepository.getDownloading().isEmpty());
        // The file is named after the title, holds the whole body, and is the only entry left in
        // dir.
        assertEquals(TITLE, record.getFilename());
        assertEquals(BODY.length, record.getLength());
        assertTrue(record.getTime() > 0);
        File file = new File(dir, TITLE);
        assertEquals(BODY.length, file.length());
        assertArrayEquals(new String[] {TITLE}, dir.list());
        waitFor(() -> items().contains(record) && items().stream().noneMatch(o -> o instanceof DownloadTask));
        // The media scanner was given the new file's path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void deleteFromRowMenu() throws Exception {
        FileEntity record = finishedDownload();
        File file = new File(dir, record.getFilename());
        waitFor(() -> items().contains(record));
        // The sequence is: the row's menu, then Delete, then the positive button of the
        // confirmation that follows.
        row(FileEntity.class).itemView.findViewById(R.id.btn_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        pick("Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation is a new dialog, not the menu itself.
        assertNotSame(menu, confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !file.exists() && !items().contains(record));
        assertTrue(DownloadRepository.getDownloaded().isEmpty());
        // Both the repository list and a lookup by filename confirm that the record is gone.
        assertNull(DownloadRepository.dao().findByFilename(record.getFilename()));
    }

    @Test
    public void blankTitleIsRefusedAndTheDialogStays() throws Exception {
        View confirm = confirmDialog(urlDialog());
        ((EditText) confirm.findViewById(R.id.dialog_download_title)).setText(" ");
        TextView start = confirm.findViewById(R.id.btn_start_download);
        // A title of one space is refused: an error dialog shows the message, and waitFor ends
        // once Start is enabled again.
        start.performClick();
        waitFor(start::isEnabled);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("video name is invalid . video name=( )", message.getText().toString());
        assertTrue(confirm.isShown());
        // No record was stored for the refused title.
        assertTrue(DownloadRepository.dao().getAll().isEmpty());
    }

    @Test
    public void hiddenModeSendsTheDownloadToTheHiddenFolder() throws Exception {
        String hidden = AppSettingsHolder.getSettings().getHiddenDirectory();
        // The hidden folder also needs registered free-space stats.
        ShadowStatFs.registerStats(hidden, 1_000_000, 1_000_000, 1_000_000);
        View confirm = confirmDialog(urlDialog());
        TextView path = confirm.findViewById(R.id.dialog_download_path);
        View hint = confirm.findViewById(R.id.txt_hide_hint);
        // The hide icon toggles. The first click shows the hidden path and the hint, the second
        // restores dir and hides the hint, and the third leaves hidden mode on for the download.
        confirm.findViewById(R.id.icon_hide).performClick();
        assertEquals(hidden, path.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        confirm.findViewById(R.id.icon_hide).performClick();
        assertEquals(dir.getPath(), path.getText().toString());
        assertEquals(View.GONE, hint.getVisibility());
        confirm.findViewById(R.id.icon_hide).performClick();
        confirm.findViewById(R.id.btn_start_download).performClick();
        waitFor(() -> !DownloadRepository.getDownloaded().isEmpty());
        assertEquals(hidden, DownloadRepository.getDownloaded().get(0).getDirectory());
        assertTrue(new File(hidden, TITLE).exists());
    }
}
