/*
 * Hides the soft keyboard on click. It asks the input method service to hide input for the window
 * of whichever view currently holds focus in the hosting activity.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public final class HideKeyboardClickListener implements View.OnClickListener
{
  public final StoreListFragment fragment;

  public HideKeyboardClickListener(StoreListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Fragment fragment = this.fragment;
    InputMethodManager inputManager = (InputMethodManager)fragment.requireActivity().getSystemService("input_method");
    View currentFocusView = fragment.requireActivity().getCurrentFocus();
    // With no focused view there is no window token to pass, so the keyboard is left as it is.
    if (currentFocusView != null)
      inputManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
  }
}
