package web.browser.app.controller;

import web.browser.app.dialog.OpenMode;

/**
 * Stand-in for the built-in browser's screen interface that menus call back into (the outside
 * browser is not part of this project).
 */
public interface UiController {
    void openInNewTab(OpenMode mode, String url);
}
