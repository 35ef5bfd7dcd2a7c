package app.downloads;

import p2.p;
import p2.v.b.a;
import p2.v.c.j;

import unnamed.SwitchRunnable;

public final class PostToMainAction extends j implements a {

	public final HomeListBuilder owner;

	@Override
	public Object invoke() {
		// Queues SwitchRunnable selector 2 through host.a0().post instead of running it on the
		// calling thread.
		this.owner.host.a0().post(new SwitchRunnable(2, this));
		return p.a;
	}

	public PostToMainAction(HomeListBuilder owner) {
		super(0);
		this.owner = owner;
	}
}
