package com.calberel.android.application.offers.activity;

import static com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.scanner.CalberelScanActivity;
import com.calberel.android.application.offers.scanner.RxScanActivity;
import com.calberel.android.application.ui.impl.ReminderScreens;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import lib.app.android.common.component.scanner.camera.CameraManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import java.time.Duration;
import java.util.Arrays;

/**
 * A card added by scanning its barcode: the add-card form's camera icon starts the scan wrapper
 * (RXSCAN), which starts the scanner (scan_action); the camera's preview frame holds the card's
 * barcode, which the scanner's decode thread reads, and the number goes back through the wrapper
 * into the form's card number field. The scanner's "enter the number" closes it back to the form.
 * Without the camera the icon asks for it: allowed, the scan starts; refused for good, a dialog
 * leads to the app's settings, and back from them with the camera allowed the scan starts.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AddCardByScanTest {

    @Rule
    public final ReminderScreens.ProcessHandler processHandler = new ReminderScreens.ProcessHandler();

    private RxScanActivity wrapper;
    private Intent scanAction;

    @Test
    public void aScannedCardBarcodeFillsTheFormsCardNumber() throws Exception {
        AddTelreZaActivity form = openForm();
        RxScanActivity wrapper = scan(form, "6340000000000000011", BarcodeFormat.CODE_128);

        assertTrue(wrapper.isFinishing());
        ShadowActivity.IntentForResult answer = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(answer.intent, shadowOf(wrapper).getResultCode(), shadowOf(wrapper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6340000000000000011", form.binding.inputOne.getText().toString());
    }

    @Test
    public void aScannedProductBarcodeIsNotACardNumber() throws Exception {
        AddTelreZaActivity form = openForm();
        RxScanActivity wrapper = scan(form, "5012345678900", BarcodeFormat.EAN_13);

        assertFalse(wrapper.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                wrapper.getString(R.string.invalid_barcode_type_message)));
        assertEquals("", form.binding.inputOne.getText().toString());
    }

    @Test
    public void enteringTheNumberByHandClosesTheScannerBackToTheFormThatOpenedIt() throws Exception {
        AddTelreZaActivity form = openForm();
        CalberelScanActivity scanner = openScanner(form).get();
        View enter = scanner.findViewById(R.id.next_button);
        assertEquals(View.VISIBLE, enter.getVisibility());
        Intent lastStarted = shadowOf(scanner).peekNextStartedActivity();

        enter.performClick();
        // Opened from the form, the scanner opens no second form: it closes, and the wrapper with it.
        assertTrue(scanner.isFinishing());
        assertSame(lastStarted, shadowOf(scanner).peekNextStartedActivity());
        shadowOf(wrapper).receiveResult(scanAction, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(wrapper.isFinishing());
        ShadowActivity.IntentForResult answer = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(answer.intent, shadowOf(wrapper).getResultCode(), shadowOf(wrapper).getResultIntent());
        assertFalse(form.isFinishing());
        assertEquals("", form.binding.inputOne.getText().toString());
    }

    @Test
    public void theCameraAllowedAtTheFormsAskOpensTheScanner() throws Exception {
        AddTelreZaActivity form = openForm();
        shadowOf(form.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.card_number_help).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(form).getNextStartedActivityForResult().intent.getAction());

        // The system's answer: allowed. The form starts the scan wrapper for the card number (1027).
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1027, scan.requestCode);
        resolved(form, scan.intent, RxScanActivity.class);
    }

    @Test
    public void aCameraRefusedForGoodLeadsToTheSettingsAndBackAllowedToTheScanner() throws Exception {
        AddTelreZaActivity form = openForm();
        shadowOf(form.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.card_number_help).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(form).getNextStartedActivityForResult();
        // Refused, and no rationale is to be shown: the camera dialog, whose settings button opens the app's settings (100).
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(shown(dialog.getWindow().getDecorView(), form.getString(R.string.permission_camera_pr_toast_message)));
        shown(dialog.getWindow().getDecorView(), form.getString(R.string.permission_settings)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(100, settings.requestCode);

        // Back from the settings with the camera allowed there: the scan wrapper opens.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(form).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1027, scan.requestCode);
        resolved(form, scan.intent, RxScanActivity.class);
    }

    /** The add-card form as the card screen's join opens it (through the onboarding, which skips on). */
    private static AddTelreZaActivity openForm() throws Exception {
        Application app = ReminderScreens.startApp();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        Intent join = TelreZaOnBoardingActivity.createFlowIntent(19);
        join.putExtra("isFromISMCard", true);
        LaunchIntentManager.navigateWithConfig(card, card.getString(R.string.route_advantage_card_on_boarding), join);
        TelreZaOnBoardingActivity onboarding = Robolectric.buildActivity(TelreZaOnBoardingActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        return Robolectric.buildActivity(AddTelreZaActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
    }

    /**
     * Taps the form's camera icon, opens the wrapper and the scanner that it starts (each resolved
     * through the manifest), shows the camera a frame with the code, and hands the scanner's answer
     * back to the wrapper.
     */
    private RxScanActivity scan(AddTelreZaActivity form, String code, BarcodeFormat format) throws Exception {
        ActivityController<CalberelScanActivity> opened = openScanner(form);
        CalberelScanActivity scanner = opened.get();
        showPreview(scanner);
        Camera camera = CameraManager.instance.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // First a frame without a code, which the decoder answers by asking for the next frame.
        shadowOf(camera).invokePreviewCallback(frame(null, format, size.width, size.height));
        for (int i = 0; i < 200 && CameraManager.instance.previewCallback.handler == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(camera).invokePreviewCallback(frame(code, format, size.width, size.height));
        for (int i = 0; i < 200 && !scanner.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Leaving the screen releases the camera and ends the decode thread.
        opened.pause();
        shadowOf(wrapper).receiveResult(scanAction, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return wrapper;
    }

    /** The scan wrapper that the form's camera icon opens, and the scanner that it starts (each resolved through the manifest). */
    private ActivityController<CalberelScanActivity> openScanner(AddTelreZaActivity form) {
        form.findViewById(R.id.card_number_help).performClick();
        Intent rxScan = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(1027, shadowOf(form).peekNextStartedActivityForResult().requestCode);
        wrapper = Robolectric.buildActivity(RxScanActivity.class, resolved(form, rxScan, RxScanActivity.class)).setup().get();
        scanAction = shadowOf(wrapper).getNextStartedActivityForResult().intent;
        // The phone is on vibrate: the scanner's beep needs a media player, which Robolectric lacks.
        ((AudioManager) form.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        return Robolectric.buildActivity(CalberelScanActivity.class, resolved(wrapper, scanAction, CalberelScanActivity.class)).setup();
    }

    /** Tells the scanner that its preview surface exists (Robolectric makes none): it opens the camera. */
    private static void showPreview(CalberelScanActivity scanner) {
        SurfaceView preview = scanner.findViewById(com.calberel.android.framework.core.R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** The intent as the manifest routes it: to the one activity that its action resolves to. */
    private static Intent resolved(Activity from, Intent intent, Class<? extends Activity> expected) {
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(expected.getName(), name);
        return new Intent(intent).setClassName(from, name);
    }

    /** An NV21 preview frame of the given size, white, with the code (if any) drawn across its middle. */
    private static byte[] frame(String code, BarcodeFormat format, int width, int height) throws Exception {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 0xff);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        if (code == null) {
            return nv21;
        }
        BitMatrix bars = new MultiFormatWriter().encode(code, format, width * 3 / 4, height / 4);
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }
}
