/*
 * At the end of each category element, adds a copy of the shared Category to the result list, then
 * clears the shared one. Without the copy, every entry would be the same refilled object.
 */
package co.lordador.engage.android.atlantagafire;

import android.sax.EndElementListener;

import java.util.List;

final class CategoryEndListener
  implements EndElementListener
{
  final CategoriesParser parser;
  private final Category category;
  private final List categories;

  CategoryEndListener(CategoriesParser parser, List categories, Category category)
  {
    this.parser = parser;
    this.categories = categories;
    this.category = category;
  }

  public void end()
  {
    this.categories.add(this.category.copy());
    this.category.clear();
  }
}
