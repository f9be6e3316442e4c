// Stand-in for GreenDroid's greendroid.app.GDListActivity.
package greendroid.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * GDActivity whose content holds the ListView android.R.id.list.
 */
public class GDListActivity extends GDActivity {
	private ListView list;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		list = (ListView) findViewById(android.R.id.list);
		if (list != null) {
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					onListItemClick((ListView) parent, position);
				}
			});
		}
	}

	/** List item click. */
	protected void onListItemClick(ListView l, int position) {
	}

	/**
	 * Needs the list already in the content; GreenDroid's creates its list layout first.
	 */
	public void setListAdapter(ListAdapter adapter) {
		list.setAdapter(adapter);
	}
}
