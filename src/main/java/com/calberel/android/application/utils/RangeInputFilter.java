package com.calberel.android.application.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.veltatia.mobile.walgreen.StoreUtils;

public final class RangeInputFilter implements InputFilter
{
    public int rangeStart,rangeEnd;

    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend)
    {
        // Checks the text that would result from applying the new input against the range
        try
        {
            // The candidate is the current text with dstart to dend replaced by the new input
            // from start to end.
            String newValue = spanned.subSequence(0, dstart).toString()
                    + charSequence.subSequence(start, end).toString()
                    + spanned.subSequence(dend, spanned.length()).toString();

            int sitesSelected = Integer.parseInt(newValue);

            // Bounds may come in either order and both ends are inclusive; with 1 to 10, typing
            // "2" after "1" gives 12 and is rejected.
            if (rangeEnd > rangeStart)
            {
                if (sitesSelected >= rangeStart && sitesSelected <= rangeEnd)
                {
                    return null;
                }
            }
            else
            {
                if (sitesSelected >= rangeEnd && sitesSelected <= rangeStart)
                {
                    return null;
                }
            }
        }
        catch (NumberFormatException e)
        {
            // Non-numeric or int-overflowing input is logged and rejected.
            StoreUtils.logErrorMessage(e, RangeInputFilter.class.getSimpleName());
        }
        // Returning "" drops the typed input; null keeps it.
        return "";
    }
}
