/*
 * String consumers chosen by kind. Kind 0 stores the string under report_url and kind 2 stores it
 * under vip_case, both through putWithDefaults on the shared holder. Kind 1 only checks the
 * string. Every kind throws on null before storing anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import app.media.settings.AppSettingsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringSinkLambda extends Lambda implements Function1 {
	public static final StringSinkLambda instanceFirst = new StringSinkLambda(0);
	public static final StringSinkLambda instanceSecond = new StringSinkLambda(1);
	public static final StringSinkLambda instanceThird = new StringSinkLambda(2);
	public final int kind;

	@Override
	public final Object invoke(Object o) {
		String text;
		switch (this.kind) {
			case 0:
				text = (String) o;
				if (text != null) {
					// The false and 4 are passed through to putWithDefaults unchanged.
					AppSettingsHolder.putWithDefaults(AppSettingsHolder.shared, "report_url", text, false, 4);
					return Unit.INSTANCE;
				}
				// Throws NullPointerException naming the argument, so the throw on the next line
				// is never reached.
				Intrinsics.throwJavaNpe("it");
				throw null;
			case 1:
				text = (String) o;
				if (text != null) {
					// A non-null string is accepted and discarded; only a null input has any
					// effect, by throwing.
					return Unit.INSTANCE;
				}
				Intrinsics.throwJavaNpe("it");
				throw null;
			case 2:
				text = (String) o;
				if (text != null) {
					AppSettingsHolder.putWithDefaults(AppSettingsHolder.shared, "vip_case", text, false, 4);
					return Unit.INSTANCE;
				}
				Intrinsics.throwJavaNpe("case");
				throw null;
			default:
				throw null;
		}
	}

	public StringSinkLambda(int kind) {
		super(1);
		this.kind = kind;
	}
}
