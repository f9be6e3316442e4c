// Stand-in for GreenDroid's PagedView.OnPagedViewChangeListener (obfuscated as greendroid.widget.p).
package greendroid.widget;

/**
 * PagedView page change listener.
 */
public interface p {
	void a(int page);
}
