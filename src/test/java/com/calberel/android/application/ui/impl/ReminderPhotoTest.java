package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.calberel.android.application.utils.CameraFocusView;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.mobile.android.pillreminderui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * The medication photo of a saved reminder's editor, with the camera allowed: the photo opens the
 * camera screen, the picture that the camera hands it is cut to the focus circle and kept as a
 * file, the editor shows it, and back saves it into the reminder's store. A new reminder's
 * confirmation asks for the camera first; allowed, it takes the photo the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderPhotoTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    @Test
    public void aPhotoTakenOnTheCameraScreenIsShownByTheEditorAndSavedWithTheReminder() throws Exception {
        Application app = startApp();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReminderEditActivity edit = ReminderCameraPermissionTest.editor(app).get();

        edit.pillWidget.getCameraIconView().performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(edit).getNextStartedActivityForResult();
        Intent photo = takePhoto(app, toCamera);
        File file = new File(photo.getStringExtra("IMAGE_CAPTURE_FILE"));

        shadowOf(edit).receiveResult(toCamera.intent, Activity.RESULT_OK, photo);
        // Glide loads the file off the main thread and sets the round picture on it.
        assertTrue(waitFor(() -> edit.pillWidget.getPageIcon().getDrawable() instanceof RoundedBitmapDrawable));
        assertEquals(file.getPath(), edit.reminder.getPrescriptions().get(0).getImageUrl());

        // Back saves the reminder, then its photo into the store (40016), then reads it back and closes.
        edit.onBackPressed();
        assertTrue(waitFor(edit::isFinishing));
        assertNotNull(ImageCache.getInstance(app).loadFromDatabase(edit.reminder.getKey()));
    }

    @Test
    public void theCameraAllowedAtTheConfirmationsAskTakesTheNewRemindersPhoto() throws Exception {
        Application app = startApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReminderTypeSelectionActivity type = ReminderIntervalFlowTest.typeScreen(app);
        type.adapterListener.onItemClick(0);
        ReminderConfirmationActivity confirmation = ReminderIntervalFlowTest.timedAndFormed(ReminderScreens.next(type, ReminderEverySelectionActivity.class));

        confirmation.pillWidget.getCameraIconView().performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(confirmation).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(confirmation).getNextStartedActivityForResult().intent.getAction());
        // The system's answer: allowed. The confirmation opens the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        confirmation.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult toCamera = shadowOf(confirmation).getNextStartedActivityForResult();
        Intent photo = takePhoto(app, toCamera);

        shadowOf(confirmation).receiveResult(toCamera.intent, Activity.RESULT_OK, photo);
        assertEquals(photo.getStringExtra("IMAGE_CAPTURE_FILE"), confirmation.reminder.getPrescriptions().get(0).getImageUrl());
        assertTrue(waitFor(() -> confirmation.pillWidget.getPageIcon().getDrawable() instanceof RoundedBitmapDrawable));
    }

    @Test
    public void aTapAtTheCenterOfAFullScreenPreviewFocusesTheCameraOnItsCenter() throws Exception {
        startApp();
        LegacyCameraActivity camera = Robolectric.buildActivity(LegacyCameraActivity.class).setup().get();
        camera.cameraFocusView.layout(0, 0, 1080, 1920);

        camera.cameraFocusView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0));
        // Camera areas run from -1000 to 1000 over the preview.
        assertEquals(new Rect(-185, -104, 185, 104), camera.camera.getParameters().getFocusAreas().get(0).rect);
    }

    @Test
    public void aTapAtTheCenterOfTheReminderCamerasFullScreenPreviewFocusesOnItsCenter() throws Exception {
        Application app = startApp();
        ReminderCameraActivity camera = Robolectric.buildActivity(ReminderCameraActivity.class).get();
        camera.focusView = new CameraFocusView(app);
        camera.focusView.layout(0, 0, 1080, 1920);
        camera.focusSizeHalf = 50;
        camera.cameraDevice = Camera.open();

        new TouchFocusListener(camera, 3).onTouch(camera.focusView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0));
        assertEquals(new Rect(-185, -104, 185, 104), camera.cameraDevice.getParameters().getFocusAreas().get(0).rect);
    }

    /**
     * The camera screen that a reminder screen opened (842), handed a picture as the camera hands
     * it: the answer it gives, with the kept file, the square under the focus circle.
     */
    private static Intent takePhoto(Application app, ShadowActivity.IntentForResult toCamera) throws InterruptedException {
        assertEquals(842, toCamera.requestCode);
        LegacyCameraActivity camera = Robolectric.buildActivity(LegacyCameraActivity.class, toCamera.intent).setup().get();
        assertNotNull(camera.camera);

        // The camera hands the screen its JPEG (Robolectric's camera hands an empty one); the screen
        // keeps the square under the focus circle as a file and answers 842 with its path.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        camera.onPictureTaken(jpeg.toByteArray(), camera.camera);
        assertTrue(waitFor(camera::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent photo = shadowOf(camera).getResultIntent();
        File file = new File(photo.getStringExtra("IMAGE_CAPTURE_FILE"));
        Bitmap kept = BitmapFactory.decodeFile(file.getPath());
        int focusSize = (int) app.getResources().getDimension(R.dimen.camera_focus_size) / 2 * 2;
        assertEquals(focusSize, kept.getWidth());
        assertEquals(focusSize, kept.getHeight());
        return photo;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
