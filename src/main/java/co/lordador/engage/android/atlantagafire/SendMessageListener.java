/*
 * When clicked, sends the text typed in the messages activity's input and then clears the input;
 * an empty input does nothing.
 */
package co.lordador.engage.android.atlantagafire;

import android.text.TextUtils;
import android.view.View;

final class SendMessageListener
    implements android.view.View.OnClickListener
{

    final MPDConnectReportsMessagesActivity activity;

    SendMessageListener(MPDConnectReportsMessagesActivity mpdconnectreportsmessagesactivity)
    {
        activity = mpdconnectreportsmessagesactivity;
    }

    public final void onClick(View view)
    {
        String s = activity.messageInput.getText().toString();
        // isEmpty checks only for null or zero length, so text made only of whitespace is still
        // sent.
        if (!TextUtils.isEmpty(s))
        {
            activity.sendReply(s);
            // The input is cleared after sendReply returns, so sendReply receives the text before
            // it is erased.
            activity.messageInput.setText("");
        }
    }
}
