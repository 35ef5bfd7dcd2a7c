/*
 * A one-argument function that ignores the file it is given and returns Unit, so calling it has no
 * effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The file handler a tab page or tab host has until one is set: a picked file goes nowhere.
 */
public final class FileCallbackLambda extends Lambda implements Function1 {
	public static final FileCallbackLambda DEFAULT = new FileCallbackLambda();

	@Override
	public final Object invoke(Object file) {
		return Unit.INSTANCE;
	}

	public FileCallbackLambda() {
		// Arity 1: the picked file is the function's only argument.
		super(1);
	}
}
