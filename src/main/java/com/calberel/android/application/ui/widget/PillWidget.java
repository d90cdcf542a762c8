package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberel.mobile.android.pillreminderui.R;

/**
 * The medication header of the reminder screens: the medication's icon (with its initial over it
 * while it has no photo) and camera badge, the line that names the medication or the step (or,
 * while editing, the name field), a divider, the list of the screen's choices and an optional row
 * at the bottom.
 */
public class PillWidget extends LinearLayout {
    private View pillHeader;
    private ImageView pageIcon;
    private TextView pageIconText;
    private ImageView cameraIconView;
    private TextView pageInfo;
    private EditText etReminderName;
    private View defaultDividerView;
    private RecyclerView recyclerView;
    private View bottomView;

    public PillWidget(Context context) {
        super(context);
        init(context);
    }

    public PillWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PillWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.pill_widget, this);
        pillHeader = findViewById(R.id.pill_header);
        pageIcon = findViewById(R.id.pageIcon);
        pageIconText = findViewById(R.id.page_icon_text);
        cameraIconView = findViewById(R.id.pill_camera_icon);
        pageInfo = findViewById(R.id.pageInfo);
        etReminderName = findViewById(R.id.et_pill_name);
        defaultDividerView = findViewById(R.id.pill_default_divider);
        recyclerView = findViewById(R.id.pill_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        bottomView = findViewById(R.id.pill_bottom_view);
    }

    public View getPillHeader() {
        return pillHeader;
    }

    public ImageView getPageIcon() {
        return pageIcon;
    }

    public TextView getPageIconText() {
        return pageIconText;
    }

    public ImageView getCameraIconView() {
        return cameraIconView;
    }

    public TextView getPageInfo() {
        return pageInfo;
    }

    public EditText getEtReminderName() {
        return etReminderName;
    }

    public View getDefaultDividerView() {
        return defaultDividerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getBottomView() {
        return bottomView;
    }

    public void setPageIcon(int drawableRes) {
        pageIcon.setImageResource(drawableRes);
    }

    public void setPageInfo(int stringRes) {
        pageInfo.setText(stringRes);
    }

    public void setPageInfo(String text) {
        pageInfo.setText(text);
    }

    /**
     * Gives the page info line the typeface of the given font text view class (one of the app's
     * Roboto text views, which pick their typeface when built with attributes).
     */
    public void setPageInfoTypeface(Class<? extends TextView> fontClass) {
        try {
            TextView fontView = fontClass.getConstructor(Context.class, AttributeSet.class).newInstance(getContext(), null);
            pageInfo.setTypeface(fontView.getTypeface());
        } catch (ReflectiveOperationException e) {
            // A class without the (Context, AttributeSet) constructor leaves the typeface as it is.
        }
    }

    // The icon and the camera badge both open the camera; the screens tell them apart by id.
    public void setCameraIconListener(View.OnClickListener listener) {
        cameraIconView.setOnClickListener(listener);
    }

    public void setPageIconListener(View.OnClickListener listener) {
        pageIcon.setOnClickListener(listener);
    }

    public void setFocusChangedListener(View.OnFocusChangeListener listener) {
        etReminderName.setOnFocusChangeListener(listener);
    }

    public void setPageTouchListener(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }
}
