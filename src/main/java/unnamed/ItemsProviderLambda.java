/*
 * A no-argument row provider. Its kind picks which HomeListLoader query runs, and the query runs
 * again on every invoke, since nothing is cached here.
 */
package unnamed;

import com.file.downloader.free.idm.adm.R;

import app.download.dialog.HomeListLoader;
import app.media.util.IconHelper;
import app.media.util.IndexSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Row providers of the video page's tabs: kind 0 the recent downloads (as on the home grid), kind 1
 * the play history.
 */
public final class ItemsProviderLambda extends Lambda implements Function0 {
	public static final ItemsProviderLambda RECENT_ITEMS = new ItemsProviderLambda(0);
	public static final ItemsProviderLambda HISTORY_ITEMS = new ItemsProviderLambda(1);
	public final int kind;

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				// This asks for two rows of the grid under the recent-download title. With a
				// column count of 3, that is 6 recent downloads.
				return HomeListLoader.INSTANCE.loadRecentDownloads(IndexSettings.INSTANCE.columnCount() * 2,
						IconHelper.INSTANCE.getString(R.string.home_recent_download));
			case 1:
				return HomeListLoader.INSTANCE.loadHistory();
			default:
				// throw null raises NullPointerException for any kind other than 0 or 1.
				throw null;
		}
	}

	public ItemsProviderLambda(int kind) {
		super(0);
		this.kind = kind;
	}
}
