/*
 * Shows one album's photos in a grid. onCreate reuses a retained photo list while the static
 * retainPhotos flag is true. Otherwise it GETs the album URL with the "categoryID" extra appended,
 * and a PhotosHandler given this activity receives the reply. showPhotos wraps photos in a
 * PhotoGridAdapter and swaps the loading view for the grid.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDActivity;

import java.util.ArrayList;

public class PhotosActivity extends GDActivity implements AbsListView.OnScrollListener {
	
	ArrayList photos;
	/**
	 * Static and shared; while it is false, a retained list is ignored and the album is fetched
	 * again.
	 */
	static Boolean retainPhotos = false;
	private GridView gridView;
	private RelativeLayout loadingLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.i();

		this.gridView = (GridView) this.findViewById(R.id.photos_grid);
		this.gridView.setOnScrollListener(this);
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		
		final PhotosHandler handler = new PhotosHandler(this);

		ArrayList photoListInstance = (ArrayList) this.getLastNonConfigurationInstance();
		if (retainPhotos && photoListInstance != null) {
			photos = photoListInstance;
			this.showPhotos();
		} else {
			//Get the extra information passed into the intent from PhotoAlbumsActivity
			Bundle extras = getIntent().getExtras();
			if ( extras != null ) {
				//categoryID is the ID of the album
				final String categoryID = extras.getString("categoryID"); 
				Log.v("categoryID", categoryID);
				final HttpTask task = new HttpTask(handler);
				
				// The id is appended without encoding, so an id of "42" requests the base album
				// URL followed by "42".
				task.get(getString(R.string.kPhotosAPIAlbumURL) + categoryID);

			} else {
				Log.v("Error", "OOPS");
			}
		}
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// This is null until photos has been loaded, and in that case the next onCreate fetches
		// again because of its null check.
		return photos;
	}
	
	/**
	 * This needs gridView and loadingLayout, so it can run only after onCreate has looked them up.
	 */
	final void showPhotos() {
		final PhotoGridAdapter adapter = new PhotoGridAdapter(this, this.photos);
		gridView.setAdapter(adapter);
		loadingLayout.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}

}
