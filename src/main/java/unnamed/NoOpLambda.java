/*
 * Two parameterless callbacks, kinds 0 and 1, that do nothing and return Unit; any other kind
 * throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
	/**
	 * These are shared instances, since each one carries nothing but its kind.
	 */
	public static final NoOpLambda instanceFirst = new NoOpLambda(0);
	public static final NoOpLambda instanceSecond = new NoOpLambda(1);
	public final int kind;

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return Unit.INSTANCE;
			case 1:
				return Unit.INSTANCE;
			default:
				throw null;
		}
	}

	public NoOpLambda(int kind) {
		super(0);
		this.kind = kind;
	}
}
