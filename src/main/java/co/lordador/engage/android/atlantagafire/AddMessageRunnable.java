/*
 * Adds one received message to the messages screen on the UI thread and scrolls the list to show
 * it.
 */
package co.lordador.engage.android.atlantagafire;

import java.util.Date;

final class AddMessageRunnable implements Runnable {
    final MessagesResponseHandler owner;

            private final String body;
            private final Date message_created_at;

    AddMessageRunnable(MessagesResponseHandler responseHandler, String body, Date message_created_at)
            {
                owner = responseHandler;
                this.body = body;
                this.message_created_at = message_created_at;
            }
           @Override
           public void run() {
                ConversationReply messageItem = new ConversationReply(body, message_created_at, true);
                owner.activity.messageAdapter.add(messageItem);
                // Selecting count - 1 moves the list to the row just added; with three items after
                // add, that is index 2.
                owner.activity.messageList.setSelection(owner.activity.messageAdapter.getCount()-1);
            }
}
