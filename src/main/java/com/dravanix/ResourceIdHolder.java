/*
 * Holds one fixed resource ID, set once in a static initializer.
 */
package com.dravanix;

public final class ResourceIdHolder {
	public static final int resourceId;
	
	static {
		resourceId = 0x7f0b000b;
	}
	
}
