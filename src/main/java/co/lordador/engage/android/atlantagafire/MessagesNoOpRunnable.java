/*
 * Does nothing when run; MessagesResponseHandler posts it to the UI thread when a request fails.
 */
package co.lordador.engage.android.atlantagafire;

final class MessagesNoOpRunnable implements Runnable {
    final MessagesResponseHandler owner;

    MessagesNoOpRunnable(MessagesResponseHandler messagesResponseHandler)
    {
        owner = messagesResponseHandler;
    }
    @Override
    public void run()
    {
    }
}
