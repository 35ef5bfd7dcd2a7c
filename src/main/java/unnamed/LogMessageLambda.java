/*
 * Builds log text lazily: each kind pairs a fixed label with the int captured at construction, so
 * the string is only formed when invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogMessageLambda extends Lambda implements Function0 {

	public final int kind;
	/**
	 * Appended in decimal, so kind 4 with value 200 gives "PinMgr verify resultCode = 200"; kinds
	 * 2 and 3 produce identical text.
	 */
	public final int value;

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 2:
				return "mResults.sortBy " + this.value;
			case 3:
				return "mResults.sortBy " + this.value;
			case 1:
				return "onParserStatusCahnge " + this.value;
			case 4:
				return "PinMgr verify resultCode = " + this.value;
			case 0:
				return "onAppResult " + this.value;
			case 5:
				return "service_life_onStartCommand " + this.value;
			default:
				throw null;
		}
	}

	public LogMessageLambda(int kind, int value) {
		super(0);
		this.kind = kind;
		this.value = value;
	}
}
