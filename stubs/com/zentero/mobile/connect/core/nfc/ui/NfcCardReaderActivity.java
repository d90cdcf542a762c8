// Stand-in for the NFC card reading screen of the Zentero payments SDK (no registry serves it; a
// device reader is not rebuilt). y(...) ends the screen on a read failure, w(...) hands the read
// result back to the screen that started it.
package com.zentero.mobile.connect.core.nfc.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zentero.mobile.connect.core.nfc.exception.EmvCardParserException;

public class NfcCardReaderActivity extends AppCompatActivity {

    /** The card could not be read: the screen ends without a result. */
    public static void y(NfcCardReaderActivity activity, EmvCardParserException exception) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /** The card was read: the screen ends with the given result. */
    public static void w(NfcCardReaderActivity activity, Intent result) {
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
