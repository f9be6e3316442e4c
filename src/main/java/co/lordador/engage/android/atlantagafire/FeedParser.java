/*
 * Parses a feed XML string into FeedItem objects with Android's SAX helper. Every listener shares
 * one FeedItem: the field listeners overwrite its values and the end listener appends a copy.
 * parse() delegates to parseItems().
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class FeedParser extends BaseParser {
	private String xml;
	
	public FeedParser(String xml) {
		this.xml = xml;
	}
	
	/**
	 * Matches only data/items/item; no start listener resets the shared item, so a field missing
	 * from one item keeps the value from the item before it.
	 */
	public final ArrayList parseItems() {
		final FeedItem item = new FeedItem();
		RootElement root = new RootElement("data");
		final ArrayList<FeedItem> list = new ArrayList<FeedItem>();
		Element items = root.getChild("items");
		Element entry = items.getChild("item");
	
		entry.setEndElementListener(new ItemEndListener(this, list, item));

		entry.getChild("title").setEndTextElementListener(new TitleListener(this, item));
		entry.getChild("url").setEndTextElementListener(new UrlListener(this, item));
		entry.getChild("type").setEndTextElementListener(new TypeListener(this, item));
		entry.getChild("thumbnailResource").setEndTextElementListener(new ThumbnailListener(this, item));
		
		try {
			// Any parse failure is rethrown as RuntimeException, so callers get no partial list.
			Xml.parse(this.xml, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return list;
	}

	/**
	 * Overrides the null-returning base method, so code holding a BaseParser gets the parsed feed
	 * items.
	 */
	@Override
	public final List parse() {
		return parseItems();
	}
}
