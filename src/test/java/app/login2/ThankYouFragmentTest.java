/*
 * Hosts a ThankYouFragment in a minimal AppCompat activity and checks that tapping its continue
 * button finishes the activity.
 */
package app.login2;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.flagship.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class ThankYouFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the AppCompat activity is created
            // with it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container's id is one past android.R.id.content, so it differs from the window's
            // own content frame that setContentView fills.
            container.setId(android.R.id.content + 1);
            setContentView(container);
        }
    }

    @Test
    public void continueClosesTheScreen() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content + 1, new ThankYouFragment()).commitNow();

        host.findViewById(R.id.continue_login).performClick();

        assertTrue(host.isFinishing());
    }
}
