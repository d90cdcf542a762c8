package com.solraren.proto.sessionreplay.v1

/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.EndOfScreenView`
 */
@kotlin.jvm.JvmName("_initializeendOfScreenView")
inline fun endOfScreenView(block: com.solraren.proto.sessionreplay.v1.EndOfScreenViewKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView =
  com.solraren.proto.sessionreplay.v1.EndOfScreenViewKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.EndOfScreenView`
 */
inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView.copy(block: com.solraren.proto.sessionreplay.v1.EndOfScreenViewKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.EndOfScreenView =
  com.solraren.proto.sessionreplay.v1.EndOfScreenViewKt.Dsl._create(this.toBuilder()).apply { block() }._build()
