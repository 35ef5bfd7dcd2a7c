/*
 * Builds its whole layout in code: a header row (status text, retry, media toggle, bookmark), a
 * horizontal progress bar, and a hidden home container that ResultPanel fills. While attached, it
 * publishes its ResultPanel as ResultPanel.current so that download callbacks can reach it. It
 * also follows the panel's download count through the owning activity's lifecycle. The host calls
 * setProgress as the page loads, showParsing when a page starts and showResults when parsing ends.
 * Button states change through runnables posted to the view, so they run on the view's thread
 * after the current call returns.
 */
package com.lanmetec.downloader.parser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.bookmark.BookmarkPanel
import app.download.result.ResultHolder
import app.download.result.ResultPanel
import app.media.util.Logger
import app.suite.download.web.EnableButtonTask
import app.suite.download.web.RestoreButtonTask
import app.suite.download.web.SyncButtonTask
import kotlin.jvm.internal.Ref
import unnamed.LogMessageSupplier
import unnamed.ParserClickListener
import unnamed.SwitchRunnable
import unnamed.UiActionLambda

/**
 * The browser's parser panel: page progress, what the parser found, a retry button that reloads the
 * page, a button that shows or hides the found media (the home container), and the bookmark button.
 * The buttons' enabled states follow the page and what was found, set through posted SwitchRunnables.
 */
class ParserStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val logger = Logger("ParserStatusView")
    /**
     * A var, so the host can replace the default UiActionLambda kind 7 action.
     */
    var onRetryClick: () -> Unit = UiActionLambda(7, this)
    /**
     * Set in init to the home container; setHomeVisible does nothing while this is null.
     */
    var homeContainer: View? = null
    private val statusText = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val resultPanel: ResultPanel
    private val toggle: Button
    private val bookmark: Button
    val bookmarkPanel: BookmarkPanel

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(statusText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val retry = Button(context)
        retry.text = "Retry"
        // Made once and wrapped by the listener below, so the click action always runs after the
        // button has been disabled.
        val retryClick = ParserClickListener(0, this)
        // A retry is taken once a second at most.
        retry.setOnClickListener {
            // Disabled first, so taps that arrive while the action is still running are dropped
            // too.
            retry.isEnabled = false
            postDelayed(SwitchRunnable(11, EnableButtonTask(retry)), 1000)
            retryClick.onClick(it)
        }
        header.addView(retry)
        toggle = Button(context)
        toggle.text = "Media"
        toggle.setOnClickListener(ParserClickListener(1, this))
        header.addView(toggle)
        bookmark = Button(context)
        bookmark.text = "Bookmark"
        // Starts disabled; showParsing enables it only for network URLs.
        bookmark.isEnabled = false
        header.addView(bookmark)
        bookmarkPanel = BookmarkPanel(bookmark)
        addView(header)
        progressBar.max = 100
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val home = LinearLayout(context)
        home.orientation = VERTICAL
        // Hidden until the toggle or setHomeVisible shows it.
        home.visibility = View.GONE
        addView(home)
        homeContainer = home
        resultPanel = ResultPanel(home, logger)
        statusText.text = "No media found"
        logger.log(LogMessageSupplier.onWebViewCreateRetryInit)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The panel published last wins: with two such views attached, ResultPanel.current belongs
        // to the one attached later. The count is observed only when the context is a
        // LifecycleOwner; otherwise the status text never shows downloads.
        ResultPanel.current = resultPanel
        (context as? LifecycleOwner)?.let { owner ->
            resultPanel.downloadCount.observe(owner) { count ->
                if (count > 0) statusText.text = "$count downloaded"
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cleared only while it is still this view's panel, so detaching an older view does not
        // unpublish a newer one.
        if (ResultPanel.current === resultPanel) {
            ResultPanel.current = null
        }
        super.onDetachedFromWindow()
    }

    fun setHomeVisible(visible: Boolean) {
        homeContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
        // Visible only while loading is in progress: 45 shows the bar, while 0 and 100 both hide
        // it.
        progressBar.visibility = if (progress in 1..99) View.VISIBLE else View.GONE
    }

    fun showParsing(title: String, pageUrl: String) {
        statusText.text = "Looking for media..."
        // The empty list clears the previous page's results before the new page is parsed.
        resultPanel.show(emptyList())
        bookmarkPanel.update(title, pageUrl)
        // Only a web page can be bookmarked; the media list opens once there is media.
        post(SwitchRunnable(12, RestoreButtonTask(bookmark, Ref.BooleanRef().apply { element = URLUtil.isNetworkUrl(pageUrl) })))
        // A fresh BooleanRef is false, so the media toggle stays disabled until showResults finds
        // something.
        post(SwitchRunnable(13, SyncButtonTask(toggle, Ref.BooleanRef())))
    }

    fun showResults(results: List<ResultHolder>) {
        // For example, three results give "3 media found".
        statusText.text = if (results.isEmpty()) "No media found" else "${results.size} media found"
        resultPanel.show(results)
        // The toggle is enabled exactly when results is not empty.
        post(SwitchRunnable(13, SyncButtonTask(toggle, Ref.BooleanRef().apply { element = results.isNotEmpty() })))
    }
}
