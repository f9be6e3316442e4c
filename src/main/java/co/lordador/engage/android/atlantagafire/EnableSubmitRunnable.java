/*
 * Enables the view of action bar item 0 again on the UI thread; SubmitResponseHandler posts it
 * when a submission fails.
 */
package co.lordador.engage.android.atlantagafire;

final class EnableSubmitRunnable implements Runnable {
   final SubmitResponseHandler owner;

    EnableSubmitRunnable(SubmitResponseHandler submitResponseHandler) {
           owner = submitResponseHandler;
    }

        public void run() {
            owner.activity.getGDActionBar().getItem(0).getItemView().setEnabled(true);
        }
 }
