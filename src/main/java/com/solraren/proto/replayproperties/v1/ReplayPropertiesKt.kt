/*
 * Wraps a ReplayProperties protobuf builder so callers can set its fields with property syntax
 * inside a lambda. The replayProperties and copy functions create a Dsl through _create, run the
 * caller's block against it, then call _build to turn the builder into an immutable message. Every
 * property reads and writes the one shared builder, so if a field is assigned twice, the last
 * value is the one built.
 */
package com.solraren.proto.replayproperties.v1

object ReplayPropertiesKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory after they are
       * inlined into caller code, and JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties.Builder): Dsl = Dsl(builder)
    }

    /**
     * Fields the block never assigned keep their protobuf defaults in the built message, such as
     * an empty string for schemaVersion or 0 for projectId.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties = _builder.build()

    var schemaVersion: kotlin.String
      @JvmName("getSchemaVersion")
      get() = _builder.getSchemaVersion()
      @JvmName("setSchemaVersion")
      set(value) {
        _builder.setSchemaVersion(value)
      }
    /**
     * Resets the field to its default empty string, discarding any value set earlier in the block
     * or carried over by copy.
     */
    fun clearSchemaVersion() {
      _builder.clearSchemaVersion()
    }

    var projectId: kotlin.Int
      @JvmName("getProjectId")
      get() = _builder.getProjectId()
      @JvmName("setProjectId")
      set(value) {
        _builder.setProjectId(value)
      }
    fun clearProjectId() {
      _builder.clearProjectId()
    }

    var visitorId: kotlin.String
      @JvmName("getVisitorId")
      get() = _builder.getVisitorId()
      @JvmName("setVisitorId")
      set(value) {
        _builder.setVisitorId(value)
      }
    fun clearVisitorId() {
      _builder.clearVisitorId()
    }

    var sessionNumber: kotlin.Int
      @JvmName("getSessionNumber")
      get() = _builder.getSessionNumber()
      @JvmName("setSessionNumber")
      set(value) {
        _builder.setSessionNumber(value)
      }
    fun clearSessionNumber() {
      _builder.clearSessionNumber()
    }

    var pageviewNumber: kotlin.Int
      @JvmName("getPageviewNumber")
      get() = _builder.getPageviewNumber()
      @JvmName("setPageviewNumber")
      set(value) {
        _builder.setPageviewNumber(value)
      }
    fun clearPageviewNumber() {
      _builder.clearPageviewNumber()
    }

    var relativeTimeMs: kotlin.Long
      @JvmName("getRelativeTimeMs")
      get() = _builder.getRelativeTimeMs()
      @JvmName("setRelativeTimeMs")
      set(value) {
        _builder.setRelativeTimeMs(value)
      }
    fun clearRelativeTimeMs() {
      _builder.clearRelativeTimeMs()
    }
  }
}
