/*
 * Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves here.
 * getVideos scans the device's video files off the main thread, through MediaStore, or through
 * the external storage folders when MediaStore knows none, groups them by folder (newest
 * first) and hands the folders to the callback on the main thread.
 */
package com.vincent.filepicker.filter;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.vincent.filepicker.filter.callback.FilterResultCallback;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FileFilter {
    private static final String[] VIDEO_EXTENSIONS = {
            ".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".flv", ".wmv", ".mpg", ".mpeg", ".m4v", ".ts"
    };

    private FileFilter() {
    }

    /**
     * A new thread is started on each call and the result is posted back with runOnUiThread. The
     * library's getVideos loads through the activity's LoaderManager instead.
     */
    public static void getVideos(FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        new Thread(() -> {
            List<Directory<VideoFile>> directories = scanVideos(activity);
            activity.runOnUiThread(() -> callback.onResult(directories));
        }, "video-scan").start();
    }

    static List<Directory<VideoFile>> scanVideos(Activity activity) {
        List<VideoFile> videos = queryMediaStore(activity);
        // When MediaStore yields no videos, this stub walks external storage for them. The library
        // reads only MediaStore.
        if (videos == null || videos.isEmpty()) {
            videos = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), videos);
        }
        Collections.sort(videos, (a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        Map<String, Directory<VideoFile>> byFolder = new LinkedHashMap<>();
        for (VideoFile video : videos) {
            File folder = new File(video.getPath()).getParentFile();
            String folderPath = folder == null ? "/" : folder.getAbsolutePath();
            Directory<VideoFile> directory = byFolder.get(folderPath);
            if (directory == null) {
                directory = new Directory<>();
                directory.setPath(folderPath);
                directory.setName(folder == null ? folderPath : folder.getName());
                byFolder.put(folderPath, directory);
            }
            directory.addFile(video);
        }
        return new ArrayList<>(byFolder.values());
    }

    /** The videos MediaStore knows, or null when it gives no cursor. */
    private static List<VideoFile> queryMediaStore(Activity activity) {
        String[] columns = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        List<VideoFile> videos = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                VideoFile video = new VideoFile();
                video.setPath(path);
                video.setName(cursor.getString(1));
                video.setDuration(cursor.getLong(2));
                videos.add(video);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    /** Collects video files under folder, skipping hidden folders as the media scanner does. */
    private static void walk(File folder, List<VideoFile> videos) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                walk(child, videos);
            } else if (isVideo(child.getName())) {
                VideoFile video = new VideoFile();
                video.setPath(child.getAbsolutePath());
                video.setName(child.getName());
                videos.add(video);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
