// Stand-in for GreenDroid's ImageProcessor.
package greendroid.image;

import android.graphics.Bitmap;

/**
 * Turns a loaded image into the image to show.
 */
public interface ImageProcessor {
	Bitmap processImage(Bitmap bitmap);
}
