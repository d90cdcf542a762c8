package com.solretix.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.adobe.marketing.mobile.services.DeviceInforming$DeviceType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import cz.msebera.android.httpclient.HeaderElement;
import cz.msebera.android.httpclient.HeaderElementIterator;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.conn.ConnectionKeepAliveStrategy;
import cz.msebera.android.httpclient.message.BasicHeaderElementIterator;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

public final class DeviceInfoService implements callback.ResultCallback, callback.BasketCallback, stream.StreamConfig, json.StringEscaper, java.util.function.Predicate, ErrorReporter, app.network2.TaskInfo, app.adobe.Logs, com.google.zxing.Writer, ConnectionKeepAliveStrategy {
    public static int counter;
    public static int lastState;
    public static DeviceInfoService instance;

    static {
        counter = 1;
    }

    public static void throwNullArgument(final int n) {
        final Object[] array = new Object[3];
        if (n != 1) {
            array[0] = "descriptor";
        }
        else {
            array[0] = "unresolvedSuperClasses";
        }
        array[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (n != 2) {
            array[2] = "reportIncompleteHierarchy";
        }
        else {
            array[2] = "reportCannotInferVisibility";
        }
        final String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", array);
        throw new IllegalArgumentException(format);
    }

    // Advances the two rolling state counters.
    public static void updateState() {
        final int current = counter;
        final int shifted = (current | 0x1F) << 1;
        final int negated = -(current ^ 0x1F);
        final int next = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        lastState = next;
        counter = ((next & 0x25) + (next | 0x25)) % 128;
    }

    public static Context getContext() {
        return appcontext.AppContextHolder.context;
    }

    public static PackageInfo getPackageInfo() {
        final Context context = getContext();
        final PackageInfo packageInfo = null;
        if (context == null) {
            return null;
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo2 = packageInfo;
            if (packageManager != null) {
                packageInfo2 = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
            return packageInfo2;
        }
        catch (Exception ex) {
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", "PackageManager couldn't find application version (" + ex.getLocalizedMessage() + ")");
            return null;
        }
    }

    public static boolean isBlank(final String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public final void onError(final int n, final String data) {
    }

    @Override
    public final void onSuccess(final Serializable s) {
        final String result = (String) s;
    }

    @Override
    public final void escape(final Appendable appendable, final String s) {
        try {
            for (int length = s.length(), i = 0; i < length; ++i) {
                final char char1 = s.charAt(i);
                switch (char1) {
                    default: {
                        switch (char1) {
                            default: {
                                if (char1 >= '\0' && char1 <= '\u001f') {
                                    appendable.append("");
                                    appendable.append("0123456789ABCDEF".charAt(char1 >> 12 & 0xF));
                                    appendable.append("0123456789ABCDEF".charAt(char1 >> 8 & 0xF));
                                    appendable.append("0123456789ABCDEF".charAt(char1 >> 4 & 0xF));
                                    appendable.append("0123456789ABCDEF".charAt(char1 & '\u000f'));
                                    continue;
                                }
                                if ((char1 < '\u007f' || char1 > '\u009f') && (char1 < '\u2000' || char1 > '\u20ff')) {
                                    appendable.append(char1);
                                    continue;
                                }
                                appendable.append("");
                                appendable.append("0123456789ABCDEF".charAt(char1 >> 12 & 0xF));
                                appendable.append("0123456789ABCDEF".charAt(char1 >> 8 & 0xF));
                                appendable.append("0123456789ABCDEF".charAt(char1 >> 4 & 0xF));
                                appendable.append("0123456789ABCDEF".charAt(char1 & '\u000f'));
                                continue;
                            }
                            case '\\': {
                                appendable.append("\\\\");
                                continue;
                            }
                            case '"': {
                                appendable.append("\\\"");
                                continue;
                            }
                        }
                    }
                    case '\b': {
                        appendable.append("");
                        continue;
                    }
                    case '\t': {
                        appendable.append("");
                        continue;
                    }
                    case '\n': {
                        appendable.append("");
                        continue;
                    }
                    case '\f': {
                        appendable.append("");
                        continue;
                    }
                    case '\r': {
                        appendable.append("");
                        continue;
                    }
                }
            }
            return;
        }
        catch (IOException ex) {
            throw new RuntimeException("Impossible Exeption");
        }
    }

    @Override
    public final void reportIncompleteHierarchy(final ClassDescriptor classDescriptor, final List<String> list) {
        if (classDescriptor == null) {
            throwNullArgument(0);
        }
    }

    @Override
    public final long convert(final long n) {
        return n;
    }

    @Override
    public final void reportCannotInferVisibility(final CallableMemberDescriptor callableMemberDescriptor) {
        if (callableMemberDescriptor == null) {
            throwNullArgument(2);
        }
    }

    // Uses the server's Keep-Alive timeout (in seconds), otherwise 30 seconds.
    @Override
    public final long getKeepAliveDuration(final HttpResponse httpResponse, final HttpContext httpContext) {
        final HeaderElementIterator iterator = new BasicHeaderElementIterator(httpResponse.headerIterator("Keep-Alive"));
        while (iterator.hasNext()) {
            final HeaderElement nextElement = iterator.nextElement();
            final String name = nextElement.getName();
            final String value = nextElement.getValue();
            if (value != null && "timeout".equalsIgnoreCase(name)) {
                try {
                    return Long.parseLong(value) * 1000L;
                }
                catch (NumberFormatException ex) {
                    final String tag = logging.LogTags.tag;
                    com.veltatia.mobile.walgreen.StoreUtils.logErrorMessage(ex, "");
                }
            }
        }
        return 30000L;
    }

    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }

    // Data Matrix: codewords, error correction, module placement, then the bit grid.
    @Override
    public final BitMatrix encode(final String encode, final BarcodeFormat barcodeFormat, final int n, final int n2) {
        return encode(encode, barcodeFormat, n, n2, null);
    }

    @Override
    public final BitMatrix encode(String encode, final BarcodeFormat barcodeFormat, final int n, final int n2, final Map<EncodeHintType, ?> enumMap) {
        if (encode.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (barcodeFormat != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("" + barcodeFormat);
        }
        if (n < 0 || n2 < 0) {
            throw new IllegalArgumentException("" + n + "" + n2);
        }
        SymbolShapeHint force_NONE = SymbolShapeHint.FORCE_NONE;
        if (enumMap != null) {
            final SymbolShapeHint symbol_shape_HINT = (SymbolShapeHint) enumMap.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (symbol_shape_HINT != null) {
                force_NONE = symbol_shape_HINT;
            }
            if (enumMap.get(EncodeHintType.MIN_SIZE) != null) {
                throw new ClassCastException();
            }
            if (enumMap.get(EncodeHintType.MAX_SIZE) != null) {
                throw new ClassCastException();
            }
        }
        // ZXing's high-level encoding (with its padding), symbol choice and error correction.
        final String data = HighLevelEncoder.encodeHighLevel(encode, force_NONE, null, null);
        final SymbolInfo symbol = SymbolInfo.lookup(data.length(), force_NONE, null, null, true);
        final String fullCodewords = ErrorCorrection.encodeECC200(data, symbol);
        final int horizontalRegions = (symbol.getSymbolWidth() - symbol.getSymbolDataWidth()) / 2;
        final int regionWidth = symbol.getSymbolDataWidth() / horizontalRegions;
        final int verticalRegions = (symbol.getSymbolHeight() - symbol.getSymbolDataHeight()) / 2;
        final int regionHeight = symbol.getSymbolDataHeight() / verticalRegions;
        final int columns = horizontalRegions * regionWidth;
        final int rows = verticalRegions * regionHeight;
        // ZXing's placement of the codewords, diagonally with the four corner cases.
        final DefaultPlacement placement = new DefaultPlacement(fullCodewords, columns, rows);
        placement.place();
        final int dataWidth = horizontalRegions * regionWidth;
        final int dataHeight = verticalRegions * regionHeight;
        final int matrixWidth = horizontalRegions * regionWidth + (horizontalRegions << 1);
        final int matrixHeight = verticalRegions * regionHeight + (verticalRegions << 1);
        final ByteMatrix matrix = new ByteMatrix(matrixWidth, matrixHeight);
        // Add the finder and timing patterns around each data region.
        int matrixY = 0;
        for (int y = 0; y < dataHeight; y++) {
            final int regionRow = y % regionHeight;
            if (regionRow == 0) {
                int matrixX = 0;
                for (int x = 0; x < horizontalRegions * regionWidth + (horizontalRegions << 1); x++) {
                    matrix.set(matrixX, matrixY, x % 2 == 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < dataWidth; x++) {
                final int regionCol = x % regionWidth;
                if (regionCol == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                final int nextX = matrixX + 1;
                if (regionCol == regionWidth - 1) {
                    matrix.set(nextX, matrixY, y % 2 == 0);
                    matrixX += 2;
                }
                else {
                    matrixX = nextX;
                }
            }
            final int nextY = matrixY + 1;
            if (regionRow == regionHeight - 1) {
                int lineX = 0;
                for (int x = 0; x < horizontalRegions * regionWidth + (horizontalRegions << 1); x++) {
                    matrix.set(lineX, nextY, true);
                    lineX++;
                }
                matrixY += 2;
            }
            else {
                matrixY = nextY;
            }
        }
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        final BitMatrix result = new BitMatrix(width, height);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(x, y) == 1) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    public final File getCacheDirectory() {
        final Context context = getContext();
        File cacheDir;
        if (context == null) {
            cacheDir = null;
        }
        else {
            cacheDir = context.getCacheDir();
        }

        return cacheDir;
    }

    public final String getAppName() {
        final Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            String s;
            if (applicationInfo != null) {
                s = (String) packageManager.getApplicationLabel(applicationInfo);
            }
            else {
                s = null;
            }
            return s;
        }
        catch (Exception ex) {
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", String.format("PackageManager couldn't find application name (%s)", ex));
            return null;
        }
    }

    public final String getVersionCode() {
        final PackageInfo packageInfo = getPackageInfo();
        String str = null;
        if (packageInfo == null) {
            return null;
        }
        final int n = (int)getLongVersionCode(packageInfo);
        if (n > 0) {
            final StringBuilder append = new StringBuilder("");
            append.append(n);
            str = append.toString();
        }
        return str;
    }

    private static long getLongVersionCode(PackageInfo packageInfo) {
        long l;
        try {
            l = (Long) packageInfo.getClass().getDeclaredMethod("getLongVersionCode", new Class[0]).invoke(packageInfo, new Object[0]);
        } catch (Exception e) {
            Locale locale = Locale.US;
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", String.format("Failed to get app version code, (%s)", new Object[]{e}));
            l = 0;
        }
        return l;
    }

    public final InputStream openAsset(final String s) {
        final Context context = getContext();
        InputStream inputStream = null;
        if (isBlank(s)) {
            return null;
        }
        if (context == null) {
            return null;
        }
        final Resources resources = context.getResources();
        if (resources == null) {
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", "Unexpected Null Value (Resources), unable to read (" + s + ") from the the assets folder.");
            return null;
        }
        final AssetManager assets = resources.getAssets();
        if (assets == null) {
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", "Unexpected Null Value (AssetManager), unable to read (" + s + ") from the the assets folder.");
            return null;
        }
        try {
            inputStream = assets.open(s);
            return inputStream;
        }
        catch (IOException ex) {
            app.adobe.AdobeLog.logDebug("Services", "DeviceInfoService", String.format("Unable to read (%s) from the the assets folder. (%s)", s, ex));
            return null;
        }
    }

    public final String getUserAgent() {
        String os = "Android " + Build.VERSION.RELEASE;
        if (isBlank(os)) {
            os = "unknown";
        }
        String localeTag;
        if (isBlank(localeTag = getLocaleTag())) {
            localeTag = "unknown";
        }
        String model;
        if (isBlank(model = Build.MODEL)) {
            model = "unknown";
        }
        String id;
        if (isBlank(id = Build.ID)) {
            id = "unknown";
        }
        return "Mozilla/5.0 (Linux; U; " + os + "; " + localeTag + "; " + model + " Build/" + id + ")";
    }

    public final DeviceInforming$DeviceType getDeviceType() {
        final Context context = getContext();
        if (context == null) {
            return DeviceInforming$DeviceType.UNKNOWN;
        }
        final Resources resources = context.getResources();
        if (resources == null) {
            return DeviceInforming$DeviceType.UNKNOWN;
        }
        if ((resources.getConfiguration().uiMode & 0xF) == 6) {
            return DeviceInforming$DeviceType.WATCH;
        }
        // The screen diagonal in inches decides between tablet and phone.
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final float height = displayMetrics.heightPixels / displayMetrics.ydpi;
        final float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        return Math.sqrt(height * height + width * width) >= 6.5 ? DeviceInforming$DeviceType.TABLET
                : DeviceInforming$DeviceType.PHONE;
    }

    public final app.offers.dispatch.DispatchHolder getScreenInfo() {
        final Context context = getContext();
        app.offers.dispatch.DispatchHolder dispatchHolder;
        if (context == null) {
            dispatchHolder = null;
        }
        else {
            final Resources resources = context.getResources();
            if (resources == null) {
                dispatchHolder = null;
            }
            else {
                dispatchHolder = new app.offers.dispatch.DispatchHolder(resources.getDisplayMetrics(), 25);
            }
        }
        return dispatchHolder;
    }

    public final String getLocaleTag() {
        final Context context = getContext();
        Locale locale;
        if (context == null) {
            locale = null;
        }
        else {
            final Resources resources = context.getResources();
            if (resources == null) {
                locale = null;
            }
            else {
                final Configuration configuration = resources.getConfiguration();
                if (configuration == null) {
                    locale = null;
                }
                else {
                    locale = configuration.getLocales().get(0);
                }
            }
        }
        Locale us;
        if (locale != null) {
            us = locale;
        }
        else {
            us = Locale.US;
        }
        final String language = us.getLanguage();
        final String country = us.getCountry();
        String string;
        if (!country.isEmpty()) {
            string = language + "-" + country;
        }
        else {
            string = language;
        }
        return string;
    }

    @Override
    public final boolean test(final Object o) {
        return true;
    }
}
