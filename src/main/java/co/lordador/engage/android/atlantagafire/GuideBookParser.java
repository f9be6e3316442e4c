/*
 * Parses the XML string passed to the constructor with Android's SAX element helpers. Each text
 * element under 'item' has an end listener that receives the same GuideBookEntry, and the item's
 * own end listener receives that entry together with the result list. parse simply delegates to
 * parseItems.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list of GuideBookEntry entries from XML whose root is "items" and which holds repeated
 * "item" elements.
 */
public class GuideBookParser extends BaseParser {
      private String xml = null;

      public GuideBookParser(String xml) {
            this.xml = xml;
      }

      public ArrayList parseItems() {
            // One entry instance is shared by all listeners for every item, so the values of each
            // later item are written into the same object.
            final GuideBookEntry entry = new GuideBookEntry();
            RootElement root = new RootElement("items");
            final ArrayList entries = new ArrayList();
            // The returned child is not kept, so this call registers no listener.
            root.getChild("items");
            Element item = root.getChild("item");

            item.setEndElementListener(new GuideBookEntryEndListener(this, entries,
                    entry));

            item.getChild("title").setEndTextElementListener(
                    new GuideBookTitleListener(this, entry));

            item.getChild("id").setEndTextElementListener(
                    new GuideBookIdListener(this, entry));

            item.getChild("height").setEndTextElementListener(
                    new GuideBookHeightListener(this, entry));

            item.getChild("description").setEndTextElementListener(
                    new GuideBookDescriptionListener(this, entry));

            try {
                  // Any parse failure, including malformed XML, is rethrown as an unchecked
                  // RuntimeException that wraps the cause, and no list is returned.
                  Xml.parse(this.xml, root.getContentHandler());
            } catch (Exception e) {
                  throw new RuntimeException(e);
            }

            return entries;
      }

      @Override
      public List parse() {
            return parseItems();
      }

}
