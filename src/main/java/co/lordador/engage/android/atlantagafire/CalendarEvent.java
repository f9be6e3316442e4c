package co.lordador.engage.android.atlantagafire;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * Events sort by start date only; compareTo throws if either startDate is null.
 */
public final class CalendarEvent implements Comparable {
	/**
	 * These formatters are static and shared; SimpleDateFormat keeps parse state, so calls from
	 * more than one thread can interfere.
	 */
	static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat shortDateFormat = new SimpleDateFormat("LLL d, yyyy");
	static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("LLL d, yyyy h:mm a");
	static SimpleDateFormat utcDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	static {
		utcDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
    private String uid;
    private String title;
    private String category;
    private String description;
    private String location;
    private Date startDate;
    private Date endDate;
    private Boolean allDay = false;
    private String color;
    private String defaultColor;  
    
    // Layout variables
    public int rowIndex;
    public int colIndex;
	public int startDay;
	public int endDay;
	public long startMillis;
	public long endMillis;
	public float left;
	public float top;
	public float right;
	public float bottom;

	public CalendarEvent nextEvent;
	public CalendarEvent prevEvent;
	public CalendarEvent childEvent;
	public CalendarEvent parentEvent;	
	
    private int column;
    private int columnCount;
    /**
     * Fifteen minutes: a zero-length event still holds its column for this long during column
     * assignment.
     */
    static long minDurationMillis = 1000L * 60 * 15;

    //finds the first clear bit in a 64 bit long
   	private static int findFreeBit(long n) {
   		int i=0;
   		
   		for(; i<64; i++) {
   			if((n & (1L << i)) == 0 ) 
   				return i;
   		}
   		
   		return i;
   	}
       	
    //calculates the columns for the provided list of events  
    public static void assignColumns(ArrayList list) {
        if(list != null) {
        	assignColumnsGroup(list, false);  
            assignColumnsGroup(list, true);
        }
    }
    

    //calculates the columns for a group of events. items must be sorted by start time!
    private static void assignColumnsGroup(ArrayList list, boolean allDayGroup) { 	
    	  // currentGroup contains the items of the current collision group
          ArrayList currentGroup = new ArrayList();
          
          // colsInUse keeps track of the events whose columns are still occupied
          ArrayList colsInUse = new ArrayList();

          // colMask keeps track of the bits showing which columns are in use
          long colMask=0;
          
          // maxColumns keeps track of the maximum number of columns required.
          int maxColumns=0;
          
          // Step through the sorted items and construct the column/collision groups
          for (CalendarEvent item: (ArrayList<CalendarEvent>) list) {
        	  // Unboxing allDay is safe here because this class never assigns it null.
        	  if(item.allDay.booleanValue() != allDayGroup) 
        		  continue;
        	  
        	  long itemStartMillis = item.startMillis;
        	  for(Iterator it = colsInUse.iterator(); it.hasNext();) {
        		  CalendarEvent test = (CalendarEvent)it.next();
        		  // an event occupies its column for at least minDurationMillis
        		  long testETime = Math.max(test.endMillis - test.startMillis, minDurationMillis) + test.startMillis;
    			  // Touching intervals do not collide: an event ending exactly at the next start
    			  // frees its column.
    			  if (testETime <= itemStartMillis) {
    				  // Column no longer in use so remove from the mask
    				  colMask &= ~(1L << test.column);
    				  // Remove item from the colsInUse
    				  it.remove();
    			  }
    		  }
        	  
        	  // Before assigning a column for the current item, if no column
        	  // is in use any more then transfer maxColumn value to each item in
        	  // the group, clear maxColumns and empty the group.
        	  if (colsInUse.isEmpty()) {
        		  for(Iterator it = currentGroup.iterator(); it.hasNext();) {
        			  CalendarEvent evt = (CalendarEvent)it.next();
        			  evt.columnCount = maxColumns;
        		  }
        		  currentGroup.clear();
        		  maxColumns = 0;
        		  colMask = 0L;
        	  }

        	  // Search for first cleared bit
        	  int col = findFreeBit(colMask);
        	  // More than 64 simultaneous events all share column 63, so columnCount can exceed
        	  // the distinct columns used.
        	  if(col==64) col = 63;
        	  colMask |= (1L << col);
        	  item.column = col;
        	  colsInUse.add(item);
        	  currentGroup.add(item);
        	  // The group width is the peak number of overlapping events, not the highest column
        	  // index plus one.
        	  int nColumns = colsInUse.size();
        	  if (maxColumns < nColumns)
        		  maxColumns = nColumns;
          }

          // Transfer maxColumn value to any remaining items in the group.. maxColumns
          // will have the final count.
          for(Iterator it = currentGroup.iterator(); it.hasNext();) {
  			  CalendarEvent evt = (CalendarEvent)it.next();
  			  evt.columnCount = maxColumns;
  		  }
   }
	
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        // Throws NullPointerException on a null uid; the value is stored trimmed.
        this.uid = uid.trim();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title.trim();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
    	// Null or empty input leaves the previous description unchanged rather than clearing it.
    	if(!TextUtils.isEmpty(description)) {
            this.description = description.trim();
    	}
    }
    
    public int compareTo(Object o) {
    	CalendarEvent another = (CalendarEvent)o;
    	if(another == null) 
    		return 1;
    	
        return startDate.compareTo(another.startDate);
    }

	public String getCategory() {
		return category;
	}

    public void setCategory(String category) {
    	if(!TextUtils.isEmpty(category)) {
            this.category = category.trim();
    	}
    }

	public String getLocation() {
		return location;
	}

    public void setLocation(String location) {
    	if(!TextUtils.isEmpty(location)) {
    		this.location = location.trim();
    	}
    }
	
	@Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        CalendarEvent other = (CalendarEvent)obj;
        
        // Equal events share start date and title, the two fields hashCode uses.
        if (startDate == null) {
            if (other.startDate != null) {
                return false;
            }
        } else if (!startDate.equals(other.startDate)) {
            return false;
        }
        if (title == null) {
            if (other.title != null) {
                return false;
            }
        } else if (!title.equals(other.title)) {
            return false;
        }

        return true;
    }

	public String getStartText() {
        return (startDate != null) ? dateTimeFormat.format(this.startDate) : "";
    }
	
    public void setStartText(String startDateStr) {
    	// A trailing "UTC" suffix is stripped so the string fits the "yyyy-MM-dd HH:mm:ss"
    	// pattern, and the time is then read in UTC; without it, in the default time zone.
    	SimpleDateFormat format = dateTimeFormat;
    	if(startDateStr.trim().endsWith("UTC")) {
    		startDateStr = startDateStr.replace("UTC", "");
    		format = utcDateTimeFormat;
    	}
    	
    	try {
			this.startDate = format.parse(startDateStr.trim());
	        this.startMillis = this.startDate.getTime();
	    	// startMillis and startDay are derived here only; assigning startDate elsewhere does
	    	// not update them.
	    	this.startDay = CalendarUtils.getMinuteOfDay(startDate);
		} catch (ParseException e) {
			// A malformed date aborts the caller with an unchecked exception instead of leaving
			// the event half-set.
			throw new RuntimeException(e);
		}
    }
	
    public String getStartDisplay() {
        return (startDate != null) ? (allDay ? shortDateFormat.format(this.startDate) : shortDateTimeFormat.format(this.startDate)) : "";
    }
    
    public void setEndText(String endDateStr) {
    	// An empty end string leaves endDate, endMillis and endDay at their previous values.
    	if(!TextUtils.isEmpty(endDateStr)) {
	    	SimpleDateFormat format = dateTimeFormat;
	    	if(endDateStr.trim().endsWith("UTC")) {
	    		endDateStr = endDateStr.replace("UTC", "");
	    		format = utcDateTimeFormat;
	    	}
	    	
	    	try {
		    	this.endDate = format.parse(endDateStr.trim());
		        this.endMillis = this.endDate.getTime();
		    	this.endDay = CalendarUtils.getMinuteOfDay(endDate);
			} catch (ParseException e) {
				throw new RuntimeException(e);
			}
    	}
    }	
    
    public String getEndText() {
        return (endDate != null) ? dateTimeFormat.format(this.endDate) : "";
    }
    
    public String getEndDisplay() {
        return (endDate != null) ? (allDay ? shortDateFormat.format(this.endDate) : shortDateTimeFormat.format(this.endDate)) : "";
    }
    
    public void setAllDay(String allDay) {
    	if(allDay != null && allDay.length() > 0) 
	        this.allDay = allDay.toLowerCase().equals("true");
    	else
    		this.allDay = false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((startDate == null) ? 0 : startDate.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());    	
        return result;
    }
    
    public Date getStartDate() {
        return startDate;
    }

    public void setColor(String color) {
        this.color = color.trim();
    }
    
	public void setDefaultColor(String color) {
        this.defaultColor = color.trim();
    }

    public Date getEndDate() {
        return endDate;
    }

    public Boolean getAllDay() {
        return allDay;
    }

    
    public Boolean getAllDayValue() {
    	return allDay;
    }
    
	public String getDisplayColor() {
		return (color != null && color.length() > 0) 
			? color : defaultColor;
	}

	public String getTimeLabel() {
		// Times on the hour drop ":00", e.g. "9:00 AM" becomes "9 AM"; every ":00" occurrence is
		// removed.
		String timeLabel = allDay ? "all day" : DateFormat.getTimeInstance(DateFormat.SHORT).format(startDate);

		if (timeLabel.contains(":00"))
			timeLabel = timeLabel.replace(":00", "");

		return timeLabel;
	}
	
	/**
	 * Clears data and layout fields but keeps defaultColor, column, columnCount, the layout
	 * rectangle and the linked-event references.
	 */
	public void reset() {
		uid = "0";
		title = null;
		color = "";
		location = null;
		description = null;
		category = null;
		allDay = false;
		startDate = null;
		endDate = null;
		
		rowIndex = 0;
		colIndex = 0;
    	startDay = 0;
    	endDay = 0;
    	startMillis = 0;
    	endMillis = 0;
	}	    

	/**
	 * Layout indices, millis, day values and columns are not copied, so the copy has startMillis
	 * of 0 until setStartText is called.
	 */
	public CalendarEvent copy() {
		CalendarEvent ce = new CalendarEvent();
		ce.uid = uid;
		ce.title = title;
		ce.description = description;
		ce.category = category;
		ce.location = location;
		ce.startDate = startDate;
		ce.endDate = endDate;
		ce.allDay = allDay;
		ce.color = color;
		ce.defaultColor = defaultColor;	
		
		ce.left = left;
		ce.top = top;
		ce.right = right;
		ce.bottom = bottom;

		return ce;
	}

	public String getDayLabel() {
		// A new formatter is built each call, so this is independent of the shared static
		// formatters; throws if startDate is null.
		return new SimpleDateFormat("E MMM d yyyy").format(startDate);
	}

	public int getColumn() {
		return column;
	}
	
	public int getColumnCount() {
        return columnCount;
    }

	@Override
	public String toString() {
		return  "" + getDayLabel();
	}

	public long getStartMillis() {
		return startMillis;
	}

	public long getEndMillis() {
		return endMillis;
	}

}
