// Stand-in for GreenDroid's greendroid.widget.itemview.ThumbnailItemView.
package greendroid.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Row view of a ThumbnailItem (greendroid.widget.a.h).
 */
public class ThumbnailItemView extends LinearLayout implements a_2 {
	private ImageView thumbnail;
	private TextView text;
	private TextView subtitle;

	public ThumbnailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void a() {
		thumbnail = (ImageView) findViewById(R.id.gd_thumbnail);
		text = (TextView) findViewById(R.id.gd_text);
		subtitle = (TextView) findViewById(R.id.gd_subtitle);
	}

	@Override
	public void a(greendroid.widget.a.b_2 item) {
		greendroid.widget.a.h thumbnailItem = (greendroid.widget.a.h) item;
		thumbnail.setImageResource(thumbnailItem.drawableId);
		text.setText(thumbnailItem.j);
		subtitle.setText(thumbnailItem.subtitle);
	}
}
