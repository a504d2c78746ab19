package com.selmeria.associationorientation;

/**
 * Holds an ID, not a duration; read the number with Resources.getInteger.
 */
public final class R$integer {
	public static final int animation_default_duration = 2131296256;
}
