/*
 * Each menu level holds its parent and a logger. Nothing here walks the chain, so code below the
 * top level reaches the top logger through parent itself.
 */
package com.app.download.home;

import app.media.util.Logger;

/**
 * One level of a list item's menu; the top level holds the logger the menu writes to.
 */
public final class ItemMenu {
    public final ItemMenu parent;
    public final Logger logger;

    public ItemMenu(ItemMenu parent, Logger logger) {
        this.parent = parent;
        this.logger = logger;
    }
}
