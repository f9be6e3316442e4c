/*
 * Shows the photos passed in the intent as swipeable pages, with PhotoViewerPageListener watching
 * page changes. The start page is the index retained through a configuration change, or failing
 * that the "eza_selected_photo" extra. The jump to that page is posted through a
 * PagePositionHandler rather than made directly. When the intent has no extras, no adapter is set.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;
import android.os.Message;

import greendroid.app.GDActivity;
import greendroid.widget.PagedView;

import java.util.ArrayList;

public class PhotoViewerActivity extends GDActivity {
	
	ArrayList photos = new ArrayList();
	PagedView pagedView;
	/**
	 * Zero-based page index; the title shows it plus one.
	 */
	Integer selectedIndex = 0;
	
	private PagedView.OnPagedViewChangeListener pageListener = new PhotoViewerPageListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.photo_viewer);
		pagedView = (PagedView) findViewById(R.id.athletics_paged_view);
		pagedView.setOnPageChangeListener(pageListener);
		
		Bundle bundle = this.getIntent().getExtras();
		if ( bundle != null ) {
			//get the photos that were passed in
			photos = bundle.getParcelableArrayList("eza_photoArray");
			// The adapter is built after photos has been read from the bundle.
			final PhotoViewerAdapter imageAdapter = new PhotoViewerAdapter(this);			
			pagedView.setAdapter(imageAdapter);
			
			Integer selectedPhoto = bundle.getInt("eza_selected_photo");
			System.out.println("SelectedPhoto: " + selectedPhoto);
			
			// A retained index takes precedence over the extra, so the user's current page
			// survives a rotation.
			Integer instance = (Integer) this.getLastNonConfigurationInstance();
			if (instance != null) {
				selectedIndex = instance;
			} else {
				selectedIndex = selectedPhoto;
			}
			
			PagePositionHandler posHandler = new PagePositionHandler(this, selectedIndex);
			Message pageMsg = new Message();
			// The jump to the page is delayed by 10 ms rather than made immediately.
			posHandler.sendMessageDelayed(pageMsg, 10);
			
			// For example, selectedIndex 2 with 5 photos gives "3 of 5".
			this.setTitle((selectedIndex + 1) + " of " + photos.size());
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance () {
		return selectedIndex;
	}
}
