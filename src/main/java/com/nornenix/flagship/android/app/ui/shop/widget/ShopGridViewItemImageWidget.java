/*
 * Image view whose height is measured under the same constraint as its width, so a grid cell's
 * image takes its height from the column width.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Container that keeps the aspect ratio (square) of an image
 *
 */
public class ShopGridViewItemImageWidget extends AppCompatImageView 
{

	public ShopGridViewItemImageWidget(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public ShopGridViewItemImageWidget(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ShopGridViewItemImageWidget(Context context) 
	{
		super(context);
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) 
	{
		// Passing the width spec twice makes the height spec equal the width spec, e.g. an exact
		// 120 px width also asks for a 120 px height.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
