package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

/**
 * Passes the text of the finished element to the current {@link PhotoItem}.
 */
final class SearchAlbumItemDescriptionListener implements EndTextElementListener {
	final AlbumXmlParser parser;
	private final PhotoItem photoItem;

	SearchAlbumItemDescriptionListener(final AlbumXmlParser parser, final PhotoItem photoItem) {
		this.parser = parser;
		// end writes into this exact instance and keeps no copy, so the parser must read the same
		// PhotoItem after each element.
		this.photoItem = photoItem;
	}

	public final void end(final String body) {
		// The listener holds one shared PhotoItem, so each finished element overwrites the
		// description set by the one before.
		photoItem.setDescription(body);
	}

}
