/*
 * Stores the trimmed text of each color element on the Category that is shared with the other
 * listeners of one parse.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndTextElementListener;

final class ColorListener
  implements EndTextElementListener
{
  final CategoriesParser parser;
  private final Category category;

  ColorListener(CategoriesParser parser, Category category)
  {
    this.parser = parser;
    this.category = category;
  }

  public void end(String text)
  {
    this.category.setColor(text);
  }
}
