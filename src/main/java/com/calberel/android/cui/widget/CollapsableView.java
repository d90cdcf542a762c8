/*
 * A collapsible section: a LinearLayout whose header toggles a content container between visible
 * and gone, showing the up arrow when open and the down arrow when closed. The constructor reads
 * the title, both arrow drawables and an optional content layout id from attributes, then inflates
 * the header layout into itself. onFinishInflate binds the arrow, title and container views, sets
 * the closed arrow, routes header clicks to onClick and inflates the content layout into the
 * container. expanded starts false, so the first header click opens the section.
 */
package com.calberel.android.cui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.mobile.android.cui.R;

public class CollapsableView extends LinearLayout implements View.OnClickListener {
    public TextView titleView;
    public ImageView iconIndicator;
    public LinearLayout collapsableContainer;
    public boolean expanded = false;
    public Drawable upArrowDrawable;
    public Drawable downArrowDrawable;
    public String title;
    public int containerLayoutId;

    public CollapsableView(Context context) {
        this(context, null);
        // The framework calls onFinishInflate only for views inflated from XML, so instances built
        // in code call it here to bind child views and apply the defaults.
        onFinishInflate();
    }

    public CollapsableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsableView, 0, 0);
        title = a.getString(R.styleable.CollapsableView_collapseTitle);
        upArrowDrawable = a.getDrawable(R.styleable.CollapsableView_collapseUpArrow);
        downArrowDrawable = a.getDrawable(R.styleable.CollapsableView_collapseDownArrow);
        containerLayoutId = a.getResourceId(R.styleable.CollapsableView_collapseContainerLayout, 0);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.collapsable_view, this, true);
        // The TypedArray is recycled only after all four attributes have been copied into fields,
        // because it must not be read once recycled.
        a.recycle();
    }

    public LinearLayout getCollapsableContainer() {
        return collapsableContainer;
    }

    public ExpandCollapseListener getExpandCollapseListener() {
        return null;
    }

    public ImageView getIconIndicator() {
        return iconIndicator;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(titleView.getText())) {
            return "";
        } else {
            return titleView.getText().toString();
        }
    }

    public void onClick(View v) {
        // Clicks from any other view are ignored, so only the header changes the state.
        if (v.getId() == R.id.collapase_view_header) {
            if (!expanded) {
                expanded = true;
                iconIndicator.setImageDrawable(upArrowDrawable);
                collapsableContainer.setVisibility(View.VISIBLE);
                requestFocus();
            } else {
                expanded = false;
                iconIndicator.setImageDrawable(downArrowDrawable);
                collapsableContainer.setVisibility(View.GONE);
            }
        }
        return;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        iconIndicator = (ImageView) findViewById(R.id.collapse_arrow);
        titleView = (TextView) findViewById(R.id.collapse_title_text);
        collapsableContainer = (LinearLayout) findViewById(R.id.collapse_container);

        // Without a down-arrow attribute, the indicator keeps whatever image the inflated layout
        // gives it.
        if (downArrowDrawable != null) {
            iconIndicator.setImageDrawable(downArrowDrawable);
        }

        findViewById(R.id.collapase_view_header).setOnClickListener(this);
        setTitle(title);

        // This runs last, so collapsableContainer is already bound when content is inflated into
        // it.
        if (containerLayoutId != 0) {
            setCollapsableView(containerLayoutId);
        }
    }

    public void setCollapsableView(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(layoutId, collapsableContainer, true);
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {

    }


    public void setTitle(String title) {
        titleView.setText(title);
    }
}
