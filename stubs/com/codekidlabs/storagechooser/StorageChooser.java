// Stand-in for the Storage Chooser library (com.codekidlabs.storagechooser), which no registry
// serves here. Only the members this project calls: the builder it configures, show() and the
// select listener. show() offers a plain list of folders; the picked one goes to the listener.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Here show() offers only the storage root, its visible top-level folders and the app's own
 * folder, with no browsing into subfolders, unlike the library's chooser, which lets the user pick
 * a storage and then browse its folders.
 */
public final class StorageChooser {
    private final Activity activity;
    private OnSelectListener onSelectListener;

    StorageChooser(Activity activity) {
        this.activity = activity;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** The folders offered: the storage root, its visible subfolders and the app's own folder. */
    private List<String> folders() {
        List<String> result = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        if (root != null) {
            result.add(root.getAbsolutePath());
            File[] children = root.listFiles();
            if (children != null) {
                List<String> names = new ArrayList<>();
                for (File child : children) {
                    if (child.isDirectory() && !child.getName().startsWith(".")) {
                        names.add(child.getAbsolutePath());
                    }
                }
                Collections.sort(names);
                result.addAll(names);
            }
        }
        File own = activity.getExternalFilesDir(null);
        if (own != null && !result.contains(own.getAbsolutePath())) {
            result.add(own.getAbsolutePath());
        }
        return result;
    }

    /** Shows the folder list; a tap hands that folder to the select listener. */
    public void show() {
        final List<String> folders = folders();
        new AlertDialog.Builder(activity)
                .setTitle("Select folder")
                .setItems(folders.toArray(new CharSequence[0]), (dialog, which) -> {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(folders.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnSelectListener {
        void onSelect(String path);
    }

    public static final class Builder {
        private Activity activity;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(activity);
        }
    }
}
