/*
 * Wraps an AppStateChange builder so its transition and timestamp can be set inside a lambda.
 * Values are built into a message by the inline functions that call _create and _build.
 */
package com.solraren.proto.sessionreplay.v1

object AppStateChangeKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange = _builder.build()

    var stateTransition: com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange.Transition
      @JvmName("getStateTransition")
      get() = _builder.getStateTransition()
      @JvmName("setStateTransition")
      set(value) {
        _builder.setStateTransition(value)
      }
    /**
     * Reads and writes the raw enum number of the same field that stateTransition uses, so a
     * number with no matching Transition constant can still be stored and read back. Both
     * properties write that one field, so the later assignment wins.
     */
    var stateTransitionValue: kotlin.Int
      @JvmName("getStateTransitionValue")
      get() = _builder.getStateTransitionValue()
      @JvmName("setStateTransitionValue")
      set(value) {
        _builder.setStateTransitionValue(value)
      }
    /**
     * Clears that single field, which resets both stateTransition and stateTransitionValue to the
     * enum's zero value.
     */
    fun clearStateTransition() {
      _builder.clearStateTransition()
    }

    var unixTimestampMs: kotlin.Long
      @JvmName("getUnixTimestampMs")
      get() = _builder.getUnixTimestampMs()
      @JvmName("setUnixTimestampMs")
      set(value) {
        _builder.setUnixTimestampMs(value)
      }
    fun clearUnixTimestampMs() {
      _builder.clearUnixTimestampMs()
    }
  }
}
