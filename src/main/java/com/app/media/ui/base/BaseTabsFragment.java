/*
 * Shows the child fragments in `fragments` as pages of a ViewPager inflated from fragment_tabs.
 * Callers fill `fragments`, `titles` and, if needed, `pagerHooks` before the activity is created.
 * onActivityCreated then sorts the page keys, rebuilds titleMap through getFragmentTitles, sets an
 * adapter that maps each page position to the key at that sorted position, and finally hands the
 * pager to every hook. The adapter reads `fragments` and titleMap live, so both maps are state
 * shared between this fragment and its pager.
 */
package com.app.media.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.file.downloader.free.idm.adm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.media.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.yokeyword.fragmentation.SupportFragment;
import unnamed.LogMessageSupplier2;

/**
 * Titled tab host: the pages in fragments (key = tab position) are shown in a ViewPager, each
 * under the title at the same position of titles. The hooks in pagerHooks run on the pager once its
 * view is made.
 */
public abstract class BaseTabsFragment extends SupportFragment {
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public List<String> titles = new ArrayList<>();
    /** Title of each page key, filled from titles by getFragmentTitles. */
    public final HashMap<Integer, String> titleMap = new HashMap<>();
    public final ArrayList<Function1<? super View, Unit>> pagerHooks = new ArrayList<>();
    public final Logger logger = new Logger("tabs");

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tabs, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewPager pager = (ViewPager) findCachedViewById(R.id.view_pager);
        // Keys are sorted ascending, so page position n shows the n-th smallest key; with keys {2,
        // 0, 5} the pages are keys 0, 2 and 5 in that order.
        List<Integer> keys = new ArrayList<>(fragments.keySet());
        Collections.sort(keys);
        // titleMap must be filled before the adapter is set, because the pager asks for page
        // titles once it has an adapter. Titles are looked up by key, not by position: with keys
        // {0, 2}, page 1 gets titles[2], or null if titles is shorter than that.
        getFragmentTitles();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(keys.get(position));
            }

            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleMap.get(keys.get(position));
            }
        });
        // Hooks run after the adapter is set, so each one receives a pager that already holds its
        // pages.
        for (Function1<? super View, Unit> hook : pagerHooks) {
            hook.invoke(pager);
        }
    }

    public List<String> getFragmentTitles() {
        // Cleared first so that titles removed since the last call leave no stale entries behind.
        titleMap.clear();
        for (int i = 0; i < titles.size(); i++) {
            titleMap.put(i, titles.get(i));
        }
        logger.log(new LogMessageSupplier2(LogMessageSupplier2.GET_FRAGMENT_TITLES, this));
        return titles;
    }

    /** Closes the page that is open: the pager goes back to the first tab. */
    public void close() {
        ViewPager pager = (ViewPager) findCachedViewById(R.id.view_pager);
        if (pager != null) {
            pager.setCurrentItem(0);
        }
    }

    /**
     * Gives null before the view is made and after it is destroyed, and close depends on that null
     * check.
     */
    public View findCachedViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }
}
