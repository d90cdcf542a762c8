// Stand-in for the capture SDK's native engine (served by no registry): the settings of an AR
// barcode view, handed on as they are.
package com.belritra.datacapture.barcode.internal.module.ar.ui;

public class NativeBarcodeArViewSettings {
}
