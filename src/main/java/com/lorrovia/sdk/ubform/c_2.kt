package com.lorrovia.sdk.ubform

/**
 * The app's side of a feedback form: the object that opened the form (FeedbackController), which
 * the form's model keeps a weak reference to.
 */
interface c_2
