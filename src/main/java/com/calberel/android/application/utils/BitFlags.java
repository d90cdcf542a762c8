package com.calberel.android.application.utils;

/**
 * Class to control Bit flags of long
 */
public final class BitFlags
{
    public long flags;

    /**
     * This method is used to set bit flags.
     * @param flag : bits to change
     * @param enable : true to set the bits, false to clear them
     */
    public void setFlag(int flag, boolean enable)
    {
        if (enable)
        {
            // The int flag is sign-extended to long, so a negative flag also sets bits 32 to 63.
            flags = flag | flags;
        }
        else if ((flags & flag) != 0)
        {
            flags = (~flag) & flags;
        }
    }

    /**
     * This method checks whther the bit flag is active or not.
     * @param flag : bits to check
     * @return true if all the given bits are set
     */
    public boolean isFlagSet(final int flag)
    {
        // True only when every bit of flag is set; flag 0 is always true.
        return flag == (flags & flag);
    }
}
