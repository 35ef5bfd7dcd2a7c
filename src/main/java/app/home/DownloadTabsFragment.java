package app.home;

import android.os.Bundle;
import android.view.View;

import com.file.downloader.free.idm.adm.R;
import com.app.media.ui.base.BaseTabsFragment;
import app.media.util.IconHelper;
import com.lanmetec.downloader.room.FileEntity;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FileCallbackLambda;
import unnamed.FileEntityLambda;
import unnamed.ItemsProviderLambda;

import app.video.VideoPageFragment;

/**
 * Tab host whose pages are PlayListFragment instances at keys 0, 1 and 2.
 */
public final class DownloadTabsFragment extends BaseTabsFragment {
    public HashMap viewCache;
    public Function1<? super FileEntity, Unit> onFileSelected = FileCallbackLambda.DEFAULT;
    public String title = "";

    /**
     * Empties the view cache after the superclass call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A null view returns null without caching. A null lookup result is stored, but it is looked up
     * again on the next call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Null is rejected with a throw.
     */
    public final void setTitle(String title) {
        if (title != null) {
            this.title = title;
        } else {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            throw null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    /** Path of the file the video page plays; the page of all files leaves it out. */
    public final String getCurrentFilePath() {
        return VideoPageFragment.instance.localPath;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * onFileSelected is read here, so it must be set before onCreate runs; later reassignments do not
     * reach the pages. The three titles name the recent, all-files and history pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer recentKey = 0;
        PlayListFragment recentPage = new PlayListFragment();
        recentPage.isRecent = true;
        recentPage.setOnFileClick(this.onFileSelected);
        recentPage.itemsProvider = ItemsProviderLambda.RECENT_ITEMS;
        this.fragments.put(recentKey, recentPage);
        Integer allFilesKey = 1;
        PlayListFragment allFilesPage = new PlayListFragment();
        // Page 1 handles clicks through FileEntityLambda and does not use onFileSelected. Its
        // provider blocks the thread that calls it.
        allFilesPage.onFileClick = new FileEntityLambda(0, allFilesPage, this);
        allFilesPage.itemsProvider = new BlockingListLoader(this);
        this.fragments.put(allFilesKey, allFilesPage);
        Integer historyKey = 2;
        PlayListFragment historyPage = new PlayListFragment();
        historyPage.setOnFileClick(this.onFileSelected);
        historyPage.itemsProvider = ItemsProviderLambda.HISTORY_ITEMS;
        this.fragments.put(historyKey, historyPage);
        this.titles = Arrays.asList(new String[]{IconHelper.INSTANCE.getString(R.string.home_recent_download), IconHelper.INSTANCE.getString(R.string.home_more), IconHelper.INSTANCE.getString(R.string.home_history)});
    }
}
