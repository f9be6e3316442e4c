package co.lordador.engage.android.atlantagafire;

/**
 * Posted on request failure. Its run method is intentionally empty.
 */
final class NoOpRunnable2 implements Runnable {
    final MessagesResponseHandler owner;

    NoOpRunnable2(MessagesResponseHandler messagesResponseHandler)
    {
        owner = messagesResponseHandler;
    }
    @Override
    public void run()
    {
    }
}
