/*
 * Shows one day of events. Timed events become clickable blocks that TimelineLayout places against
 * a time ruler, and all-day events fill a short list above them. The date comes from the parent
 * EventsItemsActivity, so this activity must run inside that tab host. The arrow buttons move the
 * date one day, reload from the local database and push the new date back to the parent. A
 * receiver registered until onDestroy reloads the view on DATE_CHANGED, and any block or row opens
 * EventDetailsActivity with the event's colour, title and uid.
 */
package co.lordador.engage.android.atlantagafire;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.elvivan.icampus.android.shared.BlocksLayout;
import com.elvivan.icampus.android.shared.BlockView;
import com.elvivan.icampus.android.shared.EZATableMiniEventItemView;
import com.elvivan.icampus.android.shared.MiniEventItem;
import com.elvivan.icampus.android.shared.TimeRulerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public class EventsItemsDayActivity extends ListActivity implements View.OnClickListener {
	
	private TextView monthText;
	private ImageView previousButton;
	private ImageView nextButton;
	private Calendar calendar;
	private EventsDatabase repository;
	private BlocksLayout blocksLayout;
	private TimeRulerView timeRuler;
	protected TimelineLayout layout;
	
	private int hourHeight;
	/**
	 * Overwritten in onCreate by the ruler's hour height before anything reads it.
	 */
	private float rulerOffset = 40;
	private int eventWidth;
	
	private ListView listView;
	private greendroid.widget.ItemAdapter listAdapter;
	private ViewSwitcher loadingSwitcher;
	
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private EventsItemsDayReceiver dateListener = null;
	/**
	 * Keeps onCreate and onResume from registering the receiver twice; it is never cleared, so the
	 * receiver stays registered until onDestroy.
	 */
	private Boolean receiverRegistered = false;
	
	/**
	 * Copies the parent's current date into the local calendar, redraws the header and reloads the
	 * day; the receiver calls this on DATE_CHANGED.
	 */
	final void refreshDate() {
		EventsItemsActivity parentRef = (EventsItemsActivity)this.getParent();
		this.calendar.setTime(parentRef.getCurrentDate());
		this.monthText.setText(DateFormat.format("EEEE MMM d, yyyy", this.calendar.getTime()));
		this.loadEvents();
	}
	
	// Links every event to its nearest parent/child (by day) and previous/next (by position) neighbours
	private static void linkNeighbors(ArrayList eventsList) {
		if (eventsList == null) return;
		
		int count = eventsList.size();
		final ArrayList events = eventsList;
		// Clears all four links first, so an event with no qualifying neighbour ends with null
		// instead of a link left from an earlier call.
		for (Iterator<CalendarEvent> iterator = events.iterator(); iterator.hasNext();) {			
			CalendarEvent event = iterator.next();
			event.parentEvent = null;
			event.childEvent = null;
			event.prevEvent = null;
			event.nextEvent = null;
		}
		
		final Rect emptyRect0 = new Rect();
		emptyRect0.left = 10;
		emptyRect0.right = 10;
		emptyRect0.top = 10;
		emptyRect0.bottom = 10;

		final Rect parentRange0 = new Rect();
		parentRange0.top = 0;
		parentRange0.bottom = 0;
		parentRange0.left = 0;
		parentRange0.right = 0;

		final int pixelsRight0 = emptyRect0.top;
		final int pixelsRight1 = emptyRect0.bottom;
		final int pixelsLeft0 = emptyRect0.left;
		final int pixelsLeft1 = emptyRect0.right;

		CalendarEvent event0;
		int startDate0;
		int endDate0;
		int upperBound;
		int lowerBound;
		int left0;
		int top0;
		if (pixelsLeft0 < parentRange0.right
				&& pixelsLeft1 > parentRange0.left
				&& pixelsRight1 > parentRange0.top) {
			int rangeBottom = parentRange0.bottom;
		}
		for (int i = 0; i < count; ++i) {
			event0 = (CalendarEvent)events.get(i);
			startDate0 = event0.startDay;
			endDate0 = event0.endDay;
			left0 = (int)event0.left;
			top0 = (int)event0.top;
			upperBound = (int)event0.right;
			if (upperBound < parentRange0.top) {
				upperBound = parentRange0.top;
			}
			lowerBound = (int)event0.bottom;
			if (lowerBound > parentRange0.bottom) {
				lowerBound = parentRange0.bottom;
			}
			
			CalendarEvent parentCandidate = null
							, childCandidate = null
							, prevCandidate = null
							, nextCandidate = null;
			
			// 10000 stands for no candidate yet; any smaller distance replaces it.
			int minParentDistance = 10000;
			int minChildDistance = 10000;
			int minPrevDistance = 10000;
			int minNextDistance = 10000;

			for (int j = 0; j < count; ++j) {
				if (j == i) {
					continue;
				}
				final CalendarEvent calendarEvent = (CalendarEvent) events.get(j);
				final int otherLeft = (int) calendarEvent.left;
				final int otherTop = (int) calendarEvent.top;
				
				// Parent test: the other event ends on or before this start day and passes the
				// check that pairs its left with this top and its top with this left. Example:
				// with startDay 12, other events ending on days 9 and 11 give distances 3 and 1,
				// so the day-11 event wins.
				if (calendarEvent.endDay <= startDate0) {
					if (otherLeft < top0 && otherTop > left0) {
						final int distance = startDate0 - calendarEvent.endDay;
						if (distance < minParentDistance) {
							parentCandidate = calendarEvent;
							minParentDistance = distance;
						} else if (distance == minParentDistance) {
							final int center = (left0 + top0) / 2;
							final int candidateLeft = (int) parentCandidate.left;
							final int candidateTop = (int) parentCandidate.top;
							final int candidateOffset = candidateTop <= center ? center - candidateTop
									: candidateLeft >= center ? candidateLeft - center : 0;
							int offset = 0;
							if (otherTop <= center) {
								offset = center - otherTop;
							} else if (otherLeft >= center) {
								offset = otherLeft - center;
							}
							if (offset < candidateOffset) {
								parentCandidate = calendarEvent;
							}
						}
					}
				} else if (calendarEvent.startDay >= endDate0 && otherLeft < top0 && otherTop > left0) {
					final int distance = calendarEvent.startDay - endDate0;
					if (distance < minChildDistance) {
						childCandidate = calendarEvent;
						minChildDistance = distance;
					} else if (distance == minChildDistance) {
						final int center = (left0 + top0) / 2;
						final int candidateLeft = (int) childCandidate.left;
						final int candidateTop = (int) childCandidate.top;
						final int candidateOffset = candidateTop <= center ? center - candidateTop
								: candidateLeft >= center ? candidateLeft - center : 0;
						int offset = 0;
						if (otherTop <= center) {
							offset = center - otherTop;
						} else if (otherLeft >= center) {
							offset = otherLeft - center;
						}
						if (offset < candidateOffset) {
							childCandidate = calendarEvent;
						}
					}
				}
				
				// Next and prev are picked by position, separately from the day tests. The score
				// is how far the other event's bottom or right lies from the midpoint of
				// upperBound and lowerBound.
				if (otherLeft >= top0) {
					final int center = (upperBound + lowerBound) / 2;
					int offset = 0;
					final int otherBottom = (int) calendarEvent.bottom;
					final int otherRight = (int) calendarEvent.right;
					if (otherBottom <= center) {
						offset = center - otherBottom;
					} else if (otherRight >= center) {
						offset = otherRight - center;
					}
					if (offset < minNextDistance
							|| (offset == minNextDistance && otherLeft - top0 < (int) nextCandidate.left - top0)) {
						nextCandidate = calendarEvent;
						minNextDistance = offset;
					}
				} else if (otherTop <= left0) {
					final int center = (upperBound + lowerBound) / 2;
					int offset = 0;
					final int otherBottom = (int) calendarEvent.bottom;
					final int otherRight = (int) calendarEvent.right;
					if (otherBottom <= center) {
						offset = center - otherBottom;
					} else if (otherRight >= center) {
						offset = otherRight - center;
					}
					if (offset < minPrevDistance
							|| (offset == minPrevDistance && left0 - otherTop < left0 - (int) prevCandidate.top)) {
						prevCandidate = calendarEvent;
						minPrevDistance = offset;
					}
				}
			}
			
			event0.parentEvent = parentCandidate;
			event0.childEvent = childCandidate;
			event0.prevEvent = prevCandidate;
			event0.nextEvent = nextCandidate;
		}
	}

	/**
	 * Rebuilds the shown day from the local database only; no request is made here.
	 */
	private void loadEvents() {
		
		long dateMillis = calendar.getTimeInMillis();
		long start = CalendarUtils.startOfDay(dateMillis);
		long end = CalendarUtils.endOfDay(dateMillis);
		
		String startDate = CalendarUtils.formatDate(start, null);
		String endDate = CalendarUtils.formatDate(end, null);

		// Clears the previous day's blocks and hides the all-day list until an all-day event shows
		// it again.
		this.blocksLayout.resetLayout();
		this.listView.setVisibility(View.GONE);
		ArrayList allDayEvents = new ArrayList();
		
		ArrayList events = (ArrayList)this.repository.getEventsBetween(startDate, endDate);
		// Column assignment and linking are skipped for an empty day.
		if (events.size() > 0) {
			CalendarEvent.assignColumns(events);
			linkNeighbors(events);
		}
		
		// Replaces the fixed 90 set in onCreate with the ruler's own hour height, so the blocks
		// follow the ruler's scale.
		this.layout.setPixelsPerMinute(this.timeRuler.getHourHeight());

		for (Iterator iterator = events.iterator(); iterator.hasNext();) {
			CalendarEvent event = (CalendarEvent) iterator.next();
			if (event.getAllDayValue() == false) {
				// Events for which layoutEvent returns false get no block and stay off the
				// timeline.
				boolean laidOut = this.layout.layoutEvent(this.timeRuler.getRulerWidth(), this.eventWidth, event);
				if (laidOut) {
					// Relinks the whole list after each placed event, so the links see the
					// positions set so far; n timed events cost about n³ comparisons.
					linkNeighbors(events);
					// The uid, title and colour travel on the block, so onClick can open the
					// details screen without another lookup.
					BlockView block = new BlockView(
							this, event.getUid(), event.getTitle(),
							event.getStartMillis(),
							event.getEndMillis(),
							event.getDisplayColor(),
							event.getColumn(), event.left,
							event.top, event.right,
							event.bottom);
					block.setOnClickListener(this);
					block.setFocusable(true);
					block.setEnabled(true);
					this.blocksLayout.addBlock(block);
				}
			} else if (event.getAllDayValue() == true) {
				
				allDayEvents.add(new MiniEventItem(
						event.getUid(),
						event.getTitle(),
						event.getDisplayColor(),
						event.getTimeLabel(), event.getLocation()));
				
				if (this.listView.getVisibility() != View.VISIBLE) {
					this.listView.setVisibility(View.VISIBLE);
				}
			}	
	    }	
		
		if (this.listView.getVisibility() == View.VISIBLE) {
			int increment = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 34, getResources()
							.getDisplayMetrics());
			int inset = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
							.getDisplayMetrics());
			// The height is 34dp per row plus a 5dp inset: one row for a single all-day event, two
			// rows otherwise. At density 2 that gives 78px for one event and 146px for two or
			// more.
			if (allDayEvents.size() == 1) {
				this.listView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, increment + inset));
			} else {
				this.listView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, increment * 2 + inset));
			}

			// Replaced only on days that have an all-day event; otherwise any earlier adapter
			// stays behind the hidden list.
			this.listAdapter = new greendroid.widget.ItemAdapter(this, allDayEvents);
			this.setListAdapter(this.listAdapter);
		}
	}
	
	@Override
	public void onClick(View view){
		if (view instanceof BlockView){
			Intent intent = new Intent(EventsItemsDayActivity.this, EventDetailsActivity.class);
			intent.putExtra("EZA_COLOR", ((BlockView)view).getColor());
			intent.putExtra("EZA_TITLE", ((BlockView)view).getTitle());
			intent.putExtra("EZA_UID", ((BlockView)view).getUid());
			startActivity(intent);
		} else if (view instanceof EZATableMiniEventItemView){
			Intent intent = new Intent(EventsItemsDayActivity.this, EventDetailsActivity.class);
			intent.putExtra("EZA_COLOR", ((EZATableMiniEventItemView)view).getColorHex());
			intent.putExtra("EZA_TITLE", ((EZATableMiniEventItemView)view).getEventName());
			intent.putExtra("EZA_UID", ((EZATableMiniEventItemView)view).getEventId());
			startActivity(intent);
		} else if (view == this.previousButton) {
			// Moves one day back and reloads locally, then updates the parent: updateDate
			// broadcasts DATE_CHANGED and ensureDateLoaded fetches any month outside the loaded
			// window.
			this.calendar.setTimeInMillis(CalendarUtils.previousDay(this.calendar.getTimeInMillis()));
			this.monthText.setText(DateFormat.format("EEEE MMM d, yyyy", this.calendar.getTime()));
			this.loadEvents();
			
			EventsItemsActivity parentRef = (EventsItemsActivity)this.getParent();
			parentRef.updateDate(this.calendar.getTime());
			parentRef.ensureDateLoaded(this.calendar.getTime());
		} else if ( view == this.nextButton) {
			// Same steps as the previous arrow, one day forward.
			this.calendar.setTimeInMillis(CalendarUtils.nextDay(this.calendar.getTimeInMillis()));
			this.monthText.setText(DateFormat.format("EEEE MMM d, yyyy", this.calendar.getTime()));
			this.loadEvents();
			
			EventsItemsActivity parentRef = (EventsItemsActivity)this.getParent();
			parentRef.updateDate(this.calendar.getTime());
			parentRef.ensureDateLoaded(this.calendar.getTime());
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dateListener = new EventsItemsDayReceiver(this);
        
        Display display = getWindowManager().getDefaultDisplay();
    	int physicalWidth = display.getWidth();
        
        setContentView(R.layout.events_day);
        
        this.listView = (ListView) this.findViewById(android.R.id.list);
        
        this.timeRuler = (TimeRulerView) this.findViewById(R.id.time_ruler);
        
        // eventWidth, set below, is the screen width less these 50dp.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		
		this.hourHeight = 90;
		this.eventWidth = physicalWidth - margin;
		
		this.loadingSwitcher = (ViewSwitcher)findViewById(R.id.loadingViewSwitcher);
		this.loadingSwitcher.showNext();
		

        this.blocksLayout = (BlocksLayout)this.findViewById(R.id.blocks);
        this.rulerOffset = this.timeRuler.getHourHeight();
        this.layout = new TimelineLayout();
        // The minimum event height passed to the layout is the ruler's hour height less 10.
        this.layout.setMinEventHeight(this.rulerOffset - 10);
        this.layout.resetOffset();
        this.layout.setPixelsPerMinute(this.hourHeight);
        this.layout.resetMargin();
        
        this.calendar = Calendar.getInstance(Locale.getDefault());
        
        // This activity must run as a tab of EventsItemsActivity, whose date it copies here and
        // updates later.
        EventsItemsActivity parentRef = (EventsItemsActivity)this.getParent();
        this.calendar.setTime(parentRef.getCurrentDate());
        
        this.repository = new EventsDatabase(this);
        
        this.previousButton = (ImageView)findViewById(R.id.sports_overflow_left_image);
        this.previousButton.setOnClickListener(this);
        this.monthText = (TextView)findViewById(R.id.events_current_month_text);
        this.monthText.setText(DateFormat.format("EEEE MMM d, yyyy", this.calendar.getTime()));
        
        this.nextButton = (ImageView) findViewById(R.id.sports_overflow_right_image);
        this.nextButton.setOnClickListener(this);
        
        // Stays registered while the tab is hidden, so the day view follows date changes made in
        // other tabs.
        if (this.receiverRegistered == false) {
			this.registerReceiver(this.dateListener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			this.receiverRegistered = true;
		}
        
        // refreshDate also loads the day, so startup needs no separate load.
        this.refreshDate();
	}

	@Override
	protected void onDestroy() {
		// The sole unregister point, matching the single registration guarded by
		// receiverRegistered.
		this.unregisterReceiver(this.dateListener);
		super.onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(EventsItemsDayActivity.this, EventDetailsActivity.class);
		intent.putExtra("EZA_COLOR", ((EZATableMiniEventItemView)v).getColorHex());
		intent.putExtra("EZA_TITLE", ((EZATableMiniEventItemView)v).getEventName());
		intent.putExtra("EZA_UID", ((EZATableMiniEventItemView)v).getEventId());
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.receiverRegistered == false) {
			this.registerReceiver(this.dateListener, new IntentFilter("co.lordador.engage.android.atlantagafire.events.DATE_CHANGED"));
			this.receiverRegistered = true;
		}
	}
}
