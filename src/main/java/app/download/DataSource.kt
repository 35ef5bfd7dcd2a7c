/*
 * A Kotlin object, so a single instance holds all of this for the whole process. Several members
 * are pass-throughs: the task lists come from DownloadRepository, and pause, resume and refresh go
 * to TaskUtils. The rest keeps its own state: a provider for the current home, a weak reference to
 * the activity, the home-list flags, a cached user agent, and a play history stored as a JSON
 * array in its own preferences file.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import app.download.task.DownloadRepository
import app.download.task.TaskUtils
import app.items.DownloadItem
import app.items.HistoryItem
import app.media.settings.AppSettingsHolder
import browser.app.core.BrowserHost
import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.room.FileEntity
import org.json.JSONArray
import org.json.JSONObject
import web.browser.app.BrowserServices
import java.lang.ref.WeakReference

/**
 * The app-wide hub of the download screens: the current home and activity, the load state of the
 * home list, the download engine's start, the play history, the bookmark shortcuts and the way into
 * the browser.
 */
object DataSource {
    /** The downloads in progress and the completed ones, as the engine holds them. */
    @JvmField
    val taskList: List<FileEntity> = DownloadRepository.activeDownloads
    @JvmField
    val recordList: List<FileEntity> = DownloadRepository.tasks

    private const val HISTORY_PREFS = "play_history"
    private const val HISTORY_KEY = "items"
    /**
     * This caps the stored history. With 200 entries saved, a new path pushes the oldest one out.
     */
    const val HISTORY_MAX = 200

    private val mainHandler = Handler(Looper.getMainLooper())
    private var fragmentProvider: (() -> Any?)? = null
    /**
     * The activity is held weakly, so keeping it here does not keep a finished activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var initialized = false
    private var userAgent: String? = null

    /**
     * Volatile because runOnReady may set it on the loader's thread while the UI thread reads it
     * through isLoaded.
     */
    @Volatile
    private var loaded = false

    /** Cleared by AddTaskCallback once a new download has started. */
    @Volatile
    var loading = false

    /** Runs once a download was added: the home list is built again. */
    val onTaskAdded: () -> Unit = { refresh() }

    /** The current home, given as a provider (read when asked). */
    fun register(provider: () -> Any?) {
        fragmentProvider = provider
    }

    /**
     * The provider is invoked on each call, so the home it returns can change without registering
     * again. Before register, this is null.
     */
    fun getFragment(): Any? = fragmentProvider?.invoke()

    /** The activity set by the launcher, else the current home's activity. */
    var activity: Activity?
        get() = activityRef?.get() ?: (getFragment() as? Fragment)?.activity
        set(value) {
            // Setting null drops the reference. After that, the getter falls back to the current
            // home's activity, and only when that home is a Fragment.
            activityRef = if (value == null) null else WeakReference(value)
        }

    fun currentActivity(): Activity? = activity

    /** Starts the download engine once: lists loaded, unpaused downloads resumed. */
    fun init() {
        // The flag is set before DownloadRepository.init runs, so a repeat call does nothing.
        if (!initialized) {
            initialized = true
            DownloadRepository.init()
        }
    }

    fun isLoaded(): Boolean = loaded

    /** A new load of the home list begins. */
    fun reset() {
        loaded = false
    }

    /** The home list is built (on its loader's thread): marks it loaded and runs the step that follows. */
    fun runOnReady(action: () -> Any?) {
        // loaded is set before the action runs, so code inside the action already sees isLoaded()
        // return true.
        loaded = true
        action()
    }

    /**
     * Runs the action at once on the calling thread, exactly as runOnReady does; nothing is posted
     * anywhere.
     */
    fun runAsync(action: () -> Any?) = runOnReady(action)

    /** The home list is hidden: its rows stop redrawing until resume(). */
    fun pause() = TaskUtils.pause()

    fun resume() = TaskUtils.resume()

    /** Builds the home list again. */
    @JvmStatic
    fun refresh() = TaskUtils.refresh()

    fun getUserAgent(): String {
        // The agent is worked out once; every later call returns the same cached string.
        userAgent?.let { return it }
        // The fallback order is the WebView default agent, then the http.agent system property,
        // then "Mozilla/5.0". An exception from WebSettings counts as null.
        val agent = try {
            WebSettings.getDefaultUserAgent(AppSettingsHolder.getContext())
        } catch (e: Exception) {
            null
        } ?: System.getProperty("http.agent") ?: "Mozilla/5.0"
        userAgent = agent
        return agent
    }

    /** Opens the browser on its start page. */
    fun openBrowser() {
        // Without an activity, nothing opens and no error is raised.
        val context = activity ?: return
        context.startActivity(Intent(context, BrowserHost::class.java))
    }

    /** Opens url in the browser. */
    fun openWebsite(url: String?) {
        // Null, empty and whitespace-only addresses open the start page instead.
        if (url.isNullOrBlank()) {
            openBrowser()
            return
        }
        val context = activity ?: return
        // The explicit component sends this VIEW intent only to BrowserHost, not to other browsers
        // on the device.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url), context, BrowserHost::class.java))
    }

    /** The root bookmarks of the browser, as shortcut cells. */
    fun getCategories(): List<DownloadItem> =
        BrowserServices.get(AppSettingsHolder.getContext()).bookmarkDatabase.bookmarksInFolder("")
            .map { DownloadItem(it.title, it.url) }

    private fun historyPrefs() =
        AppSettingsHolder.getContext().getSharedPreferences(HISTORY_PREFS, Context.MODE_PRIVATE)

    private fun readHistory(): JSONArray =
        try {
            // A missing key reads as "[]" and corrupt text as an empty array, so reading the
            // history never throws here.
            JSONArray(historyPrefs().getString(HISTORY_KEY, "[]"))
        } catch (e: Exception) {
            JSONArray()
        }

    /** The files played, newest first. */
    fun getHistory(): List<HistoryItem> {
        val array = readHistory()
        return (0 until array.length()).map {
            // optString turns a missing field into "".
            val entry = array.getJSONObject(it)
            HistoryItem(entry.optString("path"), entry.optString("title"), entry.optString("cover"), entry.optString("url"))
        }
    }

    /** Puts a played file first in the history (once per path, at most HISTORY_MAX kept). */
    @Synchronized
    fun addHistory(entity: FileEntity) {
        val path = FileEntityUtils.getPath(entity)
        // The method holds the object's lock, so two concurrent addHistory calls cannot both start
        // from the same old array and drop an entry.
        val old = readHistory()
        // Builds a new array: the played file first, then the old entries in order, skipping the
        // same path, until HISTORY_MAX is reached. For example, history [A, B, C] and playing B
        // gives [B, A, C].
        val array = JSONArray()
        array.put(
            JSONObject().put("path", path).put("title", FileEntityUtils.displayName(entity))
                .put("cover", entity.cover).put("url", entity.url)
        )
        for (i in 0 until old.length()) {
            val entry = old.getJSONObject(i)
            if (entry.optString("path") != path && array.length() < HISTORY_MAX) {
                array.put(entry)
            }
        }
        // apply updates the in-memory preferences at once, so a getHistory call right after this
        // sees the new order.
        historyPrefs().edit().putString(HISTORY_KEY, array.toString()).apply()
    }

    /** Clears the history, then runs onDone on the main thread. */
    fun clearAll(onDone: () -> Any?) {
        historyPrefs().edit().remove(HISTORY_KEY).apply()
        // The removal is already visible to readers when onDone runs, even if the disk write is
        // still pending.
        mainHandler.post { onDone() }
    }
}
