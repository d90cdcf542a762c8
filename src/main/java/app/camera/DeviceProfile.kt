package app.camera

/**
 * The camera settings that a device model pattern hands to the camera: the flags and the
 * exposure bias given at construction, and the preview quality. A pattern builds its own from
 * the shared default with [create], which keeps every flag and sets the bias and the quality.
 */
data class DeviceProfile(
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val exposureBias: Float,
    val flag5: Boolean,
    val flag6: Boolean,
    val quality: Int
) {
    companion object {
        @JvmStatic
        fun create(profile: DeviceProfile, exposureBias: Float, quality: Int): DeviceProfile =
            profile.copy(exposureBias = exposureBias, quality = quality)
    }
}
