/*
 * Shows a horizontal carousel of content items for one search term on the home screen. The layout
 * is inflated through data binding, and onViewCreated finds the section layout and the
 * RecyclerView and wires the underlined view-all link. showCarousel asks contentViewModel whether
 * the section is visible, sets the root margins and the binding's visibility flag, then loads the
 * cached content root for the term. It keeps items that have both a title and a link, up to a
 * configured count, and creates the adapter or refreshes the existing one. It records the term in
 * trackingLabel afterwards.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;
import java.util.List;

import app.home.BaseCarouselAdapter;
import ui.home.aem.AemLinkFragment;
import app.config2.ShopUtils;
import app.databinding5.ConstraintVisibilityBinding;
import dimension.DimensionUtils;
import app.basket.ComposeHelpers;
import search.SearchTerm;

public class InspireMeFragment extends AemLinkFragment {

    public String trackingLabel;
    public RecyclerView recyclerView;
    public ConstraintLayout inspireMeLayout;
    public ConstraintVisibilityBinding binding;
    /**
     * One listener instance is created per fragment and handed to the adapter for item clicks.
     */
    public final ShopSearchCallback itemListener = new ShopSearchCallback(this);

    /**
     * Both fields stay null until the first visible showCarousel call; after that the adapter is
     * reused and only its item list changes.
     */
    public AEMElementRoot contentRoot = null;
    public BaseCarouselAdapter carouselAdapter = null;

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_content_inspire_me, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inspireMeLayout = view.findViewById(R.id.inspire_me_layout);
        final FontTextView view_all = view.findViewById(R.id.view_all_inspire_me);
        // OR-ing in the underline flag keeps the text's existing paint flags.
        view_all.setPaintFlags(view_all.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        recyclerView = view.findViewById(R.id.inspire_me_RecyclerView);
        view_all.setOnClickListener(new ShopClickListener(this, 1));
    }

    @Override
    public final void onViewBound(@NonNull ViewDataBinding binding) {
        this.binding = (ConstraintVisibilityBinding) binding;
    }

    public final void showCarousel(final SearchTerm searchTerm) {
        // If no binding is set yet, this tries to obtain one; if it is still null, the method
        // returns without touching margins, visibility or trackingLabel.
        if (binding == null) {
            bindViewBinding();
        }

        if (binding == null) {
            return;
        }

        final boolean isVisible = contentViewModel.shouldShowDefaultView(searchTerm, contentViewModel);
        // When the root has no margin layout params, margins are skipped but the visibility flag
        // is still set.
        final ViewGroup.MarginLayoutParams layoutParams = getRootLayoutParams();
        String tag = searchTerm.term;
        if (isVisible) {
            if (layoutParams != null) {
                // At a display density of 2.0, these come out as 64 px (32 dp) and 32 px (16 dp).
                int margin = (int) DimensionUtils.applyDimension(rootView, 32f, TypedValue.COMPLEX_UNIT_DIP);
                int margin1 = (int) DimensionUtils.applyDimension(rootView, 16f, TypedValue.COMPLEX_UNIT_DIP);
                // Only the last tag gets a bottom margin equal to the top one; the right margin is
                // always 0.
                if (HomeContentFragment.isLastTag(tag)) {
                    layoutParams.setMargins(margin1, margin, 0, margin);
                } else {
                    layoutParams.setMargins(margin1, margin, 0, 0);
                }
            }
        } else if (layoutParams != null) {
            // A hidden section has all margins zeroed so it adds no space.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // data-binding variable id of the visibility flag
        binding.setVariable(19, isVisible);

        if (isVisible) {
            // The cached field is replaced on every visible call, including with null.
            contentRoot = contentViewModel.getCachedRoot(tag);

            if (contentRoot != null) {
                if (contentRoot.elements != null) {
                    List<AEMElementRoot> items = contentRoot.elements.getItems();
                    if (items == null || items.isEmpty()) {
                        inspireMeLayout.setVisibility(View.GONE);
                    } else {
                        final List<AEMElementRoot> validItems = contentRoot.elements.getItems();
                        final String count = ShopUtils.lookupString("HomeRedesign", "InspireMeCarousalCount");
                        // The count comes from a configuration string; a non-numeric value makes
                        // parseInt throw NumberFormatException.
                        final int noOfCarousels = Integer.parseInt(count);

                        // keep only items with a title and a link, up to the configured count
                        ArrayList<AEMElementRoot> finalItems = new ArrayList<>();
                        // With a count of 3 and six items where item 1 has an empty title, items
                        // 0, 2 and 3 are kept and the loop breaks at i = 3.
                        for (int i = 0; i < validItems.size(); i++) {
                            boolean hasValidTitle = validItems.get(i).elements.title != null && validItems.get(i).elements.title.value != null && !validItems.get(i).elements.title.value.isEmpty();
                            boolean hasValidLink = validItems.get(i).elements.link != null && validItems.get(i).elements.link.value != null && !validItems.get(i).elements.link.value.isEmpty();
                            if (hasValidTitle && hasValidLink) {
                                finalItems.add(validItems.get(i));
                            }

                            if (finalItems.size() == noOfCarousels) {
                                break;
                            }
                        }

                        if (!finalItems.isEmpty()) {
                            inspireMeLayout.setVisibility(View.VISIBLE);
                            // With no item animator, swapping in a new list does not animate.
                            recyclerView.setItemAnimator(null);

                            if (carouselAdapter == null) {
                                // The first time, a horizontal LinearLayoutManager and the adapter
                                // are created together.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(layoutManager);
                                carouselAdapter = new BaseCarouselAdapter(this, finalItems, itemListener);
                                recyclerView.setAdapter(carouselAdapter);
                            } else {
                                // On later calls the adapter's list is swapped in place and the
                                // list scrolls back to the first item.
                                carouselAdapter.items = finalItems;
                                if (!finalItems.isEmpty()) {
                                    carouselAdapter.notifyDataSetChanged();
                                }
                                recyclerView.getLayoutManager().scrollToPosition(0);
                            }
                        } else {
                            inspireMeLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    inspireMeLayout.setVisibility(View.GONE);
                }
            } else {
                inspireMeLayout.setVisibility(View.GONE);
            }
        }
        // This runs on every call that gets past the binding check, including when the section is
        // hidden.
        trackingLabel = ComposeHelpers.concatStrings("", tag);
    }
}
