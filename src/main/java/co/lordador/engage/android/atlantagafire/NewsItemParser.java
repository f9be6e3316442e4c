/*
 * Parses an XML string whose data root holds item elements, each with title, link, description,
 * published and image_url children. The result is a list of NewsItem in document order. Each
 * child's listener writes into one shared NewsItem, and the item end listener appends a copy of
 * it.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * SAX parser class
 ******************************************************************************/
public final class NewsItemParser extends BaseParser {
	private String xml;

	public NewsItemParser(String xml) {
		this.xml = xml;
	}
	
    @Override
    public final List parse() {
        // Nothing clears this object between items, so an item missing a child element keeps that
        // value from the item before it.
        final NewsItem currentItem = new NewsItem();
        
        RootElement root = new RootElement("data");
        final List items = new ArrayList();
        Element item = root.getChild("item");
        
        item.setEndElementListener(new NewsItemEndListener(this, items, currentItem));
        
        item.getChild("title").setEndTextElementListener(new NewsItemTitleListener(this, currentItem));
        item.getChild("link").setEndTextElementListener(new NewsItemLinkListener(this, currentItem));
        item.getChild("description").setEndTextElementListener(new NewsItemDescriptionListener(this, currentItem));
        item.getChild("published").setEndTextElementListener(new NewsItemDateListener(this, currentItem));
        item.getChild("image_url").setEndTextElementListener(new NewsItemImageListener(this, currentItem));
        
        try {
            // A malformed document, a bad date or a bad link aborts the whole parse as a
            // RuntimeException, and no partial list is returned.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return items;
    }
}
