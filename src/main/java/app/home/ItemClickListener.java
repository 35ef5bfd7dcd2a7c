/*
 * Dispatches each tap or long press from the home list's adapter by the item's runtime type. It
 * records the position first and lets HomeFragment.onItemLongClick take the event, then branches.
 * Download tasks go to TaskUtils.onTaskClick. Files and local files open, or show an ActionMenu
 * built from the action lambdas. Folders expand in place through toggleFolder, and config cells
 * open the share, service, feedback or guide dialogs.
 */
package app.home;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.file.downloader.free.idm.adm.R;
import com.helper.core.misc.FileEntityUtils;
import com.lanmetec.downloader.room.FileEntity;
import com.liulishuo.okdownload.DownloadTask;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.actions.ActionRegistry;
import app.download.DataSource;
import app.download.adapter.BaseItemAdapter;
import app.download.adapter.HeaderItem;
import app.download.adapter.TutorialItem;
import app.download.dialog.ActionMenu;
import app.download.dialog.FragmentDialogLauncher;
import app.download.dialog.HomeListLoader;
import app.download.dialog.NewTaskDialog;
import app.download.task.TaskUtils;
import app.items.ConfigItem;
import app.items.DownloadItem;
import app.items.FolderItem;
import app.items.HistoryItem;
import app.items.PinLockerItem;
import app.media.settings.AppSettingsHolder;
import app.media.util.DialogHelper;
import app.media.util.IconHelper;
import app.music.adapter.LocalFileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import unnamed.LinkClickHandler;

/**
 * The home list's selectionHandler: what a tap or a long press on each kind of row does. Files
 * open on a tap, and their menu (the menu button or a long press) offers the row actions; folders
 * open and close in place; the config cells share the app, list the services, ask for feedback or
 * show the guide; the history header offers to clear the history. The clicked position is kept in
 * lastPosition, where the list returns to after a reload.
 */
public final class ItemClickListener extends Lambda<Unit> implements Function5<BaseItemAdapter<?, ?>, Object, View, Integer, Boolean, Unit> {
    public final HomeFragment fragment;

    public ItemClickListener(HomeFragment fragment) {
        super(5);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BaseItemAdapter<?, ?> adapter, Object item, View view, Integer position, Boolean longClick) {
        // A negative position keeps the previous lastPosition, so the list still returns to the
        // last real row.
        if (position >= 0) {
            fragment.lastPosition = position;
        }
        FragmentActivity activity = fragment.getActivity();
        // Without an activity (fragment not attached) nothing is shown; a true from
        // onItemLongClick means the fragment handled the event itself.
        if (activity == null || fragment.onItemLongClick(item, view, position, longClick)) {
            return Unit.INSTANCE;
        }
        // The menu opens on a long press anywhere on the row, or on a plain tap on its menu
        // button; a short tap elsewhere on a file row opens the file.
        boolean menu = longClick || view.getId() == R.id.btn_menu;
        if (item instanceof DownloadTask) {
            // Pause / resume and the website are the engine's; delete asks first.
            if (!TaskUtils.INSTANCE.onTaskClick((DownloadTask) item, view) && view.getId() == R.id.btn_delete) {
                // Only the delete button gets here; DeleteConfirmedAction, which reads this
                // dialog's item and position, does the removal once confirmed.
                new DeleteConfirmDialog(this, item, position, view).invoke();
            }
        } else if (item instanceof FileEntity) {
            if (menu) {
                showFileMenu((FileEntity) item, view, position);
            } else {
                fragment.openFile((FileEntity) item, fragment, true);
            }
        } else if (item instanceof LocalFileItem) {
            if (menu) {
                // Local files get share, path and delete only; the website, move and convert
                // actions are built from a FileEntity.
                ActionMenu actions = new ActionMenu();
                actions.addShareAction(unit(new ShareFileAction(this, item, position, view)));
                actions.addPathAction(unit(new ShowFilePathDialog(this, item, position, view)));
                actions.addDeleteAction(unit(new DeleteConfirmDialog(this, item, position, view)));
                actions.show(activity);
            } else {
                File file = ((LocalFileItem) item).file;
                fragment.openFile(file.getAbsolutePath(), file.getName(), "", "", true, fragment);
            }
        } else if (item instanceof HistoryItem) {
            HistoryItem history = (HistoryItem) item;
            fragment.openFile(history.path, history.title, history.cover, history.url, true, fragment);
        } else if (item instanceof FolderItem) {
            toggleFolder(fragment, (FolderItem) item);
        } else if (item instanceof HeaderItem) {
            // Only a header with an icon text resource (id above zero) reacts; other headers
            // ignore the tap.
            if (((HeaderItem) item).getIconTextRes() > 0) {
                // unit1 types ClearHistoryConfirm as the Integer callback that showStringChoice
                // expects; the single choice is the clear-all-history label.
                showDialog(new DialogHelper().showStringChoice(activity, unit1(new ClearHistoryConfirm(this)),
                        IconHelper.INSTANCE.getString(R.string.dlg_clear_all_history)));
            }
        } else if (item instanceof ConfigItem) {
            onConfigClick((ConfigItem) item, activity);
        } else if (item instanceof PinLockerItem) {
            // The registry tells its listeners, which redraw this cell.
            ActionRegistry.setEnabled(activity, !ActionRegistry.isEnabled(activity));
        } else if (item instanceof DownloadItem) {
            DataSource.INSTANCE.openWebsite(((DownloadItem) item).url);
        } else if (item instanceof TutorialItem) {
            NewTaskDialog.instance.showForFragment(fragment);
        }
        return Unit.INSTANCE;
    }

    /** Share, file path, website, move to the private or public folder, convert, delete. */
    private void showFileMenu(FileEntity entity, View view, int position) {
        // The entity is wrapped as a LocalFileItem so that share and path reuse the actions of
        // plain local files, while the other actions receive the entity itself.
        LocalFileItem file = new LocalFileItem(FileEntityUtils.toFile(entity));
        ActionMenu actions = new ActionMenu();
        actions.addShareAction(unit(new ShareFileAction(this, file, position, view)));
        actions.addPathAction(unit(new ShowFilePathDialog(this, file, position, view)));
        // Entries with no addX helper are put into getActions() directly, keyed by their menu
        // label; the website entry needs a non-blank website, so "  " hides it.
        if (!entity.getWebsite().trim().isEmpty()) {
            actions.getActions().put("Open website", unit(new OpenWebsiteAction(this, entity, view, position)));
        }
        String privateDir = AppSettingsHolder.getSettings().getHiddenDirectory();
        // File drops a trailing separator, so "/x/hidden/" matches "/x/hidden", and relative paths
        // resolve against the working directory. Only an exact match counts as private: a file in
        // a subfolder of the private folder is offered the move to private.
        if (new File(entity.getDirectory()).getAbsolutePath().equals(new File(privateDir).getAbsolutePath())) {
            actions.getActions().put("Move to public folder", unit(new MoveToPublicAction(this, entity, view, position)));
        } else {
            actions.getActions().put("Move to private folder", unit(new MoveToPrivateAction(this, entity, view, position)));
        }
        actions.getActions().put("Convert to audio", unit(new ConvertToAudioAction(this, entity, view, position)));
        actions.addDeleteAction(unit(new DeleteConfirmDialog(this, entity, position, view)));
        actions.show(fragment.requireActivity());
    }

    /** Shows the folder's rows under it in the fragment's list, or takes them away again. */
    public static void toggleFolder(FileListFragment fragment, FolderItem folder) {
        // items is changed in place, and each change is followed by the matching adapter notify
        // call, with positions counted from the folder's index.
        List<Object> items = fragment.items;
        int index = items.indexOf(folder);
        if (index < 0) {
            return;
        }
        if (folder.selected) {
            int removed = 0;
            // Removes the run of rows right after the folder while each is one of its children,
            // stopping at the first other row; e.g. a folder at 3 with two shown children loses
            // rows 4 and 5, and range (4, 2) is notified.
            while (index + 1 < items.size() && folder.children.contains(items.get(index + 1))) {
                items.remove(index + 1);
                removed++;
            }
            folder.selected = false;
            fragment.getMAdapter().notifyItemRangeRemoved(index + 1, removed);
        } else {
            // Children go through prepareEntities first, so the inserted count, and the notified
            // range, is the prepared list's size.
            List<Object> rows = HomeListLoader.INSTANCE.prepareEntities(folder.children);
            items.addAll(index + 1, rows);
            folder.selected = true;
            fragment.getMAdapter().notifyItemRangeInserted(index + 1, rows.size());
        }
        // The folder's own row is redrawn either way, so it shows its new selected state.
        fragment.getMAdapter().notifyItemChanged(index);
    }

    private void onConfigClick(ConfigItem item, FragmentActivity activity) {
        // Keys not listed here, such as the spacer cfg_null, fall to default and do nothing.
        switch (item.key) {
            case "cfg_share": {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, "share to"));
                break;
            }
            case "cfg_service": {
                // The remote config's "service" object maps each service name to its link.
                JSONObject config = AppSettingsHolder.getSettings().getConfig();
                JSONObject services = config.optJSONObject("service");
                // LinkedHashMap keeps the names in the order keys() returns them, which is the
                // order the choice dialog lists.
                HashMap<String, String> links = new LinkedHashMap<>();
                if (services != null) {
                    Iterator<String> names = services.keys();
                    while (names.hasNext()) {
                        String name = names.next();
                        links.put(name, services.optString(name));
                    }
                }
                Ref.ObjectRef<HashMap<String, String>> linksRef = new Ref.ObjectRef<>();
                linksRef.element = links;
                // With no "service" object in the config, or an empty one, no dialog shows at all.
                if (!links.isEmpty()) {
                    showDialog(new DialogHelper().showCharSequenceChoice(activity, new LinkClickHandler(0, this, linksRef),
                            links.keySet().toArray(new CharSequence[0])));
                }
                break;
            }
            case "cfg_feed": {
                FragmentDialogLauncher.INSTANCE.showFromFragment(fragment);
                break;
            }
            case "cfg_video_guide": {
                // fromHtml parses guideText into styled text and toString keeps only its
                // characters, so the dialog shows the text without markup.
                showDialog(new DialogHelper().showMessageDialog(activity, "Guide", Html.fromHtml(HomeFragment.guideText()).toString()));
                break;
            }
            default:
                break;
        }
    }

    private static void showDialog(android.app.Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    /** The row actions return Unit as Objects; the menu takes them as () -> Unit. */
    @SuppressWarnings("unchecked")
    private static Function0<Unit> unit(Function0<?> action) {
        return (Function0<Unit>) action;
    }

    @SuppressWarnings("unchecked")
    private static Function1<Integer, Unit> unit1(Function1<?, ?> action) {
        // Same unchecked cast for one-argument callbacks, such as the clear-history confirmation
        // taking an Integer.
        return (Function1<Integer, Unit>) action;
    }
}
