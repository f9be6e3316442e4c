/*
 * Parses a data document of category elements, each with name and id children, into a List of
 * VideoCategory copies, using one shared scratch category. No start listener calls reset, so a
 * category lacking a child keeps the previous category's value, and items stays null.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class VideoCategoriesParser extends BaseParser {
	private String xml;

	public VideoCategoriesParser(String aXml) {
		this.xml = aXml;
	}

	public final List parse() {
		final VideoCategory currentCategory = new VideoCategory();
		RootElement root = new RootElement("data");
		final List list = new ArrayList();
		Element category = root.getChild("category");

		category.setEndElementListener(new VideoCategoryEndListener(this, list,
				currentCategory));

		category.getChild("name").setEndTextElementListener(
				new VideoCategoryNameListener(this, currentCategory));

		category.getChild("id").setEndTextElementListener(
				new VideoCategoryIdListener(this, currentCategory));

		try {
			Xml.parse(this.xml, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return list;
	}
}
