/*
 * Supplies the data binding lookups for this module: layout ids by tag from LayoutIds, binding key
 * names from BindingKeys, and the mappers of the other modules and libraries. Both getDataBinder
 * overloads return null, so any real binder has to come from one of the collected dependency
 * mappers. The overloads throw only when layoutIdLookup holds a positive value for the layout id
 * and the view has no tag.
 */
package com.nornenix.flagship.android.application.ui.nativebasket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingKeys;
import app.databinding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and public, so a lookup returns 0 for every layout id until entries are added;
     * while it stays empty, neither getDataBinder overload throws.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    // This module binds no layouts itself; it only rejects untagged views for known layout ids.
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIdLookup.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks come first so views[0] is read only when the array has an
        // element; a null or empty array just yields null.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null tag and a tag missing from idsByTag both give 0, the value DataBinderMapper uses
        // for an unknown layout.
        if (str == null || (num = (Integer) LayoutIds.idsByTag.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) BindingKeys.keyNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 14 matches the fourteen mappers added below.
        ArrayList arrayList = new ArrayList(14);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.app.ui.shop.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.application.nativebasket.DataBinderMapperImpl());
        arrayList.add(new com.nornenix.flagship.android.application.ui.nativecheckout.DataBinderMapperImpl());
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
}
