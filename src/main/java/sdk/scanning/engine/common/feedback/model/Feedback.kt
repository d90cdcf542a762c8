package sdk.scanning.engine.common.feedback.model

/**
 * What a scan gives back to the user: a vibration, a sound, both or neither (null leaves it out).
 */
class Feedback(val vibration: Vibration?, val sound: Sound?)
