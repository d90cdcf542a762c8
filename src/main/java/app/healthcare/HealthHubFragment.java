/*
 * Shows the health hub card. onCreateView inflates fragment_health_hub through data binding, and
 * onViewCreated looks up the card's views and sends visit-button clicks to the shared
 * ActionClickListener with code 3. onViewBound can later replace the binding, cast to
 * BooleanStateBinding. loadImage swaps the picture only once the fragment is added and its image
 * view has been found.
 */
package app.healthcare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;
import com.bumptech.glide.Glide;
import com.calberel.android.framework.font.FontTextView;

import app.home2.ActionClickListener;
import app.databinding5.BooleanStateBinding;

import ui.home.aem.AemLinkFragment;

/**
 * This fragment displays the health hub card.
 */
public class HealthHubFragment extends AemLinkFragment {

    public ImageView imageView;
    public boolean landscape;
    public BooleanStateBinding binding;
    public FontTextView visitButton;
    public LinearLayout rootLayout;
    public FontTextView descriptionView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, so the fragment framework
        // adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_hub, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visitButton = view.findViewById(R.id.visit_health_hub);
        rootLayout = view.findViewById(R.id.healthCareRoot);
        descriptionView = view.findViewById(R.id.tvDescription);
        imageView = view.findViewById(R.id.primaryImage);
        // The shared listener receives this fragment and code 3, which selects how it handles the
        // click.
        visitButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void onViewBound(final ViewDataBinding binding) {
        // A binding of any other type throws ClassCastException here.
        this.binding = (BooleanStateBinding) binding;
    }

    /**
     * Loads the healthcare services image when {@code isLandscape} is true, otherwise the
     * landscape health hub logo; does nothing if the fragment is not added.
     *
     * @param isLandscape Selects which image to load.
     */
    public final void loadImage(final boolean isLandscape) {
        // Skipping detached fragments keeps Glide.with(this) from being called on a fragment that
        // is not attached, which Glide rejects.
        if (isAdded()) {
            if (isLandscape) {
                Glide.with(this).load(R.drawable.healthcare_services).into(imageView);
            } else {
                Glide.with(this).load(R.drawable.bts_health_hub_logo_landscape_rgb).into(imageView);
            }
        }
    }
}
