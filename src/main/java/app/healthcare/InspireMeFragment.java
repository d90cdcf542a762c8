/*
 * Shows a horizontal carousel of content items for a search term. onCreateView inflates the layout
 * through data binding. onViewCreated sizes and hides some views and keeps the carousel layout and
 * RecyclerView. updateContent then decides visibility through contentViewModel and sets the root
 * margins. It filters the cached content root's items to those with a non-empty title and link, up
 * to a configured count, then creates or refreshes the adapter. Once a binding is present, every
 * exit from updateContent records the handled term in contentKey. The adapter is built on the
 * first successful update and reused after that.
 */
package app.healthcare;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ShopUtils;
import app.databinding5.ConstraintVisibilityBinding;
import app.home.InspireMeCarouselAdapter;
import app.home2.ActionClickListener;
import dimension.DimensionUtils;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.home.viewmodel.redesign.ContentViewModel;
import com.urbanairship.messagecenter.y;
import com.calberel.android.framework.font.FontTextView;
import search.SearchTerm;
import ui.home.aem.AemLinkFragment;

import java.util.ArrayList;
import java.util.List;

public class InspireMeFragment extends AemLinkFragment {
    public RecyclerView recyclerView;
    public ConstraintVisibilityBinding binding;

    public InspireMeCarouselAdapter adapter = null;
    public String contentKey;
    public final y onItemClick = new y(this, 7);
    public ConstraintLayout layout;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root itself. onViewBound may
        // replace this binding later.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_content_inspire_me, container, false);
        return binding.getRoot();
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view2 = view.findViewById(R.id.view2);
        // Converts 288 dp to pixels using the system display density rather than the activity's.
        // For example, a density of 2.0 gives a height of 576 px.
        view2.getLayoutParams().height = (int) (288 * Resources.getSystem().getDisplayMetrics().density);

        AppCompatImageView ivInspireMe = view.findViewById(R.id.ivInspireMe);
        ivInspireMe.setVisibility(View.GONE);

        FontTextView view_all = view.findViewById(R.id.fontTextView);
        // INVISIBLE hides the generic view-all text but keeps its layout space, while the
        // vaccination variant is shown.
        view_all.setVisibility(View.INVISIBLE);

        FontTextView view_all_vaccination = view.findViewById(R.id.fontTextViewVaccination);
        view_all_vaccination.setVisibility(View.VISIBLE);

        layout = view.findViewById(R.id.inspire_me_layout);
        FontTextView viewAllInspireMe = view.findViewById(R.id.view_all_inspire_me);
        // ORs the underline flag into the existing paint flags, so other flags are kept.
        viewAllInspireMe.setPaintFlags(viewAllInspireMe.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        recyclerView = view.findViewById(R.id.inspire_me_RecyclerView);
        viewAllInspireMe.setOnClickListener(new ActionClickListener(this, 4));

    }


    @Override
    public final void onViewBound(ViewDataBinding binding) {
        // The cast requires a ConstraintVisibilityBinding; any other binding type throws
        // ClassCastException.
        this.binding = (ConstraintVisibilityBinding) binding;

    }

    public final void updateContent(SearchTerm searchTerm) {
        // If no binding exists yet, one bind attempt is made. If that still yields null, the call
        // returns without touching views or contentKey.
        if (binding == null) bindViewBinding();
        if (binding == null) return;
        boolean shouldShowContent = contentViewModel.shouldShowDefaultView(searchTerm, contentViewModel);
        ViewGroup.MarginLayoutParams layoutParams = getRootLayoutParams();
        if (shouldShowContent) {
            if (layoutParams != null) {
                // Both margins are 32 dp and 16 dp converted to pixels and truncated to int. The
                // 32 dp bottom margin is added only when the term is the last tag.
                float topMargin = DimensionUtils.applyDimension(rootView, 32F, TypedValue.COMPLEX_UNIT_DIP);
                float leftMargin = DimensionUtils.applyDimension(rootView, 16F, TypedValue.COMPLEX_UNIT_DIP);
                if (HomeContentFragment.isLastTag(searchTerm.term)) {
                    layoutParams.setMargins((int) leftMargin, (int) topMargin, 0, (int) topMargin);
                } else {
                    layoutParams.setMargins((int) leftMargin, (int) topMargin, 0, 0);
                }
            }
        } else {
            if (layoutParams != null) {
                layoutParams.setMargins(0, 0, 0, 0);

            }
        }
        // The visibility flag goes into the binding before any early return, so the bound layout
        // gets it even when the carousel stays hidden.
        binding.setVariable(19, shouldShowContent);
        if (!shouldShowContent) {
            // contentKey is set to the term through concatStrings("", term) on this and every
            // later exit.
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }


        // A missing cached root, missing elements or a null or empty item list hides the carousel
        // layout and ends the update.
        AEMElementRoot rootElement = contentViewModel.getCachedRoot(searchTerm.term);
        if (rootElement == null) {
            layout.setVisibility(View.GONE);
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }
        AEMElementRoot.AEMElementChild elements = rootElement.elements;
        if (elements == null) {
            layout.setVisibility(View.GONE);
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }

        List<AEMElementRoot> items = elements.getItems();
        if (items == null || items.isEmpty()) {
            layout.setVisibility(View.GONE);
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }

        String invaccinationCarousalCount = ShopUtils.lookupString("HomeRedesign", "VaccinationCarousalCount");
        // The configured count must be a numeric string, or parseInt throws NumberFormatException.
        int vaccinationCarousalCount = Integer.parseInt(invaccinationCarousalCount);

        ArrayList<AEMElementRoot> aemElements = new ArrayList<>();
        if (items.isEmpty()) {
            layout.setVisibility(View.GONE);
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }
        // Keeps items that have both a non-empty title value and a non-empty link value, in order.
        // Example: with a count of 3 and items A (ok), B (no link), C (ok), D (ok), E (ok), the
        // list is A, C, D, and E is never examined.
        for (int i = 0; i < items.size(); i++) {
            AEMElementRoot.AEMElementChild itemElements = items.get(i).elements;
            AEMElementRoot.AEMElementChild.AEMElementValue title = itemElements != null ? itemElements.title : null;
            if (title != null) {
                String titleString = title.value;
                if (titleString != null && !titleString.isEmpty()) {
                    AEMElementRoot.AEMElementChild.AEMElementValue link = itemElements.link;
                    if (link != null) {
                        String linkString = link.value;
                        if (linkString != null && !linkString.isEmpty()) {
                            aemElements.add(items.get(i));
                        }
                    }
                }
            }

            // The cap is checked after every item, whether or not that item was added.
            if (aemElements.size() == vaccinationCarousalCount)
                break;
        }
        if (aemElements.isEmpty()) {
            layout.setVisibility(View.GONE);
            contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Removing the item animator means list updates show without change animations.
        recyclerView.setItemAnimator(null);
        if (adapter == null) {
            // The first successful update builds a horizontal LinearLayoutManager and the adapter;
            // later updates reuse both.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new InspireMeCarouselAdapter(this, aemElements, onItemClick);
            recyclerView.setAdapter(adapter);
        } else {
            // Field access is resolved by the static type, so the two assignments also cover the
            // case where each type declares its own items field.
            adapter.items = aemElements;
            ((app.home.BaseCarouselAdapter) adapter).items = aemElements;

            // aemElements is never empty here because of the earlier return, so the adapter is
            // always notified.
            if (!aemElements.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
            // Each refresh scrolls the carousel back to its first item; the layout manager was set
            // when the adapter was created.
            recyclerView.getLayoutManager().scrollToPosition(0);
        }

        contentKey = app.basket.ComposeHelpers.concatStrings("", searchTerm.term);
    }
}
