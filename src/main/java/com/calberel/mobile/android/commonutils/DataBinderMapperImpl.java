/*
 * Answers data binding lookups for this module without creating bindings. Both getDataBinder
 * overloads validate tags and return null, while three dependency mappers handle real layouts.
 * Layout ids come from the shared LayoutIdMap and BR names from app.scopes.ScopeNames.names.
 */
package com.calberel.mobile.android.commonutils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.ui.LayoutIdMap;
import app.scopes.ScopeNames;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to a positive flag for layouts needing a tagged root; ids without entries read as
     * 0.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    /**
     * Only a flagged id whose view lacks a tag throws; otherwise null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (TAG_REQUIRED_IDS.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Guards against a null array, zero length and unflagged ids, in that order, before reading
     * the first view's tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr == null || viewArr.length == 0 || TAG_REQUIRED_IDS.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Three mappers: base adapters, framework core and analyticsutils. The framework tries these
     * when this one resolves nothing.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Looks the BR id up in app.scopes.ScopeNames.names, returning the stored string.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return ScopeNames.names.get(i);
    }

    /**
     * The null check comes first, so no lookup is made for a null tag. An unregistered tag also
     * yields 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = (Integer) LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
