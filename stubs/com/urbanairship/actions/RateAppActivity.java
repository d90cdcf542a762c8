/*
 * Stand-in for the rate-app screen of the Airship messaging SDK, which no registry serves: the
 * activity that the app's rate-app dialog buttons open the store from and finish. It is a plain
 * activity; the dialog itself is the app's.
 */
package com.urbanairship.actions;

import androidx.appcompat.app.AppCompatActivity;

public class RateAppActivity extends AppCompatActivity {
}
