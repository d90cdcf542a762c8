/*
 * Builds OnlineAssets messages by running a block against OnlineAssetsKt.Dsl over a builder, then
 * calling _build().
 */
package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("-initializeonlineAssets")
public inline fun onlineAssets(block: OnlineAssetsKt.Dsl.() -> Unit): SessionRecordingV1.OnlineAssets =
    OnlineAssetsKt.Dsl._create(SessionRecordingV1.OnlineAssets.newBuilder()).apply { block() }._build()
/**
 * Edits a builder copy, so the receiver message itself is unchanged.
 */
public inline fun SessionRecordingV1.OnlineAssets.copy(block: OnlineAssetsKt.Dsl.() -> Unit): SessionRecordingV1.OnlineAssets =
    OnlineAssetsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
