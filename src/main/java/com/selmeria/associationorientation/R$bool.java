package com.selmeria.associationorientation;

/**
 * Holds an ID, not a boolean, so read the value through Resources.getBoolean.
 */
public final class R$bool {
	public static final int pickerview_customTextSize = 2131099648;
}
