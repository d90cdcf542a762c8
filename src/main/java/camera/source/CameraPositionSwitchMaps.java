/*
 * Builds at class load a table mapping CameraPosition ordinals to case numbers 1 to 3 for switches
 * on that enum.
 */
package camera.source;

import com.belritra.datacapture.core.source.CameraPosition;

// Ordinal lookup table used by enum switches.
public abstract class CameraPositionSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        int[] iArr = new int[CameraPosition.values().length];
        // A constant absent from the runtime enum throws NoSuchFieldError here; catching it leaves
        // that slot 0 without failing class loading.
        try {
            iArr[CameraPosition.USER_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CameraPosition.WORLD_FACING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CameraPosition.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = iArr;
    }
}
