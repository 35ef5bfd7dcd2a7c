/*
 * Parsing runs in two halves. parse records the page key, shows the parsing state, and either
 * answers from ResultCache or runs FIND_MEDIA in the WebView. The script's JSON result comes back
 * asynchronously to onFound, which filters it into ResultHolders, stores them under the key, and
 * shows them only if that page is still the last one parsed. The panel is looked up afresh each
 * time and may be absent; results are cached either way.
 */
package app.core.downloader.web

import android.webkit.URLUtil
import android.webkit.WebView
import app.core.downloader.SendUrlHelper
import app.download.result.ResultCache
import app.download.result.ResultHolder
import app.download.result.SnifferState
import app.media.util.Logger
import com.helper.core.misc.FileEntityUtils
import com.lanmetec.downloader.parser.ParserStatusView
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import unnamed.LogMessageSupplier
import unnamed.LogMessageSupplier2

/**
 * The browser's page parser: it looks for media addresses in the loaded page (video, audio and
 * source elements, and links to media files) and shows them on the parser panel. Results are kept
 * per page key, so a page is parsed once until its results are reset (Retry, Parse page).
 */
object WebParser {
    private val log = Logger("WebParser")
    /**
     * The script returns an array of addresses: the sources of media elements, plus links whose
     * path ends in one of the listed extensions, optionally followed by a query or fragment.
     */
    private const val FIND_MEDIA = "(function(){var u=[];" +
        "document.querySelectorAll('video,audio,source').forEach(function(e){u.push(e.currentSrc||e.src);});" +
        "var m=/\\.(mp4|m4v|webm|mkv|mov|3gp|flv|m3u8|mp3|m4a|aac|ogg|wav)([?#]|$)/i;" +
        "document.querySelectorAll('a[href]').forEach(function(a){if(m.test(a.href))u.push(a.href);});return u;})()"

    /**
     * The page key of the page parsed last.
     */
    var pageUrl: String? = null

    fun logger(): Logger = log

    fun parse(pageKey: String, webView: WebView) {
        val keyRef = Ref.ObjectRef<String>()
        keyRef.element = pageKey
        log.log(if (pageKey == pageUrl) LogMessageSupplier.onPageUrlSame else LogMessageSupplier.onSucceedPageUrlChange)
        pageUrl = pageKey
        // Title and url fall back to the page key while the WebView has none.
        statusView()?.showParsing(webView.title ?: pageKey, webView.url ?: pageKey)
        val cached = ResultCache.parsedResults()[pageKey]
        if (cached != null) {
            log.log(LogMessageSupplier2(LogMessageSupplier2.parseBefore_return_already, keyRef))
            statusView()?.showResults(cached)
            return
        }
        log.log(LogMessageSupplier2(LogMessageSupplier2.parseBefore_start, keyRef))
        log.log(LogMessageSupplier2(LogMessageSupplier2.getNativeResult_need_sniffer, SnifferState(pageKey)))
        webView.evaluateJavascript(FIND_MEDIA) { value -> onFound(pageKey, value) }
    }

    /**
     * Forgets the results of the page in the WebView, so that it is parsed again.
     */
    fun reset(webView: WebView) {
        val pageKey = FileEntityUtils.pageKey(webView)
        ResultCache.parsedResults().remove(pageKey)
        log.log(LogMessageSupplier2(LogMessageSupplier2.reset, pageKey))
    }

    private fun onFound(pageKey: String, json: String?) {
        val results = ArrayList<ResultHolder>()
        // A null or malformed script result becomes an empty array. The page is then still cached,
        // with no results, and is not parsed again until reset.
        val found = try {
            JSONArray(json ?: "[]")
        } catch (e: Exception) {
            JSONArray()
        }
        for (i in 0 until found.length()) {
            val url = found.optString(i)
            // Only http and https addresses are kept, each one once. For example, a video source
            // that is also linked on the page appears a single time.
            if (URLUtil.isNetworkUrl(url) && results.none { it.url == url }) {
                results.add(ResultHolder(url, URLUtil.guessFileName(url, null, null), pageKey))
            }
        }
        ResultCache.parsedResults()[pageKey] = results
        // A late result for an earlier page is cached but not shown, so it cannot replace the
        // panel of the page now open.
        if (pageKey == pageUrl) {
            statusView()?.showResults(results)
        }
    }

    /**
     * The safe cast turns anything that is not a ParserStatusView, including null, into null, so
     * every panel call is skipped in that case.
     */
    private fun statusView(): ParserStatusView? = SendUrlHelper.statusViewProvider.invoke() as? ParserStatusView
}
