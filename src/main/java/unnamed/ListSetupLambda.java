/*
 * A one-argument hook. Given a ViewPager, it raises the pager's offscreen page limit so that every
 * page except the shown one is retained. It leaves any other view alone and returns Unit.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tab-view hook the video page adds to its DownloadTabsFragment: every page of the pager keeps its
 * list while another tab is shown, so switching tabs does not build the lists again.
 */
public final class ListSetupLambda extends Lambda implements Function1 {
	public static final ListSetupLambda instance = new ListSetupLambda();

	@Override
	public final Object invoke(Object view) {
		if (view instanceof ViewPager) {
			PagerAdapter adapter = ((ViewPager) view).getAdapter();
			// With 3 pages the limit becomes 2, so from any page the other two stay alive. With no
			// adapter, or with 0 or 1 pages, nothing changes.
			if (adapter != null && adapter.getCount() > 1) {
				((ViewPager) view).setOffscreenPageLimit(adapter.getCount() - 1);
			}
		}
		return Unit.INSTANCE;
	}

	public ListSetupLambda() {
		super(1);
	}
}
