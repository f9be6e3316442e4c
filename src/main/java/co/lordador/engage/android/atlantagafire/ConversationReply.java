/*
 * Holds one message of a conversation: its text, whether the citizen sent it, and its time
 * formatted for display.
 */
package co.lordador.engage.android.atlantagafire;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ConversationReply {
    private Date date;
    private boolean fromCitizen;
    private String text;

    public ConversationReply(String s, Date date1, boolean flag) {
        text = s;
        fromCitizen = flag;
        date = date1;
    }

    public final String getFormattedDate() {
        // hh is the zero-padded 12-hour clock, so it relies on the a marker for AM or PM.
        // Locale.US keeps that marker in English, and the device's default time zone applies.
        return new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US).format(date);
    }

    public final String getText() {
        return text;
    }

    public final boolean isFromCitizen() {
        return fromCitizen;
    }
}
