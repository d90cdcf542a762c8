/*
 * Wraps an OnlineAssets builder so DSL blocks can edit its repeated urls field. Every urls
 * operation writes straight into the builder, and _build() turns the accumulated state into the
 * message. _create and _build are PublishedApi so the inline onlineAssets and copy functions can
 * call them.
 */
package com.solraren.proto.sessionreplay.v1

import lists.UrlsList
import proxies.DslProxy

public object OnlineAssetsKt {
    public class Dsl private constructor(
        private val _builder: SessionRecordingV1.OnlineAssets.Builder
    ) {
        public companion object {
            @kotlin.PublishedApi
            internal fun _create(builder: SessionRecordingV1.OnlineAssets.Builder): Dsl = Dsl(builder)
        }

        @kotlin.PublishedApi
        internal fun _build(): SessionRecordingV1.OnlineAssets = _builder.build()

        // Marker type for the repeated urls field.
        public class UrlsProxy private constructor() : DslProxy()

        /**
         * Reads go through a new UrlsList wrapper on each access, while changes go through the
         * extension functions below, which call the builder.
         */
        public val urls: UrlsList
            get() = UrlsList(_builder.getUrlsList())

        @kotlin.jvm.JvmName("addUrls")
        public fun UrlsList.add(value: String) {
            _builder.addUrls(value)
        }

        @kotlin.jvm.JvmName("plusAssignUrls")
        public operator fun UrlsList.plusAssign(value: String) {
            add(value)
        }

        @kotlin.jvm.JvmName("addAllUrls")
        public fun UrlsList.addAll(values: Iterable<String>) {
            _builder.addAllUrls(values)
        }

        @kotlin.jvm.JvmName("plusAssignAllUrls")
        public operator fun UrlsList.plusAssign(values: Iterable<String>) {
            addAll(values)
        }

        @kotlin.jvm.JvmName("setUrls")
        public operator fun UrlsList.set(index: Int, value: String) {
            // Replaces an existing entry, so index must already be within the current list.
            _builder.setUrls(index, value)
        }

        @kotlin.jvm.JvmName("clearUrls")
        public fun UrlsList.clear() {
            _builder.clearUrls()
        }
    }
}
