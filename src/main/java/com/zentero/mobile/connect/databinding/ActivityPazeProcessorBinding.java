/*
 * Wraps the views of the activity_paze_processor layout in typed fields, so callers reach the
 * loading overlay, its text and its progress bar without looking them up. An instance comes only
 * from inflate or bind, and both inflate overloads end in bind. bind checks every required view
 * before the private constructor runs, so every field is non-null on any instance. The root is
 * exposed twice, through getRoot and as pazeRoot, and both refer to the same LinearLayout object.
 */
package com.zentero.mobile.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.R;

/**
 * Binding class for {@link R.layout#activity_paze_processor}.
 */
public final class ActivityPazeProcessorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pazeLoadingOverlay;

  @NonNull
  public final TextView pazeLoadingText;

  @NonNull
  public final ProgressBar pazeProgressBar;

  @NonNull
  public final LinearLayout pazeRoot;

  private ActivityPazeProcessorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pazeLoadingOverlay, @NonNull TextView pazeLoadingText,
      @NonNull ProgressBar pazeProgressBar, @NonNull LinearLayout pazeRoot) {
    this.rootView = rootView;
    this.pazeLoadingOverlay = pazeLoadingOverlay;
    this.pazeLoadingText = pazeLoadingText;
    this.pazeProgressBar = pazeProgressBar;
    this.pazeRoot = pazeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPazeProcessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root that parent's layout params, while this method
   * controls attachment itself; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityPazeProcessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paze_processor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPazeProcessorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, in the order overlay, text, progress bar.
    missingId: {
      id = R.id.paze_loading_overlay;
      LinearLayout pazeLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pazeLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.paze_loading_text;
      TextView pazeLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (pazeLoadingText == null) {
        break missingId;
      }

      id = R.id.paze_progress_bar;
      ProgressBar pazeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pazeProgressBar == null) {
        break missingId;
      }

      // The root is taken from the cast rather than from a lookup, because findChildViewById
      // searches only the views below rootView.
      LinearLayout pazeRoot = (LinearLayout) rootView;

      return new ActivityPazeProcessorBinding((LinearLayout) rootView, pazeLoadingOverlay,
          pazeLoadingText, pazeProgressBar, pazeRoot);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
