/*
 * Click listener that forwards each click to the MyCardViewModel in value. MyCardBinding sets
 * value before installing the listener.
 */
package app.offers.databinding;

import android.view.View;

import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

public final class JustForMeClickHandler implements View.OnClickListener {
    public MyCardViewModel value;

    @Override
    public void onClick(View args) {
        this.value.onJustForMeOfferClick(args);
    }
}
