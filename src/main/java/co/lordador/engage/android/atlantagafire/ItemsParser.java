/*
 * Parses a data document of category elements, each holding an items list of item elements, into a
 * List of VideoCategory copies. One VideoCategory and one VideoFeedItem act as scratch records.
 * Start listeners reset them and text listeners fill their fields. The item end listener adds a
 * copy of the item to the category, and the category end listener appends a copy of the category
 * to the list.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class ItemsParser extends BaseParser {
	private String xml;

	public ItemsParser(String aXml) {
		this.xml = aXml;
	}

	public final List parse() {
		final VideoCategory currentCategory = new VideoCategory();
		final VideoFeedItem currentMessage = new VideoFeedItem();
		RootElement root = new RootElement("data");
		final List list = new ArrayList();
		Element category = root.getChild("category");
		Element item = category.getChild("items").getChild("item");

		category.setStartElementListener(new CategoryResetListener(this,
				currentCategory));

		item.setStartElementListener(new VideoSearchItemStartListener(this,
				currentMessage));

		category.setEndElementListener(new ItemsCategoryEndListener(this, list,
				currentCategory));

		item.setEndElementListener(new VideoSearchItemEndListener(this, currentCategory,
				currentMessage));

		category.getChild("uid").setEndTextElementListener(
				new CategoryUidListener(this, currentCategory));

		category.getChild("name").setEndTextElementListener(
				new ItemsCategoryNameListener(this, currentCategory));

		item.getChild("title").setEndTextElementListener(
				new VideoSearchTitleListener(this, currentMessage));

		item.getChild("link").setEndTextElementListener(
				new VideoSearchLinkListener(this, currentMessage));

		item.getChild("description").setEndTextElementListener(
				new VideoSearchDescriptionListener(this, currentMessage));

		item.getChild("published").setEndTextElementListener(
				new ItemPublishedListener(this, currentMessage));

		item.getChild("thumbnail").setEndTextElementListener(
				new VideoSearchThumbnailListener(this, currentMessage));

		// Any parse failure, including malformed XML, is rethrown unchecked, so callers get either
		// the full list or an exception, never a partial list.
		try {
			Xml.parse(this.xml, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return list;
	}
}
