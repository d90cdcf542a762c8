/*
 * Base activity that wraps every subclass layout in one shared frame holding a toolbar, a divider
 * under it and a fragment container, with an assistant view pinned to the toolbar's end. onCreate
 * inflates that frame, finds its views and installs the toolbar as the action bar. The final
 * setContentView then places the subclass layout inside the container and makes the frame the
 * window content. The remaining methods restyle the toolbar that onCreate built, so they need
 * onCreate to have run past its finishing check first.
 */
package com.veltatia.mobile.walgreen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.pillreminderui.R;

import fonts.FontLoader;

public abstract class ActivityContext extends BaseActivity {

    /**
     * Frame inflated in onCreate; it becomes the window content only when setContentView is
     * called.
     */
    public View baseLayout;
    /**
     * Set only once onCreate gets past the finishing check, so setContentView treats null as
     * meaning no frame was built.
     */
    public LayoutInflater layoutInflater;
    public BootsAIAssistantView assistantView;
    public FrameLayout baseFragmentContainer;
    public Toolbar toolbar;
    public LinearLayout toolbarHolder;
    /**
     * A divider under the toolbar.
     */
    public View toolbarDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is already finishing, nothing is built and every view field stays
        // null, so later toolbar calls would fail.
        if(DeviceUtils.isActivityFinishing(this))
            return;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        baseLayout = layoutInflater.inflate(R.layout.base_fragment_layout, null, false);
        toolbar = baseLayout.findViewById(R.id.header_actionbar);
        baseFragmentContainer = baseLayout.findViewById(R.id.base_fragment_container);
        toolbarDivider = baseLayout.findViewById(R.id.toolBarDivider);
        toolbarHolder = baseLayout.findViewById(R.id.toolBarHolder);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.black_back_arrow);
        // One dp in pixels, for example 3 px at density 3.0. It is used for both elevation and
        // translationZ, and since a view's z is their sum, the toolbar ends up 2 dp high.
        float toolbarElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1, getResources().getDisplayMetrics());
        toolbar.setElevation(toolbarElevation);
        toolbar.setTranslationZ(toolbarElevation);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            assistantView = new BootsAIAssistantView(this);
            // Truncated to whole pixels, for example 16 × 2.75 = 44.
            int margin16 = (int) (16 * getResources().getDisplayMetrics().density);
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END);
            params.setMarginEnd(margin16);
            toolbar.addView(assistantView, params);
        }
    }

    @Override
    public final void setContentView(int layoutId) {
        // Without the frame from onCreate the call is ignored, so a finishing activity gets no
        // content.
        if(layoutInflater != null) {
            View contentView = layoutInflater.inflate(layoutId, null, false);
            baseFragmentContainer.addView(contentView);
            super.setContentView(baseLayout);
        }
    }


    /**
     * barCss is a color resource painted on the toolbar holder rather than the toolbar. titleCss
     * is a text appearance style, and linkDrawable replaces the navigation icon set in onCreate.
     */
    public final void applyToolbarStyle(final int titleCss, final int barCss, final int linkDrawable) {
        toolbar.setTitleTextAppearance(this, titleCss);
        toolbarHolder.setBackgroundColor(ContextCompat.getColor(this,barCss));
        toolbar.setNavigationIcon(linkDrawable);
    }

    /** Shows the toolbar that onCreate built and makes it the screen's action bar. */
    public final void initToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
    }

    /** Shows the up button on the action bar; BaseActivity finishes the screen when it is tapped. */
    public final void enableBackNavigation() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void applyToolbarTheme() {
        if(toolbar!=null) {
            // Unlike applyToolbarStyle, this colours the toolbar view itself.
            toolbar.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
            toolbar.setTitleTextAppearance(this,R.style.WagTheme_ActionBar_TitleTextStyle);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
    }

    public final void hideToolbarDivider() {
        toolbarDivider.setVisibility(View.GONE);
    }

    /**
     * menuId is a string resource id used as the title. The header font goes to each TextView that
     * is a direct child of the toolbar at call time. An empty font path leaves fonts unchanged,
     * and text views added later keep their own font.
     */
    public final void styleHeader(final int menuId) {
        setActionBarTitle(getString(menuId));
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_action_bar_title_color));
        toolbarHolder.setBackgroundColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_boots_arrow);
        final String fontPath = getString(R.string.headerFontPath);
        if(!TextUtils.isEmpty(fontPath)){
            for(int index =0;index<toolbar.getChildCount();index++){
                final View view = toolbar.getChildAt(index);
                if(view!=null && view instanceof TextView)
                    ((TextView) view).setTypeface(FontLoader.loadTypeface(this,fontPath));
            }
        }
    }

    public ActivityContext(int contentLayoutId) {
        super(contentLayoutId);
    }

}
