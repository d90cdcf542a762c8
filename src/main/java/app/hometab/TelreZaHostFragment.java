package app.hometab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.session3.SessionCookieHelper;
import app.telreza.TelreZaNotLinkedFragment;

/**
 * The home card while the customer is in a store without a linked card: it holds the not-linked
 * card (TelreZaNotLinkedFragment) as its child, under this class's simple name.
 */
public class TelreZaHostFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout cardContainer = new FrameLayout(inflater.getContext());
        cardContainer.setId(View.generateViewId());
        return cardContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String tag = TelreZaHostFragment.class.getSimpleName();
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new TelreZaNotLinkedFragment(), tag).commitNow();
        }
    }

    /** The child under tag, or null while this host is not attached. */
    public final Fragment findChildFragment(String tag) {
        if (isAdded()) {
            return getChildFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }

    /** Ends every web session (the saved cookie store and the WebView's cookies). */
    public final void clearAllSessions() {
        SessionCookieHelper.clearAllSessions();
    }
}
