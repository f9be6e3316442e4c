/*
 * Stores CalendarEvent rows in a SQLite table and reads them back. saveEvents inserts a batch
 * inside one transaction. Each read runs a query, looks up the column indexes once and rebuilds
 * every row through createEvent. createEvent sets the end from CalendarUtils.addHour when no end
 * is stored. The database field is taken again from the helper on every call.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EventsDatabase {
	/**
	 * Maps search-suggestion column names to SQL expressions over the events table, which alias
	 * event_title and _id.
	 */
	private static final HashMap PROJECTION_MAP = new HashMap();
	private final EventsDbHelper helper;
	private SQLiteDatabase database;
	
    static {
    	PROJECTION_MAP.put("_id", "_id");
    	PROJECTION_MAP.put("suggest_text_1", "event_title AS suggest_text_1");
    	PROJECTION_MAP.put("suggest_intent_data_id", "_id AS suggest_intent_data_id");    	
    }

    public EventsDatabase(Context context) {
        helper = new EventsDbHelper(this, context);
    }

	/**
	 * Builds the event through its setters, so strings are trimmed and dates are parsed. uid,
	 * title and color must not be null, because those setters call trim. A start string that
	 * doesn't parse makes setStartText throw a RuntimeException.
	 */
	private static CalendarEvent createEvent(String uid, String title, String description, String location, 
			String startTime, String endTime, String color, String allDay) {
		CalendarEvent event = new CalendarEvent();
		event.setUid(uid);
		event.setTitle(title);
		event.setDescription(description);
		event.setLocation(location);
		event.setStartText(startTime);
		// With no stored end, the end comes from CalendarUtils.addHour on the start. It is
		// formatted in the default time zone with the "yyyy-MM-dd HH:mm:ss" pattern that
		// setEndText parses.
		if(TextUtils.isEmpty(endTime)) {
			Date end = CalendarUtils.addHour(event.getStartDate());
			endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end);
			event.setEndText(endTime);
		} else {
			event.setEndText(endTime);
		}
		event.setColor(color);
		// allDay arrives as "true" or "false" from Boolean.toString, which setAllDay compares in
		// lower case.
		event.setAllDay(allDay);
		
		return event;
	}
	
	public final List getEventsBetween(String from, String until) {
		this.database = this.helper.getReadableDatabase();
		// Bounds compare as text, so from and until must use the same "yyyy-MM-dd HH:mm:ss" form
		// to order correctly; both ends are inclusive.
		Cursor cursor = this.database.rawQuery("SELECT * from events WHERE event_start BETWEEN ? AND ? ORDER BY event_start ASC, event_end DESC", new String[] { from, until });
		List events = new ArrayList();
		int uid = cursor.getColumnIndexOrThrow("event_uid");
		int title = cursor.getColumnIndexOrThrow("event_title");
		
		int desc = cursor.getColumnIndexOrThrow("event_description");
		int location = cursor.getColumnIndexOrThrow("event_location");
		int color = cursor.getColumnIndexOrThrow("event_color");
		int start = cursor.getColumnIndexOrThrow("event_start");
		int end = cursor.getColumnIndexOrThrow("event_end");
		
		int allday = cursor.getColumnIndexOrThrow("event_allday");
		while (cursor.moveToNext()) {
			
			// event_uid is an INTEGER column, so it is read with getInt and turned back into the
			// decimal string that setUid takes.
			String e_uid = Integer.valueOf(cursor.getInt(uid)).toString();
			String e_title = cursor.getString(title);
			String e_desc = cursor.getString(desc);
			String e_loc = cursor.getString(location);
			String e_color = cursor.getString(color);
			String e_start = cursor.getString(start);
			String e_end = cursor.getString(end);
			// Any positive stored value counts as all day; zero does not.
			Boolean e_allday = cursor.getInt(allday) > 0;

			events.add(createEvent(e_uid, e_title, e_desc, e_loc, e_start, e_end, e_color, e_allday.toString()));
		}
		cursor.close();
		
		return events;
	}

	public void clearEvents() {
		this.database = this.helper.getWritableDatabase();
		this.database.delete("events",null, null);
	}	
	
	public void saveEvents(List events){
	  this.database = this.helper.getWritableDatabase();
	  try {
		this.database.beginTransaction();
		
		for(Iterator it = events.iterator(); it.hasNext();) {
			CalendarEvent event = (CalendarEvent)it.next();
			ContentValues values = new ContentValues();
			values.put("event_title", event.getTitle());
			values.put("event_uid", event.getUid());
			values.put("event_description", event.getDescription());
			values.put("event_location", event.getLocation());
			// Start and end are saved as "yyyy-MM-dd HH:mm:ss" text in the default time zone. That
			// is the form getEventsBetween compares as text.
			values.put("event_start", event.getStartText());
			values.put("event_end", event.getEndText());
			// The display color is stored, so an event without its own color is saved with its
			// default color; event_color is NOT NULL in the table.
			values.put("event_color", event.getDisplayColor());
			// The Boolean is stored as 1 or 0, and the read methods turn it back with getInt > 0.
			values.put("event_allday", event.getAllDay());
			// SQLiteDatabase.insert returns -1 for a row that fails instead of throwing, so such a
			// row is skipped and the transaction goes on.
			this.database.insert("events", null, values);
		}
		
		// The transaction is marked successful only after every insert runs. If an SQLException
		// escapes, this line is skipped, and endTransaction rolls back all inserts of this call.
		this.database.setTransactionSuccessful();
	  }catch(SQLException e){
		  
	  }finally{
		  this.database.endTransaction();
	  }
	}

	public List getAllEvents() {
		this.database = this.helper.getReadableDatabase();
		// With no ORDER BY, rows come back in no declared order, unlike getEventsBetween.
		Cursor cursor = this.database.rawQuery("SELECT * from events", new String[0]);
		List events = new ArrayList();
		int uid = cursor.getColumnIndexOrThrow("event_uid");
		int title = cursor.getColumnIndexOrThrow("event_title");
		int desc = cursor.getColumnIndexOrThrow("event_description");
		int location = cursor.getColumnIndexOrThrow("event_location");
		int color = cursor.getColumnIndexOrThrow("event_color");
		int start = cursor.getColumnIndexOrThrow("event_start");
		int end = cursor.getColumnIndexOrThrow("event_end");
		int allday = cursor.getColumnIndexOrThrow("event_allday");
		while (cursor.moveToNext()) {
			String e_uid = Integer.valueOf(cursor.getInt(uid)).toString();
			String e_title = cursor.getString(title);
			String e_desc = cursor.getString(desc);
			String e_loc = cursor.getString(location);
			String e_color = cursor.getString(color);
			String e_start = cursor.getString(start);
			String e_end = cursor.getString(end);
			Boolean e_allday = Boolean.valueOf(cursor.getInt(allday) > 0);

			events.add(createEvent(e_uid, e_title, e_desc, e_loc, e_start, e_end, e_color, e_allday.toString()));
		}
		cursor.close();
		
		return events;
	}
}
