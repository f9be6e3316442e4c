// Stand-in for GreenDroid's ActionBar.Type (obfuscated as greendroid.widget.c).
package greendroid.widget;

/**
 * Action bar type: Normal has a home button, Dashboard an application button, Empty neither.
 */
public enum c {
	Normal, Dashboard, Empty
}
