/*
 * Shows a numeric badge. The view inflates a badge layout into itself and keeps its count text
 * view; setCount writes positive counts into it and hides it for any other count.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calberel.mobile.android.bootscommon.R;

public class CountBadgeMenu extends FrameLayout
{
    /**
     * Looked up once in the constructor. It stays null if the inflated layout has no view with
     * that id, which getCount tolerates.
     */
    public final TextView countView;
    
    public CountBadgeMenu(Context context)
    {
        this(context, null);
    }

    public CountBadgeMenu(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CountBadgeMenu(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the badge layout to this frame, so the returned view
        // is the frame itself and findViewById searches the badge children.
        View view = inflater.inflate(R.layout.badge_layout, this);
        countView = (TextView)view.findViewById(R.id.count_txt);
    }

    public CharSequence getCount()
    {
        if (countView != null)
        {
            return countView.getText();
        }
        else
        {
            return null;
        }
    }

    /**
     * Zero or negative counts hide the view without clearing its text, so getCount still returns
     * the last positive count, e.g. setCount(3) then setCount(0) leaves "3".
     */
    public void setCount(int count)
    {
        if (count > 0)
        {
            countView.setText(String.valueOf(count));
            if (countView.getVisibility() != View.VISIBLE)
            {
                countView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (countView.getVisibility() == View.VISIBLE)
            {
                countView.setVisibility(View.GONE);
            }
        }
    }

}
