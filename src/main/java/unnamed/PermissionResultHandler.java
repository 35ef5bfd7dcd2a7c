/*
 * Reacts to a yes/no result passed as a Boolean. Kind 0 settles a web permission request: a
 * positive result records the required resources as granted for the origin and then grants the
 * request, while a negative result denies it. Kind 1 first runs the callback held in target, then
 * logs the outcome; on success it also resets the ad gap timer and the show count. Any other kind
 * throws NullPointerException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import app.ads.AdController;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import web.browser.app.view.permissions.PermissionRequestHolder;
import web.browser.app.view.permissions.WebPermissions;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public PermissionResultHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        // The result is unboxed before kind is checked, so a null result throws
        // NullPointerException for every kind.
        boolean positive = (Boolean) result;
        int kind = this.kind;
        if (kind == 0) {
            if (positive) {
                // If the origin already has a set, the required resources are added to that set in
                // place, so the map sees them without a new put. The cast requires the stored
                // value to be a HashSet.
                Collection granted = (HashSet) WebPermissions.grantedResources(((PermissionRequestHolder) this.target).owner)
                        .get(((PermissionRequestHolder) this.target).origin);
                if (granted != null) {
                    String[] required = ((PermissionRequestHolder) this.target).requiredResources;
                    Intrinsics.checkNotNullExpressionValue(required, "requiredResources");
                    granted.addAll(ArraysKt.asList(required));
                } else {
                    Map map = WebPermissions.grantedResources(((PermissionRequestHolder) this.target).owner);
                    PermissionRequestHolder holder = (PermissionRequestHolder) this.target;
                    String origin = holder.origin;
                    String[] required = holder.requiredResources;
                    Intrinsics.checkNotNullExpressionValue(required, "requiredResources");
                    // If the origin has no set yet, a new HashSet is sized with mapCapacity for
                    // the number of required resources, filled, and stored under the origin.
                    Collection resources = new HashSet(MapsKt.mapCapacity(required.length));
                    for (String resource : required) {
                        resources.add(resource);
                    }
                    map.put(origin, resources);
                }
                PermissionRequestHolder holder = (PermissionRequestHolder) this.target;
                // The resources are recorded before grant is called, so the map already holds them
                // when the request is granted.
                holder.request.grant(holder.requiredResources);
            } else {
                ((PermissionRequestHolder) this.target).request.deny();
            }
            return Unit.INSTANCE;
        } else if (kind == 1) {
            ((Function0) this.target).invoke();
            // The target callback has already run by this point, whatever the result. Success
            // resets both the gap timer and showCount to zero, while failure only logs.
            if (positive) {
                AdController.INSTANCE.getLogger().log(LogMessageSupplier.showAfterCpSucceed);
                AdController.getGapCp(AdController.INSTANCE).reset();
                AdController.showCount = 0;
            } else {
                AdController.INSTANCE.getLogger().log(LogMessageSupplier.showAfterCpFail);
            }
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
