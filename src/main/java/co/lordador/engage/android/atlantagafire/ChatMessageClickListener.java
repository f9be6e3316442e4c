/*
 * Click listener that MessageAdapter attaches to each message row; onClick is empty, so a tap on a
 * message has no effect.
 */
package co.lordador.engage.android.atlantagafire;

import android.view.View;

final class ChatMessageClickListener implements android.view.View.OnClickListener
{
     final MessageAdapter msgAdapter;

    ChatMessageClickListener(MessageAdapter messageAdapter)
    {
        msgAdapter = messageAdapter;
    }

    public void onClick(View view)
    {

    }
}
