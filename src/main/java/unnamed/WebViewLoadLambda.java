package unnamed;

import android.app.Dialog;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import app.media.util.DialogHelper;
import app.home.HomeFragment;
import browser.app.core.parse.LineParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class WebViewLoadLambda extends Lambda implements Function1 {
	public final int kind;
	/**
	 * Kind 0 uses this as the StringBuilder buffer, kind 1 as the WebView and kind 2 as the
	 * HomeFragment.
	 */
	public final Object first;
	/**
	 * Kind 0 uses this as the ArrayList receiving collected results, kind 1 as the header Map and
	 * kind 2 as the AlertDialog to replace, which may be null.
	 */
	public final Object second;

	@Override
	public final Object invoke(Object value) {
		String text;
		switch (this.kind) {
			case 0:
				text = (String) value;
				if (text != null) {
					((StringBuilder) this.first).append(text);
					// collect sees the buffer with this chunk appended; the buffer is then
					// emptied, so anything collect leaves in it is discarded rather than carried
					// into the next chunk.
					LineParser.shared.collect((StringBuilder) this.first, (ArrayList) this.second);
					((StringBuilder) this.first).setLength(0);
					return Unit.INSTANCE;
				}

				Intrinsics.checkNotNullParameter(null, "it");
				throw null;
			case 1:
				text = (String) value;
				WebView webView = (WebView) this.first;
				// Skipped when there is no WebView or it has no context; the text's null check
				// comes only after this, so a null text is silently ignored in that case.
				if (webView != null && webView.getContext() != null) {
					Intrinsics.checkNotNullParameter(text, "it");
					if (StringsKt.contains(text, "homepage.html", false)) {
						((WebView) this.first).loadUrl("http://www.google.com/", (Map) this.second);
					} else {
						((WebView) this.first).loadUrl(text, (Map) this.second);
					}
				}

				return Unit.INSTANCE;
			case 2:
				text = (String) value;
				if (text != null) {
					// The previous dialog is dismissed before the new one is shown, so only one
					// stays on screen; with none open, this step is skipped.
					Dialog previous = (AlertDialog) this.second;
					if (previous != null) {
						previous.dismiss();
					}

					DialogHelper helper = new DialogHelper();
					helper.dimmed = true;
					Dialog dialog = helper.showMessageDialog(((HomeFragment) this.first).getActivity(), "Fail", text);
					if (dialog != null) {
						dialog.show();
					}

					return Unit.INSTANCE;
				}

				Intrinsics.checkNotNullParameter(null, "msg");
				throw null;
			default:
				throw null;
		}

	}

	public WebViewLoadLambda(int kind, Object first, Object second) {
		super(1);
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
