// Stand-in for GreenDroid's greendroid.widget.itemview.ThumbnailItemView.
package greendroid.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Row view of a ThumbnailItem.
 */
public class ThumbnailItemView extends LinearLayout implements ItemView {
	private ImageView thumbnail;
	private TextView text;
	private TextView subtitle;

	public ThumbnailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void prepareItemView() {
		thumbnail = (ImageView) findViewById(R.id.gd_thumbnail);
		text = (TextView) findViewById(R.id.gd_text);
		subtitle = (TextView) findViewById(R.id.gd_subtitle);
	}

	@Override
	public void setObject(greendroid.widget.item.Item item) {
		greendroid.widget.item.ThumbnailItem thumbnailItem = (greendroid.widget.item.ThumbnailItem) item;
		thumbnail.setImageResource(thumbnailItem.drawableId);
		text.setText(thumbnailItem.text);
		subtitle.setText(thumbnailItem.subtitle);
	}
}
