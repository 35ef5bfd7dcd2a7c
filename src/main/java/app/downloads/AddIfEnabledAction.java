package app.downloads;

import java.util.ArrayList;

import app.media.FeatureFlags;

import p2.p;
import p2.v.b.a;
import p2.v.c.j;
import p2.v.c.r;
import p2.v.c.t;

public final class AddIfEnabledAction extends j implements a {

	public final t list;
	public final HomeListBuilder owner;

	@Override
	public Object invoke() {
		// Runs as the pending action when there are no downloads but there are recent items. The
		// after-downloads item is appended only while the flag is on.
		if(FeatureFlags.INSTANCE.showExtraAfterDownloads()) {
			((ArrayList)list.a).add(this.owner.host.afterDownloadsItem);
		}

		return p.a;
	}

	public AddIfEnabledAction(HomeListBuilder owner, t list, r cloadedItems, t pendingAction) {
		super(0);
		this.owner = owner;
		this.list = list;
	}
}
