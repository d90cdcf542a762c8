/*
 * Wraps every subclass layout in an inflated toolbar frame and fades the toolbar in as the user
 * scrolls. onCreate builds the frame, sets the toolbar as the action bar and adds an assistant
 * view at its end; setContentView then places the subclass layout inside the frame. Once a
 * subclass calls attachScrollListener, scroll events feed applyScrollAlpha. That method turns the
 * scroll offset into a background alpha and a white tint for the navigation icon, storing both in
 * fields so onRestart and onResume can reapply them. Background and tint changes are skipped when
 * ConfigFlags.hasContent is true.
 */
package app.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigFlags;

import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.calberel.android.application.alpha.common.ui.PRNestedScrollView;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.mobile.android.pillreminderui.R;

import fonts.FontLoader;

/**
 * Base activity that includes toolbar.
 *
 */
public abstract class BaseToolbarActivity extends BaseAppActivity {

  /**
   * Eleven alpha prefixes stepping about 10% each, from transparent 00 to opaque FF;
   * applyScrollAlpha picks an index from 0 to 10.
   */
  public static final String[] ALPHA_HEX = {
      "00", "1A", "33", "4D", "66", "80", "99", "B3", "CC", "E6", "FF"
  };
  public LinearLayout toolbarHolder;
  public View toolbarDivider;
  public View toolbarView;
  public LayoutInflater layoutInflater;
  public FrameLayout fragmentContainer;
  public Toolbar toolbar;
  public BootsAIAssistantView aiAssistantView;
  public ColorDrawable toolbarBackground;
  /**
   * Last background alpha from 0 to 255, restored in onRestart after onStop forces 255.
   */
  public int toolbarAlpha = 0;
  public int filterColor = 0x00000000;
  /**
   * Holds the absolute y for a nested scroll view, but a running sum of deltas for a RecyclerView.
   */
  public int scrollOffset = 0;

  public Drawable tintDrawable = null;

  public final ToolbarScrollListener scrollListener = new ToolbarScrollListener(this);

  public BaseToolbarActivity() {
    super(1);
  }

  public abstract View getScrollableView();

  /**
   * Needs onCreate to have run so toolbarBackground exists; does nothing without an action bar or
   * a scrollable view, and views of other types get no listener.
   */
  public final void attachScrollListener() {
    if (getSupportActionBar() != null && getScrollableView() != null) {
      if (!ConfigFlags.hasContent) {
        //noinspection deprecation
        getSupportActionBar().setBackgroundDrawable(toolbarBackground);
      }
      if (getScrollableView() instanceof PRNestedScrollView) {
        PRNestedScrollView scrollView = (PRNestedScrollView) getScrollableView();
        scrollView.setOnScrollChangedListener((x, y) -> {
          scrollOffset = y;
          applyScrollAlpha(BaseToolbarActivity.this, scrollOffset);
        });
      } else if (getScrollableView() instanceof RecyclerView) {
        ((RecyclerView) getScrollableView()).setOnScrollListener(scrollListener);
      }
    }
  }

  /**
   * Clamps the offset to 0..500, scales it to 0..255, then maps that to a 0..10 index into
   * ALPHA_HEX. For 250: 250/500*255 = 127.5, cast to 127; 10*127/255 = 4.98, cast to 4; prefix 66
   * gives #66ffffff. Offsets of 500 or more give 255 and #FFffffff. The toolbar must have a
   * navigation icon when hasContent is false.
   */
  public static void applyScrollAlpha(BaseToolbarActivity activity, int scrollOffset) {
    int offset = 500;
    float alphaPercentMax = 1f;
    int percent =
        (int) (alphaPercentMax * (Math.min(Math.max(scrollOffset, 0), offset) / (float) offset) * 255);
    if (!ConfigFlags.hasContent) {
      activity.toolbarBackground.setAlpha(percent);
    }
    activity.toolbarAlpha = percent;
    float toolbarIconAlphaMax = 10f;
    float toolbarIconAlphaMin = 0f;
    float alpha =
        toolbarIconAlphaMax * (((float) percent - 0f) / (255f - toolbarIconAlphaMin));
    String alphaString = ALPHA_HEX[(int) alpha] + "ffffff";
    int newFilterColor = Color.parseColor("#" + alphaString);
    activity.filterColor = newFilterColor;
    if (!ConfigFlags.hasContent) {
      if (activity.tintDrawable != null) {
        activity.tintDrawable.setColorFilter(newFilterColor, PorterDuff.Mode.SRC_ATOP);
      }
      activity.toolbar.getNavigationIcon().setColorFilter(newFilterColor, PorterDuff.Mode.SRC_ATOP);
    }
  }

  /**
   * Replaces the navigation icon set in onCreate; the new icon gets no tint until the next scroll
   * or onResume.
   */
  public final void styleToolbar(int titleStyle, int headerBackground, int viewBack) {
    toolbar.setTitleTextAppearance(this, titleStyle);
    toolbarHolder.setBackgroundColor(ContextCompat.getColor(this, headerBackground));
    toolbar.setNavigationIcon(viewBack);
    toolbar.setNavigationContentDescription(getString(R.string.accessibility_back_navigation));
  }

  /**
   * Hides toolbar divider.
   */
  public final void hideDivider() {
    toolbarDivider.setVisibility(View.GONE);
  }

  /**
   * The header font string resource is applied only when non-empty, and only reaches TextView
   * children the toolbar holds at that moment.
   */
  public final void setTitleFromResource(int title) {
    setActionBarTitle(getString(title));
    toolbar.setTitleTextColor(getResources().getColor(R.color.app_action_bar_title_color));
    toolbar.setBackgroundColor(getResources().getColor(android.R.color.white));
    toolbar.setNavigationIcon(R.drawable.ic_boots_arrow);
    String headerFont = getString(R.string.headerFontPath);
    if (!TextUtils.isEmpty(headerFont)) setHeaderFont(headerFont);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returns before inflating, leaving every view field null.
    if (DeviceUtils.isActivityFinishing(this)) return;
    layoutInflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Must happen before setContentView, which inflates into fragmentContainer with this
    // layoutInflater.
    toolbarView = layoutInflater.inflate(R.layout.reminder_toolbar_view, null, false);
    toolbar = toolbarView.findViewById(R.id.header_actionbar);
    fragmentContainer = toolbarView.findViewById(R.id.base_fragment_container);
    toolbarDivider = toolbarView.findViewById(R.id.toolBarDivider);
    toolbarHolder = (LinearLayout) toolbarView.findViewById(R.id.toolBarHolder);
    toolbar.setVisibility(View.VISIBLE);
    toolbar.setNavigationIcon(R.drawable.black_back_arrow);
    toolbar.setNavigationContentDescription(getString(R.string.accessibility_back_navigation));
    float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
        getResources().getDisplayMetrics());
    toolbar.setElevation(elevation);
    toolbar.setTranslationZ(elevation);
    setSupportActionBar(toolbar);
    if (toolbar != null) {
      aiAssistantView = new BootsAIAssistantView(this);
      Toolbar.LayoutParams params =
          new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
              Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END);
      params.setMarginEnd((int) (16 * getResources().getDisplayMetrics().density));
      toolbar.addView(aiAssistantView, params);
    }
    if (ConfigFlags.hasContent) {
      toolbarBackground = new ColorDrawable(getResources().getColor(R.color.app_action_bar_title_color, getTheme()));
    } else {
      toolbarBackground = new ColorDrawable(getResources().getColor(R.color.app_theme_color, getTheme()));
    }

    // Starts fully transparent so the toolbar fades in as the scroll offset reaches 500.
    if(!ConfigFlags.hasContent) {
      toolbarBackground.setAlpha(0);
    }
  }

  @Override
  public final void onRestart() {
    super.onRestart();
    if (!ConfigFlags.hasContent) {
      toolbarBackground.setAlpha(toolbarAlpha);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!ConfigFlags.hasContent) {
      if (tintDrawable != null) {
        tintDrawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
      }
      toolbar.getNavigationIcon().setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Kept opaque while stopped; onRestart puts back toolbarAlpha.
    if (toolbarBackground != null && !ConfigFlags.hasContent) toolbarBackground.setAlpha(255);
  }

  @Override
  public final void setContentView(int layoutResId) {
    // Each call adds another child to fragmentContainer, and the toolbar frame becomes the
    // activity's content.
    View view = layoutInflater.inflate(layoutResId, null, false);
    fragmentContainer.addView(view);
    super.setContentView(toolbarView);
  }

  /**
   * Set header font.
   *
   * @param fontPath font path.
   */
  public final void setHeaderFont(String fontPath) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        ((TextView) child).setTypeface(FontLoader.getTypeface(this, fontPath));
      }
    }
  }
}
