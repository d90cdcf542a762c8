/*
 * Collects a bottom sheet's items, click listener and text style, then create() builds, configures
 * and shows a BottomSheetDialog. Before showing, create() works out the orientation, the
 * navigation-key system property, whether status and navigation bars are translucent, the smaller
 * screen side in dp and the status-bar height, and stores each on the dialog. It then links the
 * dialog back to this builder, which the dialog's adapter and click listener read from.
 */
package com.calberel.android.cui.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.calberel.android.application.ui.impl.EmptyDismissListener;
import com.calberel.mobile.android.cui.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BottomSheetBuilder {
    public final Activity activity;
    public final ArrayList<MenuItem2> items;
    /**
     * Called with the dialog and the clicked item's id when a row is tapped; null means taps only
     * dismiss.
     */
    public DialogInterface.OnClickListener onClickListener;
    public EmptyDismissListener dialogFactory;
    public int styleResId;
    public String title = null;
    /**
     * Like the size, text color and divider fields below, -1 means unset.
     */
    public float minScreenSizeDp = -1.0f;
    public Typeface titleTypeface;
    public Typeface subtitleTypeface;
    public float titleTextSize = -1.0f;
    public int titleTextColor = -1;
    public int dividerColor = -1;
    /** The rows' own style; where one is unset, the rows take the title's. */
    public Typeface itemTypeface;
    public float itemTextSize = -1.0f;
    public int itemTextColor = -1;

    public BottomSheetBuilder(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        styleResId = com.calberel.mobile.android.cui.R.style.BottomSheet_Dialog;

        // A theme's bottomSheetStyle overrides the default dialog style, and without it the
        // default is kept; the TypedArray is recycled even if the lookup throws.
        final int[] attributes = { R.attr.bottomSheetStyle };
        TypedArray a = activity.getTheme().obtainStyledAttributes(attributes);
        try {
            styleResId = a.getResourceId(0, com.calberel.mobile.android.cui.R.style.BottomSheet_Dialog);
        } finally {
            a.recycle();
        }
    }

    public final BottomSheetDialog create() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, styleResId);
        bottomSheetDialog.translucentStatus = true;

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        bottomSheetDialog.isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        try {
            // The property is read by reflection on a hidden class; any failure, including a
            // missing class or method, leaves it null.
            @SuppressLint("PrivateApi") Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi") Method get = systemProperties.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            bottomSheetDialog.mainKeysProperty = (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable ignored) {
            bottomSheetDialog.mainKeysProperty = null;
        }

        int[] attributes = { android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation };
        TypedArray typedArray = activity.obtainStyledAttributes(attributes);
        try {
            // Both values come from the activity's theme and default to false, replacing the true
            // set earlier.
            bottomSheetDialog.translucentStatus = typedArray.getBoolean(0, false);
            bottomSheetDialog.translucentNavigation = typedArray.getBoolean(1, false);
        } finally {
            typedArray.recycle();
        }
        // The activity window's flags can only switch translucency on, never off.
        int attrs = activity.getWindow().getAttributes().flags;
        if ((attrs & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
            bottomSheetDialog.translucentNavigation = true;
        }

        if ((attrs & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            bottomSheetDialog.translucentStatus = true;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Example: 1080×2340 px at density 3 gives 360×780 dp, so screenMinDp is 360.
        bottomSheetDialog.screenMinDp = Math.min((float) displayMetrics.widthPixels / displayMetrics.density,
                (float) displayMetrics.heightPixels / displayMetrics.density);
        if (bottomSheetDialog.translucentNavigation) {
            Window window = bottomSheetDialog.getWindow();
            WindowManager.LayoutParams attributes2 = window.getAttributes();
            attributes2.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes2);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        Resources resources = activity.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform defines no such dimension, so the height is 0.
        bottomSheetDialog.statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;

        bottomSheetDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The adapter and item click listener read styles and the click listener through
        // dialog.builder, so it is assigned before show().
        bottomSheetDialog.builder = this;
        bottomSheetDialog.show();
        return bottomSheetDialog;
    }
}
