// Stand-in for GreenDroid's ChainImageProcessor (obfuscated as greendroid.b.a_2).
package greendroid.b;

import android.graphics.Bitmap;

/**
 * Applies its processors in order.
 */
public class a_2 implements g {
	private final g[] processors;

	public a_2(g... processors) {
		this.processors = processors;
	}

	@Override
	public Bitmap a(Bitmap bitmap) {
		for (g processor : processors) {
			bitmap = processor.a(bitmap);
		}
		return bitmap;
	}
}
