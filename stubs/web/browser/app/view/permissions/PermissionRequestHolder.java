package web.browser.app.view.permissions;

import android.webkit.PermissionRequest;

/**
 * Stand-in for the built-in browser's pending page permission request (camera, microphone; the
 * outside browser is not part of this project).
 */
public final class PermissionRequestHolder {
    public final Object owner;
    public final String origin;
    public final String[] requiredResources;
    public final PermissionRequest request;

    public PermissionRequestHolder(Object owner, PermissionRequest request) {
        this.owner = owner;
        this.request = request;
        this.origin = request.getOrigin().toString();
        this.requiredResources = request.getResources();
    }
}
