package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesParser extends BaseParser {
	private String xml;

	public CategoriesParser(String xml) {
		this.xml = xml;
	}

	@Override
	public List parse() {
		// One mutable Category is shared by all listeners and refilled per element; the end
		// listener stores a copy of it and clears it.
		Category c = new Category();
		RootElement root = new RootElement("data");		
		List categories = new ArrayList();
		Element item = root.getChild("category");
		item.setEndElementListener(new CategoryEndListener(this, categories, c));
		item.getChild("name").setEndTextElementListener(new NameListener(this, c));
		item.getChild("id").setEndTextElementListener(new IdListener(this, c));
		item.getChild("color").setEndTextElementListener(new ColorListener(this, c));
		try {
			Xml.parse(xml, root.getContentHandler());
		} catch (Exception e) {
			// Any parse failure is rethrown unchecked and no partial list is returned.
			throw new RuntimeException(e);
		}

		return categories;
	}
}
