package sdk.scanning.engine.common.feedback.model

import androidx.annotation.RawRes

/**
 * A sound played as feedback, from a raw resource.
 */
class Sound(@RawRes val resourceId: Int)
