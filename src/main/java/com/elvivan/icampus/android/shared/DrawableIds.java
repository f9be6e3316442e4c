package com.elvivan.icampus.android.shared;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Drawables of the EZATable row views.
 */
public final class DrawableIds {
	/** A layer-list whose layer 0 is tinted with the row's colour. */
	public static final int colorBarBackground = R.drawable.eza_color_bar;
}
