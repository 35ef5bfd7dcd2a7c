/*
 * Tests the browser activity, `BrowserHost`, through its WebView and client shadows, menu ids and
 * `BrowserServices`. Page loads are reported to the client by hand with `visit`, and the page
 * script's answer is given to the last evaluated callback. Stored history and bookmarks are read
 * directly from their databases, and tables filled by earlier tests are emptied first. `waitFor`,
 * `tap`, `menu` and `pick` come from the other screen tests and idle the main looper as they go.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.video.VideoPageTest.tap;
import static app.video.VideoPageTest.waitFor;
import static app.downloads.HomeScreenTest.menu;
import static app.downloads.HomeScreenTest.pick;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import acr.browser.lightning.preference.UserPreferences;
import app.downloads.DownloadsFragment;
import app.home.FileListFragment;
import browser.app.core.BrowserHost;
import com.file.downloader.free.idm.adm.MainActivity;
import com.file.downloader.free.idm.adm.R;
import io.reactivex.schedulers.Schedulers;
import web.browser.app.BrowserServices;
import web.browser.app.adblock.HostsAdBlocker;
import web.browser.app.database.BookmarkItem;
import web.browser.app.database.bookmark.BookmarkDatabase;

/** The browser opened from home, its history, settings pages, parser panel, bookmark files, ad blocking and cache. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /** The stored visits in order, each marked by whether it was made after the given time. */
    private static String history(BrowserHost host, long since) {
        // Rows come in id order, that is, the order they were first stored. Each is marked "new"
        // when its time is later than `since`: with `since` 0, every row is new.
        StringBuilder rows = new StringBuilder();
        try (Cursor c = BrowserServices.get(host).historyDatabase.getReadableDatabase()
                .rawQuery("SELECT url, time FROM history ORDER BY id", null)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append(c.getLong(1) > since ? " new;" : " old;");
        }
        return rows.toString();
    }

    /** The WebView loads the pages one after another and reports each one finished. */
    private static void visit(WebView web, String... pages) {
        // Each page is loaded, then reported as finished to the client by hand, since the shadow
        // WebView does not do this itself.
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
        // Tapping the home button changes its label before the browser starts.
        button.performClick();
        assertEquals("Continue to the website ...", button.getText().toString());
        // The intent is kept and used below to build the browser, as the app would start it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserHost.class.getName(), intent.getComponent().getClassName());

        // The browser cell of the grid opens it too.
        tap(home, ((DownloadsFragment) home).browserButtonConfig, 0);
        // The grid cell starts the same browser activity.
        assertEquals(BrowserHost.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Built from the intent the home screen sent.
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class, intent).setup().get();
        // The tab in front is always the first child of the tab container.
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        // The generated start page is swapped for the search engine's.
        assertEquals("http://www.google.com/", shadowOf(web).getLastLoadedUrl());

        // A visit is stored once: a later visit to the page updates its row. "Clear history" empties the store.
        String a = "http://127.0.0.1:9/a", b = "http://127.0.0.1:9/b";
        BrowserServices.get(host).historyDatabase.getWritableDatabase().delete("history", null, null); // another test's visits
        visit(web, a);
        // The first visit adds a single row.
        waitFor(() -> history(host, 0).equals(a + " new;"));
        // Marks the time after the first visit; the sleep makes sure later visits get a greater
        // time.
        long first = System.currentTimeMillis();
        Thread.sleep(5);
        // Visiting b, then a again: a keeps its first row, by id, but gets a new time, so both
        // rows read "new" with a still listed first.
        visit(web, b, a);
        waitFor(() -> history(host, first).equals(a + " new;" + b + " new;"));
        // A stored visit, picked from the history list, opens in a new tab or window, or is copied.
        showHistory(host, b);
        // Picks b's entry in the history list, then an action from its menu.
        pick(b);
        pick("Open in new tab");
        // The new tab comes to the front, in place of the first tab.
        WebView opened = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        assertNotSame(web, opened);
        assertEquals(b, shadowOf(opened).getLastLoadedUrl());
        showHistory(host, a);
        pick(a);
        pick("Copy link");
        // "Copy link" puts the address on the clipboard as its first item.
        assertEquals(a, ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        showHistory(host, a);
        pick(a);
        pick("Open in new window");
        // "Open in new window" starts another activity with the page as its data.
        assertEquals(Uri.parse(a), shadowOf(host).getNextStartedActivity().getData());
        // The tab list brings the first tab back to the front.
        shadowOf(host).clickMenuItem(14);
        // Picking a's entry in the tab list brings the first tab back to the front.
        pick(a);
        assertSame(web, ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0));
        // "Clear history" works in the background and reports with a toast, so the test waits for
        // the toast.
        shadowOf(host).clickMenuItem(3);
        waitFor(() -> "History cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", history(host, 0));
    }

    private static void showHistory(BrowserHost host, String page) throws InterruptedException {
        // Opens the history dialog, then waits until its list holds the wanted page.
        shadowOf(host).clickMenuItem(9);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && menu().contains(page));
    }

    @Test
    public void settingSwitchesAreKeptThroughTheSettingsPages() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        UserPreferences stored = BrowserServices.get(host).userPreferences;
        // While a settings page is open, the end drawer is locked closed; back unlocks it again.
        shadowOf(host).clickMenuItem(7);
        idle();
        DrawerLayout drawer = host.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
        // The second row flips one display switch on; the row after it stays off.
        settingsRows(host).getChildAt(1).performClick();
        assertTrue(stored.displaySetting7.getValue(stored, UserPreferences.KEYS[7]));
        assertFalse(stored.displaySetting6.getValue(stored, UserPreferences.KEYS[6]));
        host.onBackPressed();
        idle();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.END));
        // Another settings page; its fourth row turns on a general setting.
        shadowOf(host).clickMenuItem(8);
        idle();
        settingsRows(host).getChildAt(3).performClick();
        assertTrue(stored.generalSetting27.getValue(stored, UserPreferences.KEYS[27]));
        // A page opened again shows what was kept.
        host.onBackPressed();
        // Opening the first page again shows the switches from the stored values.
        shadowOf(host).clickMenuItem(7);
        idle();
        assertTrue(((Switch) settingsRows(host).getChildAt(1)).isChecked());
        assertFalse(((Switch) settingsRows(host).getChildAt(2)).isChecked());
    }

    private static ViewGroup settingsRows(BrowserHost host) {
        // The rows of a settings page are the direct children of its fragment's root view.
        return (ViewGroup) host.getSupportFragmentManager().findFragmentById(R.id.settings_page).getView();
    }

    @Test
    public void parserPanelListsTheMediaOfThePageAndOpensTheDownloadDialog() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        // The header holds the status text, then the retry, media and bookmark buttons, in that
        // order.
        ViewGroup header = (ViewGroup) host.statusView.getChildAt(0);
        View retry = header.getChildAt(1), media = header.getChildAt(2), bookmark = header.getChildAt(3);
        String page = "http://127.0.0.1:9/watch";
        visit(web, page);
        idle();
        assertEquals("Looking for media...", ((TextView) header.getChildAt(0)).getText().toString());
        // While the search runs, the media button is off but bookmarking already works.
        assertFalse(media.isEnabled());
        assertTrue(bookmark.isEnabled());
        // The page's script answers with its media addresses: repeats and non-web ones are left out.
        shadowOf(web).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("[\"http://127.0.0.1:9/v/clip.mp4\",\"http://127.0.0.1:9/v/clip.mp4\",\"blob:x\"]");
        idle();
        // Three answers give one media file: the repeat and the `blob:` address are dropped.
        assertEquals("1 media found", ((TextView) header.getChildAt(0)).getText().toString());
        assertTrue(media.isEnabled());
        // The media button shows the found files in the status view's home container.
        media.performClick();
        ViewGroup found = (ViewGroup) host.statusView.getHomeContainer();
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("clip.mp4", ((TextView) found.getChildAt(0)).getText().toString());
        // Tapping a found file opens the download dialog with its name filled in.
        found.getChildAt(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("clip.mp4", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download_title)).getText().toString());

        // "Parse page" parses the page in front again, past what was found before.
        shadowOf(host).clickMenuItem(11);
        // The forced parse shows its toast and starts a fresh search of the front page.
        assertEquals("force parse", ShadowToast.getTextOfLatestToast());
        assertEquals("Looking for media...", ((TextView) header.getChildAt(0)).getText().toString());
        // The new answer replaces the earlier find, so the count is 2 and not 3.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("[\"http://127.0.0.1:9/a.mp3\",\"http://127.0.0.1:9/b.mp3\"]");
        assertEquals("2 media found", ((TextView) header.getChildAt(0)).getText().toString());

        // Retry reloads the page and is taken again a second later.
        retry.performClick();
        // Retry reloads the page through a script and stays off until a second has passed.
        assertEquals("javascript:window.location.reload(true)", shadowOf(web).getLastEvaluatedJavascript());
        assertFalse(retry.isEnabled());
        // Moves the looper clock one second forward, which runs the delayed task that turns retry
        // back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(retry.isEnabled());
    }

    @Test
    public void aWindowBackInFrontParsesWithItsOwnPanel() throws Exception {
        ActivityController<BrowserHost> first = Robolectric.buildActivity(BrowserHost.class).setup();
        BrowserHost host = first.get();
        // "Open in new window" opens a second window; back closes it and the first comes to the front.
        new ActionLambda(8, host, "http://127.0.0.1:9/second").invoke();
        // The first window pauses as the second starts, as on a device.
        first.pause();
        // The second window is built from the intent the first one started.
        ActivityController<BrowserHost> second = Robolectric.buildActivity(BrowserHost.class, shadowOf(host).getNextStartedActivity()).setup();
        second.pause();
        // The first window resumes before the second is destroyed, the order that back gives.
        first.resume();
        second.stop().destroy();

        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        visit(web, "http://127.0.0.1:9/after");
        // The first window's panel, not the destroyed window's, must take up the new page's
        // answer.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("[\"http://127.0.0.1:9/v/after.mp4\"]");
        idle();
        assertEquals("1 media found", ((TextView) ((ViewGroup) host.statusView.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void bookmarksAreExportedAndImportedAgain() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        BookmarkDatabase bookmarks = BrowserServices.get(host).bookmarkDatabase;
        // Opens the bookmark settings page: its first row exports, its second imports.
        shadowOf(host).clickMenuItem(10);
        idle();
        ViewGroup page = settingsRows(host);
        // Nothing exported yet: the import fails with an error dialog.
        page.getChildAt(1).performClick();
        // With no export file yet, import fails with an error dialog, which is dismissed before
        // going on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The bookmarks could not be imported.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        bookmarks.addBookmark(new BookmarkItem("http://127.0.0.1:9/kept", "Kept", "Folder", 0));
        // Export writes bookmarks.json to the app's external files directory and names the path in
        // a toast.
        page.getChildAt(0).performClick();
        File file = new File(host.getExternalFilesDir(null), "bookmarks.json");
        waitFor(() -> ("Bookmarks exported to " + file.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        // The bookmark is deleted, so the import below has to bring it back from the file.
        bookmarks.deleteBookmark("http://127.0.0.1:9/kept");
        page.getChildAt(1).performClick();
        // The toast counts one imported bookmark, and it returns to its own folder.
        waitFor(() -> "Bookmarks imported: 1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Kept", bookmarks.bookmarksInFolder("Folder").get(0).title);
    }

    @Test
    public void bookmarkDrawerOpensFoldersAndRenames() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        BookmarkDatabase bookmarks = BrowserServices.get(host).bookmarkDatabase;
        bookmarks.getDatabase().delete("bookmark", null, null); // another test's bookmarks
        bookmarks.addBookmark(new BookmarkItem("http://127.0.0.1:9/top", "Top", "", 0));
        bookmarks.addBookmark(new BookmarkItem("http://127.0.0.1:9/in", "Inside", "Work", 0));
        // Opens the bookmark drawer. Folders come first, shown in brackets, then the loose
        // bookmarks.
        shadowOf(host).clickMenuItem(1);
        assertEquals("[Work] Top", drawerText(host));
        // Tapping the folder row lists its content in place of the top level.
        drawerRows(host).get(0).performClick();
        assertEquals("Inside", drawerText(host));
        ViewGroup drawer = (ViewGroup) host.getSupportFragmentManager().findFragmentById(R.id.bookmark_drawer).getView();
        drawer.getChildAt(0).performClick(); // back
        assertEquals("[Work] Top", drawerText(host));

        // A long press on the bookmark row opens its menu, here to copy the link.
        drawerRows(host).get(1).performLongClick();
        pick("Copy link");
        assertEquals("http://127.0.0.1:9/top", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        drawerRows(host).get(1).performLongClick();
        pick("Rename");
        // The bookmark is renamed, then the folder. The folder rename also moves its bookmark to
        // the new folder name.
        rename("Start");
        drawerRows(host).get(0).performLongClick();
        pick("Rename folder");
        rename("Jobs");
        // The renames land in the background, so the test waits for the drawer to show them.
        waitFor(() -> drawerText(host).equals("[Jobs] Start"));
        assertEquals("Inside", bookmarks.bookmarksInFolder("Jobs").get(0).title);
    }

    /** The rows of the bookmark drawer, laid out. */
    private static List<TextView> drawerRows(BrowserHost host) {
        idle();
        RecyclerView list = host.findViewById(R.id.bookmark_list_view);
        // The list has to be measured and laid out at a fixed size before its rows exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<TextView> rows = new ArrayList<>();
        // Each child of the list is taken to be a single `TextView`.
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    private static String drawerText(BrowserHost host) {
        StringBuilder text = new StringBuilder();
        // The row texts joined by single spaces, in display order.
        for (TextView row : drawerRows(host)) text.append(text.length() > 0 ? " " : "").append(row.getText());
        return text.toString();
    }

    /** Types a name into the rename dialog on screen and confirms it. */
    private static void rename(String name) {
        // The rename dialog is the newest dialog. Its edit text is the first child of the custom
        // panel, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void adHostsAreBlockedUnlessTheSiteIsAllowedAndTheCacheIsCleared() throws Exception {
        BrowserHost host = Robolectric.buildActivity(BrowserHost.class).setup().get();
        BrowserServices services = BrowserServices.get(host);
        WebView web = (WebView) ((FrameLayout) host.findViewById(R.id.browser_tabs)).getChildAt(0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Waits until the built-in hosts list has loaded in the background.
        waitFor(() -> services.hostsAdBlocker.hosts.contains("doubleclick.net"));
        // Starting a page sets the site whose allow setting applies to its requests.
        client.onPageStarted(web, "http://127.0.0.1:9/news", null);
        // A non-null response means the request is blocked; null lets the WebView load it
        // normally. A page's own script passes.
        assertNotNull(client.shouldInterceptRequest(web, request("http://ad.doubleclick.net/x.js")));
        assertNull(client.shouldInterceptRequest(web, request("http://127.0.0.1:9/app.js")));
        // This menu item allows ads on the current site; pressing it again blocks them once more.
        shadowOf(host).clickMenuItem(13);
        assertNull(client.shouldInterceptRequest(web, request("http://ad.doubleclick.net/x.js")));
        shadowOf(host).clickMenuItem(13);
        assertNotNull(client.shouldInterceptRequest(web, request("http://ad.doubleclick.net/x.js")));

        // A hosts file of the user's own replaces the built-in list.
        File own = new File(host.getExternalFilesDir(null), "hosts.txt");
        // One hosts-file line: an address, the host and a trailing comment.
        Files.write(own.toPath(), "0.0.0.0 ads.example.org # tracker\n".getBytes());
        HostsAdBlocker blocker = new HostsAdBlocker(host.getApplication(), services.logger);
        // The trampoline scheduler runs the load on the calling thread, so the hosts are ready on
        // return.
        blocker.loadHosts(Schedulers.trampoline());
        // Only the named host is kept: the comment is dropped and the built-in list is gone.
        assertEquals(Collections.singleton("ads.example.org"), blocker.hosts);

        // "Clear cache" forgets the pages' icons and deletes the cached files.
        shadowOf(web).getWebChromeClient().onReceivedIcon(web, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // A received icon is stored in the icon cache.
        assertEquals(1, services.iconCache.entries.size());
        File cached = new File(host.getCacheDir(), "pages/page.bin");
        // A file in a subfolder of the cache directory, which the clear has to remove along with
        // its folder.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        // "Clear cache" works in the background and reports with a toast.
        shadowOf(host).clickMenuItem(12);
        waitFor(() -> "Cache cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.getParentFile().exists());
        // Both the cached icons and their keys are emptied.
        assertTrue(services.iconCache.entries.isEmpty() && services.iconCache.keys.isEmpty());
    }

    private static WebResourceRequest request(String url) {
        // A plain GET for a subresource, not the main frame, with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static void idle() {
        // Runs only the tasks due now on the main looper; delayed ones wait for the clock to move.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
