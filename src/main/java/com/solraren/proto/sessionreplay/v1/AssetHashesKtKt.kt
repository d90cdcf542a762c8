/*
 * Builds AssetHashes messages the same way: assetHashes applies the block to an empty builder, and
 * copy applies it to a builder that already holds the receiver's values. Both return a new
 * immutable message and leave any existing one unchanged.
 */
@file:JvmName("AssetHashesKtKt")

package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("-initializeassetHashes")
inline fun assetHashes(block: com.solraren.proto.sessionreplay.v1.AssetHashesKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHashes =
  com.solraren.proto.sessionreplay.v1.AssetHashesKt.Dsl._create(com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHashes.newBuilder())
    .apply { block() }._build()

inline fun com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHashes.copy(block: com.solraren.proto.sessionreplay.v1.AssetHashesKt.Dsl.() -> kotlin.Unit): com.solraren.proto.sessionreplay.v1.SessionRecordingV1.AssetHashes =
  com.solraren.proto.sessionreplay.v1.AssetHashesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
