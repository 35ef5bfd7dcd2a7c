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
    public HashMap _$_findViewCache;
    public Function1<? super FileEntity, Unit> onFileSelected = FileCallbackLambda.DEFAULT;
    public String title = "";

    /**
     * Empties the view cache after the superclass call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * A null J returns null without caching. A null lookup result is stored, but it is looked up
     * again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Null is rejected with a throw.
     */
    public final void setTitle(String str) {
        if (str != null) {
            this.title = str;
        } else {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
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
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * onFileSelected is read here, so it must be set before onCreate runs; later reassignments do not
     * reach the pages. The three titles name the recent, all-files and history pages.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Integer num = 0;
        PlayListFragment playListFragment = new PlayListFragment();
        playListFragment.isRecent = true;
        playListFragment.setOnFileSelected(this.onFileSelected);
        playListFragment.itemsProvider = ItemsProviderLambda.RECENT_ITEMS;
        this.fragments.put(num, playListFragment);
        Integer num2 = 1;
        PlayListFragment playListFragment2 = new PlayListFragment();
        // Page 1 handles clicks through FileEntityLambda and does not use onFileSelected. Its
        // provider blocks the thread that calls it.
        playListFragment2.onFileClick = new FileEntityLambda(0, playListFragment2, this);
        playListFragment2.itemsProvider = new BlockingListLoader(this);
        this.fragments.put(num2, playListFragment2);
        Integer num3 = 2;
        PlayListFragment playListFragment3 = new PlayListFragment();
        playListFragment3.setOnFileSelected(this.onFileSelected);
        playListFragment3.itemsProvider = ItemsProviderLambda.HISTORY_ITEMS;
        this.fragments.put(num3, playListFragment3);
        this.titles = Arrays.asList(new String[]{IconHelper.INSTANCE.getString(R.string.home_recent_download), IconHelper.INSTANCE.getString(R.string.home_more), IconHelper.INSTANCE.getString(R.string.home_history)});
    }
}
