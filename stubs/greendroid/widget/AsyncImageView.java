// Stand-in for GreenDroid's greendroid.widget.AsyncImageView.
package greendroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import greendroid.image.ImageProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ImageView that loads its image from a URL on a background thread, through its image processor
 * if it has one.
 */
public class AsyncImageView extends ImageView {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/** The URL of the image shown or loading. */
	public String url;
	private ImageProcessor processor;

	public AsyncImageView(Context context) {
		super(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the processor applied to loaded images. */
	public void setImageProcessor(ImageProcessor processor) {
		this.processor = processor;
	}

	/** Loads the image at url; null or empty clears the image. */
	public void setUrl(final String url) {
		if (url != null && url.equals(this.url)) {
			return;
		}
		this.url = url;
		// Shows no image while loading or for a null URL, where GreenDroid shows its default
		// image.
		setImageDrawable(null);
		if (url == null || url.length() == 0) {
			return;
		}
		final ImageProcessor processor = this.processor;
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = connection.getInputStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
						connection.disconnect();
					}
				} catch (IOException e) {
					return;
				}
				final Bitmap image = bitmap != null && processor != null ? processor.processImage(bitmap) : bitmap;
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(AsyncImageView.this.url)) {
							setImageBitmap(image);
						}
					}
				});
			}
		}.start();
	}
}
