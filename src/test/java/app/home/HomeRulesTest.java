/*
 * Checks two home-screen rules against a fresh Robolectric app: the relative-time text for a
 * timestamp, and the play history behind the history rows. The history test fills the history
 * through `DataSource`, reads it back both raw and as the row list built by `HomeListLoader`, then
 * clears it. `clearAll` empties the store at once but reports to the screen only through the main
 * looper.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.file.downloader.free.idm.adm.R;
import com.lanmetec.downloader.room.FileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.DataSource;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.download.dialog.HomeListLoader;
import app.items.HistoryItem;
import app.media.util.RelativeTimeFormatter;

/** The rules under the home rows: relative time texts and the play history. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    /**
     * Millisecond units for seconds, minutes and hours, so the expected texts read as durations.
     */
    private static final long S = 1000L, M = 60 * S, H = 60 * M;

    /**
     * Turns an age into a past timestamp. The formatter reads the clock again after this, so the
     * measured age can only grow by a few milliseconds. That is why the values below sit exactly
     * on a lower edge (M, 2 * M, 24 * H, 48 * H) or a little under an upper one (58 S, 118 S, 24 H
     * - M).
     */
    private static String ago(long millis) {
        return RelativeTimeFormatter.instance.formatTimeAgo(System.currentTimeMillis() - millis);
    }

    @Test
    public void relativeTimeTexts() {
        // A time in the future and the zero timestamp both give no text at all.
        assertEquals("", RelativeTimeFormatter.instance.formatTimeAgo(System.currentTimeMillis() + M));
        assertEquals("", RelativeTimeFormatter.instance.formatTimeAgo(0));
        assertEquals("Now", ago(58 * S));
        assertEquals("A minute ago", ago(M));
        assertEquals("A minute ago", ago(118 * S));
        assertEquals("2 minutes ago", ago(2 * M));
        assertEquals("7 minutes ago", ago(7 * M + 30 * S));
        assertEquals("49 minutes ago", ago(49 * M));
        // Fifty minutes already reads as an hour, though 49 still counts minutes.
        assertEquals("An hour ago", ago(50 * M));
        assertEquals("3 hours ago", ago(3 * H + 10 * M));
        assertEquals("23 hours ago", ago(24 * H - M));
        // Anything from 24 hours up to just under 48 hours is "Yesterday"; 48 hours starts the day
        // count.
        assertEquals("Yesterday", ago(24 * H));
        assertEquals("Yesterday", ago(48 * H - M));
        assertEquals("2 days ago", ago(48 * H));
        assertEquals("3 days ago", ago(73 * H));
    }

    @Test
    public void historyKeepsNewestFirstOncePerPathAndClearsThenTellsTheScreen() {
        // The history must start empty, or the counts below would be off.
        assertTrue(HomeListLoader.INSTANCE.loadHistory().isEmpty());
        // Adds 203 distinct files, /v/0.mp4 to /v/202.mp4, each newer than the last, so the
        // 200-entry cap has to drop the three oldest.
        for (int i = 0; i < 203; i++) {
            DataSource.INSTANCE.addHistory(new FileEntity("t" + i, "u" + i, "", "", "/v", i + ".mp4"));
        }
        // Played again: moves to the front, once.
        DataSource.INSTANCE.addHistory(new FileEntity("", "u5", "", "", "/v", "5.mp4"));
        List<HistoryItem> history = DataSource.INSTANCE.getHistory();
        // Re-adding /v/5.mp4 does not grow the list: 203 distinct paths are capped at 200, and the
        // repeat replaces its older entry.
        assertEquals(200, history.size());
        assertEquals("/v/5.mp4", history.get(0).path);
        // The title is the file name; the entity's first argument is empty here and is not what
        // the row shows.
        assertEquals("5.mp4", history.get(0).title);
        assertEquals("/v/202.mp4", history.get(1).path);
        assertEquals(1, history.stream().filter(h -> h.path.equals("/v/5.mp4")).count());

        ArrayList<Object> rows = HomeListLoader.INSTANCE.loadHistory();
        HeaderItem header = (HeaderItem) rows.get(0);
        assertEquals("History", header.title);
        assertEquals(R.drawable.ic_clear_all, header.getIconTextRes());
        // One header, 200 history rows and one trailing divider: 202 rows.
        assertEquals(202, rows.size());
        assertTrue(rows.get(201) instanceof DividerItem);

        AtomicInteger told = new AtomicInteger();
        // The history is emptied at once, but the callback is posted to the main looper rather
        // than called directly.
        DataSource.INSTANCE.clearAll(() -> told.incrementAndGet());
        assertTrue(DataSource.INSTANCE.getHistory().isEmpty());
        assertEquals(0, told.get());
        // Running the looper delivers the posted callback exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told.get());
        assertFalse(HomeListLoader.INSTANCE.loadHistory().size() > 0);
    }
}
