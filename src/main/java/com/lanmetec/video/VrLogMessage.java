package com.lanmetec.video;

import p2.v.b.a;
import p2.v.c.j;

/**
 * Log text supplier; invoke yields e.g. "setVr true".
 */
public final class VrLogMessage extends j implements a {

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
