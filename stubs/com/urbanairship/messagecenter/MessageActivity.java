/*
 * Stand-in for the message screen of the Airship messaging SDK's message center (not served): the
 * activity that the app's message details screen extends. The inbox holds no messages from a
 * server here, so the screen shows only what its subclass sets up.
 */
package com.urbanairship.messagecenter;

import androidx.appcompat.app.AppCompatActivity;

public class MessageActivity extends AppCompatActivity {
}
