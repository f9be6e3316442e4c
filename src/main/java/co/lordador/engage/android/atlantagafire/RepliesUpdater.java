/*
 * Appends a batch of parsed replies to the messages adapter on the UI thread and scrolls the list
 * to the newest one.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.List;

final class RepliesUpdater
    implements Runnable
{

    final RepliesResponseHandler handler;
    private final List replies;

    RepliesUpdater(RepliesResponseHandler repliesresponsehandler, List list)
    {
        handler = repliesresponsehandler;
        replies = list;
    }

    public final void run()
    {
        if (replies.size() > 0)
        {
            handler.activity.messageAdapter.addAll(replies);
            // After the append the last index is count minus 1; with 3 old and 2 new messages, the
            // selection moves to index 4.
            handler.activity.messageList.setSelection(handler.activity.messageAdapter.getCount() - 1);
        }
    }
}
