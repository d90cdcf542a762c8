/*
 * Stand-in for the message screen of the Airship messaging SDK's message center (not served): the
 * activity that the app's message details screen extends. It shows the inbox message whose id the
 * intent names under "messageId" (as the app's inbox starts it): its title (also the screen's
 * title), its sent date and its listing text, and marks the message read. The message's own page
 * lives on Airship's server, which does not stand behind the stand-in, so it is not shown.
 */
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;

public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String messageId = getIntent().getStringExtra("messageId");
        for (h_2 message : j.f().f.e()) {
            if (message.e.equals(messageId)) {
                show(message);
                j.f().f.f(Collections.singleton(messageId));
                return;
            }
        }
    }

    private void show(h_2 message) {
        setTitle(message.i);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        addText(page, message.i);
        addText(page, DateFormat.getDateTimeInstance().format(new Date(message.c)));
        addText(page, message.b().getString("com.urbanairship.listing.field1"));
        setContentView(page);
    }

    private void addText(LinearLayout page, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        page.addView(view);
    }
}
