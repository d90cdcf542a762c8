/*
 * Checks that ResourceLocalizer returns the app's string for a resource name, and the given
 * default when the app has none.
 */
package localization.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import modules.framework.base.core.state.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceLocalizerTest {

    @After
    public void forgetApplication() {
        // AppState.application is static, so clearing it stops one test's application from
        // reaching the next.
        AppState.application = null;
    }

    @Test
    public void theSdkGetsTheAppsTextForAKeyAndItsOwnDefaultOtherwise() {
        // As the Application class does at start.
        Application app = RuntimeEnvironment.getApplication();
        AppState.application = app;
        ResourceLocalizer localizer = new ResourceLocalizer(app);

        // The app's own text wins over the default it was given.
        assertEquals("Pay in full", localizer.getLocalizedString("visa_installment_full_amount", "Full amount"));
        assertEquals("Full amount", localizer.getLocalizedString("no_such_text_in_the_app", "Full amount"));
    }
}
