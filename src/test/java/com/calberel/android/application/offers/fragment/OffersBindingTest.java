/*
 * Inflates the offers list layout and the loaded-offers card layout through DataBindingUtil under
 * Robolectric and checks that the generated binding classes' fields point at the same views that
 * findViewById finds by id. The list layout must give a MyOfferBaseBinding whose error layout is
 * an included binding nested directly in its pager view. The card layout must give a
 * MyCardPagerBinding whose pager, button and left layout match their ids.
 */
package com.calberel.android.application.offers.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.application.offers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.offers.databinding.MyCardPagerBinding;
import app.offers.databinding.MyOfferBaseBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OffersBindingTest {

    /** The offers inflates (OffersListFragment, MyCardOffersFragment): DataBindingUtil finds the offers module mapper and binds the views and included layouts. */
    @Test
    public void inflatesTheOffersListsThroughTheOffersMapper() {
        // The themed wrapper lets the layouts' theme attributes resolve against AppTheme rather
        // than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.nornenix.flagship.android.R.style.AppTheme));
        // A null parent with attach false returns the root unattached, so getRoot is the layout's
        // own root view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offerslist, null, false);

        assertTrue(binding instanceof MyOfferBaseBinding);
        MyOfferBaseBinding offers = (MyOfferBaseBinding) binding;
        // The field is the parent of the view with this id, not that view itself.
        assertSame(binding.getRoot().findViewById(R.id.overlapviewpager).getParent(), offers.overlapviewpager);
        assertSame(binding.getRoot().findViewById(R.id.text_last_updated), offers.lastUpdatedText);
        assertNotNull(offers.errorLayout);
        // The included error layout's root must be a direct child of the pager view.
        assertSame(offers.overlapviewpager, offers.errorLayout.getRoot().getParent());

        MyCardPagerBinding card = DataBindingUtil.inflate(inflater, R.layout.loaded_offers_layout, null, false);
        assertSame(card.getRoot().findViewById(R.id.loadoffer_overlap_viewpager), card.cardPager);
        assertSame(card.getRoot().findViewById(R.id.no_loaded_offers_button), card.actionButton);
        // The left layout sits two levels above the error title.
        assertSame(card.getRoot().findViewById(R.id.error_title).getParent().getParent(), card.leftLayout);
    }
}
