/*
 * Carries two string lists, client APIs and extensions, as a CustomerRepository subtype.
 */
package app.events

import app.transactions.CustomerRepository

class EglCapabilitiesEvent(val eglClientApis: List<String>, val eglExtensions: List<String>) : CustomerRepository() {
}
