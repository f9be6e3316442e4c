// Stand-in for GreenDroid's ScaleImageProcessor.
package greendroid.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * Scales to width x height: CENTER_CROP fills and crops the overflow, any other type stretches (FIT_XY).
 */
public class ScaleImageProcessor implements ImageProcessor {
	private final int width;
	private final int height;
	private final ImageView.ScaleType scaleType;

	public ScaleImageProcessor(int width, int height, ImageView.ScaleType scaleType) {
		this.width = width;
		this.height = height;
		this.scaleType = scaleType;
	}

	@Override
	public Bitmap processImage(Bitmap bitmap) {
		float sx = (float) width / bitmap.getWidth();
		float sy = (float) height / bitmap.getHeight();
		Matrix matrix = new Matrix();
		if (scaleType == ImageView.ScaleType.CENTER_CROP) {
			float s = Math.max(sx, sy);
			matrix.setScale(s, s);
			matrix.postTranslate((width - bitmap.getWidth() * s) / 2, (height - bitmap.getHeight() * s) / 2);
		} else {
			// Every other type stretches here, where GreenDroid follows ImageView's rules for
			// each.
			matrix.setScale(sx, sy);
		}
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}
}
