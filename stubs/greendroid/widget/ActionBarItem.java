// Stand-in for GreenDroid's greendroid.widget.ActionBarItem (the callers' other name for d).
package greendroid.widget;

/**
 * Action bar item; see d.
 */
public abstract class ActionBarItem {
}
