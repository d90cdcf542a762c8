/*
 * Binds the shop department layout's carousel and category RecyclerViews under its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks both lists
 * up by id and fails if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornenix.flagship.android.app.ui.shop.R;

/**
 * View binding of fragment_shop_department: the department list and the deals carousel under one
 * ConstraintLayout root.
 */
public final class FragmentShopDepartmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rcvCarouselList;
    public final RecyclerView rcvCategoryList;

    private FragmentShopDepartmentBinding(ConstraintLayout rootView, RecyclerView rcvCarouselList, RecyclerView rcvCategoryList) {
        this.rootView = rootView;
        this.rcvCarouselList = rcvCarouselList;
        this.rcvCategoryList = rcvCategoryList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentShopDepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand: inflating with attach set would return the
        // parent, so bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_shop_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShopDepartmentBinding bind(View rootView) {
        RecyclerView carousel = rootView.findViewById(R.id.rcv_carousel_list);
        RecyclerView categories = rootView.findViewById(R.id.rcv_category_list);
        // Failing here keeps both public list fields non-null.
        if (carousel == null || categories == null) {
            throw new NullPointerException("Missing required view in fragment_shop_department");
        }
        // Throws ClassCastException when the layout's root isn't a ConstraintLayout.
        return new FragmentShopDepartmentBinding((ConstraintLayout) rootView, carousel, categories);
    }
}
