/*
 * Holds one incident report whose String setters trim their input, so none of them accepts null.
 * setDateText also parses the timestamp into reportedDate, which drives the newest-first ordering
 * of compareTo and the strings from getFormattedDate, getDateLabel and toString. equals and
 * hashCode use only incidentId and title. The trimmed crimeCode is matched in three parallel
 * if-chains that give a list icon, a map icon and a category label, while clear and copy reset or
 * duplicate every field.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class CrimeReport implements Comparable {
	
	/**
	 * Shared by every instance; setDateText sets its zone to UTC before each parse, so stored
	 * timestamps are read as UTC wall-clock times.
	 */
	static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Display pattern for getFormattedDate (short month, day, year, 12-hour time with AM/PM), also
	 * shared by all instances.
	 */
	static SimpleDateFormat displayFormat =
			new SimpleDateFormat("LLL d, yyyy h:mm a");
	
	/**
	 * All text fields start null and change only through the trimming setters, clear or copy.
	 */
	private String incidentId;
	private String title;
	private String location;
	private String precinct;
	private String address;
	private String neighborhood;
	private String latitude;
	private String longitude;
	private String district;
	private String beat;
	private String crimeCode;
	
	/**
	 * Parsed form of dateText, read by compareTo, getFormattedDate, getDateLabel and toString.
	 */
	private Date reportedDate;
	/**
	 * Trimmed raw text as passed to setDateText, kept even when it does not parse.
	 */
	private String dateText;

	public String getIncidentId() {
		
		return incidentId;
	}

 

	public void setIncidentId(String src) {
		
		this.incidentId = src.trim();
	}

 

	public String getTitle() {
		
		return title;
	}

 

	public void setTitle(String src) {
		
		title = src.trim();
	}

	public String getLocation() {
		
		return location;
	}

 

	public void setLocation(String src) {
		
		location = src.trim();
	}

 

	/**
	 * Sorts newest first by asking the other report to compare its date against this one: with
	 * this report dated a day before c2, the result is positive, so this goes after c2. A null
	 * argument returns 1; both reportedDate values must be non-null.
	 */
	@Override
	public int compareTo(Object incident) {
		CrimeReport c2 = (CrimeReport) incident;
		if (c2 == null) return 1;
		
		return c2.reportedDate.compareTo(reportedDate);
	}

 

	public String getAddress() {
		
		return address;
	}

 

	public void setAddress(String src) {
		
		address = src.trim();
	}

 

	public String getNeighborhood() {
		
		return neighborhood;
	}
	
	
	/**
	 * Normalizes, then parses: text in the form "yyyy-MM-dd HH:mm:ss UTC" ends with UTC, so " UTC"
	 * is cut from the raw src and the remainder is trimmed and parsed. The endsWith test runs on
	 * the trimmed copy, so trailing spaces after UTC still count.
	 */
	public void setDateText(String src) {
		
		this.dateText = src.trim();
		String dt = src;
		if (dateText.endsWith("UTC")) {
			dt = src.replace(" UTC", "");
		}
		
		// The zone is set on the shared formatter before every parse; a ParseException is ignored,
		// so reportedDate keeps its previous value (null on a fresh object) while dateText already
		// holds the new text.
		try {
			isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			reportedDate = isoFormat.parse(dt.trim());
		} catch (ParseException e) {
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match rather than instanceof; below, a null field on both sides counts as a
		// match.
		if (getClass() != obj.getClass())
			return false;
		CrimeReport other = (CrimeReport) obj;
		// Reports are equal when both incidentId and title match.
		if (incidentId == null) {
			if (other.incidentId != null)
				return false;
		} else if (!incidentId.equals(other.incidentId))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}


	public String getDistrict() {
		
		return district;
	}

 

	public void setNeighborhood(String src) {
		
		neighborhood = src.trim();
	}

 

	public String getBeat() {
		
		return beat;
	}

 

	public void setLatitude(String src) {
		
		latitude = src.trim();
	}

 

	/**
	 * Returns "" instead of formatting when no date has been parsed, so callers never receive
	 * null.
	 */
	public String getFormattedDate() {
		
		if (reportedDate != null) {
			return displayFormat.format(reportedDate);
		}
		
		return "";
	}

 

	public void setLongitude(String src) {
		
		longitude = src.trim();
	}


	/**
	 * Mixes title, then incidentId, with 31, counting null as 0, which gives 961 + 31*h(title) +
	 * h(incidentId) in wrapping int arithmetic; equal reports therefore hash equally, since equals
	 * uses the same two fields.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result
				+ ((incidentId == null) ? 0 : incidentId.hashCode());
		return result;
	}


	/**
	 * Maps the trimmed crimeCode to a list drawable by exact string match, so "8" matches but "08"
	 * does not. Several codes share an icon (8, 97 and 148 all give the sexual-offense one), and
	 * any unlisted code returns null. The code list here, in getCategory and in getMapIconResId
	 * must be kept in step, and crimeCode must be set first.
	 */
	public Integer getIconResId() {
		if (crimeCode.equals("8")) {
			return R.drawable.crime_list_sexual_offense;
		}
		else if (crimeCode.equals("9")) {
			return R.drawable.crime_list_assault;
		}
		else if (crimeCode.equals("10")) {
			return R.drawable.crime_list_property_crime;
		}
		else if (crimeCode.equals("11")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("12")) {
			return R.drawable.crime_list_quality_of_life;
		}
		else if (crimeCode.equals("14")) {
			return R.drawable.crime_list_proactive_policing;
		}
		else if (crimeCode.equals("15")) {
			return R.drawable.crime_list_fire;
		}
		else if (crimeCode.equals("16")) {
			return R.drawable.crime_list_emergency;
		}
		else if (crimeCode.equals("97")) {
			return R.drawable.crime_list_sexual_offense;
		}
		else if (crimeCode.equals("98")) {
			return R.drawable.crime_list_robbery;
		}
		else if (crimeCode.equals("99")) {
			return R.drawable.crime_list_theft_of_vehicle;
		}
		else if (crimeCode.equals("100")) {
			return R.drawable.crime_list_breaking_and_entering;
		}
		else if (crimeCode.equals("101")) {
			return R.drawable.crime_list_theft_from_vehicle;
		}
		else if (crimeCode.equals("103")) {
			return R.drawable.crime_list_theft;
		}
		else if (crimeCode.equals("104")) {
			return R.drawable.crime_list_homicide;
		}
		else if (crimeCode.equals("121")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("148")) {
			return R.drawable.crime_list_sexual_offense;
		}
		else if (crimeCode.equals("149")) {
			return R.drawable.crime_list_assault;
		}
		else if (crimeCode.equals("150")) {
			return R.drawable.crime_list_assault;
		}
		else if (crimeCode.equals("151")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("160")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("161")) {
			return R.drawable.crime_list_proactive_policing;
		}
		else if (crimeCode.equals("162")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("163")) {
			return R.drawable.crime_list_quality_of_life;
		}
		else if (crimeCode.equals("164")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("165")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("166")) {
			return R.drawable.crime_list_quality_of_life;
		}
		else if (crimeCode.equals("167")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("168")) {
			return R.drawable.crime_list_quality_of_life;
		}
		else if (crimeCode.equals("169")) {
			return R.drawable.crime_list_traffic;
		}
		else if (crimeCode.equals("170")) {
			return R.drawable.crime_list_vehicle_recovery;
		}
		else if (crimeCode.equals("171")) {
			return R.drawable.crime_list_other;
		}
		else if (crimeCode.equals("172")) {
			return R.drawable.crime_list_proactive_policing;
		}
		else if (crimeCode.equals("173")) {
			return R.drawable.crime_list_proactive_policing;
		}
		else if (crimeCode.equals("178")) {
			return R.drawable.crime_list_property_crime;
		}
		else if (crimeCode.equals("179")) {
			return R.drawable.crime_list_property_crime;
		}
		else if (crimeCode.equals("180")) {
			return R.drawable.crime_list_property_crime;
		}
		
		return null;
	}


	/**
	 * Label for the same codes as getIconResId, for example "149" and "150" both give "Assault";
	 * null for any other code.
	 */
	public String getCategory() {
		if (crimeCode.equals("8")) {
			return "Sexual Offense";
		}
		else if (crimeCode.equals("9")) {
			return "Assault";
		}
		else if (crimeCode.equals("10")) {
			return "Property Crime";
		}
		else if (crimeCode.equals("11")) {
			return "Other";
		}
		else if (crimeCode.equals("12")) {
			return "Quality of Life";
		}
		else if (crimeCode.equals("14")) {
			return "Proactive Policing";
		}
		else if (crimeCode.equals("15")) {
			return "Fire";
		}
		else if (crimeCode.equals("16")) {
			return "Emergency";
		}
		else if (crimeCode.equals("97")) {
			return "Sexual Offense";
		}
		else if (crimeCode.equals("98")) {
			return "Robbery";
		}
		else if (crimeCode.equals("99")) {
			return "Theft of Vehicle";
		}
		else if (crimeCode.equals("100")) {
			return "Breaking and Entering";
		}
		else if (crimeCode.equals("101")) {
			return "Theft from Vehicle";
		}
		else if (crimeCode.equals("103")) {
			return "Theft";
		}
		else if (crimeCode.equals("104")) {
			return "Homicide";
		}
		else if (crimeCode.equals("121")) {
			return "Other";
		}
		else if (crimeCode.equals("148")) {
			return "Sexual Offense";
		}
		else if (crimeCode.equals("149")) {
			return "Assault";
		}
		else if (crimeCode.equals("150")) {
			return "Assault";
		}
		else if (crimeCode.equals("151")) {
			return "Other";
		}
		else if (crimeCode.equals("160")) {
			return "Other";
		}
		else if (crimeCode.equals("161")) {
			return "Proactive Policing";
		}
		else if (crimeCode.equals("162")) {
			return "Other";
		}
		else if (crimeCode.equals("163")) {
			return "Quality of Life";
		}
		else if (crimeCode.equals("164")) {
			return "Other";
		}
		else if (crimeCode.equals("165")) {
			return "Other";
		}
		else if (crimeCode.equals("166")) {
			return "Quality of Life";
		}
		else if (crimeCode.equals("167")) {
			return "Other";
		}
		else if (crimeCode.equals("168")) {
			return "Quality of Life";
		}
		else if (crimeCode.equals("169")) {
			return "Traffic";
		}
		else if (crimeCode.equals("170")) {
			return "Vehicle Recovery";
		}
		else if (crimeCode.equals("171")) {
			return "Other";
		}
		else if (crimeCode.equals("172")) {
			return "Proactive Policing";
		}
		else if (crimeCode.equals("173")) {
			return "Proactive Policing";
		}
		else if (crimeCode.equals("178")) {
			return "Property Crime";
		}
		else if (crimeCode.equals("179")) {
			return "Property Crime";
		}
		else if (crimeCode.equals("180")) {
			return "Property Crime";
		}
		
		return null;
	}


	public void setPrecinct(String src) {
		
		precinct = src.trim();
	}

 

	/**
	 * Map counterpart of getIconResId, with the same codes and groupings but crime_maps drawables
	 * instead of crime_list ones, and null when nothing matches.
	 */
	public Integer getMapIconResId() {
		if (crimeCode.equals("8")) {
			return R.drawable.crime_maps_sexual_offense;
		}
		else if (crimeCode.equals("9")) {
			return R.drawable.crime_maps_assault;
		}
		else if (crimeCode.equals("10")) {
			return R.drawable.crime_maps_property_crime;
		}
		else if (crimeCode.equals("11")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("12")) {
			return R.drawable.crime_maps_quality_of_life;
		}
		else if (crimeCode.equals("14")) {
			return R.drawable.crime_maps_proactive_policing;
		}
		else if (crimeCode.equals("15")) {
			return R.drawable.crime_maps_fire;
		}
		else if (crimeCode.equals("16")) {
			return R.drawable.crime_maps_emergency;
		}
		else if (crimeCode.equals("97")) {
			return R.drawable.crime_maps_sexual_offense;
		}
		else if (crimeCode.equals("98")) {
			return R.drawable.crime_maps_robbery;
		}
		else if (crimeCode.equals("99")) {
			return R.drawable.crime_maps_theft_of_vehicle;
		}
		else if (crimeCode.equals("100")) {
			return R.drawable.crime_maps_breaking_and_entering;
		}
		else if (crimeCode.equals("101")) {
			return R.drawable.crime_maps_theft_from_vehicle;
		}
		else if (crimeCode.equals("103")) {
			return R.drawable.crime_maps_theft;
		}
		else if (crimeCode.equals("104")) {
			return R.drawable.crime_maps_homicide;
		}
		else if (crimeCode.equals("121")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("148")) {
			return R.drawable.crime_maps_sexual_offense;
		}
		else if (crimeCode.equals("149")) {
			return R.drawable.crime_maps_assault;
		}
		else if (crimeCode.equals("150")) {
			return R.drawable.crime_maps_assault;
		}
		else if (crimeCode.equals("151")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("160")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("161")) {
			return R.drawable.crime_maps_proactive_policing;
		}
		else if (crimeCode.equals("162")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("163")) {
			return R.drawable.crime_maps_quality_of_life;
		}
		else if (crimeCode.equals("164")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("165")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("166")) {
			return R.drawable.crime_maps_quality_of_life;
		}
		else if (crimeCode.equals("167")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("168")) {
			return R.drawable.crime_maps_quality_of_life;
		}
		else if (crimeCode.equals("169")) {
			return R.drawable.crime_maps_traffic;
		}
		else if (crimeCode.equals("170")) {
			return R.drawable.crime_maps_vehicle_recovery;
		}
		else if (crimeCode.equals("171")) {
			return R.drawable.crime_maps_other;
		}
		else if (crimeCode.equals("172")) {
			return R.drawable.crime_maps_proactive_policing;
		}
		else if (crimeCode.equals("173")) {
			return R.drawable.crime_maps_proactive_policing;
		}
		else if (crimeCode.equals("178")) {
			return R.drawable.crime_maps_property_crime;
		}
		else if (crimeCode.equals("179")) {
			return R.drawable.crime_maps_property_crime;
		}
		else if (crimeCode.equals("180")) {
			return R.drawable.crime_maps_property_crime;
		}
		
		return null;
	}
	
	public void setDistrict(String src) {
		
		district = src.trim();
	}

 

	public void setBeat(String src) {
		
		beat = src.trim();
	}


	/**
	 * Resets every field to null except incidentId, which becomes "0"; two cleared reports are
	 * therefore equal and share a hash code. getCategory and the icon lookups need setCrimeCode
	 * called again afterward.
	 */
	public void clear() {
		incidentId = "0";
		title = null;
		location = null;
		precinct = null;
		address = null;
		dateText = null;
		reportedDate = null;
		neighborhood = null;
		latitude = null;
		longitude = null;
		district = null;
		beat = null;
		crimeCode = null;
	}


	/**
	 * Trimmed so the exact-match lookups in getIconResId, getCategory and getMapIconResId see
	 * codes like "8" without surrounding whitespace.
	 */
	public void setCrimeCode(String value) {
		crimeCode = value.trim();
	}

	
	/**
	 * Copies every field straight across; the Strings are immutable, but reportedDate is the same
	 * Date object in both reports, so a change to that Date would show in both.
	 */
	public CrimeReport copy() {
		CrimeReport newItem = new CrimeReport();
		newItem.incidentId = this.incidentId;
		newItem.title = this.title;
		newItem.location = this.location;
		newItem.precinct = this.precinct;
		newItem.address = this.address;
		newItem.dateText = this.dateText;
		newItem.reportedDate = this.reportedDate;
		newItem.neighborhood = this.neighborhood;
		newItem.latitude = this.latitude;
		newItem.longitude = this.longitude;
		newItem.district = this.district;
		newItem.beat = this.beat;
		newItem.crimeCode = this.crimeCode;
		
		return newItem;
	}

	/**
	 * Builds a new formatter on each call (weekday, short month, day, year); reportedDate must be
	 * non-null, which toString checks before calling.
	 */
	public String getDateLabel() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM d yyyy");
        return dateFormat.format(this.reportedDate);
    }

 

    /**
     * Gives the date label, or "" when no date has been parsed.
     */
    @Override
    public String toString() {
        return "" + (reportedDate == null ? "" : getDateLabel());
    }
}
