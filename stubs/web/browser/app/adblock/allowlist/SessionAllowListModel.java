package web.browser.app.adblock.allowlist;

import web.browser.app.log.Logger;

/**
 * Stand-in for the built-in browser's ad-block allow list (the outside browser is not part of this
 * project); the project's code uses only its logger.
 */
public final class SessionAllowListModel {
    public final Logger logger;

    public SessionAllowListModel(Logger logger) {
        this.logger = logger;
    }
}
