package web.browser.app.adblock;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import browser.app.core.parse.LineParser;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import kotlin.io.FilesKt;
import unnamed.TaskRunner;
import unnamed.WebViewLoadLambda;
import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's hosts-file ad blocker (the outside browser is not part of
 * this project). The list is the user's own hosts.txt in the app's external files folder, read line
 * by line through the project's WebViewLoadLambda (kind 0), or else the asset hosts.txt, read by
 * the project's TaskRunner (kind 0).
 */
public final class HostsAdBlocker {
    public static final LineParser lineParser = LineParser.shared;
    public final Application application;
    public final Set<String> hosts = Collections.synchronizedSet(new HashSet<String>());
    public final Logger logger;

    public HostsAdBlocker(Application application, Logger logger) {
        this.application = application;
        this.logger = logger;
    }

    public void loadHosts(Scheduler scheduler) {
        File own = new File(application.getExternalFilesDir(null), "hosts.txt");
        Completable.fromAction(own.isFile() ? () -> {
            ArrayList<String> found = new ArrayList<>();
            FilesKt.forEachLine(own, StandardCharsets.UTF_8, new WebViewLoadLambda(0, new StringBuilder(), found));
            hosts.addAll(found);
        } : new TaskRunner(0, this)).subscribeOn(scheduler)
                .subscribe(() -> { }, error -> logger.log("AdBlock", "Reading hosts.txt failed", error));
    }

    /**
     * True when the address's host, or a domain above it, is on the list.
     */
    public boolean isAd(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        while (host != null && !host.isEmpty()) {
            if (hosts.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }
}
