/*
 * Binds a headed text item into a list row, showing an optional header above the body text.
 * prepareItemView looks up both text views, and setObject then fills them for each item.
 */
package com.elvivan.icampus.android.shared;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EZATableHeadedTextItemView extends LinearLayout
implements greendroid.widget.itemview.ItemView
{
    //
    //  Data
    //  ----
    private TextView mHeaderView;
    private TextView mTextView;


    //==========================================================================
    //  Constructors
    //  ------------
    public EZATableHeadedTextItemView(final Context context, final AttributeSet attrs)
    {
        // Only the attribute constructor exists, so the view can be built by layout inflation but
        // has no context-only constructor.
        super(context, attrs);
    }

    //
    //  Item view implementation
    //  ------------------------
    @Override
    public final void prepareItemView()
    {
        mHeaderView = (TextView) findViewById(ViewIds.headedTextHeader);
        mTextView = (TextView) findViewById(ViewIds.headedTextBody);
    }

    @Override
    public final void setObject(final greendroid.widget.item.Item item)
    {
        HeadedTextItem sectionItem = (HeadedTextItem) item;
        final String header = sectionItem.header;
        // A null or empty header hides the header view with GONE so it takes no space; VISIBLE is
        // set again because a reused row may have been hidden before.
        if (!TextUtils.isEmpty(header))
        {
            mHeaderView.setText(header);
            mHeaderView.setVisibility(View.VISIBLE);
        }
        else
        {
            mHeaderView.setVisibility(View.GONE);
        }
        mTextView.setText(sectionItem.text);
    }

} /* End of Class EZATableHeadedTextItemView */
