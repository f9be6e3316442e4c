/*
 * Closes the submit activity; SubmitResponseHandler posts it to the UI thread after a report has
 * been stored.
 */
package co.lordador.engage.android.atlantagafire;

final class FinishActivityRunnable implements Runnable {
    final SubmitResponseHandler owner;

    FinishActivityRunnable(SubmitResponseHandler submitResponseHandler) {
        owner = submitResponseHandler;
    }
    public void run() {
        owner.activity.finish();
    }
 }
