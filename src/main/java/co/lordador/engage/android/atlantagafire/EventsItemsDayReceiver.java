/*
 * Forwards DATE_CHANGED broadcasts to one day view, which then reloads from the parent's date.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventsItemsDayReceiver extends BroadcastReceiver {
	final EventsItemsDayActivity dayActivity;

	protected EventsItemsDayReceiver(EventsItemsDayActivity dayActivity) {
		super();
		this.dayActivity = dayActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Refreshes unless the parent's current tab tag is exactly "day"; the comparison is
		// case-sensitive.
		if (action.equals("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED") && !((EventsItemsActivity)this.dayActivity.getParent()).getTabHost().getCurrentTabTag().equals("day"))
			this.dayActivity.refreshDate();
	}
}
