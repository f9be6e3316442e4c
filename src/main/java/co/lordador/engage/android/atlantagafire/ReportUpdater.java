/*
 * Applies one report update to the stored ReportRecord. It parses the last activity time, finds
 * the record and, in one Realm write transaction, stores the category title, the last message and
 * the new date.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.Date;
import org.joda.time.format.DateTimeFormat;

final class ReportUpdater
    implements Runnable
{

    final MPDConnectReportsConversationActivity activity;
    private final String lastActivityAt;
    private final String categoryTitle;
    private final String lastMessage;
    private final String reportGuid;

    ReportUpdater(MPDConnectReportsConversationActivity mpdconnectreportsconversationactivity, String lastActivityAt, String reportGuid, String categoryTitle, String lastMessage)
    {
        activity = mpdconnectreportsconversationactivity;
        this.lastActivityAt = lastActivityAt;
        this.reportGuid = reportGuid;
        this.categoryTitle = categoryTitle;
        this.lastMessage = lastMessage;
    }

    public final void run()
    {
        // Parsing comes before beginTransaction, so a timestamp that does not fit the pattern
        // throws IllegalArgumentException without leaving a transaction open.
        Date date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parseDateTime(lastActivityAt.trim()).toDate();
        // The guid is matched against the record's "category" field, and first() takes the first
        // match, so the record must already be stored.
        ReportRecord reportrecord = (ReportRecord)activity.realm.where(ReportRecord.class).equalTo("category", reportGuid).findAll().first();
        activity.realm.beginTransaction();
        reportrecord.setNeighborhood(categoryTitle);
        reportrecord.setNotes(lastMessage);
        // Newer activity than the stored one marks the report unread.
        if (reportrecord.getCreatedDate().before(date))
        {
            reportrecord.setFavorite(Boolean.valueOf(false));
        }
        // The stored date is overwritten even when the new one is older or equal, so the next
        // update compares against this value.
        reportrecord.setCreatedDate(date);
        activity.realm.commitTransaction();
    }
}
