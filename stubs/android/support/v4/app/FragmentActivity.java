// Stand-in for the support library's android.support.v4.app.FragmentActivity (the support library
// is not served here): an Activity whose layouts may hold <fragment class="..." android:id="..."/>.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
	private final FragmentManager fragments = new FragmentManager();

	public FragmentManager getSupportFragmentManager() {
		return fragments;
	}

	/** A layout's fragment tag: a new instance of its class, kept under its id, gives the view. */
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		if (!"fragment".equals(name))
			return super.onCreateView(parent, name, context, attrs);
		try {
			Fragment fragment = (Fragment) Class.forName(attrs.getAttributeValue(null, "class")).newInstance();
			// Unlike the support library, a fragment tag without an id is accepted.
			int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID);
			fragments.byId.put(id, fragment);
			View view = fragment.onCreateView(LayoutInflater.from(context), (ViewGroup) parent, null);
			view.setId(id);
			return view;
		} catch (ReflectiveOperationException e) {
			throw new InflateException(e);
		}
	}
}
