/*
 * Inflates two home layouts through DataBindingUtil under the app theme. It checks that each one
 * yields its generated binding class, and that the binding's view fields are the same objects as
 * the views found by id in the inflated tree.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.databinding5.HomeContentBinding;
import app.databinding5.RebuyServiceErrorBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeContentBindingTest {

    /** The home's inflates (HomeContentFragment, RebuyHomeFragment): DataBindingUtil finds the app's mapper and binds the views. */
    @Test
    public void inflatesTheHomeTabThroughTheAppsMapper() {
        // Wraps the application in the app theme, so that theme attributes used by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // With no parent and no attach, the inflated root stands alone.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.tab_content_layout, null, false);

        // The binding class that DataBindingUtil returns for this layout must be
        // HomeContentBinding.
        assertTrue(binding instanceof HomeContentBinding);
        HomeContentBinding home = (HomeContentBinding) binding;
        assertSame(binding.getRoot().findViewById(R.id.nested_scroll_view_home), home.scrollView);
        assertSame(binding.getRoot().findViewById(R.id.tab_content_container), home.contentContainer);
        // getBinding on the root returns the same binding, which shows that inflation tied the
        // binding to its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        RebuyServiceErrorBinding rebuy = DataBindingUtil.inflate(inflater, R.layout.homepage_rebuy_widget, null, false);
        assertSame(rebuy.getRoot(), rebuy.rebuyLayout);
        // favouritesLayout must be the direct parent of the header view.
        assertSame(rebuy.getRoot().findViewById(R.id.header).getParent(), rebuy.favouritesLayout);
    }
}
