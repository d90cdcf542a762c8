package com.solraren.proto.sessionreplay.v1

/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.Crash`
 */
@kotlin.jvm.JvmName("_initializecrash")
inline fun crash(block: com.solraren.proto.sessionreplay.v1.CrashKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.Crash =
  com.solraren.proto.sessionreplay.v1.CrashKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.Crash.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.Crash`
 */
inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.Crash.copy(block: com.solraren.proto.sessionreplay.v1.CrashKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.Crash =
  com.solraren.proto.sessionreplay.v1.CrashKt.Dsl._create(this.toBuilder()).apply { block() }._build()
