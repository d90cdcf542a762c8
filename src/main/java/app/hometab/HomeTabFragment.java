package app.hometab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.telreza.TelreZaLinkedFragment;

/**
 * The home card while the customer is in a store with a linked card: it holds the linked card
 * (TelreZaLinkedFragment) as its child, under this class's simple name.
 */
public class HomeTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout cardContainer = new FrameLayout(inflater.getContext());
        cardContainer.setId(View.generateViewId());
        return cardContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String tag = HomeTabFragment.class.getSimpleName();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new TelreZaLinkedFragment(), tag).commitNow();
        }
    }

    /** Shows text in the linked card's last-updated row, or hides the row for null. */
    public final void showLastUpdated(String text) {
        Fragment card = getChildFragmentManager().findFragmentByTag(HomeTabFragment.class.getSimpleName());
        if (card instanceof TelreZaLinkedFragment) {
            ((TelreZaLinkedFragment) card).showLastUpdated(text);
        }
    }

    /** The card host above this fragment, handed on to the linked card; set in onAttach. */
    public telreza.TelreZaFragment cardParent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof telreza.TelreZaFragment) {
            cardParent = ((telreza.TelreZaFragment) getParentFragment()).cardParent;
        }
    }
}
