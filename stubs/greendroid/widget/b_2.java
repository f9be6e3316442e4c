// Stand-in for GreenDroid's ActionBar.OnActionBarListener (obfuscated as greendroid.widget.b_2).
package greendroid.widget;

/**
 * Action bar click listener.
 */
public interface b_2 {
	/** position is -1 for the home button, else the index of the clicked item. */
	void a(int position);
}
