/*
 * Bundles thirty-four parameterless Kotlin callbacks into one class, with the constructor's kind
 * picking which one runs. Only kinds 15, 21, 22, 23 and 30 do any work; every other listed kind
 * returns Unit with no side effects. Kinds 15, 21 and 22 act on BrowserTabs' current WebView. Kind
 * 15 resets the parser for that view and re-attaches it, kind 21 parses the page, and kind 22
 * reads the load progress and posts it on. Kind 23 turns analytics tracking on, and kind 30 hands
 * a shared task to TaskCenter's queue.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.Toast;

import com.helper.core.misc.FileEntityUtils;
import app.suite.download.Analytics;
import app.suite.download.task.TaskCenter;
import app.suite.download.web.BrowserTabs;
import app.core.downloader.web.WebParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ActionLambda2 extends Lambda implements Function0 {
	/**
	 * There is one shared instance per kind from 0 to 33; an instance holds nothing but its kind,
	 * so one object per kind is enough.
	 */
	public static final ActionLambda2 instance0 = new ActionLambda2(0);
	public static final ActionLambda2 instance1 = new ActionLambda2(1);
	public static final ActionLambda2 instance2 = new ActionLambda2(2);
	public static final ActionLambda2 instance3 = new ActionLambda2(3);
	public static final ActionLambda2 instance4 = new ActionLambda2(4);
	public static final ActionLambda2 instance5 = new ActionLambda2(5);
	public static final ActionLambda2 instance6 = new ActionLambda2(6);
	public static final ActionLambda2 instance7 = new ActionLambda2(7);
	public static final ActionLambda2 instance8 = new ActionLambda2(8);
	public static final ActionLambda2 instance9 = new ActionLambda2(9);
	public static final ActionLambda2 instance10 = new ActionLambda2(10);
	public static final ActionLambda2 instance11 = new ActionLambda2(11);
	public static final ActionLambda2 instance12 = new ActionLambda2(12);
	public static final ActionLambda2 instance13 = new ActionLambda2(13);
	public static final ActionLambda2 instance14 = new ActionLambda2(14);
	public static final ActionLambda2 instance15 = new ActionLambda2(15);
	public static final ActionLambda2 instance16 = new ActionLambda2(16);
	public static final ActionLambda2 instance17 = new ActionLambda2(17);
	public static final ActionLambda2 instance18 = new ActionLambda2(18);
	public static final ActionLambda2 instance19 = new ActionLambda2(19);
	public static final ActionLambda2 instance20 = new ActionLambda2(20);
	public static final ActionLambda2 instance21 = new ActionLambda2(21);
	public static final ActionLambda2 instance22 = new ActionLambda2(22);
	public static final ActionLambda2 instance23 = new ActionLambda2(23);
	public static final ActionLambda2 instance24 = new ActionLambda2(24);
	public static final ActionLambda2 instance25 = new ActionLambda2(25);
	public static final ActionLambda2 instance26 = new ActionLambda2(26);
	public static final ActionLambda2 instance27 = new ActionLambda2(27);
	public static final ActionLambda2 instance28 = new ActionLambda2(28);
	public static final ActionLambda2 instance29 = new ActionLambda2(29);
	public static final ActionLambda2 instance30 = new ActionLambda2(30);
	public static final ActionLambda2 instance31 = new ActionLambda2(31);
	public static final ActionLambda2 instance32 = new ActionLambda2(32);
	public static final ActionLambda2 instance33 = new ActionLambda2(33);
	/**
	 * Picks the branch that invoke runs; a value outside 0 to 33 makes invoke throw
	 * NullPointerException.
	 */
	public final int kind;

	@Override
	public final Object invoke() {
		// Stays false and is read only when the WebView has no URL, so a null URL counts as not
		// YouTube and still goes on to the ignore check.
		boolean isYoutube = false;
		switch (this.kind) {
			case 0:
				return Unit.INSTANCE;
			case 1:
				return Unit.INSTANCE;
			case 2:
				return Unit.INSTANCE;
			case 3:
				return Unit.INSTANCE;
			case 4:
				return Unit.INSTANCE;
			case 5:
				return Unit.INSTANCE;
			case 6:
				return Unit.INSTANCE;
			case 7:
				return Unit.INSTANCE;
			case 8:
				return Unit.INSTANCE;
			case 9:
				return Unit.INSTANCE;
			case 10:
				return Unit.INSTANCE;
			case 11:
				return Unit.INSTANCE;
			case 12:
				return Unit.INSTANCE;
			case 13:
				return Unit.INSTANCE;
			case 14:
				return Unit.INSTANCE;
			case 15: {
				// When currentWebView returns null, this kind does nothing, not even the toast.
				WebView webView = BrowserTabs.shared.currentWebView();
				if (webView != null) {
					// The parser is reset for this view before the tab re-attaches it, which
					// forces a fresh parse; the toast takes the WebView's own context.
					WebParser.INSTANCE.reset(webView);
					BrowserTabs.shared.attachWebView(webView);
					Toast.makeText(webView.getContext(), "force parse", Toast.LENGTH_SHORT).show();
				}

				return Unit.INSTANCE;
			}
			case 16:
				return Unit.INSTANCE;
			case 17:
				return Unit.INSTANCE;
			case 18:
				return Unit.INSTANCE;
			case 19:
				return Unit.INSTANCE;
			case 20:
				return Unit.INSTANCE;
			case 21: {
				// Parse the current page unless it is a YouTube page or an ignored one
				WebView webView = BrowserTabs.shared.currentWebView();
				if (webView != null) {
					// The page key, not the raw URL, is what both the ignore list and the parser
					// are keyed by.
					String pageKey = FileEntityUtils.pageKey(webView);
					String url = webView.getUrl();
					if ((url != null ? !StringsKt.contains(url, ".youtube.", false) : !isYoutube)
							&& !FileEntityUtils.isIgnored(pageKey)) {
						WebParser.INSTANCE.parse(pageKey, webView);
					}
				}

				return Unit.INSTANCE;
			}
			case 22: {
				// The IntRef carries the progress into the ProgressLambda posted below;
				// WebView.getProgress gives 0 to 100, and with no current WebView the value is 0.
				Ref.IntRef progress = new Ref.IntRef();
				WebView webView = BrowserTabs.shared.currentWebView();
				progress.element = webView != null ? webView.getProgress() : 0;
				// The update is posted rather than applied here, and ProgressLambda kind 0
				// receives the captured value.
				BrowserTabs.shared.post(new ProgressLambda(0, progress));
				return Unit.INSTANCE;
			}
			case 23:
				Analytics.shared.setTracking(true);
				return Unit.INSTANCE;
			case 24:
				return Unit.INSTANCE;
			case 25:
				return Unit.INSTANCE;
			case 26:
				return Unit.INSTANCE;
			case 27:
				return Unit.INSTANCE;
			case 28:
				return Unit.INSTANCE;
			case 29:
				return Unit.INSTANCE;
			case 30: {
				// Only hands the shared CallbackLambda task to TaskCenter's queue; when it runs is
				// up to that queue.
				TaskCenter.queue.post(CallbackLambda.taskInstance);
				return Unit.INSTANCE;
			}
			case 31:
				return Unit.INSTANCE;
			case 32:
				return Unit.INSTANCE;
			case 33:
				return Unit.INSTANCE;
			default:
				throw null;
		}
	}

	/**
	 * Arity 0 goes to Lambda because invoke takes no arguments.
	 */
	public ActionLambda2(int kind) {
		super(0);
		this.kind = kind;
	}
}
