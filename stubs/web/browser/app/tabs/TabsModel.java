package web.browser.app.tabs;

import java.util.ArrayList;
import java.util.List;

import web.browser.app.view.BrowserTab;

/**
 * Stand-in for the built-in browser's list of open tabs (the outside browser is not part of this
 * project), with the one shown in front.
 */
public final class TabsModel {
    private final List<BrowserTab> tabs = new ArrayList<>();
    private BrowserTab current;

    public BrowserTab currentTab() {
        return current;
    }

    public List<BrowserTab> allTabs() {
        return tabs;
    }

    public void select(BrowserTab tab) {
        current = tab;
    }

    void add(BrowserTab tab, boolean makeCurrent) {
        tabs.add(tab);
        if (makeCurrent || current == null) {
            current = tab;
        }
    }
}
