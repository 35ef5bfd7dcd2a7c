package web.browser.app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the built-in browser's in-memory cache (the outside browser is not part of this
 * project): its entries, the key order and the pending loads.
 */
public final class MemoryCache {
    public final Map<String, Object> entries = new HashMap<>();
    public final List<String> keys = new ArrayList<>();
    public final List<Object> pending = new ArrayList<>();
}
