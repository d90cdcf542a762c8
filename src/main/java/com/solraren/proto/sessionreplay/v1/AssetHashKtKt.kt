/*
 * Builds AssetHash messages by wrapping a builder in AssetHashKt.Dsl, running the block and
 * building. appStateChange-style creation uses newBuilder, and copy starts from the receiver's
 * current values and returns a separate message.
 */
@file:JvmName("AssetHashKtKt")

package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("-initializeassetHash")
inline fun assetHash(block: com.solraren.proto.sessionreplay.v1.AssetHashKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHash =
  com.solraren.proto.sessionreplay.v1.AssetHashKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHash.newBuilder())
    .apply { block() }._build()

inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHash.copy(block: com.solraren.proto.sessionreplay.v1.AssetHashKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHash =
  com.solraren.proto.sessionreplay.v1.AssetHashKt.Dsl._create(this.toBuilder()).apply { block() }._build()
