package storelocator.filter;

import com.calberel.android.application.storelocator.ui.activity.impl.view.PickUpLocationWidget;
import com.calberel.android.application.storelocator.ui.activity.impl.view.StoreHoursWidget;
import com.calberel.mobile.android.storelocator.R;

public class StoreRowHolder {
    public String brandName;
    public String distanceText;
    public PickUpLocationWidget pickUpWidget;
    public StoreHoursWidget hoursWidget;

    public final String resolveStoreName(String type) {
        // Any type that contains WAG, or equals brandName ignoring case, maps to the Calberel
        // label. Every other type maps to the Duane Reade label.
        if (type.equalsIgnoreCase(brandName) || type.equals("WAG") || type.contains("WAG")) {
            return pickUpWidget.getContext().getString(R.string.calberel);
        } else {
            return pickUpWidget.getContext().getString(R.string.duane_reade);
        }
    }
}
