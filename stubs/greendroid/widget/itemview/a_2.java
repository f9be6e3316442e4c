// Stand-in for GreenDroid's ItemView (obfuscated as greendroid.widget.itemview.a_2).
package greendroid.widget.itemview;

/**
 * Row view of an item.
 */
public interface a_2 {
	/** Finds the child views; runs once, first. */
	void a();

	/** Shows item. */
	void a(greendroid.widget.a.b_2 item);
}
