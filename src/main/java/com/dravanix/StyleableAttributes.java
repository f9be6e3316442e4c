/*
 * Holds fixed arrays of attribute resource IDs, each built once in the static initializer, for
 * reading styled attribute values. Several overlap: pairAttributesI repeats the first two entries
 * of groupAttributes, and pairAttributesJ holds the two IDs that groupAttributes skips within its
 * range.
 */
package com.dravanix;

public final class StyleableAttributes {
	public static final int[] groupAttributes;
	public static final int[] triggerAttributes;
	public static final int[] noAttributesC;
	public static final int[] singleAttributeD;
	public static final int[] singleAttributeE;
	public static final int[] noAttributesF;
	public static final int[] sixAttributesG;
	public static final int[] singleAttributeH;
	public static final int[] pairAttributesI;
	public static final int[] pairAttributesJ;
	public static final int[] noAttributesK;
	public static final int[] singleAttributeL;
	public static final int[] singleAttributeM;
	public static final int[] singleAttributeN;
	public static final int[] pairAttributesO;

	static {
		// An entry's position is the index used to read its value back from a styled-attribute
		// result, so reordering entries changes those indices.
		groupAttributes = new int[]{
			2130772056,
			2130772057,
			2130772060,
			2130772061,
			2130772062,
			2130772063
		};
		triggerAttributes = new int[]{
			2130772064,
			2130772065,
			2130772066
		};
		// Empty arrays request no attributes at all.
		noAttributesC = new int[]{
		};
		singleAttributeD = new int[]{
			2130772051
		};
		singleAttributeE = new int[]{
			2130772048
		};
		noAttributesF = new int[]{
		};
		sixAttributesG = new int[]{
			2130772067,
			2130772068,
			2130772069,
			2130772070,
			2130772071,
			2130772072
		};
		singleAttributeH = new int[]{
			2130772050
		};
		pairAttributesI = new int[]{
			2130772056,
			2130772057
		};
		pairAttributesJ = new int[]{
			2130772058,
			2130772059
		};
		noAttributesK = new int[]{
		};
		singleAttributeL = new int[]{
			2130772053
		};
		singleAttributeM = new int[]{
			2130772052
		};
		singleAttributeN = new int[]{
			2130772049
		};
		pairAttributesO = new int[]{
			2130772054,
			2130772055
		};
	}
}
