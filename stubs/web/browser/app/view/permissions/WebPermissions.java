package web.browser.app.view.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the built-in browser's record of granted page permissions (the outside browser is
 * not part of this project): per owner, origin to granted resources, for the session.
 */
public final class WebPermissions {
    private static final Map<Object, Map<String, HashSet<String>>> granted = new WeakHashMap<>();

    private WebPermissions() {
    }

    public static synchronized Map<String, HashSet<String>> grantedResources(Object owner) {
        Map<String, HashSet<String>> resources = granted.get(owner);
        if (resources == null) {
            resources = new HashMap<>();
            granted.put(owner, resources);
        }
        return resources;
    }
}
