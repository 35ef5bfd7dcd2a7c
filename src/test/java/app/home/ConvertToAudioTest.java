/*
 * Checks the "Convert to audio" choice in a finished download's row menu. setUp stores one
 * finished mp4 record, gives Robolectric's media extractor a video track and an audio track for
 * its path, and opens MainActivity on the home list. convert taps the row's menu button, picks the
 * choice and returns the "Waiting" dialog. Each test waits for that dialog to close, then checks
 * either the written file and its list row, or the fail dialog.
 */
package app.home;

import static org.junit.Assert.*;
import static app.video.VideoPageTest.tap;
import static app.video.VideoPageTest.waitFor;

import android.media.MediaFormat;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import app.download.task.DownloadRepository;
import app.media.settings.AppSettingsHolder;
import app.music.adapter.LocalFileItem;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;

/** The file menu's "convert to audio": the audio track of a downloaded video goes to the music folder and list. */
@RunWith(RobolectricTestRunner.class)
public class ConvertToAudioTest {
    /**
     * The data handed out as the audio track. The written file must hold exactly these bytes, so
     * the conversion adds nothing around them.
     */
    private final byte[] audio = new byte[3000];
    private FileListFragment home;
    private FileEntity video;

    @Before
    public void setUp() throws Exception {
        File dir = new File(AppSettingsHolder.getSettings().getDownloadDirectory());
        dir.mkdirs();
        // Records left by an earlier test are removed, so the list holds only this video.
        for (FileEntity old : DownloadRepository.dao().getAll()) {
            DownloadRepository.dao().delete(old);
        }
        File file = new File(dir, "talk.mp4");
        // The file has to exist, but its bytes are never read as media.
        Files.write(file.toPath(), new byte[10]);
        video = new FileEntity("Talk", "http://127.0.0.1:9/talk.mp4", "", "", dir.getPath(), "talk.mp4");
        video.setDone(true);
        video.setTime(System.currentTimeMillis());
        DownloadRepository.dao().insert(video);
        // Robolectric's extractor reads no container: it hands out the tracks given for the path.
        Arrays.fill(audio, (byte) 7);
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[2000]);
        // The video track comes first, so the conversion has to pick the audio track by its format
        // rather than take the first track.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), audio);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (FileListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the row menu of the video and picks "Convert to audio"; returns the waiting dialog. */
    private AlertDialog convert() throws InterruptedException {
        tap(home, video, R.id.btn_menu);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Every entry is checked and the matching one is clicked. performItemClick with no
            // view still reaches the list's click listener.
            if ("Convert to audio".equals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        AlertDialog waiting = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Waiting", ((TextView) waiting.findViewById(android.R.id.message)).getText().toString());
        return waiting;
    }

    @Test
    public void audioTrackIsWrittenToTheMusicFolderAndListed() throws Exception {
        AlertDialog waiting = convert();
        // The output keeps the video's base name with an aac extension, in the music folder.
        File out = new File(AppSettingsHolder.getSettings().getMusicDir(), "talk.aac");
        waitFor(() -> !waiting.isShowing());
        assertArrayEquals(audio, Files.readAllBytes(out.toPath()));
        // The list is refreshed asynchronously, so the new music row is waited for rather than
        // read at once.
        waitFor(() -> home.items.stream().anyMatch(i -> i instanceof LocalFileItem && ((LocalFileItem) i).file.equals(out)));
    }

    @Test
    public void failureShowsTheFailDialog() throws Exception {
        // A file stands where the music folder should be: the audio file cannot be made.
        File music = new File(AppSettingsHolder.getSettings().getMusicDir());
        music.delete();
        music.createNewFile();
        AlertDialog waiting = convert();
        waitFor(() -> !waiting.isShowing());
        // The latest dialog must differ from the waiting dialog and be showing, with a title that
        // contains "Fail".
        AlertDialog fail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(waiting, fail);
        assertTrue(fail.isShowing());
        assertTrue(((TextView) fail.findViewById(R.id.alertTitle)).getText().toString().contains("Fail"));
    }
}
