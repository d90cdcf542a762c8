/*
 * Shows the not-linked card view with a rewards text built from looked-up strings, an
 * expand/collapse section and two call-to-action buttons handled by TelreZaClickListener. On view
 * creation it starts expanded and makes the enclosing card host's root layout visible. Each toggle
 * repeats that host step and rebuilds the text.
 */
package app.telreza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.nornenix.flagship.android.R;
import com.calberel.android.framework.font.FontTextView;

import app.config2.ShopUtils;
import app.databinding5.AdvCardBinding;
import app.dialog.TelreZaFragment;
import app.hometab.TelreZaHostFragment;
import ui.clicks.DispatchClickListener;

public class TelreZaNotLinkedFragment extends TelreZaFragment {

    public AdvCardBinding binding;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Read by toggleExpanded: null or any value other than "expanded" leads to the expanded state,
     * and "expanded" collapses.
     */
    public String expandedState;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advantage_card_not_linked,null, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindPointsText();

        showExpanded(binding.imageView, binding.linearLayout);
        binding.imageView.setOnClickListener(new DispatchClickListener(this, 11, binding.imageView, binding.linearLayout));

        showParentCard();
        FontTextView join_now_btn = view.findViewById(R.id.join_now_btn);
        FontTextView add_my_card_btn = view.findViewById(R.id.add_my_card_btn);
        add_my_card_btn.setOnClickListener(new TelreZaClickListener(this, 0));
        join_now_btn.setOnClickListener(new TelreZaClickListener(this, 1));
    }

    /**
     * Static, so it works on any icon and section pair; the collapsed counterpart is written
     * inline in toggleExpanded.
     */
    public static void showExpanded(AppCompatImageView imageView, LinearLayout linearLayout) {
        imageView.setTag("expanded");
        linearLayout.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_adv_card_minus);
    }
    public final void toggleExpanded() {
        if (expandedState == null) {
            showExpanded(binding.imageView, binding.linearLayout);
        } else if (expandedState.equals("expanded")) {
            AppCompatImageView imageView = binding.imageView;
            imageView.setTag("collapsed");
            LinearLayout linearLayout = binding.linearLayout;
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_adv_card_plus);
        } else {
            showExpanded(binding.imageView, binding.linearLayout);
        }
        showParentCard();
        bindPointsText();
    }
    public final void bindPointsText() {
        String localizedPattern = ShopUtils.lookupString("TelreZa", "reward_point_text_new_home_page");
        String pointPattern = ShopUtils.lookupString("TelreZa", "baseRewardPoint");
        // For example, with pattern "%s pts per %s", base "4" and amount "1", the text reads "4
        // pts per " followed by the currency string and "1". A pattern with more than two
        // placeholders makes String.format throw MissingFormatArgumentException.
        String amountPattern = getString(R.string.currency) + ShopUtils.lookupString("TelreZa", "amountForPoint");
        String desiredMessage = String.format(localizedPattern, pointPattern, amountPattern);
        binding.textView.setText(desiredMessage);
    }
    /**
     * Finds the card host either as the direct parent, or as the grandparent when the parent is a
     * TelreZaHostFragment; that cast requires a telreza.TelreZaFragment. It then shows the host's
     * root layout, and with neither it does nothing.
     */
    public final void showParentCard(){
        telreza.TelreZaFragment parentFragment = null;
        if (getParentFragment() instanceof telreza.TelreZaFragment){
            parentFragment = (telreza.TelreZaFragment) getParentFragment();
        } else if (getParentFragment() instanceof TelreZaHostFragment && getParentFragment().getParentFragment() != null){
            parentFragment = (telreza.TelreZaFragment) getParentFragment().getParentFragment();
        }
        if (parentFragment != null){
            parentFragment.binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }


}
