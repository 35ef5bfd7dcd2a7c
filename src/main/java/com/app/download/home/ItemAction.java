/*
 * Links a picked menu entry into a chain through parent, so each level keeps a reference to the
 * one above it. handle passes the item and the action unchanged to the function the entry was
 * built with.
 */
package com.app.download.home;

import kotlin.jvm.functions.Function2;

/**
 * A picked entry of a list item's menu: the item and the action (first, second), handed to the
 * handler two levels up.
 */
public final class ItemAction {
    public final Entry entry;

    public ItemAction(Entry entry) {
        this.entry = entry;
    }

    public static final class Entry {
        public final Entry parent;
        public final Object first;
        public final Object second;
        private final Function2<Object, Object, ?> handler;

        public Entry(Entry parent, Object first, Object second, Function2<Object, Object, ?> handler) {
            this.parent = parent;
            this.first = first;
            this.second = second;
            this.handler = handler;
        }

        public void handle(Object item, Object action) {
            // The handler's return value is dropped.
            handler.invoke(item, action);
        }
    }
}
