package com.urbanairship.messagecenter;

import android.app.Activity;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendedProducts;

import app.basket.adapter.ProductClickListener;
import app.basket.adapter.RecommendedAdapter;
import app.basket3.BasketLoadingHolder;
import app.healthcare.InspireMeFragment;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

import listeners.InspireMeListener;

/**
 * Listeners that screens hand to the views and launchers they set up, each kind working on its
 * owner: 4 the base screen's activity results, 5 the old home's bottom bar, 7 the inspire-me
 * carousel's items, 8 the header of the basket's recommended products.
 */
public final class y implements ActivityResultCallback<ActivityResult>,
        BottomNavigationView.OnNavigationItemSelectedListener, ProductClickListener,
        InspireMeListener {

    public final Object target;
    public final int kind;

    public y(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 4: the base screen registers the launcher only; a returned result asks nothing of it. */
    @Override
    public void onActivityResult(ActivityResult result) {
    }

    /** Kind 5: a tap on the home bar opens that item's screen. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        if (activity == null) {
            return false;
        }
        com.urbanairship.f.a(item, activity);
        return true;
    }

    /** Kind 8: a tap on a recommended product's header opens it, as its card does. */
    @Override
    public void onProductClick(int position, BasketRecommendedProducts product) {
        BasketLoadingHolder holder = (BasketLoadingHolder) target;
        ((RecommendedAdapter) holder.recyclerView.getAdapter()).openProduct(position, product);
    }

    /** Kind 7: a tapped inspire-me item opens its link, as the carousel's cards do. */
    @Override
    public void onRootLoaded(AEMElementRoot root) {
        InspireMeFragment fragment = (InspireMeFragment) target;
        fragment.handleLinkClick(root, fragment.getContext(), true, fragment.contentKey);
    }
}
