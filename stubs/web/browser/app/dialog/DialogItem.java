package web.browser.app.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for one row of the built-in browser's long-press dialogs (the outside browser is not
 * part of this project): a label and the action it runs.
 */
public final class DialogItem {
    public final String title;
    public final Function0<?> action;

    public DialogItem(String title, Function0<?> action) {
        this.title = title;
        this.action = action;
    }
}
