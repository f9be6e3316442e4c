/*
 * Listens for Realm changes and makes the conversation activity reload its conversation list on
 * each notification, which keeps the list in step with the stored reports.
 */
package co.lordador.engage.android.atlantagafire;

final class RealmRefreshCallback
    implements io.realm.RealmChangeListener
{

    final MPDConnectReportsConversationActivity activity;

    RealmRefreshCallback(MPDConnectReportsConversationActivity mpdconnectreportsconversationactivity)
    {
        activity = mpdconnectreportsconversationactivity;
    }

    public final void onChange()
    {
        activity.refreshConversations();
    }
}
