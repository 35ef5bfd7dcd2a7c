/*
 * Click listeners for a ParserStatusView. Kind 0 runs the view's retry callback. Kind 1 flips the
 * home container's visibility and logs the toggle.
 */
package unnamed;

import android.view.View;

import app.suite.download.Analytics;

import com.lanmetec.downloader.parser.ParserStatusView;

public final class ParserClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				((ParserStatusView) this.target).getOnRetryClick().invoke();
				break;
			case 1:
				View homeContainer = ((ParserStatusView) this.target).getHomeContainer();
				// VISIBLE becomes hidden, and any other state, GONE or INVISIBLE, becomes visible;
				// with no container nothing flips, but the event is still logged.
				if (homeContainer != null) {
					((ParserStatusView) this.target).setHomeVisible(!(homeContainer.getVisibility() == View.VISIBLE));
				}

				Analytics.shared.onHomeToggled();
				break;
			default:
				throw null;
		}

	}

	public ParserClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
