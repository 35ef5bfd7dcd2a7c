/*
 * Click handlers chosen by kind, where target holds the object each kind acts on: a bookmark
 * fragment, the clicked view, a dialog, a hidden toggle or a video page. Many kinds just dismiss
 * an AlertDialog. Kind 9 opens the app's store listing, and both kinds 9 and 11 save the rated
 * flag in settings before dismissing. Kind 0 calls openFolder(null, true) and restores the saved
 * scroll position. Kinds 13 to 15 drive the video player's fullscreen mode.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import app.suite.download.Analytics;
import app.download.dialog.HiddenToggle;
import app.video.VideoPageFragment;
import com.file.downloader.free.idm.adm.R;
import browser.app.core.ui.bookmark.BookmarkFragment;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ClickDispatcher implements View.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view) {
		// Always true; kinds 9 and 11 store it as the rated setting, so both the five-star and the
		// feedback buttons of the rating dialog mark the app as rated.
		Boolean rated = true;
		switch (kind) {
			case 0:
				// At the navigation root, the click does nothing.
				if (!((BookmarkFragment) this.target).navigation.isAtRoot()) {
					((BookmarkFragment) this.target).openFolder(null, true);
					// The list view or its layout manager may be missing; the folder still
					// changes, but the scroll position is then not restored.
					RecyclerView listView = (RecyclerView) ((BookmarkFragment) this.target).findCachedView(R.id.bookmark_list_view);
					if (listView != null) {
						RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
						if (layoutManager != null) {
							layoutManager.scrollToPosition(((BookmarkFragment) this.target).scrollPosition);
						}
					}
				}
				break;
			case 1:
				// Here target is the clicked view itself; only a TextView gets its label changed,
				// but the continue event is logged for any view.
				View clicked = (View) this.target;
				if (clicked instanceof TextView) {
					((TextView) clicked).setText("Continue to the website ...");
				}

				Analytics.shared.onContinue();
				break;
			case 2:
				((AlertDialog) this.target).dismiss();
				break;
			case 3:
				((AlertDialog) this.target).dismiss();
				break;
			case 4:
				Analytics.shared.onContinue();
				((AlertDialog) this.target).dismiss();
				break;
			case 5:
				((HiddenToggle) this.target).updateHiddenState(true);
				break;
			case 6:
				((AlertDialog) this.target).dismiss();
				break;
			case 7:
				((AlertDialog) this.target).dismiss();
				break;
			case 8:
				((AlertDialog) this.target).dismiss();
				break;
			case 9: {
				// Open the store page in the Play Store, falling back to any app that can view it
				Intrinsics.checkNotNullParameter(view, "it");
				Context context = view.getContext();
				Intrinsics.checkNotNullExpressionValue(context, "it.context");
				String marketUrl = Uri.decode("market://details?id=" + context.getPackageName());
				Intrinsics.checkNotNullExpressionValue(marketUrl, "Uri.decode(\"market://det\u2026s?id=\" + ctx.packageName)");
				Uri uri = Uri.parse(marketUrl);
				boolean opened = true;

				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// The constant is never blank, so the first attempt is always pinned to the
					// Play Store package.
					if (!StringsKt.isBlank("com.android.vending")) {
						intent.setPackage("com.android.vending");
					}

					// NEW_TASK is needed to start an activity from a context that is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					opened = false;
				}

				// The second attempt sets no package, so any app that handles market: links may
				// open it; if none can, only a toast is shown.
				if (!opened) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
					}
				}

				// The rated flag is saved even when no app could open the listing, and the dialog
				// is dismissed afterwards.
				SettingsStore store = AppSettingsHolder.INSTANCE.getSettings();
				store.ratedDelegate.setValue(store, SettingsStore.properties[9], rated);
				((AlertDialog) this.target).dismiss();
				break;
			}
			case 10:
				((AlertDialog) this.target).dismiss();
				break;
			case 11: {
				SettingsStore store = AppSettingsHolder.INSTANCE.getSettings();
				store.ratedDelegate.setValue(store, SettingsStore.properties[9], rated);
				((AlertDialog) this.target).dismiss();
				break;
			}
			case 12:
				((AlertDialog) this.target).dismiss();
				break;
			case 13:
				((VideoPageFragment) this.target).toggleFullscreen();
				break;
			case 14:
				((VideoPageFragment) this.target).toggleFullscreen();
				break;
			case 15: {
				// The orientation helper and the player may each be null and are skipped
				// separately; orientation is resolved before the fullscreen window starts.
				OrientationUtils utils = ((VideoPageFragment) this.target).orientationUtils;
				if (utils != null) {
					utils.resolveByClick();
				}

				VideoPageFragment fragment = (VideoPageFragment) this.target;
				StandardGSYVideoPlayer player = fragment.player;
				if (player != null) {
					player.startWindowFullscreen(fragment.getActivity(), true, true);
				}
				break;
			}
			default:
				throw null;

		}

	}

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
