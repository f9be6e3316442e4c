/*
 * Creates and versions the SQLite file events_db for EventsDatabase. Version 1 creates the events
 * table. Any version change drops the table and creates it again, which discards all stored
 * events.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class EventsDbHelper
extends SQLiteOpenHelper {
	final EventsDatabase database;

    public EventsDbHelper(EventsDatabase eventsDatabase, Context context) {
    	super(context, "events_db", null, 1);
    	database = eventsDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // event_title, event_uid, event_color and event_start are NOT NULL, so an insert that
        // lacks any of them fails for that row.
        db.execSQL("CREATE TABLE events(_id integer primary key autoincrement, event_title TEXT NOT NULL, event_category TEXT, event_uid INTEGER NOT NULL, event_description TEXT, event_location TEXT, event_color TEXT NOT NULL, event_start TEXT NOT NULL, event_end TEXT, event_allday BOOLEAN);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("CREATE TABLE events(_id integer primary key autoincrement, event_title TEXT NOT NULL, event_category TEXT, event_uid INTEGER NOT NULL, event_description TEXT, event_location TEXT, event_color TEXT NOT NULL, event_start TEXT NOT NULL, event_end TEXT, event_allday BOOLEAN);");
    }
}
