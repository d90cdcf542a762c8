/*
 * Stand-in for the Assurance session screen of the Adobe Experience Platform Mobile SDK (no
 * registry serves it). The session it shows needs Adobe's service, which is not available here,
 * so the screen closes as soon as it is started.
 */
package com.adobe.marketing.mobile.assurance.internal.ui;

import android.app.Activity;
import android.os.Bundle;

public class AssuranceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
