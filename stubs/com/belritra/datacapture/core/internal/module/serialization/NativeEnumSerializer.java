// Stand-in for the capture SDK's native enum serializer (its native engine is served by no
// registry): an enum value is written as its name in lower camel case, e.g. FOUR_TO_THREE as
// "fourToThree".
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeVideoAspectRatio;
import com.belritra.datacapture.core.source.VideoResolution;

public final class NativeEnumSerializer {
    private NativeEnumSerializer() {
    }

    public static String focusStrategyToString(NativeFocusStrategy value) {
        return toJsonString(value);
    }

    public static String regionStrategyToString(NativeRegionStrategy value) {
        return toJsonString(value);
    }

    public static String videoAspectRatioToString(NativeVideoAspectRatio value) {
        return toJsonString(value);
    }

    public static String videoResolutionToString(VideoResolution value) {
        return toJsonString(value);
    }

    static String toJsonString(Enum<?> value) {
        String[] words = value.name().toLowerCase(java.util.Locale.ROOT).split("_");
        StringBuilder out = new StringBuilder(words[0]);
        for (int i = 1; i < words.length; i++) {
            if (!words[i].isEmpty()) {
                out.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
            }
        }
        return out.toString();
    }
}
