/*
 * Parses search results nested as data, category, items, item into a list of NewsCategory, each
 * holding its NewsItems. The listeners share one NewsCategory and one NewsItem. The start
 * listeners reset them, the text listeners fill them, an item end adds a copy of the item to the
 * current category, and a category end adds a copy of the category to the result.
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
public final class NewsSearchParser extends BaseParser {
	private String xml;

	public NewsSearchParser(String xml) {
		this.xml = xml;
	}
	
    @Override
    public final List parse() {
        final NewsCategory currentCategory = new NewsCategory();
        final NewsItem currentItem = new NewsItem();
        
        RootElement root = new RootElement("data");
        final List categories = new ArrayList();
        Element category = root.getChild("category");
        // Only items inside an items element are seen; an item placed directly under category gets
        // no listeners.
        Element item = category.getChild("items").getChild("item");
        
        category.setStartElementListener(new CategoryStartListener(this, currentCategory));
        item.setStartElementListener(new NewsItemStartListener(this, currentItem));
        
        // This works because CategoryStartListener's reset gives each category a new item list.
        // For two categories holding two items and then one, the result has two categories whose
        // getItems sizes are 2 and 1.
        category.setEndElementListener(new SearchCategoryEndListener(this, categories, currentCategory));
        item.setEndElementListener(new SearchItemEndListener(this, currentCategory, currentItem));
        
        category.getChild("uid").setEndTextElementListener(new SearchCategoryUidListener(this, currentCategory));
        category.getChild("name").setEndTextElementListener(new SearchCategoryNameListener(this, currentCategory));
        
        item.getChild("title").setEndTextElementListener(new SearchItemTitleListener(this, currentItem));
        item.getChild("link").setEndTextElementListener(new SearchItemLinkListener(this, currentItem));
        item.getChild("description").setEndTextElementListener(new SearchItemDescriptionListener(this, currentItem));
        item.getChild("published").setEndTextElementListener(new NewsSearchDateListener(this, currentItem));
        item.getChild("image_url").setEndTextElementListener(new NewsSearchImageListener(this, currentItem));
        
        try {
            // Any SAX, date or link failure aborts the parse as a RuntimeException.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return categories;
    }
}
