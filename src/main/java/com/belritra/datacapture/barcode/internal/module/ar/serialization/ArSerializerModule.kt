package com.belritra.datacapture.barcode.internal.module.ar.serialization

/**
 * The serializer of the AR mode's settings.
 */
class ArSerializerModule
