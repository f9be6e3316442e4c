package co.lordador.engage.android.atlantagafire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Keeps the month tab on the date chosen in another tab. It either selects that day or switches to
 * its month.
 */
public class EventsItemsMonthReceiver extends BroadcastReceiver {
	final EventsItemsMonthActivity activity;
	
	protected EventsItemsMonthReceiver(EventsItemsMonthActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED")==true) {
			//we need to show the correct date in the month view (if necessary)
			
			//skip when the month tab is the one showing
			String currentTabTag = ((EventsItemsActivity) activity.getParent()).getTabHost().getCurrentTabTag().trim().toLowerCase();
			if (currentTabTag.equals("month")==false) {
			
				// The new month is 1-based, so it compares directly with activity.month.
				Integer newMonth = activity.getCalendar().get(Calendar.MONTH)+1, newYear = activity.getCalendar().get(Calendar.YEAR);
				//need to change months?
				if (newMonth == activity.month && newYear == activity.year) {
					String desiredSlot = EventsItemsMonthActivity.keyFormat.format(EventsItemsMonthActivity.currentDate(activity));
					Integer position = activity.adapter.findPosition(desiredSlot);
					
					// findPosition can return null or an index outside the adapter. In that case
					// nothing is selected.
					if (position != null && position >= 0 && position <activity.adapter.getCount()) {
						activity.adapter.selectButton(position,desiredSlot);
					} 
				} else {
					//we need to switch to a new month
					System.out.println("we are here w/ current Month and Year: "+newMonth+" ,"+newYear);
					// showMonth writes back into the shared calendar, so the calendar is re-read
					// after month and year are updated.
					activity.showMonth(newMonth,newYear);
					activity.month = newMonth;
					activity.year = newYear;
					activity.calendar = activity.getCalendar();
					// scheduleUpdate runs only after month, year and calendar hold the new values.
					activity.scheduleUpdate();
					
				}
			}
		}
	}
}
