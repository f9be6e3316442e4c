/*
 * Runs only the base GDActivity creation and sets no content view of its own.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Bundle;

import greendroid.app.GDActivity;

public class SecondViewActivity extends GDActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
