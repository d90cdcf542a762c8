/*
 * Forwards a click on the retry message to the offer view model's retryServiceClicked; value must
 * be set before a click, or it throws NullPointerException.
 */
package app.offers.databinding;

import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;

public final class RetryServiceClickListener implements android.view.View.OnClickListener{
    public MyOfferViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
        this.value.retryServiceClicked(arg0);
    }
}
