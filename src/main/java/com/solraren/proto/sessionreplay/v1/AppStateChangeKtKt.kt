/*
 * Builds AppStateChange messages through the DSL. appStateChange wraps a fresh builder, while copy
 * wraps toBuilder of the receiver, so only the fields the block assigns differ from the original.
 * The receiver itself is never modified.
 */
@file:JvmName("AppStateChangeKtKt")

package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("-initializeappStateChange")
inline fun appStateChange(block: com.solraren.proto.sessionreplay.v1.AppStateChangeKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange =
  com.solraren.proto.sessionreplay.v1.AppStateChangeKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange.newBuilder())
    .apply { block() }._build()

inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange.copy(block: com.solraren.proto.sessionreplay.v1.AppStateChangeKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AppStateChange =
  com.solraren.proto.sessionreplay.v1.AppStateChangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
