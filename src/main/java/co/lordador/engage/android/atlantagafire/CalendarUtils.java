/*
 * Date helpers for an Android app, covering day and month boundaries, stepping by days, months or
 * an hour, same-day and leap-year checks, and formatting. Most methods reuse one static Calendar
 * and lock on it, so one thread at a time sets it to the input, adjusts fields and reads back the
 * result. All results use the device's default time zone and locale because every Calendar and
 * SimpleDateFormat here is created without one.
 */
package co.lordador.engage.android.atlantagafire;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CalendarUtils {
	/**
	 * Shared by every synchronized method below, which set its time first and so never rely on
	 * what an earlier call left in it.
	 */
	private static Calendar sCalendar = Calendar.getInstance();

	/**
	 * Formats the hour (00-23) and minute separately and combines them, e.g. 14:35 gives 14*60+35
	 * = 875, in the range 0..1439.
	 */
	public static int getMinuteOfDay(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH");
		int hours   = Integer.parseInt(format.format(date));
		format = new SimpleDateFormat("mm");
		int minutes = Integer.parseInt(format.format(date));
		return hours * 60 + minutes;		
	}
	
	/**
	 * Clears hour, minute, second and millisecond, so any instant on a day maps to that day's
	 * 00:00:00.000.
	 */
	public static long startOfDay(long millis) {
		synchronized (sCalendar) {
			sCalendar.setTimeInMillis(millis);
			sCalendar.set(Calendar.HOUR_OF_DAY, 0);
			sCalendar.set(Calendar.MILLISECOND, 0);
			sCalendar.set(Calendar.SECOND, 0);
			sCalendar.set(Calendar.MINUTE, 0);
			return sCalendar.getTimeInMillis();
		}
	}

	/**
	 * Sets the last representable millisecond of the same day, 23:59:59.999, which pairs with
	 * startOfDay for inclusive day ranges.
	 */
	public static long endOfDay(long millis) {
		synchronized (sCalendar) {
			sCalendar.setTimeInMillis(millis);
			sCalendar.set(Calendar.HOUR_OF_DAY, 23);
			sCalendar.set(Calendar.MILLISECOND, 999);
			sCalendar.set(Calendar.SECOND, 59);
			sCalendar.set(Calendar.MINUTE, 59);
			return sCalendar.getTimeInMillis();
		}
	}
	/*  
	 * Moves millis forwards or backwards by numMonths.
	 */
	private static long addMonths(long millis, int numMonths) {
		// Calendar.add on MONTH clamps the day to the target month's length, e.g. January 31 plus
		// one month gives the last day of February.
		synchronized (sCalendar) {
			sCalendar.setTimeInMillis(millis);
			sCalendar.add(Calendar.MONTH, numMonths);
			return sCalendar.getTimeInMillis();
		}
	}
	/**
	 * Adds 60 minutes through the calendar rather than 3,600,000 ms, so the wall-clock hour
	 * advances by one across a daylight-saving change.
	 */
	public static Date addHour (Date d) {
		synchronized (sCalendar) {
			sCalendar.setTime(d);
			sCalendar.add(Calendar.MINUTE, 60);
			return sCalendar.getTime();
		}
	}
	public static long addDays(long millis, int numDays) {
		synchronized (sCalendar) {
			sCalendar.setTimeInMillis(millis);
			sCalendar.add(Calendar.DATE, numDays);
			return sCalendar.getTimeInMillis();
		}
	}
	
	public static long nextDay(long millis) {
		return addDays(millis, 1);
	}
	
	public static long previousDay (long millis) {
		return addDays(millis, -1);
	}
	
	public static long previousMonth (long millis) {
		return addMonths(millis, -1);
	}
	
	public static long nextMonth(long millis) {
		return addMonths(millis, 1);
	}
	/*  
	 * Changes millis to either the start or end of the month.
	 * @param millis
	 * @param start specifies the desired day
	 * -1 - start of month
	 * 1 - end of month
	 */
	private static long monthEdge(long millis, int start) {
		// Only -1 selects the start; any other value of start takes the end-of-month branch.
		synchronized (sCalendar) {
			sCalendar.setTimeInMillis(millis);
			if (start == -1) {
				sCalendar.set(Calendar.DAY_OF_MONTH, 1);
				// startOfDay locks the same sCalendar again, which Java monitors allow from the
				// same thread; it overwrites the calendar, but the result is held in millis.
				millis = startOfDay(sCalendar.getTimeInMillis());
			}
			else {
				// end
				sCalendar.add(Calendar.MONTH, 1);
				sCalendar.set(Calendar.DAY_OF_MONTH, 1);
				sCalendar.set(Calendar.HOUR_OF_DAY, 0);
				sCalendar.set(Calendar.MILLISECOND, 0);
				sCalendar.set(Calendar.SECOND, 0);
				sCalendar.set(Calendar.MINUTE, 0);					
				sCalendar.add(Calendar.MILLISECOND, -1);
				
				millis = sCalendar.getTimeInMillis();
			}
			
			return millis;
		}
	}
	public static long startOfMonth(long millis) {
		return monthEdge(millis, -1);
	}
	
	public static long endOfMonth(long millis) {
		return monthEdge(millis, 1);
	}
	
	/**
	 * Comparing year and day-of-year ignores time of day, so 00:01 and 23:59 on one date match but
	 * the same clock time a year apart does not.
	 */
	public static boolean isSameDay (Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		return ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) && 
				(cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)));
	}
	
	/*
	 * Returns true if the specified year is a leap year
	 */
	public static boolean isLeapYear(int year) {
		// Only the year is changed, so the calendar keeps today's month and day; getActualMaximum
		// of DAY_OF_YEAR is 366 in a leap year and 365 otherwise.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		
		return (cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365 );
	}
	
	/* Formats a time with the given format,
	 * or with "yyyy-MM-dd HH:mm:ss" when the format is empty.
	 */
	public static String formatDate(long time, String format) {
        DateFormat formatter;
        // TextUtils.isEmpty treats both null and "" as empty, so either picks the default pattern.
        if (TextUtils.isEmpty(format)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat(format);
        }

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		
		return formatter.format(cal.getTime());
	}
	public static Date toDate(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		
		return cal.getTime();
	}
}
