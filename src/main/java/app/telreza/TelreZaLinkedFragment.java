/*
 * Fills the linked-card view with points, value and a "last updated" line, or with an error state.
 * Customer info comes from a successful home response, or else from a cached copy that has not
 * expired. The elapsed time comes from an ElapsedTimeViewModel: the card's lastUpdated string is
 * stored on it, then a DAYS/HOURS/MINUTES map is read back. After each update the fragment asks
 * the enclosing card host, found through the parent chain, to run a delayed task. It shows a
 * new-offers title when the stored offer count is positive.
 */
package app.telreza;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.nornenix.flagship.android.R;
import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.transaction.response.CustInfo;

import app.databinding5.FontRelativeBinding;
import app.dialog.TelreZaFragment;
import app.home2.ActionClickListener;
import app.hometab.HomeTabFragment;
import app.session3.SessionCookieHelper;
import app.viewmodel.ElapsedTimeViewModel;

public class TelreZaLinkedFragment extends TelreZaFragment {

    public FontRelativeBinding binding;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onCreate through a ViewModelProvider scoped to this fragment, so it survives
     * configuration changes and exists before updateFromResponse runs.
     */
    public ElapsedTimeViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ElapsedTimeViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advantage_card_linked, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cardParent is copied from whichever known parent hosts this fragment; with any other
        // parent it keeps its previous value.
        if (getParentFragment() instanceof telreza.TelreZaFragment){
            cardParent = ((telreza.TelreZaFragment) getParentFragment()).cardParent;
        } else if (getParentFragment() instanceof HomeTabFragment){
            cardParent = ((HomeTabFragment) getParentFragment()).cardParent;
        }

        binding.container.setOnClickListener(new ActionClickListener(this, 9));
    }

    public final void updateFromResponse(AppHomeResponse response) {
        CustInfo customerInfo = null;
        // Preference order: a successful response first, then the cached customer info. The cached
        // info is dropped when the time stored under "appHomeServiceHitTimeNew" counts as expired.
        if (response !=null && response.isSuccess()){
            customerInfo = response.getCustInfo();
        } else {
            customerInfo = SessionCookieHelper.loadCustomerInfo(getContext());
            if (customerInfo != null){
                long previousLoadTime = PreferenceStore.getLongPreference(getContext(), "appHomeServiceHitTimeNew");
                if (SessionCookieHelper.isCacheExpired(previousLoadTime) ) {
                    customerInfo = null;
                }
            }
        }
        // Info judged empty of points is discarded after the stored offer count is reset. The next
        // check then chooses between the error display and the populated card.
        if (viewModel.isPointsEmpty(customerInfo)) {
            SessionCookieHelper.resetOfferCount(getContext());
            customerInfo = null;
        }
        if (viewModel.isPointsEmpty(customerInfo)) {
            // The error state shows a dash value, the no-points text and the load-error message in
            // the error color at size 14; showLastUpdated later restores the normal style.
            resetCardInfo();
            lastUpdatedView.setVisibility(View.VISIBLE);
            valueView.setText(getString(R.string.currency)+" - ");
            pointsView.setText(getString(R.string.no_adv_card_points));
            lastUpdatedView.setTextColor(Color.parseColor("#cc0033"));
            lastUpdatedView.setTextSize(14);
            lastUpdatedView.setText(getText(R.string.advantage_card_load_error));
            notifyParentFragment();
        } else {
            populateCardInfo(customerInfo);
            if (!TextUtils.isEmpty(customerInfo.getLastUpdated())) {
                viewModel.lastUpdated = customerInfo.getLastUpdated();

                // A unit missing from the map counts as 0.
                long days = viewModel.getElapsedTimesHM().containsKey("DAYS") ? viewModel.getElapsedTimesHM().get("DAYS") : 0;
                long hours = viewModel.getElapsedTimesHM().containsKey("HOURS") ? viewModel.getElapsedTimesHM().get("HOURS") : 0;
                long minutes = viewModel.getElapsedTimesHM().containsKey("MINUTES") ? viewModel.getElapsedTimesHM().get("MINUTES") : 0;

                String lastUpdatedText;
                // Only non-zero units appear, except minutes, which the last branch shows even at
                // 0. For example, days 2, hours 0, minutes 15 uses the days-and-minutes string,
                // while days 0, hours 0, minutes 0 uses the minutes string with 0.
                if (days > 0) {
                    if (hours > 0) {
                        if (minutes > 0) {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_days_hrs_mins), days, hours, minutes);
                        } else {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_days_hrs), days, hours);
                        }
                    } else {
                        if (minutes > 0) {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_days_mins), days, minutes);
                        } else {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_days), days);
                        }
                    }
                } else {
                    if (hours > 0) {
                        if (minutes > 0) {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_hrs_mins), hours, minutes);
                        } else {
                            lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_hrs), hours);
                        }
                    } else {
                        lastUpdatedText = String.format(getString(R.string.advantage_card_points_last_updated_mins), minutes);
                    }
                }

                // The singular fix edits the already formatted text, so it takes effect only if
                // the resource contains the word "days"; any "days" in that text becomes "day"
                // when days is 1.
                if (days == 1)
                    lastUpdatedText = lastUpdatedText.replace("days", "day");
                showLastUpdated(lastUpdatedText);
            } else {
                showLastUpdated(null);
            }
            notifyParentFragment();
        }

        // DEFAULT_POSITION is 0, so a count of 1 or more shows the formatted new-offers label,
        // while 0 or less hides the title.
        final int offerCount = SessionCookieHelper.getOfferCount(getContext());
        if (offerCount > DEFAULT_POSITION) {
            binding.titleText.setVisibility(View.VISIBLE);
            String newOffersCount = getString(R.string.offers_count_new_label, offerCount);
            binding.titleText.setText(newOffersCount);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * null hides the line; any other text is shown in the normal color at size 12, undoing the
     * size-14 error styling.
     */
    public final void showLastUpdated(String text){
        if (text != null){
            lastUpdatedView.setVisibility(View.VISIBLE);
            lastUpdatedView.setTextColor(Color.parseColor("#333333"));
            lastUpdatedView.setTextSize(12);
            lastUpdatedView.setText(text);
        } else {
            lastUpdatedView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the card host either as the direct parent, or as the grandparent when the parent is a
     * HomeTabFragment; that cast requires the grandparent to be a telreza.TelreZaFragment. With
     * neither, nothing is posted.
     */
    public final void notifyParentFragment(){
        telreza.TelreZaFragment parentFragment = null;
        if (getParentFragment() instanceof telreza.TelreZaFragment){
            parentFragment = (telreza.TelreZaFragment) getParentFragment();
        } else if (getParentFragment() instanceof HomeTabFragment && getParentFragment().getParentFragment() != null){
            parentFragment = (telreza.TelreZaFragment) getParentFragment().getParentFragment();
        }
        if (parentFragment != null){
            // The host receives DispatchRunnable code 6 after 500 ms, on a Handler bound to the
            // calling thread's Looper.
            new Handler().postDelayed(new DispatchRunnable(parentFragment, 6), 500);
        }
    }

    /** The card host above this card, copied from its parent in onViewCreated. */
    public telreza.TelreZaFragment cardParent;
}
