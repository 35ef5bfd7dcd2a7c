package web.browser.app.dialog;

/**
 * Stand-in for the built-in browser's ways to open a link in a tab (the outside browser is not part
 * of this project).
 */
public enum OpenMode {
    FOREGROUND,
    BACKGROUND,
    INCOGNITO
}
