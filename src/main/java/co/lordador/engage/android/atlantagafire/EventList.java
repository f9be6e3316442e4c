/*
 * Keeps events sorted by start date and groups them into per-day lists.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class EventList {
	ArrayList events = new ArrayList();
	
	public EventList() {
		
	}
	
	/**
	 * The list is sorted, so events with the same day label sit next to each other, and each label
	 * becomes one key whose list keeps start order. For example, three events on two days give two
	 * keys.
	 */
	public LinkedHashMap groupByDay() {
		LinkedHashMap hash = new LinkedHashMap();
		String lastLabel = null;
		ArrayList dayList = null;
		for(Iterator it = events.iterator(); it.hasNext();) {
			CalendarEvent event = (CalendarEvent)it.next();
			if(!event.getDayLabel().equals(lastLabel)) {
				dayList = new ArrayList();
				lastLabel = event.getDayLabel();
				hash.put(lastLabel, dayList);
			}
			dayList.add(event);
		}
		
		return hash;
	}

	public void addEvent(CalendarEvent event) {
		events.add(event);
		// The whole list is sorted again on every add, using compareTo on the start dates.
		Collections.sort(events);		
	}	

}
