/*
 * Shows a single onboarding page by inflating a layout and setting its image from an
 * OnBoardingModel. The model must be stored as a serializable argument under "data", otherwise
 * onViewCreated throws.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.nornenix.flagship.android.R;
import com.calberel.android.cui.model.OnBoardingModel;
import com.calberel.android.framework.ui.BaseFragment;

public class OnBoardingFragment extends BaseFragment {

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater,
                                   final ViewGroup viewGroup,
                                   final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragmnet_on_boarding, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AppCompatImageView) view.findViewById(R.id.img_view_pager))
                .setImageResource(((OnBoardingModel) getArguments().getSerializable("data"))
                        .getImageResId());
    }
}
