/*
 * Turns a list of ConversationItem objects into list rows. Each row shows the title, relative time
 * and description, an unread marker, and a category icon drawn on the category colour, which
 * CategoryRegistry looks up by the item's title.
 */
package co.lordador.engage.android.atlantagafire;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ConversationAdapter extends ArrayAdapter
{

    private Context context;
    private CategoryRegistry categories;

    public ConversationAdapter(Context context1, List list)
    {
        // The layout id passed to ArrayAdapter is only its default; getView is overridden and
        // inflates the conversation item layout itself, so rows are not built from this id.
        super(context1, R.layout.mpd_connect_reports_outgoing_message, list);
        categories = new CategoryRegistry();
        context = context1;
    }

    /**
     * Every position reports view type 0, which must stay below the count of 1 from
     * getViewTypeCount; adding a second row layout means changing both methods together.
     */
    public final int getItemViewType(int i)
    {
        getItem(i);
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated on every call and the view argument is not reused, so no state
        // from an earlier row carries into this one.
        View itemview = LayoutInflater.from(getContext()).inflate(R.layout.mpd_connect_reports_conversation_item, viewgroup, false);
        View readindicator = itemview.findViewById(R.id.is_read_indicator);
        TextView textview = (TextView)itemview.findViewById(R.id.title);
        TextView textview1 = (TextView)itemview.findViewById(R.id.date);
        TextView textview2 = (TextView)itemview.findViewById(R.id.description);
        ImageView imageview = (ImageView)itemview.findViewById(R.id.image);
        // Unknown titles fall back to "Other".
        ReportCategoryInfo category = categories.getCategory(((ConversationItem)getItem(i)).getTitle());
        // Read items hide the marker with GONE, which also frees its space; unread items show it.
        if (((ConversationItem)getItem(i)).isRead())
        {
            readindicator.setVisibility(View.GONE);
        } else
        {
            readindicator.setVisibility(View.VISIBLE);
        }
        textview.setText(((ConversationItem)getItem(i)).getTitle());
        textview1.setText(((ConversationItem)getItem(i)).getTimeAgo());
        textview2.setText(((ConversationItem)getItem(i)).getDescription());
        // The icon id comes from getIconResource, which returns an id on every path, so unboxing
        // it here never meets null.
        Drawable drawable = context.getResources().getDrawable(category.getIconResource().intValue());
        BitmapFactory.decodeResource(context.getResources(), category.getIconResource().intValue());
        imageview.setImageDrawable(drawable);
        // getColor holds the ARGB int that Color.parseColor produced, with full alpha for the
        // six-digit colours in the registry.
        imageview.setBackgroundColor(category.getColor().intValue());
        return itemview;
    }

    public final int getViewTypeCount()
    {
        return 1;
    }
}
