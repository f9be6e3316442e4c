// Stand-in for the support library's android.support.v4.app.FragmentManager: the fragments of a
// FragmentActivity's layout, by id.
package android.support.v4.app;

import android.util.SparseArray;

public class FragmentManager {
	final SparseArray<Fragment> byId = new SparseArray<Fragment>();

	public Fragment findFragmentById(int id) {
		return byId.get(id);
	}
}
