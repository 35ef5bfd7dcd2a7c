package app.downloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.SwitchRunnable;

public final class PostToMainAction extends Lambda implements Function0 {

	public final HomeListBuilder owner;

	@Override
	public Object invoke() {
		// Queues SwitchRunnable selector 2 through host.requireView().post instead of running it on the
		// calling thread.
		this.owner.host.requireView().post(new SwitchRunnable(2, this));
		return Unit.INSTANCE;
	}

	public PostToMainAction(HomeListBuilder owner) {
		super(0);
		this.owner = owner;
	}
}
