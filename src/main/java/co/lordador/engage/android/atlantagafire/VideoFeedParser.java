/*
 * Builds an android.sax element tree rooted at data/item, wires one shared VideoFeedItem into a
 * listener per child element, parses the XML string and returns the collected copies.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Parse the resulting <code>VideoFeedItem</code>s from the XML.
 */
public final class VideoFeedParser extends BaseParser {

	private String xml;

	public VideoFeedParser(final String xml) {
		this.xml = xml;
	}

	@Override
	public final List parse() {
		// One instance for the whole parse; nothing clears it between items, so a child missing
		// from an item keeps the previous item's value.
		final VideoFeedItem currentItem = new VideoFeedItem();

		final RootElement root = new RootElement("data");

		final List items = new ArrayList();

		final Element item = root.getChild("item");

		item.setEndElementListener(new VideoFeedItemEndListener(this, items, currentItem));

		final Element title = item.getChild("title");
		title.setEndTextElementListener(new ItemTitleListener(this, currentItem));

		final Element link = item.getChild("link");
		link.setEndTextElementListener(new ItemLinkListener(this, currentItem));

		final Element description = item.getChild("description");
		description.setEndTextElementListener(new ItemDescriptionListener(this, currentItem));

		final Element pubDate = item.getChild("published");
		pubDate.setEndTextElementListener(new ItemPubDateListener(this, currentItem));

		final Element thumbnail = item.getChild("thumbnail");
		thumbnail.setEndTextElementListener(new ItemThumbnailListener(this, currentItem));

		try {
			Xml.parse(this.xml, root.getContentHandler());
		} catch (final Exception e) {
			// Any parse failure, including a bad link or date thrown by a setter, ends the parse
			// and discards the items gathered so far.
			throw new RuntimeException(e);
		}
		return items;
	}

}
