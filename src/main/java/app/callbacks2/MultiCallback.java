package app.callbacks2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.g3_2;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.urbanairship.http.s_2;
import com.lorrovia.sdk.ubform.k;

import java.util.LinkedHashMap;
import java.util.List;

import app.adobe.AdobeLog;
import app.adobe.HttpResponse2;
import app.adobe.ResponseListener;
import app.callbacks.Callback;
import app.dispatch.FormatSet;
import app.errors.ApiResult;
import app.errors.Assertions;
import app.errors.ErrorHandler;
import app.errors.PlaybackListener;
import app.items.ItemSet;
import app.items.ParcelableItem;
import app.maps.MapWrapper;
import app.text.Cue;
import dimension.DimensionUtils;

/**
 * One class serves many callback interfaces. Only throwError, fromBundle and intercept switch on
 * kind, and every other method behaves the same for all kinds.
 */
public final class MultiCallback implements
        ErrorHandler,
        PlaybackListener,
        g_2,
        Callback,
        OnFailureListener,
        ResponseListener,
        k,
        s_2,
        SDKInterceptor
{
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Any non-null value is rejected with ClassCastException. A null value passes, and apiResult
     * is never read.
     */
    public void rejectNonNull(i1_2 value, ApiResult apiResult) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public void throwError(i1_2 error) {
        // Kind 2 and any unlisted kind take the default, which throws the same exception as every
        // case.
        switch (kind) {
            case 0:  throw DimensionUtils.createException(error);
            case 1:  throw DimensionUtils.createException(error);
            case 3:  throw DimensionUtils.createException(error);
            case 4:  throw DimensionUtils.createException(error);
            case 5:  throw DimensionUtils.createException(error);
            case 6:  throw DimensionUtils.createException(error);
            case 7:  throw DimensionUtils.createException(error);
            case 8:  throw DimensionUtils.createException(error);
            case 9:  throw DimensionUtils.createException(error);
            case 10: throw DimensionUtils.createException(error);
            case 11: throw DimensionUtils.createException(error);
            case 12: throw DimensionUtils.createException(error);
            case 13: throw DimensionUtils.createException(error);
            default: throw DimensionUtils.createException(error);
        }
    }

    public void onFailure(Exception e) {
    }

    public Object apply(Object input) {
        // Input must be a byte array. Anything else throws ClassCastException.
        return TransportClientModule.b((byte[]) input);
    }

    public Object b(int i, LinkedHashMap map, String text) {
        // Only the map is used. The int and the text are ignored.
        return new MapWrapper(map);
    }

    public void onResponse2(HttpResponse2 connection) {
        // A null connection is treated as the device being offline, so there is nothing to close.
        if (connection == null) {
            AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Failed to send the opt-out hit because the connection  is null(device is offline).");
        } else {
            // Only exactly 200 counts as success. Any other status, other 2xx codes included, is
            // logged as a failure.
            if (connection.getStatusCode() == 200) {
                AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Successfully sent the opt-out hit.");
            } else {
                AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Failed to send the opt-out hit with connection status (%s).", connection.getStatusCode());
            }
            // Both non-null paths close the connection after logging.
            connection.close();
        }
    }

    public void c() {
    }

    public com.google.android.exoplayer2.h_2 fromBundle(Bundle bundle) {
        // Kind 17 builds a Cue and kind 23 builds an ItemSet. Every other kind falls to the
        // default branch.
        switch (kind) {
            case 17: {
                // Keys are field indices written in base 36, so 0 to 16 become "0" to "9" and then
                // "a" to "g".
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                // -3.4028235E38f (negative Float.MAX_VALUE) and Integer.MIN_VALUE mark a value as
                // unset.
                float f = -3.4028235E38f;
                int i = Integer.MIN_VALUE;
                // The float at "4" and the int at "5" are read only as a pair. If either key is
                // missing, both stay unset.
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                    f = bundle.getFloat(Integer.toString(4, 36));
                    i = bundle.getInt(Integer.toString(5, 36));
                }
                int i2 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float f2 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
                int i3 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
                float f3 = -3.4028235E38f;
                int i4 = Integer.MIN_VALUE;
                // The same pairing applies to the float at "a" and the int at "9".
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    f3 = bundle.getFloat(Integer.toString(10, 36));
                    i4 = bundle.getInt(Integer.toString(9, 36));
                }
                // The boolean at "e" only takes effect when the int at "d" is present. That int
                // defaults to -16777216 (0xFF000000). The float at "g" defaults to 0.0f, not the
                // unset marker.
                return new Cue((CharSequence) charSequence, (Layout.Alignment) alignment, (Layout.Alignment) alignment2, (Bitmap) bitmap, f, i, i2, f2, i3, i4, f3, bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f, bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f, bundle.getBoolean(Integer.toString(14, 36), false) && bundle.containsKey(Integer.toString(13, 36)), bundle.containsKey(Integer.toString(13, 36)) ? bundle.getInt(Integer.toString(13, 36)) : -16777216, bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE, bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f);
            }
            case 23: {
                // A missing list becomes an empty one. Each item is then added under its own key.
                List fromBundleList = Assertions.fromBundleList(ParcelableItem.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                g3_2 builder = new g3_2(4);
                for (int i5 = 0; i5 < fromBundleList.size(); i5++) {
                    ParcelableItem item = (ParcelableItem) fromBundleList.get(i5);
                    builder.g(item.key, item);
                }
                return new ItemSet(builder.b(true));
            }
            default: {
                // The nested bundle at "0" must be present, because getBundle returns null
                // otherwise and the chained call then throws.
                List fromBundleList2 = Assertions.fromBundleList(j0_2.H, bundle.getBundle(Integer.toString(0, 36)).getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                FormatSet formatSet = new FormatSet((j0_2[]) fromBundleList2.toArray(new j0_2[0]));
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // Without the int array at "1", the single-argument constructor is used.
                return intArray == null ? new ParcelableItem(formatSet) : new ParcelableItem(formatSet, com.google.common.primitives.h_2.a(intArray));
            }
        }
    }

    public void intercept(Progression progression, SDKInterceptFinishListener listener) {
        // Kind 26 maps to b and kind 27 maps to d. Every other kind uses c.
        switch (kind) {
            case 26: DebugConfigManager.b(progression, listener); break;
            case 27: DebugConfigManager.d(progression, listener); break;
            default: DebugConfigManager.c(progression, listener); break;
        }
    }
}
