/*
 * Wraps a protobuf EndOfScreenView builder in a Kotlin DSL: _create wraps a builder, code in the
 * DSL block reads, sets or clears unixTimestampMs on that same builder, and _build then produces
 * the message.
 */
package com.solraren.proto.sessionreplay.v1

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object EndOfScreenViewKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView.Builder): Dsl = Dsl(builder)
    }

    /**
     * Protobuf's build returns an immutable message, so later changes to the builder leave it
     * unchanged.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView = _builder.build()

    public var unixTimestampMs: kotlin.Long
      @JvmName("getUnixTimestampMs")
      get() = _builder.unixTimestampMs
      @JvmName("setUnixTimestampMs")
      set(value) {
        _builder.unixTimestampMs = value
      }

    /**
     * After clearing, the getter returns the field's default value.
     */
    public fun clearUnixTimestampMs() {
      _builder.clearUnixTimestampMs()
    }
  }
}
