package web.browser.app.dialog;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import web.browser.app.controller.UiController;
import web.browser.app.database.DownloadEntry;

/**
 * Stand-in for the built-in browser's downloads page (the outside browser is not part of this
 * project): turns the download list into a plain HTML page and opens it in a new tab.
 */
public final class DownloadListHandler implements Function1<List<DownloadEntry>, Unit> {
    private final UiController controller;

    public DownloadListHandler(UiController controller) {
        this.controller = controller;
    }

    @Override
    public Unit invoke(List<DownloadEntry> downloads) {
        StringBuilder page = new StringBuilder("<html><body><h3>Downloads</h3><ul>");
        for (DownloadEntry entry : downloads) {
            page.append("<li><a href=\"").append(TextUtils.htmlEncode(entry.url)).append("\">")
                    .append(TextUtils.htmlEncode(entry.title)).append("</a> ")
                    .append(TextUtils.htmlEncode(entry.contentSize)).append("</li>");
        }
        page.append("</ul></body></html>");
        controller.openInNewTab(OpenMode.FOREGROUND, "data:text/html;charset=utf-8," + Uri.encode(page.toString()));
        return Unit.INSTANCE;
    }
}
