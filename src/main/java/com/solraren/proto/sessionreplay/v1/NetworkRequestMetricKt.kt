/*
 * Builds NetworkRequestMetric messages by wrapping a protobuf builder in the Dsl, running the
 * caller's block on it, then calling _build().
 */
package com.solraren.proto.sessionreplay.v1

@kotlin.jvm.JvmName("-initializenetworkRequestMetric")
public inline fun networkRequestMetric(block: NetworkRequestMetricKt.Dsl.() -> Unit): SessionRecordingV1.NetworkRequestMetric =
    NetworkRequestMetricKt.Dsl._create(SessionRecordingV1.NetworkRequestMetric.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so any fields the block leaves alone keep the receiver's values.
 */
public inline fun SessionRecordingV1.NetworkRequestMetric.copy(block: NetworkRequestMetricKt.Dsl.() -> Unit): SessionRecordingV1.NetworkRequestMetric =
    NetworkRequestMetricKt.Dsl._create(this.toBuilder()).apply { block() }._build()
