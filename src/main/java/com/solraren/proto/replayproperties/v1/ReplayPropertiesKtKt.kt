/*
 * Provides the entry points for the ReplayProperties DSL. replayProperties starts from an empty
 * builder. copy starts from this message's values through toBuilder, applies the block and returns
 * a new message, leaving the receiver unchanged.
 */
@file:JvmName("ReplayPropertiesKtKt")

package com.solraren.proto.replayproperties.v1

/**
 * A name that begins with a dash is not a valid Java identifier, so Java source cannot call this
 * function by name.
 */
@kotlin.jvm.JvmName("-initializereplayProperties")
inline fun replayProperties(block: com.solraren.proto.replayproperties.v1.ReplayPropertiesKt.Dsl.() -> kotlin.Unit): com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties =
  com.solraren.proto.replayproperties.v1.ReplayPropertiesKt.Dsl._create(com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties.newBuilder())
    .apply { block() }._build()

inline fun com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties.copy(block: com.solraren.proto.replayproperties.v1.ReplayPropertiesKt.Dsl.() -> kotlin.Unit): com.solraren.proto.replayproperties.v1.ReplayPropertiesV1.ReplayProperties =
  com.solraren.proto.replayproperties.v1.ReplayPropertiesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
