package co.lordador.engage.android.atlantagafire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host shadows for tab screens (registered in robolectric.properties): Robolectric's own tab
 * shadows show no tab content, and it can't start an ActivityGroup's embedded activities
 * (ActivityThread.startActivityNow needs the system's services). These let the real TabActivity,
 * TabHost and TabSpec run, and start each tab's activity through Robolectric, with the group as
 * its parent, kept by id; a switch pauses the shown tab and resumes the new one.
 */
public class TabShadows {
	/**
	 * These empty shadows replace Robolectric's own, so the framework's real tab code runs
	 * unchanged.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(LocalActivityManager.class)
	public static class LocalActivities {
		@RealObject
		private LocalActivityManager real;
		/**
		 * Controllers are kept by tab id for the manager's whole life and never removed, so
		 * returning to a tab reuses its activity.
		 */
		private final Map<String, ActivityController<? extends Activity>> activities = new HashMap<String, ActivityController<? extends Activity>>();
		private ActivityController<? extends Activity> current;

		/** As the real manager in single mode: the shown tab's activity pauses, the new one resumes. */
		@Implementation
		protected Window startActivity(String id, Intent intent) throws Exception {
			ActivityController<? extends Activity> previous = current;
			current = activities.get(id);
			// Switching to the tab already shown neither pauses nor resumes it.
			if (previous != null && previous != current)
				previous.pause();
			if (current == null) {
				current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				// The parent is read from the real manager's mParent field, so the embedded
				// activity's getParent is the group.
				shadowOf(current.get()).setParent((Activity) ReflectionHelpers.getField(real, "mParent"));
				// The activity is created and started here but not resumed. The resume below
				// covers it, since it differs from previous.
				current.create().start().postCreate(null);
				activities.put(id, current);
			}
			if (current != previous)
				current.resume();
			return current.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : current.get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			// Returns null for an id that was never started.
			return activities.containsKey(id) ? activities.get(id).get() : null;
		}
	}
}
