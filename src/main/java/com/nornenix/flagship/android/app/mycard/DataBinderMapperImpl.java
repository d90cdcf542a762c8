/*
 * Routes data binding for this module to other mappers, because it has no layouts of its own that
 * need tags. tagRequiredLayouts starts empty, so both getDataBinder overloads return null for
 * every layout id and never create a binding. collectDependencies lists the twelve mappers that
 * the binding runtime asks instead. BR ids and layout names are turned into values through the
 * shared BrIdLookup and LayoutIdLookup maps.
 */
package com.nornenix.flagship.android.app.mycard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BrIdLookup;
import binding.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Built with capacity 0 and never filled here, so get on any key returns the default 0.
     */
    public static final SparseIntArray tagRequiredLayouts;

    static {
        tagRequiredLayouts = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // With the empty table, get returns 0 and this branch is always taken, so the tag check
        // below is never reached.
        if (tagRequiredLayouts.get(i) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns before viewArr[0] is read, so it cannot throw an index
        // error.
        if (viewArr == null || viewArr.length == 0 || tagRequiredLayouts.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 12 matches the number of mappers added below, so the list never has to
        // grow.
        final ArrayList arrayList = new ArrayList(12);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.app.ui.shop.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.login.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.shop.ui.shop.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.application.offers.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.offers.offers.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i) {
        return (String) BrIdLookup.map.get(i);
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // The assignment inside the condition runs only for a non-null name, and a name missing
        // from the map gives 0 instead of unboxing a null Integer.
        if (str != null && (num = (Integer) LayoutIdLookup.map.get(str)) != null) {
            return num;
        }
        return 0;
    }
}
