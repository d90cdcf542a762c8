package com.nornenix.flagship.android.app.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.ScreenConfiguration;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CheckoutHelpAndFAQActivity;

import localbackend.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The More menu's help row opens the help centre, which opens a session with the FAQ service and
 * lists its questions.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreFromMoreMenuTest {

    @Test
    public void theHelpRowOpensTheHelpCentreWithTheServicesQuestions() throws Exception {
        LocalBackend backend = LocalBackend.start(0);
        try {
            ScreenConfiguration.put("Checkout", "synthetixBaseUrl", backend.baseUrl() + "faq/");
            NewMoreMenuActivity more = MoreMenuFromHomeTest.moreMenu();
            more.findViewById(R.id.uiTvHelpAndContact).performClick();
            CheckoutHelpAndFAQActivity help = MoreMenuFromHomeTest.open(more, CheckoutHelpAndFAQActivity.class);
            assertEquals(help.getString(R.string.str_checkout_help_centre), help.getTitle().toString());

            RecyclerView list = help.findViewById(R.id.rcv_checkout_faq);
            for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(5, list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_faq_item);
            assertEquals("How long does standard delivery take?", first.getText().toString());
        } finally {
            backend.stop();
        }
    }
}
