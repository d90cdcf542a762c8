package com.solraren.proto.sessionreplay.v1

/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.CustomError`
 */
@kotlin.jvm.JvmName("_initializecustomError")
inline fun customError(block: com.solraren.proto.sessionreplay.v1.CustomErrorKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.CustomError =
  com.solraren.proto.sessionreplay.v1.CustomErrorKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.CustomError.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.solraren.proto.sessionreplay.v1.CustomError`
 */
inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.CustomError.copy(block: com.solraren.proto.sessionreplay.v1.CustomErrorKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.CustomError =
  com.solraren.proto.sessionreplay.v1.CustomErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
