/*
 * Ignores the message contents and highlights the grid cell for the activity's calendar date: the
 * date is formatted with keyFormat and located with findPosition, and only a position within the
 * adapter's count is selected, after which selectDate receives the activity's current date.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;

final class EventsItemsMonthHandler extends Handler {
	EventsItemsMonthHandler (final EventsItemsMonthActivity activity) {
		this.activity = activity;
	}
	final EventsItemsMonthActivity activity;
	public final void handleMessage(final Message msg) {

    	String monthKey = EventsItemsMonthActivity.keyFormat.format(activity.getCalendar().getTime());
		Integer position = activity.adapter.findPosition(monthKey);
		// Null and out-of-range positions are rejected.
		if(position != null && position >= 0 && position < activity.adapter.getCount()) {
			activity.adapter.selectButton(position, monthKey);
			EventsItemsMonthActivity.selectDate(activity, EventsItemsMonthActivity.currentDate(activity));
		}
	} //handleMessage


} //handler
