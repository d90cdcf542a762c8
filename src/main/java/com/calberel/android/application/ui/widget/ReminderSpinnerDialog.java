/*
 * Dialog that, each time its window focus changes, shows one of two progress indicators: the stock
 * ProgressBar when ConfigFlags.hasContent is set, otherwise an image whose frame animation is
 * started. Both views are looked up by id, so a content view containing both must be set before
 * focus changes.
 */
package com.calberel.android.application.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.config.ConfigFlags;

import com.calberel.mobile.android.pillreminderui.R;

public final class ReminderSpinnerDialog extends Dialog {

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		ImageView animatingProgress = (ImageView) findViewById(R.id.spinnerImageView);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressView);
		if (ConfigFlags.hasContent) {
			progressBar.setVisibility(View.VISIBLE);
			animatingProgress.setVisibility(View.GONE);
		} else {
			animatingProgress.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			// The image's background must be an AnimationDrawable, otherwise the cast below throws
			// ClassCastException.
			Drawable spinnerDrawable = animatingProgress.getBackground();
			((AnimationDrawable)spinnerDrawable).start();
		}
	}

	public ReminderSpinnerDialog(Context context, int theme) {
		super(context, theme);
	}
}
