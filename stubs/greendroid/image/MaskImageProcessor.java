// Stand-in for GreenDroid's MaskImageProcessor.
package greendroid.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Keeps the part of the image inside a rounded rectangle, or inside the opaque part of a mask.
 */
public class MaskImageProcessor implements ImageProcessor {
	private final float radius;
	private final Bitmap mask;

	public MaskImageProcessor(float radius) {
		this.radius = radius;
		this.mask = null;
	}

	public MaskImageProcessor(Bitmap mask) {
		this.radius = 0;
		this.mask = mask;
	}

	@Override
	public Bitmap processImage(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (mask != null) {
			canvas.drawBitmap(mask, null, new Rect(0, 0, w, h), paint);
		} else {
			canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
		}
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return out;
	}
}
