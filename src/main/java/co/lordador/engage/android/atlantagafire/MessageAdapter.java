/*
 * Supplies the rows of the conversation list and chooses one of two layouts for each message:
 * outgoing when the reply is from the citizen, incoming otherwise. getItemViewType and
 * getViewTypeCount declare these two types. getView inflates the matching layout, fills its text
 * and date views and attaches a click listener to the row's message view.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<ConversationReply> {

    public MessageAdapter(Context context, List<ConversationReply> items)
    {
        super(context, R.layout.mpd_connect_reports_outgoing_message, items);
    }

    public int getItemViewType(int position)
    {
        ConversationReply item = (ConversationReply)getItem(position);
        if(item.isFromCitizen())
            return 0;

        // This line is reached only when the item is not from the citizen, so it always returns 1.
        return !item.isFromCitizen() ? 1 : 0;
    }

    public int getViewTypeCount()
    {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View rowView = convertView;
        TextView chatText = null;
        TextView chatDate = null;
        if(viewType == 0) {
            // convertView is replaced rather than reused, so each call inflates a fresh row.
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.mpd_connect_reports_outgoing_message, parent, false);
            chatText = (TextView) rowView.findViewById(R.id.text);
            chatDate = (TextView) rowView.findViewById(R.id.date);
            chatText.setText(getItem(position).getText());
            chatDate.setText(getItem(position).getFormattedDate());
        } else if(viewType == 1) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.mpd_connect_reports_incoming_message, parent, false);
            chatText = (TextView) rowView.findViewById(R.id.text);
            chatDate = (TextView) rowView.findViewById(R.id.date);
            chatText.setText(getItem(position).getText());
            chatDate.setText(getItem(position).getFormattedDate());
        }

        // Both layouts must contain a view with id chatMessageView; otherwise findViewById returns
        // null and this call throws NullPointerException.
        rowView.findViewById(R.id.chatMessageView).setOnClickListener(new ChatMessageClickListener(this));

        return rowView;
    }
}
