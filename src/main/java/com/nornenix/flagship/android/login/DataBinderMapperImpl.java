/*
 * Acts as this module's data-binding mapper and supplies no binding classes of its own. Both
 * getDataBinder overloads only check that a view carries a tag when its layout id has a positive
 * entry in LAYOUT_ID_MAP, and otherwise return null. Tag and BR-id lookups go through the
 * LayoutIdLookup and BrLookup tables. collectDependencies hands the binding runtime the mappers of
 * the other modules, so it can search them for the real bindings.
 */
package com.nornenix.flagship.android.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import loginbinding.BrLookup;
import loginbinding.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so any layout id absent from this map fails
     * the "> 0" tests below.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The view is only read for a mapped layout, so with this map empty even a null view
        // returns null without an exception.
        if (LAYOUT_ID_MAP.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early here keeps views[0] below from throwing on a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_ID_MAP.get(layoutId) > 0) {
            // Only the first view's tag is checked, and the other roots are never looked at.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the lookup, so callers cannot
        // tell the two apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BrLookup.keys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calberel.android.application.offers.DataBinderMapperImpl());
        result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
        result.add(new com.calberel.android.offers.offers.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
        return result;
    }
}
