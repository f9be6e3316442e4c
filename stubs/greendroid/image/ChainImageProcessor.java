// Stand-in for GreenDroid's ChainImageProcessor.
package greendroid.image;

import android.graphics.Bitmap;

/**
 * Applies its processors in order.
 */
public class ChainImageProcessor implements ImageProcessor {
	private final ImageProcessor[] processors;

	public ChainImageProcessor(ImageProcessor... processors) {
		this.processors = processors;
	}

	@Override
	public Bitmap processImage(Bitmap bitmap) {
		for (ImageProcessor processor : processors) {
			bitmap = processor.processImage(bitmap);
		}
		return bitmap;
	}
}
