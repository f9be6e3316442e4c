/*
 * Turns a list of CalendarEvent objects into rows for a list view. Each getView call builds an
 * EventItem from the event's title, display color, time label and location. It reuses the recycled
 * view when one is passed in, and it tags the row with the event's day label.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvivan.icampus.android.shared.EZATableEventItemView;
import com.elvivan.icampus.android.shared.EventItem;

import java.util.ArrayList;

public final class EventItemAdapter
extends greendroid.widget.ItemAdapter {
    private final ArrayList events;
    private Context context;

    public EventItemAdapter(Context context, ArrayList arrayList) {
        super(context);
        // The caller's list is stored by reference, so clearItems and any outside change act on
        // the same list.
        this.events = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.events.size();
    }

    @Override
    public Object getItem(int position) {
        return this.events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a position past the end instead of throwing; a negative position still
     * throws.
     */
    public Object getItemAt(int position) {
        return position < events.size() ? events.get(position) : null;
    }

    public void clearItems() {
        events.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so a recycled view fits any position.
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CalendarEvent calendarEvent = (CalendarEvent)this.events.get(position);
        EventItem item = new EventItem(
        		calendarEvent.getTitle(), calendarEvent.getDisplayColor(), 
        		calendarEvent.getTimeLabel(), calendarEvent.getLocation());
        EZATableEventItemView itemView = (EZATableEventItemView)view;
        if (itemView == null) {
            itemView = (EZATableEventItemView) item.newView(context);
            itemView.prepareItemView();
        }
        itemView.setObject(item);
        // The tag holds the day label in the "E MMM d yyyy" form that getDayLabel uses.
        itemView.setTag(calendarEvent.getDayLabel());
        return itemView;
    }
}
