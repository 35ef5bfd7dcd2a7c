/*
 * Deferred step of the home list build: when the extra-after-downloads flag is on, appends the
 * host's downloading section to the list shared through the Ref.
 */
package app.downloads;

import java.util.ArrayList;

import app.media.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AddIfEnabledAction extends Lambda implements Function0 {

	/**
	 * Same Ref the builder appends to, so the section lands at the list's current end.
	 */
	public final Ref.ObjectRef list;
	public final HomeListBuilder owner;

	@Override
	public Object invoke() {
		if(FeatureFlags.INSTANCE.showExtraAfterDownloads()) {
			((ArrayList)list.element).add(this.owner.host.getDownloadingSection());
		}

		return Unit.INSTANCE;
	}

	public AddIfEnabledAction(HomeListBuilder owner, Ref.ObjectRef list, Ref.IntRef loadedCount, Ref.ObjectRef pendingAction) {
		super(0);
		this.owner = owner;
		this.list = list;
	}
}
