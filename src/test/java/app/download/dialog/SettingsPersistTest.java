/*
 * One Robolectric test that changes settings through the UI and then checks they persist. It rates
 * the app through the feedback cell, picks a download folder and turns on hidden mode in the
 * confirm dialog, turns on VR on the player, and has multiple downloads become true once two files
 * exist. It then rebuilds the settings store with AppSettingsHolder.init and checks that the new
 * store reads back every value.
 */
package app.download.dialog;

import static app.download.task.DownloadLifecycleTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.downloads.DownloadsFragment;
import app.items.ConfigItem;
import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;
import com.lanmetec.video.SpVideoPlayer;
import com.liulishuo.okdownload.OkDownloadProvider;
import java.io.File;
import java.util.List;
import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings a user changes on the home grid, its dialogs and the player outlive the settings store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPersistTest {

    @Test
    public void settingsOutliveTheStore() throws Exception {
        // The download engine's content provider is set up before the activity starts, so the
        // engine is ready when the activity starts.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        SettingsStore settings = AppSettingsHolder.getSettings();
        File root = new File(settings.rootPath);
        root.mkdirs();
        // createNewFile returns false for a file that already exists, so this also asserts that
        // both names were new in the root folder.
        assertTrue(new File(root, "a.mp4").createNewFile() && new File(root, "b.mp4").createNewFile());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadsFragment home = (DownloadsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Two downloaded files listed on the home grid.
        waitFor(settings::getMultipleDownloads);

        // The feedback cell's rate dialog: "feedback" counts as rated.
        List<?> items = ((MultiTypeAdapter) home.getList().getAdapter()).getItems();
        // Scans forward to the cfg_feed config cell, and throws IndexOutOfBoundsException if there
        // is none.
        int feed = 0;
        while (!(items.get(feed) instanceof ConfigItem && ((ConfigItem) items.get(feed)).key.equals("cfg_feed"))) feed++;
        RecyclerView.ViewHolder cell = home.getList().findViewHolderForAdapterPosition(feed);
        cell.itemView.performClick();
        // Idling runs the posted work, so the rate dialog's view exists before its button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentDialogLauncher.INSTANCE.getRateView().findViewById(R.id.btn_feed).performClick();
        assertTrue(settings.isRated());

        // The confirm dialog: pick a folder, then switch hidden mode on.
        DownloadTaskDialog.instance.showOnUiThread(activity, new FileEntity("t", "http://127.0.0.1/t", "", "", settings.rootPath, "t"));
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = DownloadTaskDialog.instance.getDownloadTaskView();
        TextView path = confirm.findViewById(R.id.dialog_download_path);
        path.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's external files folder must be one of the chooser's entries; the loop finds its
        // index by matching the text.
        String picked = activity.getExternalFilesDir(null).getAbsolutePath();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        int index = 0;
        while (!chooser.getItems()[index].toString().equals(picked)) index++;
        chooser.clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // The path field shows the picked folder before the test moves on to hidden mode.
        assertEquals(picked, path.getText().toString());
        confirm.findViewById(R.id.icon_hide).performClick();

        // The player's VR button.
        new SpVideoPlayer(activity).findViewById(R.id.btn_vr).performClick();

        // init builds a new store from what was saved. assertNotSame proves the values below come
        // from that new object, not the old one.
        AppSettingsHolder.init(activity.getApplication());
        SettingsStore restarted = AppSettingsHolder.getSettings();
        assertNotSame(settings, restarted);
        assertEquals(picked, restarted.getDownloadDirectory());
        assertTrue(restarted.isHiddenMode());
        assertTrue(restarted.isRated());
        assertTrue(restarted.getMultipleDownloads());
        assertTrue(restarted.isVrMode());
    }
}
