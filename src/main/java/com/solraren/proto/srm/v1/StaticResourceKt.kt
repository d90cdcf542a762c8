/*
 * Builds SrmPutV1.StaticResource messages from a DSL block. The block runs on a wrapped builder
 * that is either fresh or seeded by toBuilder from an existing message.
 */
package com.solraren.proto.srm.v1

@kotlin.jvm.JvmName("_initializestaticResource")
inline fun StaticResource(block: StaticResourceKt.Dsl.() -> Unit): SrmPutV1.StaticResource =
  StaticResourceKt.Dsl._create(SrmPutV1.StaticResource.newBuilder()).apply { block() }._build()
inline fun SrmPutV1.StaticResource.copy(block: StaticResourceKt.Dsl.() -> Unit): SrmPutV1.StaticResource =
  StaticResourceKt.Dsl._create(this.toBuilder()).apply { block() }._build()
