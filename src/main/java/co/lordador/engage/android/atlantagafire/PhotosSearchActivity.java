/*
 * Searches photos by the query in the "EZA_SEARCH_STRING" extra and shows every match in a grid. A
 * retained result list is reused while the static retainResults flag is true. Otherwise the
 * trimmed, URL-encoded query is appended to the search URL and a PhotosSearchHandler given this
 * activity receives the reply. showSearchResults flattens the photos of each returned Album into
 * one list for the grid adapter.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elvivan.icampus.android.shared.HttpTask;

import greendroid.app.GDActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotosSearchActivity extends GDActivity
{
	static Boolean retainResults = false;
	List results;
	private GridView gridView;
	private RelativeLayout loadingLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.i();

		this.gridView = (GridView) this.findViewById(R.id.photos_grid);
		this.loadingLayout = (RelativeLayout) this.findViewById(R.id.loading_layout);
		
		final PhotosSearchHandler handler = new PhotosSearchHandler(this);

		List resultsInstance = (List) this.getLastNonConfigurationInstance();
		if (retainResults && resultsInstance != null) {
			results = resultsInstance;
			this.showSearchResults();
		} else {
			//Get the extra information passed into the intent from PhotoAlbumsActivity
			Bundle extras = getIntent().getExtras();
			if ( extras != null ) {
				// The extra must be present, because trim is called on it. Encoding turns "fire
				// truck" into "fire+truck".
				String query = extras.getString("EZA_SEARCH_STRING").trim();
				try {
					query = URLEncoder.encode(query, "UTF-8");
					final HttpTask task = new HttpTask(handler);
					
					// The request is only sent when encoding succeeds; in the catch case nothing
					// is fetched and the loading view stays visible.
					task.get(getString(R.string.kPhotosAPISearchURL) + query);
				} catch (UnsupportedEncodingException e) {}

			}
		}
		
	}
	
	/**
	 * This is null until results has been assigned, and then the next onCreate searches again.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return results;
	}
	
	/**
	 * Photos keep album order first and then each album's own order.
	 */
	final void showSearchResults() {
		ArrayList photos = new ArrayList();
		Iterator albums = results.iterator();
		while (albums.hasNext()) {
			Album photoAlbum = (Album) albums.next();
			Iterator albumPhotos = photoAlbum.getPhotos().iterator();
			while (albumPhotos.hasNext()) {
				PhotoItem photo = (PhotoItem) albumPhotos.next();
				photos.add(photo);
			}
		}
		
		final PhotoGridAdapter adapter = new PhotoGridAdapter(this, photos);
		gridView.setAdapter(adapter);
		loadingLayout.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}
}
