/*
 * Holds one conversation summary (title, description, read flag and date) and formats the date as
 * relative text for a list row.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

public final class ConversationItem {
    private String description;
    private Date date;
    private String footer;
    private Boolean read;
    private String reportGuid;
    private String subtitle;
    private String title;

    /**
     * The argument order differs from the field order: guid, description, date, title, read.
     * Subtitle and footer start null here.
     */
    public ConversationItem(String s, String s1, Date date1, String s2, boolean flag) {
        reportGuid = s;
        description = s1;
        date = date1;
        title = s2;
        subtitle = null;
        footer = null;
        read = Boolean.valueOf(flag);
    }

    public final String getDescription() {
        return description;
    }

    /**
     * PrettyTime formats the date relative to now; its zero-day outputs, matched literally in
     * English, become "Today", and any other result passes through unchanged.
     */
    public final String getTimeAgo() {
        String s = (new PrettyTime()).format(date);
        if (s.equals("0 days ago") || s.equals("in 0 days")) {
            return "Today";
        } else {
            return s;
        }
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isRead() {
        return read.booleanValue();
    }
}
