package com.calberel.android.application.ui.impl;

import static com.calberel.android.application.ui.impl.ReminderScreens.layOut;
import static com.calberel.android.application.ui.impl.ReminderScreens.listWithDailyReminders;
import static com.calberel.android.application.ui.impl.ReminderScreens.next;
import static com.calberel.android.application.ui.impl.ReminderScreens.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.adapter.ReminderItemViewHolder;
import com.calberel.mobile.android.pillreminderui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The medication photo of a saved reminder's editor, opened as the program opens it (the list's
 * row, the details' edit): the photo asks for the camera; refused for good, the editor opens the
 * camera permission notice, whose settings button opens the app's settings and closes it; back
 * with the camera allowed, the editor opens the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderCameraPermissionTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    /** The editor of a saved daily reminder, from the reminders list's row and the details' edit. */
    static ActivityController<ReminderEditActivity> editor(Application app) {
        ReminderLandingActivity landing = listWithDailyReminders(app, 1);
        RecyclerView list = landing.reminderRecyclerView;
        layOut(list);
        ((ReminderItemViewHolder) list.findViewHolderForAdapterPosition(2)).medicationHolder.performClick();
        ReminderDetailsActivity details = next(landing, ReminderDetailsActivity.class);
        details.findViewById(R.id.drug_edit_txt).performClick();
        return Robolectric.buildActivity(ReminderEditActivity.class, shadowOf(details).getNextStartedActivity()).setup();
    }

    @Test
    public void aRefusedCameraOpensTheNoticeWhoseSettingsLeadBackToTheCamera() throws Exception {
        Application app = startApp();
        ActivityController<ReminderEditActivity> editor = editor(app);
        ReminderEditActivity edit = editor.get();

        edit.pillWidget.getCameraIconView().performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // The system's answer: refused, and no rationale is to be shown (refused for good).
        edit.onRequestPermissionsResult(2, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Intent toNotice = shadowOf(edit).peekNextStartedActivity();
        CameraPermissionsTutorialActivity notice = next(edit, CameraPermissionsTutorialActivity.class);
        editor.pause().stop();
        assertEquals("Allow camera access", ((TextView) notice.findViewById(R.id.permission_title)).getText().toString());
        assertEquals(app.getString(R.string.camera_permission_denied_forever_description_pill_reminder),
                ((TextView) notice.findViewById(R.id.permission_message)).getText().toString());
        assertEquals("Go to settings", ((TextView) notice.findViewById(R.id.settings_button)).getText().toString());

        // Its settings button opens this app's page of the system settings and closes the notice.
        notice.findViewById(R.id.settings_button).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(notice).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), toSettings.intent.getDataString());
        assertEquals(826, toSettings.requestCode);
        assertTrue(notice.isFinishing());

        // The camera allowed there, the editor comes back to the front and opens the camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor.restart().resume();
        ShadowActivity.IntentForResult toCamera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(LegacyCameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        assertEquals(842, toCamera.requestCode);

        // The notice's close button closes it.
        CameraPermissionsTutorialActivity again = Robolectric.buildActivity(CameraPermissionsTutorialActivity.class, toNotice).setup().get();
        again.findViewById(R.id.close_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRefusalWithARationaleOnlyAsksForThePermission() throws Exception {
        Application app = startApp();
        ReminderEditActivity edit = editor(app).get();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        edit.pillWidget.getCameraIconView().performClick();
        String[] asked = shadowOf(edit).getLastRequestedPermission().requestedPermissions;
        edit.onRequestPermissionsResult(2, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.allow_permission_text), ShadowToast.getTextOfLatestToast());
        // The last screen started is the system's permission request: no notice after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(edit).getNextStartedActivity().getAction());
    }
}
