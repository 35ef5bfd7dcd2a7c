/*
 * Handles a chosen FileEntity by kind. Kind 0 passes the file to the download tabs' onFileSelected
 * callback and then closes the tabs. Kind 1 sets the tabs' title to the file's display name, hands
 * the file to the video page for playback and then sets up the player.
 */
package unnamed;

import com.helper.core.misc.FileEntityUtils;
import app.home.DownloadTabsFragment;
import app.home.PlayListFragment;
import app.video.VideoPageFragment;

import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 (a tab page's file click) takes the PlayListFragment page and its DownloadTabsFragment;
 * kind 1 (the tabs' file choice) takes the DownloadTabsFragment and the VideoPageFragment. A null
 * file throws.
 */
public final class FileEntityLambda extends Lambda implements Function1 {
	public final int kind;
	/**
	 * Only kind 1 reads this, as the DownloadTabsFragment; kind 0 ignores it.
	 */
	public final Object first;
	/**
	 * Kind 0 reads this as the DownloadTabsFragment, and kind 1 reads it as the VideoPageFragment.
	 */
	public final Object second;

	@Override
	public final Object invoke(Object value) {
		switch (kind) {
			case 1: {
				FileEntity file = (FileEntity) value;
				if (file != null) {
					((DownloadTabsFragment) first).setTitle(FileEntityUtils.displayName(file));
					// play runs before setupPlayer, so the player is set up once the new file has
					// been handed over.
					VideoPageFragment.companion.play(file, false);
					((VideoPageFragment) second).setupPlayer();
					return Unit.INSTANCE;
				}
				// Reached only with a null file; the check throws.
				Intrinsics.checkNotNullParameter(file, "file");
				throw null;
			}
			case 0: {
				FileEntity file = (FileEntity) value;
				// The selection callback runs before close, so it acts while the tabs are still
				// open.
				if (file != null) {
					((DownloadTabsFragment) second).onFileSelected.invoke(file);
					((DownloadTabsFragment) second).close();
					return Unit.INSTANCE;
				}
				Intrinsics.checkNotNullParameter(file, "it");
				throw null;
			}
			default:
				throw null;
		}

	}

	public FileEntityLambda(int kind, Object first, Object second) {
		super(1);
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
}
