/*
 * Hosts the popular-departments section of the home screen and opens a department's product list.
 * onViewCreated creates a ContentListViewModel and an OfferNavigator, finds the views and wires
 * the view-all link. bindItem decides the section's visibility for a search term and sets its
 * margins. openCategory checks the network and either shows a retry alert or builds a category
 * path and URL from the shared ShopUtils history and page stacks. It then starts
 * ShopSearchListActivity with them and pops one entry from each stack.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopSearchListActivity;
import com.google.gson.GsonBuilder;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.font.FontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.BaseCarouselAdapter;
import ui.home.aem.AemLinkFragment;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.databinding5.SingleConstraintBinding;
import com.calberel.android.cui.model.CustomDialog;
import dimension.DimensionUtils;
import app.offers.nav.OfferNavigator;
import search.SearchTerm;
import app.viewmodel.ContentListViewModel;

public class PopularDepartmentFragment extends AemLinkFragment {

    public static final int NO_INDEX = 0;

    public ContentListViewModel viewModel;
    public RecyclerView recyclerView;
    public BaseCarouselAdapter departmentAdapter;

    public ProgressBar progressBar;
    public OfferNavigator progressHelper = null;

    public final ShopSearchCallback itemListener = new ShopSearchCallback(this);

    public ConstraintLayout departmentLayout;
    public SingleConstraintBinding binding;

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_content_popular_department, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each time the fragment pauses, NetworkManager2 is asked to cancel all requests for this
        // context.
        NetworkManager2.cancelAllRequests(getContext());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and is what bindItem passes to
        // shouldShowDefaultView.
        viewModel = new ViewModelProvider(this).get(ContentListViewModel.class);
        progressHelper = new OfferNavigator(getActivity());

        departmentLayout = view.findViewById(R.id.popular_department_layout);
        // The progress bar id comes from the shop module's resources, not the app's.
        progressBar = view.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.progressBar_list);

        final FontTextView view_all = view.findViewById(R.id.view_all_p_department);
        view_all.setPaintFlags(view_all.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        recyclerView = view.findViewById(R.id.popular_department_RecyclerView);
        view_all.setOnClickListener(new ShopClickListener(this, 3));
    }

    @Override
    public final void onViewBound(@NonNull ViewDataBinding binding) {
        this.binding = (SingleConstraintBinding) binding;
    }

    /**
     * Returns the visibility result so the caller can act on it; the margins and the binding flag
     * are applied before returning.
     */
    public final boolean bindItem(SearchTerm searchTerm) {
        final boolean isVisible = contentViewModel.shouldShowDefaultView(searchTerm, viewModel);
        final ViewGroup.MarginLayoutParams layoutParams = getRootLayoutParams();
        final String tag = searchTerm.term;

        if (isVisible) {
            if (layoutParams != null) {
                int margin = (int) DimensionUtils.applyDimension(rootView, 32f, TypedValue.COMPLEX_UNIT_DIP);
                int margin1 = (int) DimensionUtils.applyDimension(rootView, 16f, TypedValue.COMPLEX_UNIT_DIP);
                if (HomeContentFragment.isLastTag(tag)) {
                    // Unlike the other sections, both side margins here are 16 dp; only the last
                    // tag also gets a 32 dp bottom margin.
                    layoutParams.setMargins(margin1, margin, margin1, margin);
                } else {
                    layoutParams.setMargins(margin1, margin, margin1, 0);
                }
            }
        } else if (layoutParams != null) {
            // A hidden section has all margins zeroed so it adds no space.
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // data-binding variable id of the visibility flag
        binding.setVariable(27, isVisible);
        return isVisible;
    }

    /**
     * Reads and then pops shared static stacks in ShopUtils, so the stacks must already hold the
     * current navigation path when this is called.
     */
    public final void openCategory(String departmentName) {
        final Context context = getContext();
        if (!AppHelper.isNetworkConnected(context)) {
            // Offline, the alert's retry button gets a handler that holds departmentName, and
            // nothing is launched or popped.
            CustomDialog.showAlert(getActivity(), "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again),
                    new DialogClickHandler(this, departmentName, 5),
                    getString(R.string.alert_button_close), new DismissDialogClickListener(11));
        } else if (AppHelper.isNetworkConnected(getActivity())) {
            Map<String, List<String>> catList = new HashMap<>();
            final List<String> categoryID = ShopUtils.historyStack;

            final List<String> pageStack = ShopUtils.pageStack;
            String categoryId = "";
            String categoryUrl = "";
            // With a history stack of ["a", "b"], this builds "/a/b".
            for (int j = 0; j < categoryID.size(); j++) {
                categoryUrl = categoryUrl.concat("/" + categoryID.get(j));
            }

            // With a page stack of ["Home", "Shoes"], this builds "Home>Shoes", with no separator
            // after the last entry.
            for (int k = 0; k < pageStack.size(); k++) {
                if (pageStack.size() - 1 == k) {
                    categoryId = categoryId.concat(pageStack.get(k));
                } else
                    categoryId = categoryId.concat(pageStack.get(k) + ">");
            }

            // The map holds the history list itself, not a copy.
            catList.put("category", categoryID);

            ShopUtils.categoryFlag = false;
            Intent intent = new Intent(getActivity(), ShopSearchListActivity.class);
            Bundle bundle = new Bundle();
            // Serializing now captures the list as JSON, for example {"category":["a","b"]},
            // before popHistory changes it.
            bundle.putSerializable("CATEGORY_FILTER_LIST", new GsonBuilder().create().toJson(catList));
            bundle.putString("Name", departmentName);
            bundle.putString("categoryurl", categoryUrl);
            bundle.putString("categoryID", categoryId);
            // A missing preference counts as false, so the variant2 extra is added unless the flag
            // is explicitly true.
            if (getContext() != null && !PreferenceStore.getBoolean(getContext(), "IS_PLP_VARIANT_ONE", Boolean.FALSE)) {
                bundle.putString("Variant_type", "variant2");
            }
            intent.putExtras(bundle);

            // Without an activity, the intent is not started, but the stacks are still popped.
            if (getActivity() != null)
                getActivity().startActivity(intent);

            // Each launch pops one entry from each stack after the path has been read.
            ShopUtils.popHistory();
            ShopUtils.popPageStack();
        }
    }
}
