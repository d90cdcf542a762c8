/*
 * Hosts the popular-brands section of the home screen. It inflates its layout through data
 * binding. It then finds the section layout and the RecyclerView, underlines the view-all text and
 * gives it a ShopClickListener built with kind 2. The binding can later be replaced through
 * onViewBound.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.calberel.android.framework.font.FontTextView;

import app.home.BrandAdapter;
import ui.home.aem.AemLinkFragment;
import app.databinding5.ViewVisibilityBinding;
import io.mockk.impl.instantiation.h_2;

public class PopularBrandsFragment extends AemLinkFragment {

    public String trackingLabel;
    public AEMElementRoot contentRoot;
    public BrandAdapter brandsAdapter;
    public RecyclerView recyclerView;
    public ConstraintLayout popularBrandsLayout;
    public ViewVisibilityBinding binding;

    public final h_2 clickListener = new h_2(this, 7);

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The binding set here is the one onCreateView returns as the fragment's root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_content_popular_brands, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        popularBrandsLayout = view.findViewById(R.id.popular_brands_layout);
        final FontTextView view_all = view.findViewById(R.id.view_all_p_brands);
        // OR-ing in the underline flag keeps the text's existing paint flags.
        view_all.setPaintFlags(view_all.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        recyclerView = view.findViewById(R.id.popular_brands_RecyclerView);
        view_all.setOnClickListener(new ShopClickListener(this, 2));

    }

    @Override
    public final void onViewBound(@NonNull ViewDataBinding binding) {
        // The binding passed in must be a ViewVisibilityBinding, or the cast throws
        // ClassCastException.
        this.binding = (ViewVisibilityBinding) binding;
    }
}
