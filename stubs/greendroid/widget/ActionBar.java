// Stand-in for GreenDroid's greendroid.widget.ActionBar.
package greendroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lordador.engage.android.atlantagafire.R;

import java.util.ArrayList;

/**
 * Bar with a home button, a title and item buttons; its type comes from the gd_type attribute.
 */
public class ActionBar extends LinearLayout implements View.OnClickListener {
	private final ImageButton home;
	private final TextView title;
	private final ArrayList<ActionBarItem> items = new ArrayList<ActionBarItem>();
	private OnActionBarListener listener;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		if (getBackground() == null) {
			setBackgroundColor(0xFF2D4E6E);
		}
		LayoutInflater.from(context).inflate(R.layout.gd_action_bar, this);
		home = (ImageButton) findViewById(R.id.gd_action_bar_home);
		title = (TextView) findViewById(R.id.gd_action_bar_title);
		home.setOnClickListener(this);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
		setType(Type.values()[array.getInt(R.styleable.ActionBar_gd_type, 0)]);
		array.recycle();
	}

	/** Sets the type: Empty hides the home button, Dashboard shows the application button. */
	public void setType(Type type) {
		home.setVisibility(type == Type.Empty ? GONE : VISIBLE);
		home.setImageResource(type == Type.Dashboard ? R.drawable.gd_action_bar_title : R.drawable.gd_action_bar_home);
	}

	/** Sets the title. */
	public void setTitle(CharSequence text) {
		title.setText(text);
	}

	public void setOnActionBarListener(OnActionBarListener listener) {
		this.listener = listener;
	}

	/** A new item of klass, to be given its drawable and added. */
	public ActionBarItem newActionBarItem(Class<? extends ActionBarItem> klass) {
		try {
			return klass.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Appends item, whose getItemId() then returns itemId. */
	public void addItem(ActionBarItem item, int itemId) {
		item.id = itemId;
		item.view = item.createItemView(getContext());
		item.view.setId(itemId);
		item.view.setOnClickListener(this);
		items.add(item);
		int size = getResources().getDimensionPixelSize(R.dimen.gd_action_bar_height);
		addView(item.view, new LayoutParams(size, size));
	}

	/** The item at position, or null. */
	public ActionBarItem getItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public void onClick(View v) {
		int position = -1;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).view == v) {
				position = i;
			}
		}
		if (listener != null) {
			listener.onActionBarItemClicked(position);
		}
	}

	/**
	 * Action bar type: Normal has a home button, Dashboard an application button, Empty neither.
	 */
	public enum Type {
		Normal, Dashboard, Empty
	}

	/**
	 * Action bar click listener.
	 */
	public interface OnActionBarListener {
		/** position is -1 for the home button, else the index of the clicked item. */
		void onActionBarItemClicked(int position);
	}
}
