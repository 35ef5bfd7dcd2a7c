package web.browser.app.tabs;

/**
 * Stand-in for the built-in browser's tab controller (the outside browser is not part of this
 * project): it only hands out its tabs manager.
 */
public final class TabsController {
    public final TabsManager tabsManager;

    public TabsController(TabsManager tabsManager) {
        this.tabsManager = tabsManager;
    }
}
