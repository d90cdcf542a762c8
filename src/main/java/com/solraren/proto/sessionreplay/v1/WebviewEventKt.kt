/*
 * Builds SessionRecordingV1.WebviewEvent messages from a DSL block. The block runs on a wrapped
 * builder, either fresh or seeded from an existing message, and then the builder is built.
 */
package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("_initializewebviewEvent")
inline fun WebviewEvent(block: WebviewEventKt.Dsl.() -> Unit): SessionRecordingV1.WebviewEvent =
  WebviewEventKt.Dsl._create(SessionRecordingV1.WebviewEvent.newBuilder()).apply { block() }._build()
inline fun SessionRecordingV1.WebviewEvent.copy(block: WebviewEventKt.Dsl.() -> Unit): SessionRecordingV1.WebviewEvent =
  WebviewEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()
