package com.calberel.android.cui.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.calberel.mobile.android.cui.R;

import java.util.List;

/**
 * The sheet that BottomSheetBuilder.create() sets up and shows: the builder's title over a list of
 * its items, at the bottom of the screen. A tapped item goes to the builder's onClickListener with
 * its id (ItemClickListener); the builder's dialogFactory hears the dismissal.
 */
public final class BottomSheetDialog extends Dialog {
    public BottomSheetBuilder builder;
    public boolean translucentStatus;
    public boolean translucentNavigation;
    public boolean isPortrait;
    public String mainKeysProperty;
    public float screenMinDp;
    public int statusBarHeight;
    public ListView container;
    public List<MenuItem2> items;
    public BottomSheetAdapter adapter;

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClosableSlidingLayout layout = (ClosableSlidingLayout) View.inflate(getContext(), R.layout.bottom_sheet_dialog, null);
        setContentView(layout);
        layout.dismissCallback = new DialogDismissCallback(this);

        TextView title = (TextView) layout.findViewById(R.id.bottom_sheet_title);
        if (builder.title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.title);
        } else {
            title.setVisibility(View.GONE);
        }

        items = builder.items;
        container = (ListView) layout.findViewById(R.id.bottom_sheet_gridview);
        adapter = new BottomSheetAdapter(this, getContext());
        container.setAdapter(adapter);
        container.setOnItemClickListener(new ItemClickListener(this));
        container.getViewTreeObserver().addOnGlobalLayoutListener(new HeightFitLayoutListener(this));
        setOnShowListener(new LayoutAnimationOnShowListener(this));
        // The builder's listener is read at dismissal, as callers set it after create().
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.dialogFactory != null) {
                    builder.dialogFactory.onDismiss(dialog);
                }
            }
        });

        // Under a translucent navigation bar the list is lifted above it, unless the device has
        // hardware keys ("qemu.hw.mainkeys" set to 1) and so no navigation bar.
        if (translucentNavigation && !"1".equals(mainKeysProperty)) {
            Resources resources = getContext().getResources();
            String name = isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape";
            int id = resources.getIdentifier(name, "dimen", "android");
            int navigationBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
            layout.setPadding(0, 0, 0, navigationBarHeight);
        }
        // With a translucent status bar a tall sheet stops below it.
        if (translucentStatus) {
            layout.setPadding(0, statusBarHeight, 0, layout.getPaddingBottom());
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // On screens at least minScreenSizeDp wide the sheet keeps a fixed width; else it spans
        // the screen.
        if (builder.minScreenSizeDp > 0 && screenMinDp >= builder.minScreenSizeDp) {
            params.width = getContext().getResources().getDimensionPixelSize(R.dimen.bs_window_width);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
