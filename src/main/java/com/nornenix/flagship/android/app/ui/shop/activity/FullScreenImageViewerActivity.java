/*
 * Shows product media full screen in a ViewPager, with a row of thumbnail tiles beneath it. The
 * extras supply the full list of CarouselDataModel items and the start index. Each item gets one
 * inflated tile tagged with its index, and the pager gets a ShopPagerAdapter over the same list,
 * opened at the start index. onResume passes the screen name "PDPImage" to the object that
 * FeedbackController.buildPassiveForm returns.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPagerAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.bumptech.glide.Glide;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;

import java.util.ArrayList;

public class FullScreenImageViewerActivity extends AppCompatActivity {
    public AppCompatImageView closeButton;
    public ArrayList dataList;
    /**
     * Index of the item shown first, read from "image_position"; it also decides which tile shows
     * its indicator.
     */
    public int initialPosition = 0;
    /**
     * Passed together with defaultText to the ShopPagerAdapter built in onCreate.
     */
    public final String defaultId = "0";
    public final String defaultText = "";
    public final ImagePagerChangeListener pageListener = new ImagePagerChangeListener(this);
    public LinearLayout tileBox;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_viewer);
        CarouselDataModel mainCarouselItem = (CarouselDataModel) getIntent().getExtras().getSerializable("data_source");
        this.initialPosition = getIntent().getExtras().getInt("image_position");
        this.dataList = (ArrayList) getIntent().getExtras().getSerializable("complete_data_list_source");
        this.closeButton = findViewById(R.id.uiIvCloseButton);
        this.tileBox = findViewById(R.id.uiTileImageBoxLayout);
        this.viewPager = findViewById(R.id.view_pager);
        this.closeButton.setOnClickListener(new FullScreenBackClickListener(this));
        this.viewPager.setOnPageChangeListener(this.pageListener);
        ArrayList arrayList = this.dataList;
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int imageTileCount = 0; imageTileCount < this.dataList.size(); imageTileCount++) {
                LayoutInflater inflater = getLayoutInflater();
                View imageTileItemView = inflater.inflate(R.layout.product_image_tile_icon_item, (ViewGroup) null);
                AppCompatImageView tileIcon = imageTileItemView.findViewById(R.id.ivImageTileIndicator);
                View indicatorView = imageTileItemView.findViewById(R.id.uiTileIndicator);
                CarouselDataModel imageTileModel = (CarouselDataModel) this.dataList.get(imageTileCount);
                // The tag stores the tile's index as text, for example "3" for the fourth tile.
                imageTileItemView.setTag(String.valueOf(imageTileCount));
                imageTileItemView.setOnClickListener(new ThumbnailClickListener(this));
                // Tiles are filled and added only while the activity is alive, because Glide.with
                // fails on a destroyed activity.
                if (!isDestroyed() && !isFinishing()) {
                    if (imageTileCount == this.initialPosition) {
                        // Only the start tile shows its indicator. INVISIBLE keeps the space,
                        // so tiles stay aligned.
                        indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        indicatorView.setVisibility(View.INVISIBLE);
                    }
                    // A video item shows a fixed play icon instead of its source image. An image
                    // item shows the default logo both while it loads and on error.
                    if (imageTileModel.getVideo()) {
                        Glide.with(this).load(Integer.valueOf(R.drawable.ic_av_play_circle_outline)).into(tileIcon);
                    } else {
                        Glide.with(this).load(imageTileModel.getSourceUrl()).placeholder(R.drawable.boots_logo_default).error(R.drawable.boots_logo_default).into(tileIcon);
                    }
                    this.tileBox.addView(imageTileItemView);
                }
            }
        }
        ArrayList arrayList2 = this.dataList;
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), this.dataList, Boolean.TRUE, this.defaultId, this.defaultText);
            // Keeping size minus one pages off screen keeps every page alive at once, so five
            // items give a limit of 4. A single item gives 0, which ViewPager raises to its
            // minimum of 1.
            this.viewPager.setOffscreenPageLimit(this.dataList.size() - 1);
            this.viewPager.setAdapter(shopPagerAdapter);
            // The current item is set after the adapter, because the pager has no pages before
            // that.
            this.viewPager.setCurrentItem(this.initialPosition);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 dataStore = FeedbackController.buildPassiveForm(this);
        dataStore.b_2 = "PDPImage";
        dataStore.p().onScreenChanged("PDPImage");
    }
}
