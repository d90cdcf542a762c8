package com.zentero.mobile.connect.utils;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

public final class StringUtils {

    private StringUtils() {
    }

    /** Decodes a Base64 text, such as a certificate in PEM form, to the UTF-8 text it holds. */
    @NonNull
    public static String convertFromBase64(@NonNull String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
