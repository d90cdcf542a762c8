/*
 * Acts as the data-binding mapper for this module, following the same pattern as the login mapper:
 * it has no bindings of its own and checks tags only for layouts that LAYOUT_ID_MAP marks with a
 * positive value. Its dependency list includes the login module's mapper, so bindings from that
 * module, and from the mappers it in turn lists, can be reached when the runtime starts from here.
 */
package com.nornenix.flagship.android.shop.ui.shop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import shopbinding.BrLookup;
import shopbinding.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This map is public and mutable, but while it holds no positive value both getDataBinder
     * methods always return null.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id of 0 or an unknown id skips the check, and the method returns null.
        if (LAYOUT_ID_MAP.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty root array is treated like an unknown layout and returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        if (LAYOUT_ID_MAP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tags missing from the shop lookup table map to 0, meaning no layout.
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The BR id is resolved only against this module's lookup table and the value is returned
        // without checking it.
        String tmpVal = (String) BrLookup.keys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 fits the eight mappers below, and adding one more only makes the list
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This entry links the shop module to the login module's mapper and so to that mapper's
        // own dependencies.
        result.add(new com.nornenix.flagship.android.login.DataBinderMapperImpl());
        result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
        result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
        return result;
    }
}
