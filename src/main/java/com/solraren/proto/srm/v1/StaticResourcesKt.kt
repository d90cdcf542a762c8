/*
 * Builds SrmPutV1.StaticResources messages the same way: a Dsl wraps a new or copied builder, the
 * caller's block edits it, and _build produces the message.
 */
package com.solraren.proto.srm.v1

@kotlin.jvm.JvmName("_initializestaticResources")
inline fun StaticResources(block: StaticResourcesKt.Dsl.() -> Unit): SrmPutV1.StaticResources =
  StaticResourcesKt.Dsl._create(SrmPutV1.StaticResources.newBuilder()).apply { block() }._build()
inline fun SrmPutV1.StaticResources.copy(block: StaticResourcesKt.Dsl.() -> Unit): SrmPutV1.StaticResources =
  StaticResourcesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
