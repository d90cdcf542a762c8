/*
 * Abstract binding that exposes a tab host, a tab strip and a ViewPager as final fields. The
 * constructor's two LinearLayouts become tabHostLayout and tabsLayout in that order. The super
 * call declares one observed local field.
 */
package app.offers.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MyCardLandingBindingBase extends ViewDataBinding {
    public final LinearLayout tabHostLayout;
    public final LinearLayout tabsLayout;
    public final ViewPager landingViewPager;

    public MyCardLandingBindingBase(DataBindingComponent component, View view, LinearLayout linearLayout, LinearLayout linearLayout2, ViewPager viewPager) {
        super((Object) component, view, 1);
        this.tabHostLayout = linearLayout;
        this.tabsLayout = linearLayout2;
        this.landingViewPager = viewPager;
    }
}
