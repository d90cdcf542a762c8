// Stand-in for the capture SDK's native enum deserializer (its native engine is served by no
// registry): reads back the lower camel case names that NativeEnumSerializer writes; an unknown
// name is refused.
package com.belritra.datacapture.core.internal.module.serialization;

import com.belritra.datacapture.core.internal.module.source.NativeFocusStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeRegionStrategy;
import com.belritra.datacapture.core.internal.module.source.NativeVideoAspectRatio;

public final class NativeEnumDeserializer {
    private NativeEnumDeserializer() {
    }

    public static NativeFocusStrategy focusStrategyFromJsonString(String json) {
        return fromJsonString(NativeFocusStrategy.values(), json);
    }

    public static NativeRegionStrategy regionStrategyFromJsonString(String json) {
        return fromJsonString(NativeRegionStrategy.values(), json);
    }

    public static NativeVideoAspectRatio videoAspectRatioFromJsonString(String json) {
        return fromJsonString(NativeVideoAspectRatio.values(), json);
    }

    private static <E extends Enum<E>> E fromJsonString(E[] values, String json) {
        for (E value : values) {
            if (NativeEnumSerializer.toJsonString(value).equals(json)) {
                return value;
            }
        }
        throw new IllegalArgumentException("Unknown value: " + json);
    }
}
