/*
 * Decides whether digits typed into a field are kept, based on the current text's value and the
 * insertion point. Returning null keeps the input and returning "" drops it. Empty fields and
 * non-digit input always pass.
 */
package com.calberel.android.application.ui.impl;

import android.text.InputFilter;
import android.text.Spanned;

public final class TimeInputFilter
  implements InputFilter
{
  // Rejects digits that would push the entered number past the allowed range
  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    if ((!dest.toString().isEmpty()) && (source.toString().matches("[0-9]+")))
    {
      // Appending to existing text: "5" accepts only 0–2, so "52" is allowed and "53" is not. Any
      // other value above 4, such as "7", accepts nothing.
      if ((Integer.parseInt(dest.toString()) > 4) && (dstart != 0) && (dend != 0))
      {
        while (start < end)
        {
          if (Integer.parseInt(dest.toString()) != 5)
            return "";
          if (Integer.parseInt("" + source.charAt(start)) > 2)
            return "";
          start++;
        }
      }
      else if ((dstart == 0) && (dend == 0))
      {
        for (int i = start; i < end; i++)
          if ((Integer.parseInt("" + source.charAt(i)) > 4) && ((Integer.parseInt("" + source.charAt(i)) != 5) || (Integer.parseInt(dest.toString()) > 2)))
            return "";
      }
    }
    return null;
  }
}
