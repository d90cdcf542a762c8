/*
 * Runs PermissionIntermediateActivity under Robolectric and feeds permission results straight to
 * onRequestPermissionsResult, because Robolectric does not answer permission requests itself. The
 * tests expect the activity to ask for storage first, then camera, and to report through the
 * static callback before finishing. Each test sets that callback before building an activity.
 */
package org.apache.cordova;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// The merged library jar carries conscrypt-android, whose native part Robolectric cannot load here.
@ConscryptMode(ConscryptMode.Mode.OFF)
// The activity uses nothing of the app's Application class.
@Config(application = Application.class)
public class PermissionIntermediateActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in each test
     * and records the callback's outcomes in the order they fire.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each outcome adds its own label, so comparing the list checks both which outcomes fired and
     * how many times.
     */
    private final PermissionIntermediateActivity.PermissionCallback callback =
            new PermissionIntermediateActivity.PermissionCallback() {
                @Override public void onPermissionSuccess() { calls.add("success"); }
                @Override public void onPermissionDenied() { calls.add("denied"); }
                @Override public void onCameraPermissionDenied() { calls.add("camera denied"); }
            };

    /**
     * Reads the permissions of the latest permission request from the activity's shadow, so a test
     * can see what the activity itself asked for.
     */
    private static String[] lastRequest(PermissionIntermediateActivity activity) {
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    }

    @Test
    public void asksForStorageThenCameraAndReportsSuccessOnce() {
        PermissionIntermediateActivity.setPermissionResultCallbacks(callback);
        PermissionIntermediateActivity activity =
                Robolectric.buildActivity(PermissionIntermediateActivity.class).setup().get();
        // setup() drives the activity through create, start and resume, and the storage request is
        // expected to have been made by then.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, lastRequest(activity));

        Application app = RuntimeEnvironment.getApplication();
        // The grant goes to the shadow application before the result is handed in, so a check of
        // the permission state agrees with the result.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, lastRequest(activity));
        // Granting storage only moves on to the camera request and reports nothing yet.
        assertTrue(calls.isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The same result handed in twice must still give a single success.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("success"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothAlreadyGrantedReportsSuccessAndCloses() {
        // Both permissions are held before the activity is built, so success is expected with no
        // result handed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PermissionIntermediateActivity.setPermissionResultCallbacks(callback);
        PermissionIntermediateActivity activity =
                Robolectric.buildActivity(PermissionIntermediateActivity.class).setup().get();
        assertEquals(List.of("success"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraIsToldApartFromDeniedStorageAndPointsToSettings() {
        PermissionIntermediateActivity.setPermissionResultCallbacks(callback);
        PermissionIntermediateActivity activity =
                Robolectric.buildActivity(PermissionIntermediateActivity.class).setup().get();
        // The result names the camera even though storage was the last request, so the expected
        // outcome rests on the permission named in the result.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("camera denied"), calls);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("device settings"));

        // The callback is set again for the second activity; calls keeps the earlier entry, which
        // gives the two-entry list checked below.
        PermissionIntermediateActivity.setPermissionResultCallbacks(callback);
        PermissionIntermediateActivity second =
                Robolectric.buildActivity(PermissionIntermediateActivity.class).setup().get();
        second.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("camera denied", "denied"), calls);
    }

    @Test
    public void anInterruptedRequestIsIgnored() {
        PermissionIntermediateActivity.setPermissionResultCallbacks(callback);
        PermissionIntermediateActivity activity =
                Robolectric.buildActivity(PermissionIntermediateActivity.class).setup().get();
        // Empty arrays are what Android passes when a request is interrupted; the activity must
        // neither report nor finish.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(calls.isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
