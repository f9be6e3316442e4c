package com.elvivan.icampus.android.shared;

/**
 * Event category row with the activity that lists the category.
 */
public class CategoryRow extends EventCategoryItem {
	/**
	 * title starts equal to the inherited text; assigning one later does not change the other.
	 */
	public String title;
	private Class<?> targetClass;

	public CategoryRow(String title, String colorHex) {
		super(title, colorHex);
		this.title = title;
	}

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}

	public Class<?> getTargetClass() {
		return targetClass;
	}
}
