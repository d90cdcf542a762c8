/*
 * Holds the three legacy Camera.Parameters focus-mode strings and gives the holder value
 * semantics: equals compares the three fields pairwise, and toString prints them.
 */
package app.camera

import android.hardware.Camera

class CameraParametersKeys {
    private val focusModeContinuousPicture = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
    private val focusModeContinuousVideo = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
    private val focusModeAuto = Camera.Parameters.FOCUS_MODE_AUTO

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraParametersKeys) return false

        if (focusModeContinuousPicture != other.focusModeContinuousPicture) return false
        if (focusModeContinuousVideo != other.focusModeContinuousVideo) return false
        return focusModeAuto == other.focusModeAuto
    }

    /**
     * A constant hash is consistent with equals because every instance holds the same framework
     * constants, so all instances are equal and must hash alike.
     */
    override fun hashCode(): Int {
        return 901231954
    }

    override fun toString(): String {
        return "CameraParametersKeys(focusModeContinuousPicture=$focusModeContinuousPicture, focusModeContinuousVideo=$focusModeContinuousVideo, focusModeAuto=$focusModeAuto)"
    }
}
