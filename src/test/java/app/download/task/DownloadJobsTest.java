package app.download.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.download.dialog.DownloadTaskDialog;
import app.download.dialog.NewTaskDialog;
import app.download.adapter.DownloadViewHolder;
import app.download2.TaskState;
import app.downloads.DownloadsFragment;
import app.media.settings.AppSettingsHolder;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;
import com.lanmetec.downloader.service.DownloadService;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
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

/** Jobs 2-5: add a download by URL, watch it run, finish, and delete it, as a user does on the home grid. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    static final byte[] BODY = new byte[600_000];
    MockWebServer server = new MockWebServer();
    volatile boolean slow;
    MainActivity activity;
    DownloadsFragment home;
    File dir;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                MockResponse m = new MockResponse().setHeader("Accept-Ranges", "bytes")
                        .setHeader("Content-Disposition", "attachment; filename=clip.mp4");
                if (r.getMethod().equals("HEAD")) return m.setHeader("Content-Length", BODY.length);
                int a = 0, b = BODY.length - 1;
                String range = r.getHeader("Range");
                if (range != null) {
                    String[] p = range.substring(6).split("-");
                    a = Integer.parseInt(p[0]);
                    if (p.length > 1 && !p[1].isEmpty()) b = Integer.parseInt(p[1]);
                    m.setResponseCode(206).setHeader("Content-Range", "bytes " + a + "-" + b + "/" + BODY.length);
                }
                m.setBody(new Buffer().write(BODY, a, b - a + 1));
                return slow ? m.throttleBody(8192, 50, TimeUnit.MILLISECONDS) : m;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // Records and tasks of earlier tests in this JVM stay in the engine's singletons: start clean.
        OkDownload.with().downloadDispatcher().cancelAll();
        for (FileEntity e : DownloadRepository.dao().getAll()) DownloadRepository.dao().delete(e);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        dir = new File(AppSettingsHolder.getSettings().getDownloadDirectory());
        ShadowStatFs.registerStats(dir, 1_000_000, 1_000_000, 1_000_000);
        waitFor(() -> !items().isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        OkDownload.with().downloadDispatcher().cancelAll();
        server.shutdown();
    }

    static void waitFor(BooleanSupplier cond) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    List<?> items() {
        return ((MultiTypeAdapter) home.getList().getAdapter()).getItems();
    }

    /** The row view of the first list item that matches, scrolled into view. */
    View row(Class<?> type) throws Exception {
        List<?> items = items();
        int pos = -1;
        for (int i = 0; i < items.size() && pos < 0; i++) if (type.isInstance(items.get(i))) pos = i;
        assertTrue("no " + type.getSimpleName() + " row", pos >= 0);
        RecyclerView list = home.getList();
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the add cell, types the URL, presses Start, then Start again in the confirm dialog. */
    void addByUrl(String url) throws Exception {
        home.getList().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = NewTaskDialog.instance.getNewTaskView();
        EditText urlEdit = dialog.findViewById(R.id.dialog_download_url);
        TextView start = dialog.findViewById(R.id.btn_start_download);
        urlEdit.setText(url);
        start.performClick();
        View confirm = DownloadTaskDialog.instance.getDownloadTaskView();
        waitFor(confirm::isShown);
        ((ViewGroup) confirm.findViewById(R.id.contain_thread_count)).getChildAt(3).performClick();
        confirm.findViewById(R.id.btn_start_download).performClick();
    }

    @Test
    public void addDownloadByUrl() throws Exception {
        home.getList().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = NewTaskDialog.instance.getNewTaskView();
        assertTrue(dialog.isShown());
        EditText urlEdit = dialog.findViewById(R.id.dialog_download_url);
        TextView start = dialog.findViewById(R.id.btn_start_download);
        urlEdit.setText("");
        assertFalse(start.isEnabled());
        urlEdit.setText("not a url");
        assertFalse(start.isEnabled());
        String url = server.url("/clip.mp4").toString();
        urlEdit.setText(url);
        assertTrue(start.isEnabled());
        start.performClick();

        View confirm = DownloadTaskDialog.instance.getDownloadTaskView();
        waitFor(confirm::isShown);
        assertEquals("HEAD", server.takeRequest().getMethod());
        assertFalse(dialog.isShown());
        EditText title = confirm.findViewById(R.id.dialog_download_title);
        assertEquals("file_size_585.9KB_clip.mp4", title.getText().toString());
        assertEquals(dir.getPath(), ((TextView) confirm.findViewById(R.id.dialog_download_path)).getText().toString());
        title.setText("My clip");
        confirm.findViewById(R.id.btn_start_download).performClick();

        waitFor(() -> !DownloadRepository.getDownloading().isEmpty());
        FileEntity record = DownloadRepository.getDownloading().get(0);
        assertEquals("My clip", record.getTitle());
        assertEquals(url, record.getUrl());
        assertEquals(dir.getPath(), record.getDirectory());
        assertTrue(record.getUid() > 0);
        waitFor(() -> server.getRequestCount() > 1);
        assertEquals("GET", server.takeRequest().getMethod());
        waitFor(() -> !confirm.isShown());
    }

    /** The record the engine holds for the added download, once the home list shows its row. */
    DownloadTask downloadRow() throws Exception {
        waitFor(() -> items().stream().anyMatch(o -> o instanceof DownloadTask));
        return (DownloadTask) items().stream().filter(o -> o instanceof DownloadTask).findFirst().get();
    }

    @Test
    public void runningDownloadShowsBlocksAndPauses() throws Exception {
        slow = true;
        addByUrl(server.url("/clip.mp4").toString());
        DownloadTask task = downloadRow();
        TaskState state = FileEntityUtils.getTaskState(task);
        waitFor(() -> state.refreshStatus().status == StatusUtil.Status.RUNNING && state.downloadInfo != null
                && state.downloadInfo.getTotalOffset() > 0);
        DownloadViewHolder holder = (DownloadViewHolder) home.getList().getChildViewHolder(row(DownloadTask.class));
        assertEquals("file_size_585.9KB_clip.mp4", holder.title.getText().toString());
        assertEquals(3, holder.progressBar.getMBlockCount());
        System.out.println("PROGRESS " + holder.progress.getText() + " STATUS " + holder.status.getText());
        assertFalse(holder.status.getText().toString().isEmpty());

        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        holder.pauseButton.performClick();
        waitFor(() -> "paused".equals(state.statusText) && DownloadRepository.getDownloading().get(0).getPause());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(new File(dir, task.getFilename()).length() < BODY.length);

        slow = false;
        holder = (DownloadViewHolder) home.getList().getChildViewHolder(row(DownloadTask.class));
        holder.pauseButton.performClick();
        waitFor(() -> !DownloadRepository.getDownloaded().isEmpty());
        assertFalse(DownloadRepository.getDownloaded().get(0).getPause());
    }

    @Test
    public void finishedDownloadIsRenamedAndMoved() throws Exception {
        addByUrl(server.url("/clip.mp4").toString());
        String tempName = downloadRow().getFilename();
        waitFor(() -> !DownloadRepository.getDownloaded().isEmpty());
        FileEntity record = DownloadRepository.getDownloaded().get(0);
        assertTrue(DownloadRepository.getDownloading().isEmpty());
        assertEquals("file_size_585.9KB_clip.mp4", record.getFilename());
        assertEquals(BODY.length, record.getLength());
        assertTrue(record.getTime() > 0);
        assertEquals(BODY.length, new File(dir, record.getFilename()).length());
        assertFalse(new File(dir, tempName).exists());
        waitFor(() -> items().contains(record)
                && items().stream().noneMatch(o -> o instanceof DownloadTask));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(dir, record.getFilename()).getPath()));
    }

    @Test
    public void deleteFromRowMenu() throws Exception {
        addByUrl(server.url("/clip.mp4").toString());
        waitFor(() -> !DownloadRepository.getDownloaded().isEmpty());
        FileEntity record = DownloadRepository.getDownloaded().get(0);
        File file = new File(dir, record.getFilename());
        waitFor(() -> items().contains(record));
        row(FileEntity.class).findViewById(R.id.btn_menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = menu.getListView();
        int delete = -1;
        for (int i = 0; i < options.getCount(); i++) if ("Delete".equals(options.getItemAtPosition(i).toString())) delete = i;
        options.performItemClick(null, delete, delete);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(menu, confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !file.exists() && !items().contains(record));
        assertTrue(DownloadRepository.getDownloaded().isEmpty());
        assertNull(DownloadRepository.dao().findByFilename(record.getFilename()));
    }
}
