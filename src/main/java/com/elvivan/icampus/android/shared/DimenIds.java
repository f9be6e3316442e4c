/*
 * Exposes two R.dimen ids for the schedule row images; these are resource ids, not pixel sizes.
 */
package com.elvivan.icampus.android.shared;

import co.lordador.engage.android.atlantagafire.R;

/**
 * Dimensions of the EZATable row views.
 */
public final class DimenIds {
	public static final int scheduleImageSize = R.dimen.eza_schedule_image_size;
	public static final int scheduleCornerRadius = R.dimen.eza_schedule_corner_radius;
}
