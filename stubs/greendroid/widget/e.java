// Stand-in for GreenDroid's ActionBarItem.Type (obfuscated as greendroid.widget.e).
package greendroid.widget;

/**
 * Stock action bar items.
 */
public enum e {
	Search
}
