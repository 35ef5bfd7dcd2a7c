/*
 * Builds the item lists for the home screen. Each loader returns an ArrayList that mixes headers,
 * data items, "more" folders and dividers. Directory sections all go through buildFileList, which
 * sorts a directory's files and maps each one through a function the caller supplies.
 * loadRecentDownloads reuses the default-directory listing to add files that the download
 * repository does not track. FileEntity items get a column tag from assignIndexTag based on their
 * position in the list.
 */
package app.download.dialog;

import com.lanmetec.downloader.room.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.DataSource;
import com.file.downloader.free.idm.adm.R;
import app.download.task.DownloadRepository;
import app.download.adapter.DividerItem;
import app.download.adapter.HeaderItem;
import app.items.DownloadItem;
import app.items.FolderItem;
import app.media.settings.AppSettingsHolder;
import app.media.settings.SettingsStore;
import app.media.util.IconHelper;
import app.media.util.IndexSettings;
import app.media.util.Logger;
import com.helper.core.misc.FileEntityUtils;
import com.liulishuo.okdownload.DownloadTask;
import app.download.task.FileLoadCallback;
import unnamed.FileMapper;
import unnamed.LogMessageSupplier3;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import unnamed.KindComparator;
import unnamed.LogMessageSupplier;

public final class HomeListLoader {
    public static final HomeListLoader INSTANCE = new HomeListLoader();
    public static final Logger logger = new Logger("HomeLoaderHelper");

    /**
     * Applies defaults by bit mask: bit 16 replaces menuIcon with null and bit 32 forces
     * expandable to false. The loaders below pass 16, so (16 & 16) != 0 gives a null icon, while
     * (16 & 32) == 0 keeps their expandable value of true.
     */
    public static ArrayList buildFileList$default(HomeListLoader loader, String dir, int maxFileCount, String dirTitle, Function1 mapper, Integer menuIcon, boolean expandable, int mask) {
        return loader.buildFileList(dir, maxFileCount, dirTitle, mapper, (mask & 16) != 0 ? null : menuIcon, (mask & 32) != 0 ? false : expandable);
    }

    /**
     * Stores the item's column as text in var2, computed as index modulo the configured column
     * count; with 3 columns, index 7 gives "1". The entity is changed in place and then returned.
     */
    public final FileEntity assignIndexTag(FileEntity fileEntity, int index) {
        fileEntity.setVar2(String.valueOf(index % IndexSettings.INSTANCE.columnCount()));
        return fileEntity;
    }

    /**
     * Every element counts toward the position, so a FileEntity at index 4 is tagged from 4 even
     * when earlier elements are other types. The tagged list is then converted by
     * FileEntityUtils.toItemList.
     */
    public final List<Object> prepareEntities(List<Object> files) {
        int size = files.size();
        for (int i = 0; i < size; i++) {
            Object item = files.get(i);
            if (item instanceof FileEntity) {
                assignIndexTag((FileEntity) item, i);
            }
        }
        return FileEntityUtils.toItemList(files);
    }

    public final ArrayList<Object> loadCategories() {
        ArrayList<Object> result = new ArrayList<>();
        logger.log(LogMessageSupplier.LOAD_BOOKMARK);
        List<DownloadItem> categories = DataSource.INSTANCE.getCategories();
        if (categories != null) {
            result.addAll(categories);
        }
        // The divider is added only after at least one category, so an empty or null category list
        // gives an empty result.
        if (!result.isEmpty()) {
            result.add(new DividerItem());
        }
        return result;
    }

    public final ArrayList<Object> loadHistory() {
        ArrayList<Object> result = new ArrayList<>();
        List history = DataSource.INSTANCE.getHistory();
        if (!(history == null || history.isEmpty())) {
            HeaderItem headerItem = new HeaderItem(IconHelper.INSTANCE.getString(R.string.home_history));
            headerItem.icon = Integer.valueOf(R.drawable.ic_clear_all);
            result.add(headerItem);
            // Caps the section at DataSource.HISTORY_MAX entries; a shorter history is shown in
            // full.
            int limit = Math.min(DataSource.HISTORY_MAX, history.size());
            for (int i = 0; i < limit; i++) {
                result.add(history.get(i));
            }
            result.add(new DividerItem());
        }
        return result;
    }

    public final ArrayList<Object> loadDownloading() {
        ArrayList<Object> result = new ArrayList<>();
        List<FileEntity> list = DownloadRepository.INSTANCE.getDownloading();
        if (!(list == null || list.isEmpty())) {
            result.add(new HeaderItem(IconHelper.INSTANCE.getString(R.string.home_downloading)));
            for (FileEntity fileEntity : list) {
                // Each stored entity is shown as a DownloadTask built from it, not as the entity
                // itself.
                DownloadTask item = FileEntityUtils.toDownloadTask(fileEntity);
                logger.debug(new LogMessageSupplier3(42, item, fileEntity));
                result.add(item);
            }
            result.add(new DividerItem());
        }
        return result;
    }

    public final ArrayList<Object> loadRecentDownloads(int maxCount, String titleHead) {
        ArrayList<Object> result = new ArrayList<>();
        List<FileEntity> downloaded = DownloadRepository.INSTANCE.getDownloaded();
        // A null repository result skips the whole section, so files in the default directory are
        // not listed either.
        if (downloaded != null) {
            ArrayList merged = new ArrayList<>();
            merged.addAll(downloaded);
            // Add files of the default directory that are not tracked as downloads yet
            for (Object file : INSTANCE.loadDefaultDirectory(Integer.MAX_VALUE, "")) {
                if (file instanceof FileEntity) {
                    Ref.BooleanRef exists = new Ref.BooleanRef();
                    exists.element = false;
                    Iterator iterator = merged.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        FileEntity downloadedEntity = (FileEntity) element;
                        // A match is an equal path, found by a linear scan. Because merged grows
                        // as files are added, duplicates among the directory files themselves are
                        // also caught.
                        if ((file instanceof FileEntity) && Intrinsics.areEqual(FileEntityUtils.getPath((FileEntity) file), FileEntityUtils.getPath(downloadedEntity))) {
                            exists.element = true;
                            break;
                        }
                    }
                    logger.log(new LogMessageSupplier3(43, exists, file));
                    if (!exists.element) {
                        merged.add(file);
                    }
                }
            }
            // Keeps only entries whose path still exists on disk, so deleted files drop out before
            // they are counted.
            ArrayList downloadedList = new ArrayList();
            Iterator existing = merged.iterator();
            while (existing.hasNext()) {
                Object entry = existing.next();
                if (new File(FileEntityUtils.getPath((FileEntity) entry)).exists()) {
                    downloadedList.add(entry);
                }
            }
            if (!downloadedList.isEmpty()) {
                // Two or more remaining files set the multiple-downloads flag in settings to true;
                // nothing here sets it back to false.
                if (downloadedList.size() >= 2) {
                    // Remember that more than one download exists
                    SettingsStore settings = AppSettingsHolder.INSTANCE.getSettings();
                    settings.logger.log(LogMessageSupplier.MULTIPLE_DOWNLOADS);
                    settings.multipleDownloadsDelegate.setValue(settings, SettingsStore.properties[10], Boolean.valueOf(true));
                }
                result.add(new HeaderItem(titleHead));
                int i = 0;
                // The first min(maxCount, size) files are shown directly, each tagged by its
                // position. With maxCount 4 and 6 files, indices 0 to 3 appear here.
                for (int limit = Math.min(maxCount, downloadedList.size()); i < limit; i++) {
                    if (i < maxCount) {
                        Object entry = downloadedList.get(i);
                        FileEntity file = (FileEntity) entry;
                        INSTANCE.assignIndexTag(file, i);
                        result.add(file);
                    }
                }
                // Any remainder goes into a "more" folder, with tags continuing from maxCount. In
                // the example above, that folder holds files 4 and 5.
                if (maxCount < downloadedList.size()) {
                    FolderItem more = new FolderItem();
                    more.setTitle(IconHelper.INSTANCE.getString(R.string.home_recent_download_more));
                    List<Object> items = more.children;
                    int size = downloadedList.size();
                    for (int j = maxCount; j < size; j++) {
                        Object entry = downloadedList.get(j);
                        FileEntity file = (FileEntity) entry;
                        INSTANCE.assignIndexTag(file, j);
                        items.add(file);
                    }
                    result.add(more);
                }
                result.add(new DividerItem());
            }
        }
        return result;
    }

    /**
     * The three directory loaders differ only in the directory and mapper they pass. Mask 16 gives
     * them no header icon and keeps their sections expandable.
     */
    public final ArrayList<Object> loadDefaultDirectory(int maxFiles, String dirTitle) {
        return buildFileList$default(this, AppSettingsHolder.INSTANCE.getSettings().rootDirectory, maxFiles, dirTitle, FileMapper.INSTANCE_ZERO, null, true, 16);
    }

    public final ArrayList<Object> loadSecondaryDirectory(int maxFiles, String dirTitle) {
        return buildFileList$default(this, AppSettingsHolder.INSTANCE.getSettings().getHiddenDirectory(), maxFiles, dirTitle, FileMapper.INSTANCE_TWO, null, true, 16);
    }

    public final ArrayList<Object> loadEditedDirectory(int maxFiles, String dirTitle) {
        // The path is rootDirectory with "Edited" appended directly, so it names a subfolder only
        // if rootDirectory ends with a separator.
        return buildFileList$default(this, AppSettingsHolder.INSTANCE.getSettings().rootDirectory + "Edited", maxFiles, dirTitle, FileMapper.INSTANCE_ONE, null, true, 16);
    }

    /**
     * maxFileCount selects the layout. Zero gives one folder holding all files; a positive count
     * gives a header, that many files and a "more" folder for the rest; a negative count gives an
     * empty list.
     */
    public final ArrayList<Object> buildFileList(String dir, int maxFileCount, String dirTitle, Function1<? super File, ? extends Object> mapper, Integer menuIcon, boolean expandable) {
        logger.log(new FileLoadCallback(3, maxFileCount, dir));
        ArrayList<Object> result = new ArrayList<>();
        // listFiles returns null when the path is missing, is not a directory or cannot be read,
        // and that case yields an empty result.
        File[] originFiles = new File(dir).listFiles();
        if (originFiles != null) {
            if (originFiles.length > 1) {
                ArraysKt.sortWith(originFiles, new KindComparator(3));
            }
            // The folder and its divider are added even for an empty directory. Files that the
            // mapper turns into null are left out of the folder.
            if (maxFileCount == 0) {
                FolderItem folder = new FolderItem();
                folder.expandable = expandable;
                folder.title = dirTitle;
                for (File file : originFiles) {
                    Object mapped = mapper.invoke(file);
                    if (mapped != null) {
                        folder.children.add(mapped);
                    }
                }
                // An exception while reading the directory's timestamp is ignored, so lastModified
                // is left unset by this call.
                try {
                    folder.lastModified = new File(dir).lastModified();
                } catch (Exception e) {
                }
                result.add(folder);
                result.add(new DividerItem());
            }
            // An empty directory adds nothing in this branch, not even the header.
            if (maxFileCount > 0 && !(originFiles.length == 0)) {
                HeaderItem item = new HeaderItem(dirTitle);
                if (menuIcon != null && menuIcon.intValue() > 0) {
                    item.icon = menuIcon;
                }
                result.add(item);
                int i = 0;
                // The limit counts files, not mapped items, so files the mapper drops make the
                // section shorter than maxFileCount. With 5 files and maxFileCount 3, files 0 to 2
                // follow the header and files 3 and 4 go into the "more" folder.
                for (int limit = Math.min(maxFileCount, originFiles.length); i < limit; i++) {
                    if (i < maxFileCount) {
                        File file = originFiles[i];
                        Object mapped = mapper.invoke(file);
                        if (mapped != null) {
                            result.add(mapped);
                        }
                    }
                }
                if (maxFileCount < originFiles.length) {
                    FolderItem more = new FolderItem();
                    more.expandable = expandable;
                    more.setTitle(IconHelper.INSTANCE.getString(R.string.home_more));
                    int length = originFiles.length;
                    for (int j = maxFileCount; j < length; j++) {
                        File file = originFiles[j];
                        Object mapped = mapper.invoke(file);
                        if (mapped != null) {
                            more.children.add(mapped);
                        }
                    }
                    result.add(more);
                }
                result.add(new DividerItem());
            }
        }
        return result;
    }
}
