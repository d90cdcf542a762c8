/*
 * Forwards a view click to viewModel.onClickTryAgainBtn. viewModel must be set before a click, or
 * onClick throws NullPointerException.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class MyCardTryAgainClickListener implements android.view.View.OnClickListener{
    public MyCardViewModel viewModel;
    @Override
    public void onClick(View arg0) {
        this.viewModel.onClickTryAgainBtn(arg0);
    }
}
