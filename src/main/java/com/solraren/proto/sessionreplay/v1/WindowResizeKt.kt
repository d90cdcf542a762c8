/*
 * Creates and copies SessionRecordingV1.WindowResize messages through a DSL. The Dsl's width,
 * height and unixTimestampMs properties read and write a wrapped builder. Both top-level functions
 * create the Dsl, run the caller's block, then call _build once, and the builder never leaves the
 * Dsl.
 */
package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("_initializewindowResize")
inline fun WindowResize(block: WindowResizeKt.Dsl.() -> Unit): SessionRecordingV1.WindowResize =
  WindowResizeKt.Dsl._create(SessionRecordingV1.WindowResize.newBuilder()).apply { block() }._build()
/**
 * The receiver is left unchanged, because toBuilder starts a new builder from its current field
 * values, so only fields touched in the block differ.
 */
inline fun SessionRecordingV1.WindowResize.copy(block: WindowResizeKt.Dsl.() -> Unit): SessionRecordingV1.WindowResize =
  WindowResizeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

object WindowResizeKt {
  // Builder-backed DSL for SessionRecordingV1.WindowResize.
  class Dsl private constructor(
    private val _builder: SessionRecordingV1.WindowResize.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions above call this internal factory once their
       * bodies are inlined into callers' code.
       */
      @PublishedApi
      internal fun _create(builder: SessionRecordingV1.WindowResize.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi
    internal fun _build(): SessionRecordingV1.WindowResize = _builder.build()

    var width: Int
      @kotlin.jvm.JvmName("getWidth")
      get() = _builder.getWidth()
      @kotlin.jvm.JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }

    /**
     * Resets width on the builder, so the built message carries the field's default value.
     */
    fun clearWidth() {
      _builder.clearWidth()
    }

    var height: Int
      @kotlin.jvm.JvmName("getHeight")
      get() = _builder.getHeight()
      @kotlin.jvm.JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }

    fun clearHeight() {
      _builder.clearHeight()
    }

    var unixTimestampMs: Long
      @kotlin.jvm.JvmName("getUnixTimestampMs")
      get() = _builder.getUnixTimestampMs()
      @kotlin.jvm.JvmName("setUnixTimestampMs")
      set(value) {
        _builder.setUnixTimestampMs(value)
      }

    fun clearUnixTimestampMs() {
      _builder.clearUnixTimestampMs()
    }
  }
}
