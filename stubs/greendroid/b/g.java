// Stand-in for GreenDroid's ImageProcessor (obfuscated as greendroid.b.g).
package greendroid.b;

import android.graphics.Bitmap;

/**
 * Turns a loaded image into the image to show.
 */
public interface g {
	Bitmap a(Bitmap bitmap);
}
