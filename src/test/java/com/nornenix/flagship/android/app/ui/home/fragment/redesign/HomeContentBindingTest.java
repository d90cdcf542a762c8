package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeContentBindingTest {

    /** HomeContentFragment's inflate: DataBindingUtil finds the app's mapper and binds the home tab's views. */
    @Test
    public void inflatesTheHomeTabThroughTheAppsMapper() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.tab_content_layout, null, false);

        assertTrue(binding instanceof HomeContentBinding);
        HomeContentBinding home = (HomeContentBinding) binding;
        assertSame(binding.getRoot().findViewById(R.id.nested_scroll_view_home), home.scrollView);
        assertSame(binding.getRoot().findViewById(R.id.tab_content_container), home.contentContainer);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
