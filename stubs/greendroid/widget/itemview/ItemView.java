// Stand-in for GreenDroid's ItemView.
package greendroid.widget.itemview;

/**
 * Row view of an item.
 */
public interface ItemView {
	/** Finds the child views; runs once, first. */
	void prepareItemView();

	/** Shows item. */
	void setObject(greendroid.widget.item.Item item);
}
