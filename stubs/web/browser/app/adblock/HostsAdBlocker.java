package web.browser.app.adblock;

import android.app.Application;
import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import browser.app.core.parse.LineParser;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import unnamed.TaskRunner;
import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's hosts-file ad blocker (the outside browser is not part of
 * this project). The list is read from the asset hosts.txt by the project's TaskRunner (kind 0).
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
        Completable.fromAction(new TaskRunner(0, this)).subscribeOn(scheduler)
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
