/*
 * A LinearLayout whose clickable header shows and hides a content container, swapping the header
 * arrow between two drawables and hiding a divider while the section is open. The constructor
 * reads the title, both arrows and an optional content layout from XML attributes, then inflates
 * the fixed header layout into itself. onFinishInflate binds the child views, applies those values
 * and registers this view as the header's click listener. onClick flips the expanded flag and the
 * matching visibilities. Child-view fields stay null until onFinishInflate has run, so setTitle,
 * getTitle and setCollapsableView depend on it.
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

public class CollapsableBoldView extends LinearLayout implements View.OnClickListener {
	public TextView titleView;
	public ImageView iconIndicator;
	public LinearLayout collapsableContainer;
	public boolean expanded = false;
	public Drawable upArrowDrawable;
	public Drawable downArrowDrawable;
	public String title;
	public int containerLayoutId;
	public View divider;

	public CollapsableBoldView(Context context) {
		this(context, null);
		// The framework calls onFinishInflate only for views inflated from XML, so instances built
		// in code call it here to bind child views and apply the defaults.
		onFinishInflate();
	}

	public CollapsableBoldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsableView, 0, 0);
		title = a.getString(R.styleable.CollapsableView_collapseTitle);
		upArrowDrawable = a.getDrawable(R.styleable.CollapsableView_collapseUpArrow);
		downArrowDrawable = a.getDrawable(R.styleable.CollapsableView_collapseDownArrow);
		// 0 means no content layout was given, and onFinishInflate then skips inflating one.
		containerLayoutId = a.getResourceId(R.styleable.CollapsableView_collapseContainerLayout, 0);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.collapsable_bold_view, this, true);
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
		// Null and empty text both yield "", so callers never receive null.
		if (TextUtils.isEmpty(titleView.getText())) {
			return "";
		} else {
			return titleView.getText().toString();
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.collapase_view_header) {
			if (!expanded) {
				expanded = true;
				iconIndicator.setImageDrawable(upArrowDrawable);
				collapsableContainer.setVisibility(View.VISIBLE);
				// The divider is shown only while the section is collapsed, the opposite of the
				// container.
				divider.setVisibility(View.GONE);
				requestFocus();
			} else {
				expanded = false;
				iconIndicator.setImageDrawable(downArrowDrawable);
				collapsableContainer.setVisibility(View.GONE);
				divider.setVisibility(View.VISIBLE);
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
		divider = findViewById(R.id.divider);

		if (downArrowDrawable != null) {
			iconIndicator.setImageDrawable(downArrowDrawable);
		}

		findViewById(R.id.collapase_view_header).setOnClickListener(this);
		setTitle(title);

		if (containerLayoutId != 0) {
			setCollapsableView(containerLayoutId);
		}
	}

	/**
	 * Inflated views are attached to the container, so each call adds to what is already there
	 * rather than replacing it.
	 */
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
