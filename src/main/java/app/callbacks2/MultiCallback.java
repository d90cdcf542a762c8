/*
 * Implements many unrelated callback interfaces in one class, with an int kind fixed at
 * construction; only fromBundle's result changes with kind. The class keeps no state beyond kind
 * and none of its methods calls another, so they can be used in any order. The methods either do
 * nothing, throw, report success to a listener, wrap a map, log a connection result, or rebuild an
 * ExoPlayer Cue or track selection override from a Bundle.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.api.interfaces.Status;
import com.urbanairship.http.s_2;
import com.lorrovia.sdk.ubform.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adobe.AdobeLog;
import app.adobe.HttpResponse2;
import app.adobe.ResponseListener;
import app.errors.ErrorHandler;
import app.errors.PlaybackListener;
import app.maps.MapWrapper;
import dimension.DimensionUtils;

public final class MultiCallback implements
        ErrorHandler,
        PlaybackListener,
        Bundleable.Creator,
        Transformer,
        OnFailureListener,
        ResponseListener,
        k,
        s_2,
        SDKInterceptor
{
    /**
     * Fixed per instance and never changed after construction.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * A null value passes silently and apiResult is never read; any non-null value ends the call
     * with ClassCastException.
     */
    public void rejectNonNull(AnalyticsListener value, FlagSet apiResult) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Whatever kind holds, the call throws the exception that createException builds from the
     * given listener and never returns normally.
     */
    public void throwError(AnalyticsListener error) {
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

    /**
     * Failures are swallowed: the exception is neither logged nor rethrown.
     */
    public void onFailure(Exception e) {
    }

    public Object apply(Object input) {
        // Firebase In-App Messaging runs this transform itself; nothing in the app creates this kind.
        throw new UnsupportedOperationException("Firebase In-App Messaging's own step");
    }

    /**
     * Only the map reaches the MapWrapper; i and text are ignored.
     */
    public Object b(int i, LinkedHashMap map, String text) {
        return new MapWrapper(map);
    }

    /**
     * Success means exactly status 200; any other code, other 2xx codes included, is logged as a
     * failure along with the code. The connection is closed on both non-null paths, and a null
     * connection is only logged.
     */
    public void onResponse2(HttpResponse2 connection) {
        if (connection == null) {
            AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Failed to send the opt-out hit because the connection  is null(device is offline).");
        } else {
            if (connection.getStatusCode() == 200) {
                AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Successfully sent the opt-out hit.");
            } else {
                AdobeLog.logVerbose("Identity", "IdentityExtension", "sendOptOutHit - Failed to send the opt-out hit with connection status (%s).", connection.getStatusCode());
            }
            connection.close();
        }
    }

    /**
     * Does nothing for every kind.
     */
    public void c() {
    }

    public Bundleable fromBundle(Bundle bundle) {
        // Kind 17 builds a Cue, kind 23 stands for ExoPlayer's older overrides map, and every other kind
        // builds a track selection override.
        switch (kind) {
            // Bundle keys are field numbers written in base 36, so fields 0 to 9 use "0" to "9"
            // and field 10 uses "a", up to "g" for field 16.
            case 17: {
                CharSequence charSequence = bundle.getCharSequence(Integer.toString(0, 36));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Integer.toString(3, 36));
                // Line position and line type are read only as a pair: if key 4 or key 5 is
                // missing, both keep these defaults, -Float.MAX_VALUE and Integer.MIN_VALUE, which
                // this method also uses for every other absent numeric field except shear.
                float f = -3.4028235E38f;
                int i = Integer.MIN_VALUE;
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(Integer.toString(5, 36))) {
                    f = bundle.getFloat(Integer.toString(4, 36));
                    i = bundle.getInt(Integer.toString(5, 36));
                }
                int i2 = bundle.containsKey(Integer.toString(6, 36)) ? bundle.getInt(Integer.toString(6, 36)) : Integer.MIN_VALUE;
                float f2 = bundle.containsKey(Integer.toString(7, 36)) ? bundle.getFloat(Integer.toString(7, 36)) : -3.4028235E38f;
                int i3 = bundle.containsKey(Integer.toString(8, 36)) ? bundle.getInt(Integer.toString(8, 36)) : Integer.MIN_VALUE;
                float f3 = -3.4028235E38f;
                int i4 = Integer.MIN_VALUE;
                // Text size is likewise all-or-nothing, but the float size sits at key "a" (field
                // 10) and its type at key "9".
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    f3 = bundle.getFloat(Integer.toString(10, 36));
                    i4 = bundle.getInt(Integer.toString(9, 36));
                }
                // Shear falls back to 0.0f rather than the float default when key "g" is absent.
                Cue.Builder cue = new Cue.Builder().setText(charSequence).setTextAlignment(alignment).setMultiRowAlignment(alignment2).setBitmap(bitmap)
                        .setLine(f, i).setLineAnchor(i2).setPosition(f2).setPositionAnchor(i3).setTextSize(f3, i4)
                        .setSize(bundle.containsKey(Integer.toString(11, 36)) ? bundle.getFloat(Integer.toString(11, 36)) : -3.4028235E38f)
                        .setBitmapHeight(bundle.containsKey(Integer.toString(12, 36)) ? bundle.getFloat(Integer.toString(12, 36)) : -3.4028235E38f)
                        .setVerticalType(bundle.containsKey(Integer.toString(15, 36)) ? bundle.getInt(Integer.toString(15, 36)) : Integer.MIN_VALUE)
                        .setShearDegrees(bundle.containsKey(Integer.toString(16, 36)) ? bundle.getFloat(Integer.toString(16, 36)) : 0.0f);
                // The window colour is applied only when the flag at "e" (field 14) is true and
                // the colour at "d" (field 13) exists; otherwise the builder's own value stays.
                if (bundle.getBoolean(Integer.toString(14, 36), false) && bundle.containsKey(Integer.toString(13, 36))) {
                    cue.setWindowColor(bundle.getInt(Integer.toString(13, 36)));
                }
                return cue.build();
            }
            case 23: {
                // ExoPlayer builds its older overrides map itself; nothing in the app creates this kind.
                throw new UnsupportedOperationException("ExoPlayer's own step");
            }
            default: {
                // The formats sit inside a nested Bundle at key "0"; that nested Bundle must be
                // present, since the lookup result is dereferenced directly, while a missing list
                // inside it yields an empty group.
                List<Bundle> formatBundles = bundle.getBundle(Integer.toString(0, 36)).getParcelableArrayList(Integer.toString(0, 36));
                List fromBundleList2 = formatBundles == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                TrackGroup formatSet = new TrackGroup((Format[]) fromBundleList2.toArray(new Format[0]));
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                // Without the int array at "1", every track of the group is selected.
                List<Integer> allTracks = new ArrayList<>();
                // For a group of three formats with no array, allTracks is [0, 1, 2]; with an
                // array such as {2} only track 2 is selected.
                for (int track = 0; track < formatSet.length; track++) {
                    allTracks.add(track);
                }
                return intArray == null ? new TrackSelectionOverride(formatSet, allTracks) : new TrackSelectionOverride(formatSet, Ints.asList(intArray));
            }
        }
    }

    public void intercept(Progression progression, SDKInterceptFinishListener listener) {
        // Kinds 26 and 27 and every other kind stand for PayPal's default interceptors, which
        // each report success at once.
        switch (kind) {
            // The listener is called synchronously, once per call, before intercept returns,
            // whatever the progression.
            case 26: listener.onSDKInterceptComplete(Status.SUCCESS); break;
            case 27: listener.onSDKInterceptComplete(Status.SUCCESS); break;
            default: listener.onSDKInterceptComplete(Status.SUCCESS); break;
        }
    }
}
