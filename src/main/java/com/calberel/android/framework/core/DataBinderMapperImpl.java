/*
 * Data binding mapper for this module. Layout ids map to positive entries in brIds, and
 * SparseIntArray.get gives 0 for a missing key, so any layout id without an entry returns null at
 * once. Ids are turned into names through BrIdNames, and tags into layout ids through LayoutIdMap.
 * collectDependencies chains in the base adapters mapper.
 */
package com.calberel.android.framework.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.ui.BrIdNames;
import com.calberel.android.framework.ui.LayoutIdMap;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray brIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (brIds.get(layoutId) <= 0) {
            return null;
        }
        // A layout id with a positive entry needs a tagged root view; untagged roots throw, and
        // tagged ones still yield null.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view is checked, and a null or empty array returns null without any
        // lookup.
        if (views != null && views.length != 0 && brIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        // The base adapters mapper is listed so that the data binding library can consult it too.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no name.
        return (String) BrIdNames.names.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag or a tag missing from the map gives 0 rather than throwing.
        if (tag == null || (layoutId = (Integer) LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }
}
