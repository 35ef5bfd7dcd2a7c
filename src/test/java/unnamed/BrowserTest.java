package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.video.VideoPageTest.tap;
import static app.video.VideoPageTest.waitFor;
import static app.downloads.HomeScreenTest.pick;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import acr.browser.lightning.preference.UserPreferences;
import app.downloads.DownloadsFragment;
import app.home.FileListFragment;
import browser.app.core.BrowserHost;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import web.browser.app.BrowserServices;

/** Job 15: the browser opened from home, its history, its settings switches and its parser panel. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /** The stored visits in order, each marked by whether it was made after the given time. */
    private static String history(BrowserHost host, long since) {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = BrowserServices.get(host).historyDatabase.getReadableDatabase()
                .rawQuery("SELECT url, time FROM history ORDER BY id", null)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append(c.getLong(1) > since ? " new;" : " old;");
        }
        return rows.toString();
    }

    /** The WebView loads the pages one after another and reports each one finished. */
    private static void visit(WebView web, String... pages) {
        for (String page : pages) {
            web.loadUrl(page);
            shadowOf(web).getWebViewClient().onPageFinished(web, page);
        }
    }

    @Test
    public void homeButtonOpensBrowserOnItsHomePageAndVisitsGoToHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FileListFragment home = (FileListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView button = home.getView().findViewById(R.id.btn_browser);
        button.performClick();
        assertEquals("Continue to the website ...", button.getText().toString());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserHost.class.getName(), intent.getComponent().getClassName());

        // The browser cell of the grid opens it too.
        tap(home, ((DownloadsFragment) home).browserButtonConfig, 0);
        assertEquals(BrowserHost.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        BrowserHost host = Robolectric.buildActivity(BrowserHost.class, intent).setup().get();
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        // The generated start page is swapped for the search engine's.
        assertEquals("http://www.google.com/", shadowOf(web).getLastLoadedUrl());

        // A visit is stored once: a later visit to the page updates its row. "Clear history" empties the store.
        String a = "http://127.0.0.1:9/a", b = "http://127.0.0.1:9/b";
        BrowserServices.get(host).historyDatabase.getWritableDatabase().delete("history", null, null); // another test's visits
        visit(web, a);
        waitFor(() -> history(host, 0).equals(a + " new;"));
        long first = System.currentTimeMillis();
        Thread.sleep(5);
        visit(web, b, a);
        waitFor(() -> history(host, first).equals(a + " new;" + b + " new;"));
        // A stored visit, picked from the history list, opens in a new tab or window, or is copied.
        shadowOf(host).clickMenuItem(9);
        pick(b);
        pick("Open in new tab");
        WebView opened = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        assertNotSame(web, opened);
        assertEquals(b, shadowOf(opened).getLastLoadedUrl());
        shadowOf(host).clickMenuItem(9);
        pick(a);
        pick("Copy link");
        assertEquals(a, ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(host).clickMenuItem(9);
        pick(a);
        pick("Open in new window");
        assertEquals(Uri.parse(a), shadowOf(host).getNextStartedActivity().getData());
        shadowOf(host).clickMenuItem(3);
        waitFor(() -> "History cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", history(host, 0));
    }

    @Test
    public void settingSwitchesAreKeptThroughTheSettingsPages() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        UserPreferences stored = BrowserServices.get(host).userPreferences;
        shadowOf(host).clickMenuItem(7);
        idle();
        settingsRows(host).getChildAt(1).performClick();
        assertTrue(stored.h.getValue(stored, UserPreferences.P[7]));
        assertFalse(stored.g.getValue(stored, UserPreferences.P[6]));
        host.onBackPressed();
        idle();
        shadowOf(host).clickMenuItem(8);
        idle();
        settingsRows(host).getChildAt(3).performClick();
        assertTrue(stored.z.getValue(stored, UserPreferences.P[27]));
        // A page opened again shows what was kept.
        host.onBackPressed();
        shadowOf(host).clickMenuItem(7);
        idle();
        assertTrue(((Switch) settingsRows(host).getChildAt(1)).isChecked());
        assertFalse(((Switch) settingsRows(host).getChildAt(2)).isChecked());
    }

    private static ViewGroup settingsRows(BrowserHost host) {
        return (ViewGroup) host.getSupportFragmentManager().findFragmentById(R.id.settings_page).getView();
    }

    @Test
    public void parserPanelListsTheMediaOfThePageAndOpensTheDownloadDialog() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        ViewGroup header = (ViewGroup) host.statusView.getChildAt(0);
        View retry = header.getChildAt(1), media = header.getChildAt(2), bookmark = header.getChildAt(3);
        String page = "http://127.0.0.1:9/watch";
        visit(web, page);
        idle();
        assertEquals("Looking for media...", ((TextView) header.getChildAt(0)).getText().toString());
        assertFalse(media.isEnabled());
        assertTrue(bookmark.isEnabled());
        // The page's script answers with its media addresses: repeats and non-web ones are left out.
        shadowOf(web).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("[\"http://127.0.0.1:9/v/clip.mp4\",\"http://127.0.0.1:9/v/clip.mp4\",\"blob:x\"]");
        idle();
        assertEquals("1 media found", ((TextView) header.getChildAt(0)).getText().toString());
        assertTrue(media.isEnabled());
        media.performClick();
        ViewGroup found = (ViewGroup) host.statusView.getMContainHome();
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("clip.mp4", ((TextView) found.getChildAt(0)).getText().toString());
        found.getChildAt(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("clip.mp4", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download_title)).getText().toString());

        // Retry reloads the page and is taken again a second later.
        retry.performClick();
        assertEquals("javascript:window.location.reload(true)", shadowOf(web).getLastEvaluatedJavascript());
        assertFalse(retry.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(retry.isEnabled());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
