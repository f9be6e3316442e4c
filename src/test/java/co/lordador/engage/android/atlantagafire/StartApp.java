package co.lordador.engage.android.atlantagafire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.ContentServer;

/**
 * The app's start under Robolectric: the manifest's application and launcher activity, with the
 * content stand-in running. -Dtaps="Alerts/..." taps the views showing those texts (or
 * "@id_name" for a view id, "#2" for the second row or cell of a list or grid, ">>" for a swipe
 * to the next page) one after another, following each started screen; the last screen is
 * saved to target/screen.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		ContentServer.start();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = open(launch);
		// Taps are split on "/", so a text containing "/" cannot be tapped. Empty pieces are
		// skipped, whether from no taps property at all or from "a//b".
		for (String tap : System.getProperty("taps", "").split("/")) {
			if (tap.isEmpty())
				continue;
			if (tap.equals(">>")) {
				HomeTest.swipeLeft(activity.getWindow().getDecorView());
				settle();
				continue;
			}
			// "#n" is 1-based, so "#2" becomes index 1. A non-number after "#" throws
			// NumberFormatException.
			View view = tap.startsWith("#") ? cell(activity.getWindow().getDecorView(), Integer.parseInt(tap.substring(1)) - 1) : find(activity.getWindow().getDecorView(), tap);
			if (view == null)
				throw new AssertionError("nothing shows " + tap);
			click(view);
			settle();
			// Only an explicit intent moves to a new screen. An implicit one, such as a link or
			// camera request, is printed and the current screen stays.
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null)
				activity = open(next);
			else if (next != null)
				System.out.println("started: " + next + " " + next.getExtras());
		}
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap throws on a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must exist, or opening the file throws.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + activity.getClass().getSimpleName() + " -> target/screen.png");
		print(root);
	}

	private static Activity open(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		settle();
		return activity;
	}

	/** Runs the main looper, its clock moving on, while the loaders' threads answer. */
	static void settle() throws InterruptedException {
		// 30 rounds × 50 ms advance the looper clock 1.5 s and also sleep about 1.5 s of real
		// time. Loader threads can post results during the sleeps, and the next round then runs
		// them.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	private static View find(View view, String tap) {
		// Invisible views and their whole subtrees are never matched.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		// "@name" matches by resource id. Any other tap matches a TextView's exact text or a
		// view's content description. The first match in depth-first order wins.
		if (tap.startsWith("@") ? view.getId() == view.getResources().getIdentifier(tap.substring(1), "id", view.getContext().getPackageName())
				: view instanceof TextView && tap.contentEquals(((TextView) view).getText()) || tap.contentEquals(String.valueOf(view.getContentDescription())))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), tap);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The shown row or cell at position of the first list or grid. */
	private static View cell(View view, int position) {
		if (view instanceof AdapterView && view.isShown())
			return ((AdapterView<?>) view).getChildAt(position - ((AdapterView<?>) view).getFirstVisiblePosition());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = cell(((ViewGroup) view).getChildAt(i), position);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Clicks the view, or the first clickable view or list row that holds it. */
	private static void click(View view) {
		// Walks up from the view until its parent is no longer a View. A click listener met on the
		// way wins over the enclosing list's item click.
		for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.hasOnClickListeners()) {
				row.performClick();
				return;
			}
			ViewParent parent = row.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		// Neither a listener nor a list row was found, so the view itself is clicked.
		view.performClick();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Only visible, non-empty texts are printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
