/*
 * Swaps the shop landing screen's frame_container content for the brands list when action is 0 and
 * for the department list for any other action. Both branches first clear skipRootReload. They
 * then replace the fragment only while the activity reports itself alive and its fragment manager
 * isn't destroyed. Otherwise they return with nothing changed. The tag given to replace lets other
 * code find the fragment with findFragmentByTag.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopBrandsFragment;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopDepartmentFragment;

public final class ShopLandingTabRunnable implements Runnable {
    public final int action;
    public final ShopLandingActivity activity;

    public ShopLandingTabRunnable(ShopLandingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ShopLandingActivity a = this.activity;
                // skipRootReload is cleared even when the swap is skipped.
                a.skipRootReload = false;
                FragmentManager supportFragmentManager = a.getSupportFragmentManager();
                if (a.isActivityAlive() && !supportFragmentManager.isDestroyed()) {
                    ShopBrandsFragment shopBrandsFragment = new ShopBrandsFragment();
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.replace(R.id.frame_container, shopBrandsFragment, "content_container_a2z_brands");
                    // commit() queues the transaction to run later and throws
                    // IllegalStateException if the activity's state has already been saved.
                    beginTransaction.commit();
                    // Only the brands branch hides the banner; the department branch leaves its
                    // visibility unchanged.
                    a.updateBannerVisibility(false);
                    return;
                }
                return;
            }
            default: {
                ShopLandingActivity a2 = this.activity;
                a2.skipRootReload = false;
                FragmentManager supportFragmentManager2 = a2.getSupportFragmentManager();
                if (a2.isActivityAlive() && !supportFragmentManager2.isDestroyed()) {
                    ShopDepartmentFragment shopDepartmentFragment = new ShopDepartmentFragment();
                    FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                    beginTransaction2.replace(R.id.frame_container, shopDepartmentFragment, "content_container_shop_by_department");
                    beginTransaction2.commit();
                }
            }
        }
    }
}
