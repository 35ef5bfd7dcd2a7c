/*
 * Runnables chosen by kind, where target holds the object each kind reads. The kinds restore a
 * list's scroll position, lock or unlock the drawer, set buttons' enabled state, refresh the home
 * screen or download path, log an event, or run a Function0 held in a Ref or an action's
 * actionRef. Kind 15 builds and shows the rating dialog. It reuses a shared rate view, fills in
 * its labels and icons, and binds each button to a ClickDispatcher of kind 9 to 12 that targets
 * the new dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.media.settings.AppSettingsHolder;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;
import app.suite.download.Analytics;
import app.download.dialog.PathSelectedCallback;
import app.download.dialog.FragmentDialogLauncher;
import com.file.downloader.free.idm.adm.R;
import kotlin.jvm.internal.Intrinsics;
import app.home.HomeFragment;
import app.home.DismissDialogAction;
import app.home.StartThreadAction;
import app.home.PostLoadedAction;
import app.home.ClipboardChangeListener;
import app.suite.download.web.EnableButtonTask;
import app.suite.download.web.RestoreButtonTask;
import app.suite.download.web.SyncButtonTask;
import browser.app.core.BrowserHost;
import browser.app.core.ui.drawer.DrawerFragment;
import app.downloads.PostToMainAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    /**
     * The cast depends on kind: a Ref.ObjectRef for kinds 0, 8 and 15, and otherwise the matching
     * action, fragment, task or host.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            // The Function0 is read from the Ref when run, not when the runnable was built, so
            // whatever element holds at that moment is what runs; kind 8 does the same.
            case 0:
                {
                    ((Function0) ((Ref.ObjectRef) this.target).element).invoke();
                    return;
                }
            // This uses the StartThreadAction from app.downloads, a different class from the
            // imported app.home one that kind 9 uses.
            case 1:
                {
                    ((Function0) ((app.downloads.StartThreadAction) this.target).actionRef.element).invoke();
                    return;
                }
            case 2:
                ((PostToMainAction) this.target).owner.host.getList()
                        .scrollToPosition(((PostToMainAction) this.target).owner.host.lastPosition);
                return;
            case 3:
                // The event is built from the host at run time.
                Analytics.shared.logEvent(BrowserHost.openEvent((BrowserHost) this.target));
                return;
            // LOCK_MODE_UNLOCKED lets the drawer be swiped open again; kind 5 locks it closed
            // instead.
            case 4:
                ((DrawerLayout) ((DrawerFragment) this.target).findCachedView(R.id.drawer_layout))
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerFragment) this.target).getDrawerView());
                return;
            case 5:
                ((DrawerLayout) ((DrawerFragment) this.target).findCachedView(R.id.drawer_layout))
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((DrawerFragment) this.target).getDrawerView());
                return;
            case 6:
                {
                    int size = ((DismissDialogAction) this.target).fragment.items.size();
                    HomeFragment fragment = ((DismissDialogAction) this.target).fragment;
                    // The position is restored only when it lies inside the list: with 5 items, a
                    // saved position of 4 scrolls but 5 does not.
                    if (size > fragment.lastPosition) {
                        fragment.getList().scrollToPosition(((DismissDialogAction) this.target).fragment.lastPosition);
                    }
                    return;
                }
            case 7:
                ((ClipboardChangeListener) this.target).fragment.refreshHome();
                return;
            case 8:
                {
                    ((Function0) ((Ref.ObjectRef) this.target).element).invoke();
                    return;
                }
            case 9:
                {
                    ((Function0) ((StartThreadAction) this.target).actionRef.element).invoke();
                    return;
                }
            case 10:
                ((PostLoadedAction) this.target).action.home.getList()
                        .scrollToPosition(((PostLoadedAction) this.target).action.home.lastPosition);
                return;
            case 11:
                ((EnableButtonTask) this.target).button.setEnabled(true);
                return;
            case 12:
                {
                    // The enabled state is read from the task's Ref at run time, so the latest
                    // value written there wins; kind 13 does the same.
                    RestoreButtonTask task = (RestoreButtonTask) this.target;
                    task.button.setEnabled(task.enabledRef.element);
                    return;
                }
            case 13:
                {
                    SyncButtonTask task = (SyncButtonTask) this.target;
                    task.button.setEnabled(task.enabledRef.element);
                    return;
                }
            case 14:
                {
                    // Refreshes the path label from settings, so it shows the directory that is
                    // stored when this runs.
                    TextView pathView = ((PathSelectedCallback) this.target).owner.owner.downloadPathView;
                    Intrinsics.checkNotNullExpressionValue(pathView, "getDownload");
                    pathView.setText(AppSettingsHolder.INSTANCE.getSettings().getDownloadDirectory());
                    return;
                }
            case 15:
                {
                    // The rating view is reused, so detach it from any previous parent first
                    ViewParent parent = FragmentDialogLauncher.INSTANCE.getRateView().getParent();
                    // ViewGroup.addView throws IllegalStateException for a child that already has
                    // a parent, so the shared view is removed before the dialog takes it.
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(FragmentDialogLauncher.INSTANCE.getRateView());
                    }
                    View view = FragmentDialogLauncher.INSTANCE.getRateView();
                    TextView fiveStarButton = (TextView) view.findViewById(R.id.btn_five_star);
                    TextView feedButton = (TextView) view.findViewById(R.id.btn_feed);
                    TextView laterButton = (TextView) view.findViewById(R.id.btn_later);
                    Intrinsics.checkNotNullExpressionValue(fiveStarButton, "btnFiveStar");
                    // The labels come from HTML string resources, so any markup in them is
                    // rendered; each icon is drawn at the helper's icon size in width and height.
                    fiveStarButton.setText(Html.fromHtml(IconHelper.INSTANCE.getString(R.string.home_star_like)));
                    fiveStarButton.setCompoundDrawables(IconHelper.INSTANCE.getDrawable(R.drawable.ic_happy, R.color.colorDarkAlpha,
                            (int) IconHelper.INSTANCE.getIconSize(), (int) IconHelper.INSTANCE.getIconSize()), null, null, null);
                    Intrinsics.checkNotNullExpressionValue(feedButton, "btnFeed");
                    feedButton.setText(Html.fromHtml(IconHelper.INSTANCE.getString(R.string.home_star_unlike)));
                    feedButton.setCompoundDrawables(IconHelper.INSTANCE.getDrawable(R.drawable.ic_sad, R.color.colorDarkAlpha,
                            (int) IconHelper.INSTANCE.getIconSize(), (int) IconHelper.INSTANCE.getIconSize()), null, null, null);
                    ImageView closeButton = (ImageView) view.findViewById(R.id.btn_close);
                    closeButton.setImageDrawable(IconHelper.tint(IconHelper.INSTANCE, R.drawable.ic_close,
                            R.color.colorAccent, 0, 0, 12));
                    // The activity is read from the Ref at run time; if showViewDialog returns
                    // null, no listeners are set and nothing is shown.
                    Dialog dialog = new DialogHelper().showViewDialog((Activity) ((Ref.ObjectRef) this.target).element, view, true);
                    if (dialog != null) {
                        // Five-star (9) opens the store listing and marks the app rated, feedback
                        // (11) marks it rated, and close (10) and later (12) only dismiss; every
                        // one of them dismisses this dialog.
                        fiveStarButton.setOnClickListener(new ClickDispatcher(9, dialog));
                        closeButton.setOnClickListener(new ClickDispatcher(10, dialog));
                        feedButton.setOnClickListener(new ClickDispatcher(11, dialog));
                        laterButton.setOnClickListener(new ClickDispatcher(12, dialog));
                        // Listeners are all attached before show, so no click can arrive before
                        // they are set.
                        dialog.setOnDismissListener(DismissAction.THREE);
                        dialog.show();
                    }
                    return;
                }
            default:
                throw null;
        }
    }

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
