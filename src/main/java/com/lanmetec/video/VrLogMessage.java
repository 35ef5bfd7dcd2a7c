/*
 * Builds the log text "setVr " followed by the flag, for example "setVr false", each time it is
 * invoked.
 */
package com.lanmetec.video;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VrLogMessage extends Lambda implements Function0 {

	public final boolean enabled;

	@Override
	public Object invoke() {
		StringBuilder sb = new StringBuilder();
		sb.append("setVr ");
		sb.append(this.enabled);
		return sb.toString();
	}

	public VrLogMessage(boolean enabled) {
		super(0);
		this.enabled = enabled;
	}
}
