/*
 * Receives load results on the handler's thread and acts only on a message whose what is 2. Its
 * obj is taken as the response body, parsed as JSON alerts, stored in the activity with the static
 * retain flag set, and shown.
 */
package co.lordador.engage.android.atlantagafire;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

final class NotificationsDetailsHandler extends Handler
{
  final NotificationsDetailsActivity activity;

  NotificationsDetailsHandler(NotificationsDetailsActivity notificationsDetailsActivity)
  {
    this.activity = notificationsDetailsActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
    case 1:
    default:
      return;
    case 2:
    }
    String body = (String)msg.obj;
    Log.v("Succeeded", body);
    List alerts;
    try
    {
      alerts = new NotificationsJsonParser(body).parse();
    }
    catch (RuntimeException e)
    {
      // a body that doesn't parse is a failed load, like what 1
      return;
    }
    this.activity.notifications = alerts;
    // This is reached only after a successful parse.
    NotificationsDetailsActivity.retainEnabled = true;
    this.activity.showDetails();
  }
}
