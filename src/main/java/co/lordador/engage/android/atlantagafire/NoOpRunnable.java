/*
 * Does nothing when run; the replies handler posts it after a failed request, so the messages stay
 * unchanged.
 */
package co.lordador.engage.android.atlantagafire;

final class NoOpRunnable
    implements Runnable
{

    final RepliesResponseHandler handler;

    NoOpRunnable(RepliesResponseHandler repliesresponsehandler)
    {
        handler = repliesresponsehandler;
    }

    public final void run()
    {
    }
}
