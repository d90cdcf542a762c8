/*
 * Gives the map from any key to MockHandler one shared interface, implemented by both a
 * synchronized and a weak map.
 */
package app.mockregistry

import mocking.MockHandler

internal interface MutableMockMap : MutableMap<Any, MockHandler>
