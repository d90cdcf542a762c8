/*
 * Shows the shop favourites screen. onCreate selects navigation item 2, refreshes the session,
 * starts the native favourites fetch with favouriteListener, then looks up the views and wires the
 * continue-shopping link. animateSelection shows the empty layout, bounces the favourite icon and
 * puts a selection foreground on it. A HighlightClearer posted through a Handler removes that
 * foreground one second later.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import app.login.listeners.OneTrustIabHelper;

public class FavouriteNative extends ShopBaseActivity {
    /**
     * Listener variant 5, built with this activity and passed to the favourites fetch in onCreate.
     */
    public final OneTrustIabHelper favouriteListener = new OneTrustIabHelper((Object) this, 5);
    public ImageView favIcon;
    public TextView continueShopText;
    public LinearLayout emptyFavLayout;

    // Shows the empty state and briefly highlights the favourite icon
    public static void animateSelection(FavouriteNative favouriteNative) {
        favouriteNative.emptyFavLayout.setVisibility(View.VISIBLE);
        Animation animationPop = AnimationUtils.loadAnimation(favouriteNative, R.anim.bounce_animation);
        favouriteNative.favIcon.startAnimation(animationPop);
        favouriteNative.favIcon.setForeground(favouriteNative.getDrawable(R.drawable.favourite_native_list_selection));
        // HighlightClearer clears the foreground after 1000 ms. new Handler() binds to the calling
        // thread's looper, so this must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new HighlightClearer(favouriteNative), 1000L);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.favourite_native_base_layout;
    }



    @Override
    public final void onResetView() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Highlights bottom-navigation item 2.
        selectNavItem(2);
        refreshSessionState();
        ShopServiceManager.fetchNativeFavourites(this, favouriteListener);
        emptyFavLayout = findViewById(R.id.emptyfavlayout);
        continueShopText = findViewById(R.id.continue_shop);
        favIcon = findViewById(R.id.favicon);
        continueShopText.setOnClickListener(new FavouriteShopClickListener(this));

    }

    /**
     * Whatever title is passed, the page title shown is "Favourites".
     */
    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        setPageTitle("Favourites");
    }


    @Override
    public final void setHeaderVisibility(int headerDisplay) {

    }

    public static final int REQUEST_CODE_FAVOURITE = 0;
}
