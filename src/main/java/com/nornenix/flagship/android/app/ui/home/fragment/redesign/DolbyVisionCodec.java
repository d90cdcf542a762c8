/*
 * Wraps one codec string, which the no-argument constructor leaves null. parse skips two bytes and
 * builds the string from the next two.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class DolbyVisionCodec {
    public String codec;

    public DolbyVisionCodec(String codec) {
        this.codec = codec;
    }

    public DolbyVisionCodec() {
    }

    // Reads the profile and level bits and builds the matching codecs string, or null for an unknown profile.
    public static DolbyVisionCodec parse(ParsableByteArray data) {
        String codecPrefix;
        data.skipBytes(2);
        int byte1 = data.readUnsignedByte();
        // The profile is the top seven bits of byte1, and the level joins its low bit with the top
        // five bits of byte2. For example, bytes 0x0A and 0x48 give profile 5, level 9 and
        // "dvhe.05.09".
        int profile = byte1 >> 1;
        int level = (byte1 & 0x01) << 5;
        int byte2 = data.readUnsignedByte();
        level |= (byte2 >> 3) & 0x1F;
        if (profile == 4 || profile == 5 || profile == 7) {
            codecPrefix = "dvhe";
        } else if (profile == 8) {
            codecPrefix = "hev1";
        } else if (profile == 9) {
            codecPrefix = "avc3";
        } else {
            return null;
        }
        String levelSeparator = level < 10 ? ".0" : ".";
        return new DolbyVisionCodec(codecPrefix + ".0" + profile + levelSeparator + level);
    }

}
