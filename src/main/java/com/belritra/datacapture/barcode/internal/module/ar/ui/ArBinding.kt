package com.belritra.datacapture.barcode.internal.module.ar.ui

/**
 * The binding between an AR view and its overlay.
 */
class ArBinding
