/*
 * Holds shared fallback function objects. The empty-list supplier returns a new ArrayList on every
 * call, so a caller that adds rows to its result never changes what the next caller gets.
 */
package app.common;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Row providers a list page has until one is set.
 */
public final class DefaultSuppliers {
    /** No rows: a new empty list on each call. */
    public static final Function0<ArrayList<Object>> emptyList = new EmptyList();

    private static final class EmptyList extends Lambda<ArrayList<Object>> implements Function0<ArrayList<Object>> {
        EmptyList() {
            super(0);
        }

        @Override
        public ArrayList<Object> invoke() {
            return new ArrayList<>();
        }
    }
}
