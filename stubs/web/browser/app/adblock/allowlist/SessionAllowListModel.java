package web.browser.app.adblock.allowlist;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TaskRunner;
import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's ad-block allow list (the outside browser is not part of this
 * project): the sites whose pages load their ads, kept for the session. The project's TaskRunner
 * (kinds 1 and 2) reports each change.
 */
public final class SessionAllowListModel {
    public final Logger logger;
    private final Set<String> hosts = ConcurrentHashMap.newKeySet();

    public SessionAllowListModel(Logger logger) {
        this.logger = logger;
    }

    public boolean isAllowListed(String host) {
        return host != null && hosts.contains(host);
    }

    public void add(String host) {
        hosts.add(host);
        new TaskRunner(1, this).run();
    }

    public void remove(String host) {
        hosts.remove(host);
        new TaskRunner(2, this).run();
    }
}
