// Stand-in for the capture SDK's native engine (served by no registry): the kind of a toast hint the spatial grid editor shows.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeToastHintStyle {
    SUCCESS
}
