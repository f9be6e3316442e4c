/*
 * Parses an XML string whose data root holds category elements with name and id children. The
 * result is a list of NewsCategory in document order, built with one shared object that listeners
 * fill and that is copied at each category end.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class CategoryParser extends BaseParser {
	private String xml;

	public CategoryParser(String xml) {
		this.xml = xml;
	}
	
    @Override
    public final List parse() {
        // One reused NewsCategory collects the fields for every category element, and the end
        // listener stores a copy of it.
        final NewsCategory currentCategory = new NewsCategory();
        
        RootElement root = new RootElement("data");
        final List categories = new ArrayList();
        Element category = root.getChild("category");
        
        category.setEndElementListener(new NewsCategoryEndListener(this, categories, currentCategory));
        
        category.getChild("name").setEndTextElementListener(new CategoryNameListener(this, currentCategory));
        category.getChild("id").setEndTextElementListener(new CategoryIdListener(this, currentCategory));
        
        try {
            // Any SAX or listener failure aborts the parse as a RuntimeException. A document with
            // no category elements gives an empty list.
            Xml.parse(xml, root.getContentHandler());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
        return categories;
    }
}
