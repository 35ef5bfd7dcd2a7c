package unnamed;

import app.media.core.meta.FileEntityUtils;
import app.home.DownloadTabsFragment;
import app.home.PlayListFragment;
import app.video.VideoPageFragment;

import com.lanmetec.downloader.room.FileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The roles of first and second swap by kind. Kind 0 uses a DownloadTabsFragment and a
 * PlayListFragment; kind 1 uses a PlayListFragment and a VideoPageFragment. A null file throws.
 */
public final class FileEntityLambda extends Lambda implements Function1 {
	public final int kind;
	public final Object first;
	public final Object second;

	@Override
	public final Object invoke(Object o) {
		switch (kind) {
			case 1: {
				FileEntity file = (FileEntity) o;
				if (file != null) {
					((PlayListFragment) first).setTitle(FileEntityUtils.displayName(file));
					// The file is opened before setupPlayer() runs on the page.
					VideoPageFragment.companion.open(file, false);
					((VideoPageFragment) second).setupPlayer();
					return Unit.INSTANCE;
				}
				k2.s.a.a("file");
				throw null;
			}
			case 0: {
				FileEntity file = (FileEntity) o;
				if (file != null) {
					((PlayListFragment) second).onFileSelected.invoke(file);
					((DownloadTabsFragment) first).close();
					return Unit.INSTANCE;
				}
				k2.s.a.a("it");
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
