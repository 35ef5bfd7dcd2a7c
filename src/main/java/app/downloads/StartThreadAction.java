package app.downloads;

import p2.p;
import p2.v.b.a;
import p2.v.c.j;
import p2.v.c.t;

import unnamed.SwitchRunnable;

public final class StartThreadAction extends j implements a {

    public final t ref;

    @Override
    public Object invoke() {
        // Each invoke starts a new thread running SwitchRunnable with selector 1 and this action.
        new Thread(new SwitchRunnable(1, this)).start();
        return p.a;
    }

    public StartThreadAction(t ref) {
        super(0);
        this.ref = ref;
    }
}
