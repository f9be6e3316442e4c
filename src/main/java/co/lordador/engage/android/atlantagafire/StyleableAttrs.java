/*
 * Groups attribute resource ids into public static int arrays, each listing its ids in ascending
 * order; the name gives the range of offsets it covers.
 */
package co.lordador.engage.android.atlantagafire;

/**
 * Styleable attribute arrays. Each name gives the offsets of its attribute ids
 * from the first attribute id 0x7f010000.
 */
public final class StyleableAttrs {

	/**
	 * Covers offsets 88, 89 and 92 to 95, leaving out the pair held separately in Attrs90To91.
	 */
	public static final int[] Attrs88To95 = { 2130772056, 2130772057, 2130772060,
			2130772061, 2130772062, 2130772063 };

	public static final int[] Attrs0To1 = { 2130771968, 2130771969 };

	public static final int[] Attrs96To98 = { 2130772064, 2130772065, 2130772066 };

	public static final int[] Attrs122To127 = { 2130772090, 2130772091,
			2130772092, 2130772093, 2130772094, 2130772095 };

	/**
	 * Zero-length; EmptyAttrsSecond and EmptyAttrsThird are further zero-length arrays, each a
	 * distinct instance, so comparing them with == gives false.
	 */
	public static final int[] EmptyAttrsFirst = new int[0];

	public static final int[] Attr83 = { 2130772051 };

	public static final int[] Attr80 = { 2130772048 };

	public static final int[] EmptyAttrsSecond = new int[0];

	public static final int[] Attrs114To121 = { 2130772082, 2130772083,
			2130772084, 2130772085, 2130772086, 2130772087, 2130772088,
			2130772089 };

	public static final int[] Attrs2To15 = { 2130771970, 2130771971, 2130771972,
			2130771973, 2130771974, 2130771975, 2130771976, 2130771977,
			2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
			2130771983 };

	public static final int[] Attrs99To104 = { 2130772067, 2130772068,
			2130772069, 2130772070, 2130772071, 2130772072 };

	public static final int[] Attr82 = { 2130772050 };

	/**
	 * Repeats the first two ids of Attrs88To95 as its own array.
	 */
	public static final int[] Attrs88To89 = { 2130772056, 2130772057 };

	public static final int[] Attrs90To91 = { 2130772058, 2130772059 };

	public static final int[] EmptyAttrsThird = new int[0];

	public static final int[] Attr85 = { 2130772053 };

	public static final int[] Attr84 = { 2130772052 };

	public static final int[] Attr81 = { 2130772049 };

	public static final int[] Attrs86To87 = { 2130772054, 2130772055 };

	public static final int[] Attrs105To113 = { 2130772073, 2130772074,
			2130772075, 2130772076, 2130772077, 2130772078, 2130772079,
			2130772080, 2130772081 };

}
