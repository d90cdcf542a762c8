// Stand-in for the capture SDK's HTTPS module (the SDK and its native engine are served by no
// registry): the failure of an HTTPS request, with its message, that a blocked or failed task
// ends with.
package com.belritra.datacapture.core.internal.module.https.belritra

class v_2(message: String) : Exception(message)
