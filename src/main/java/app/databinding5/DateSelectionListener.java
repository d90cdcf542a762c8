package app.databinding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.calberel.android.framework.font.FontTextView;

/**
 * Binding of the redesigned home screen (home_content_redesign); HomePageBinding is its Impl and
 * sets no variables. The views come in the order of HomePageBinding's constructor.
 */
public abstract class DateSelectionListener extends ViewDataBinding {
    /** The free home delivery strip below the content. */
    public final LinearLayout footerContainer;
    public final ConstraintLayout headerLayout;
    /** home_page_container: laid out below tabHeader (or belritraView) and above footerContainer. */
    public final RelativeLayout contentContainer;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootLayout;
    /** The scan view (scan_qr_barcode_view). */
    public final LinearLayout belritraView;
    public final AppCompatImageView staticBannerIcon;
    public final FontTextView staticBannerText;
    public final TabLayout tabLayout;
    /** The welcome header above the tabs. */
    public final LinearLayout tabHeader;

    public DateSelectionListener(DataBindingComponent component, View root, LinearLayout footerContainer,
            ConstraintLayout headerLayout, RelativeLayout contentContainer, LinearLayout contentLayout,
            RelativeLayout rootLayout, LinearLayout belritraView, AppCompatImageView staticBannerIcon,
            FontTextView staticBannerText, TabLayout tabLayout, LinearLayout tabHeader) {
        super((Object) component, root, 0);
        this.footerContainer = footerContainer;
        this.headerLayout = headerLayout;
        this.contentContainer = contentContainer;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.belritraView = belritraView;
        this.staticBannerIcon = staticBannerIcon;
        this.staticBannerText = staticBannerText;
        this.tabLayout = tabLayout;
        this.tabHeader = tabHeader;
    }
}
