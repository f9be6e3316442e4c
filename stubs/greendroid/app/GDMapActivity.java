// Stand-in for GreenDroid's greendroid.app.GDMapActivity (the Maps v1 MapActivity is not available).
package greendroid.app;

/**
 * GDActivity meant to show a map.
 */
public class GDMapActivity extends GDActivity {
}
