/*
 * startLoad is the whole job: it passes the activity to FileFilter.getVideos with a method
 * reference to listLoader.loadFiles as the result callback, so everything after the scan happens
 * inside the ListLoader.
 */
package app.download;

import androidx.fragment.app.FragmentActivity;

import com.vincent.filepicker.filter.FileFilter;
import com.vincent.filepicker.filter.entity.VideoFile;

/**
 * Loads the device's video folders: the file picker's video scan hands its folders to
 * ListLoader.loadFiles, which fills items and ends in finishLoad.
 */
public final class VideoLoader extends BaseLoader<VideoFile> {

    @Override
    public void startLoad(FragmentActivity activity, ListLoader<VideoFile> listLoader) {
        FileFilter.getVideos(activity, listLoader::loadFiles);
    }
}
