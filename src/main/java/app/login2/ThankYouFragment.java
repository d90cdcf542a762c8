package app.login2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornenix.flagship.android.login.R;
import com.calberel.android.framework.ui.BaseFragment;

public class ThankYouFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and returned directly, so the container argument
        // plays no part.
        View inflate = View.inflate(getContext(), R.layout.thank_you_layout, null);

        TextView findViewById = inflate.findViewById(R.id.continue_login);
        // The listener keeps a reference to this fragment and finishes its activity when
        // continue_login is tapped.
        findViewById.setOnClickListener(new CloseClickListener(this));
        return inflate;
    }
}
