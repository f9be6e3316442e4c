/*
 * Builds and draws a month grid of day buttons for EventsItemsMonthActivity. The constructor fills
 * cells with strings of the form day-COLOR-Month-year: GREY for padding days from adjacent months,
 * BLUE for today and WHITE for the shown month's other days. getView turns each string into a
 * button tagged COLOR,day-Month-year and registers it in dayButtons, which findPosition and
 * selectButton rely on. A tap or selectButton restores the previous selection's colors from its
 * tag, highlights the new button and reports its date to the activity.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CalendarAdapter extends BaseAdapter implements View.OnClickListener {
	final EventsItemsMonthActivity activity;
	private int februaryDays;
	private final int[] daysPerMonth;
	private int daysInMonth;
	/**
	 * Locale.US ties month-name parsing to the English names that monthNames writes into cells,
	 * whatever the device locale.
	 */
	private final SimpleDateFormat dateFormat;
	private int today, todayWeekday;
	private final Context context;
	private final List cells;
	private final String[] shortDayNames = 
	    {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	private final String[] monthNames = {"January", "February", 
	    "March", "April", "May", "June", "July", "August", 
	    "September", "October", "November","December"};

	private final int month;
	private final int year;
	private Button currentButton;
	/**
	 * The highlighted button, shared by onClick and selectButton, so either path can un-highlight
	 * a choice the other made.
	 */
	private Button selectedButton;
	/**
	 * Maps day-Month-year keys to the buttons getView created; a key is present only once its cell
	 * has been bound.
	 */
	public final Map dayButtons;

	public CalendarAdapter(final EventsItemsMonthActivity activity, final Context context,final int month, final int year) {
		this.activity = activity;
	    this.februaryDays = CalendarUtils.isLeapYear(EventsItemsMonthActivity.currentDate(activity).getYear())?29:28;
	    daysPerMonth = new int[] {31, februaryDays, 31, 30, 31, 30, 31, 31, 
	        30, 31, 30, 31};
	    dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
	    this.context = context;
	    cells = new ArrayList();
	    dayButtons = new LinkedHashMap();
	    this.month = month;
	    this.year = year;
	    // February's length follows the displayed year and is written into the table, replacing
	    // the value first taken from the activity's current date.
	    this.februaryDays = CalendarUtils.isLeapYear(this.year)?29:28;
	    this.daysPerMonth[1] = februaryDays;
  	    // today holds the current day of month when this is the current month, else 0, so the BLUE
  	    // cell marks today only.
  	    Calendar calendar = Calendar.getInstance();
	    this.today = (calendar.get(Calendar.MONTH) == month - 1 && calendar.get(Calendar.YEAR) == year) ? calendar.get(Calendar.DAY_OF_MONTH) : 0;
	    this.todayWeekday = calendar.get(Calendar.DAY_OF_WEEK);
	    fillCells(month, year);
	  }
	  private void fillCells(final int month, final int year) {
		    // month arrives 1-based; mon is the 0-based index used by monthNames, daysPerMonth and
		    // GregorianCalendar, so month 1 selects index 0, January.
		    final int mon = month - 1;
		    final String monthNm = monthNames[mon];
		    daysInMonth = daysPerMonth[mon];
		    int nextMonth, nextYear, previousMonth, previousYear;
		    nextMonth = 0;
		    previousMonth = 0;
		    nextYear = 0;
		    previousYear = 0;
		    nextYear = year;
		    previousYear = year;
		    final GregorianCalendar cal = new GregorianCalendar(year, mon, 1);
		    // Only the ends of the year cross into another year: December's next month wraps to
		    // January of year + 1, and January's previous month is December of year - 1.
		    if (mon == 11) {
	    		previousMonth = mon - 1;
	    		previousYear = year;
	    		nextMonth = 0;
	    		nextYear = year + 1;
			} else if (mon == 0) {
	    		previousMonth = 11;
	    		previousYear = year - 1;
	    		nextMonth = 1;
	    		nextYear = year;
			} else {
	    		previousMonth = mon - 1;
	    		previousYear = year;
	    		nextMonth = mon + 1;
	    		nextYear = year;
			}
			final String previousMonthName = monthNames[previousMonth];
		    // DAY_OF_WEEK counts Sunday as 1, so firstDay is the number of leading slots taken
		    // from the previous month; a month that starts on Sunday gets none.
		    final int firstDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
		    for (int i = 0; i < firstDay; i++) {
		      // Leading days end on the previous month's last day: with 31 days and firstDay 3,
		      // day is 29 and the cells read 29, 30, 31.
		      final int day = daysPerMonth[previousMonth] - firstDay + 1;
		      cells.add(day + i + "-GREY-" + previousMonthName + "-" + previousYear);
		    }
		    for (int i = 1; i <= daysInMonth; i++) {
		      if(i == today){
		    	  cells.add(i + "-BLUE-" + monthNm + "-" + year);
		      }
		      else {
		    	  cells.add(i + "-WHITE-" + monthNm + "-" + year);
				}
		    }
		    // Pad with next month's days; the bound grows with cells until a full week is reached
		    for (int i = 0; i < (cells.size() % 7); i++) {
		      // For example, 31 cells leave 31 % 7 = 3, so four days are added and the grid ends
		      // at 35, five full weeks.
		      cells.add((i + 1) + "-GREY-" + monthNames[nextMonth] + "-" + nextYear);
		    }
		  }
	  /**
	   * Strips the color segment from each cell and returns the first index whose rest equals
	   * date, in day-Month-year form with an unpadded day and full month name; returns null when
	   * nothing matches.
	   */
	  public final Integer findPosition(final String date)
	  {
		  if(cells != null && cells.size() > 0) {
			  for(int i = 0; i < cells.size(); i++) {
				  if(date.equals(((String)cells.get(i)).replace("-GREY", "").replace("-BLUE", "").replace("-WHITE", ""))) {
					  return i;
				  }
			  }
		  }
		  return null;
		  
	  }    
	  
	  /**
	   * Looks the button up by date key, not by position, so it does nothing until getView has
	   * bound that date. The date is parsed before any restyling, so a parse failure changes
	   * nothing; otherwise it restyles like onClick but reports through selectDate.
	   */
	  public final void selectButton(final Integer position, final String date)
	  {
		  Date dateOfButton = null;
		  if(position != null && date != null) {
	    		Button dayButton = (Button)dayButtons.get(date);
	    		if(dayButton != null && dayButton.getTag() != null) {
		    		final String[] dayConfigs = ((String)dayButton.getTag()).split(",");
		    		final String dateText = dayConfigs[1];
		    		try {
		    			dateOfButton = dateFormat.parse(dateText);
		    			if(selectedButton != null) {
			    			final String[] currentDayConfigs = ((String)selectedButton.getTag()).split(",");
				    		// The previous button's color class, the first field of its tag,
				    		// decides which text color and shadow it gets back.
				    		if(currentDayConfigs[0].equals("BLUE")){
				    			selectedButton.setTextColor(Color.WHITE);
				    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
				    		}
				    		if(currentDayConfigs[0].equals("WHITE")){
				    			selectedButton.setTextColor(Color.parseColor("#3D4B5A"));
				    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
				    		}
				    		if(currentDayConfigs[0].equals("GREY")){
				    			selectedButton.setTextColor(Color.GRAY);
				    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
				    		}
			    			selectedButton.setSelected(false);
		    			}
	    	    	    // When the same button is chosen again, it was just deselected above, so
	    	    	    // this toggle leaves it selected.
	    	    	    dayButton.setSelected(!dayButton.isSelected());
			    		dayButton.setTextColor(Color.WHITE);
		    			dayButton.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
		    			selectedButton = dayButton;
		    			EventsItemsMonthActivity.selectDate(activity, dateOfButton);
		    		}
		    		catch (ParseException e) {
		    		}
	    		}
		  }
	  }

	  @Override
	  public int getCount() {
	    return cells.size();
	  }

	  @Override
	  // Get a row from the cells list
	  public Object getItem(final int position) {
	    return cells.get(position);
	  }

	  @Override
	  public long getItemId(final int position) {
	    return position;
	  }

	  @Override
	  public View getView(final int position, View convertView, final ViewGroup parent) {
	    if (convertView == null) {
	    	LayoutInflater inflater = (LayoutInflater) context 
	    	    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	convertView = inflater.inflate(R.layout.events_calendar_day_gridcell, null);
	    }
	    currentButton = (Button)convertView.findViewById(R.id.calendar_day_gridcell);
	    currentButton.setOnClickListener(this);
	    final String[] dayConfigs = ((String)getItem(position)).split("-");
	    final String day = dayConfigs[0];
	    final String month = dayConfigs[2];
	    final String year = dayConfigs[3];
	    // Add day to calendar
	    currentButton.setText(day);
	    final String buttonKey = day+"-"+month+"-"+year;
	    // The tag is COLOR,day-Month-year; onClick and selectButton split it on the comma and
	    // parse the second part with dateFormat, whose parsing accepts the unpadded day and the
	    // full month name.
	    currentButton.setTag(dayConfigs[1] + "," + day+"-"+dayConfigs[2]+"-"+dayConfigs[3]);
	    if (dayConfigs[1].equals("GREY")) {
		    currentButton.setTextColor(Color.GRAY);
		}
	    if (dayConfigs[1].equals("WHITE")) {
		    currentButton.setTextColor(Color.parseColor("#3D4B5A"));
	    }
	    if (dayConfigs[1].equals("BLUE")) {
		    currentButton.setTextColor(Color.parseColor("#3D4B5A"));
		    currentButton.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
		    Date startDate = null;
			try {
				startDate = dateFormat.parse(buttonKey);
			} catch (ParseException e) {
				e.printStackTrace();
			}
	    	if(CalendarUtils.isSameDay(activity.date, startDate)) {
	    		Drawable background = activity.getResources().getDrawable(R.drawable.calendar_item_today_background);
	    		currentButton.setBackgroundDrawable(background);
	    		currentButton.setTextColor(Color.WHITE);
	    		currentButton.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
	    	}
	    }
	    // A later bind of the same date replaces the earlier entry, so the map holds the latest
	    // button for each key.
	    dayButtons.put(buttonKey, currentButton);
	    activity.ready = true;
	    return convertView;
	  }

	/**
	 * Reads the date from the tag, moves the highlight here as selectButton does and asks the
	 * activity to show that date's events; an unparsable tag changes nothing.
	 */
	@Override
	public final void onClick(final View view) {
		final String date_month_year = (String)view.getTag();
	    final String[] dateConfigs = date_month_year.split(",");
	    final String dateText = dateConfigs[1];
		Date date = null;
	    try {
	    	date = dateFormat.parse(dateText);
	    	if(selectedButton != null) {
	    		final String[] dayConfigs = ((String)selectedButton.getTag()).split(",");
	    		if(dayConfigs[0].equals("BLUE")){
	    			selectedButton.setTextColor(Color.WHITE);
	    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
	    		}
	    		if(dayConfigs[0].equals("WHITE")){
	    			selectedButton.setTextColor(Color.parseColor("#3D4B5A"));
	    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
	    		}
	    		if(dayConfigs[0].equals("GREY")){
	    			selectedButton.setTextColor(Color.GRAY);
	    			selectedButton.setShadowLayer(1, 0, 2, Color.parseColor("#FFFFFF"));
	    		}
    			selectedButton.setSelected(false);
	    	}
	    	((Button)view).setSelected(!((Button)view).isSelected());
    		((Button)view).setTextColor(Color.WHITE);
    		((Button)view).setShadowLayer(1, 0, 2, Color.parseColor("#000000"));
	    	selectedButton = (Button)view;
	    	EventsItemsMonthActivity.showEventsForDate(activity, date);
	    }
	    catch (final ParseException e) {
	    	e.printStackTrace();
		}
	}


}
