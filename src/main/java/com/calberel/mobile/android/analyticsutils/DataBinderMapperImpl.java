/*
 * Lets the data binding framework look up layouts for this module, which supplies no binding of
 * its own. Both getDataBinder overloads only check view tags and return null. Layout and BR-id
 * lookups come from the shared LayoutIdMap and BrIdNames tables. The single dependency is the base
 * adapters mapper.
 */
package com.calberel.mobile.android.analyticsutils;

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
    /**
     * Maps a layout id to a positive value when its root view must carry a tag. SparseIntArray.get
     * returns 0 for ids without an entry.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    /**
     * For an id without an entry, get yields 0, so the tag is never read and null comes back.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (TAG_REQUIRED_IDS.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Returns null for a null or empty array or an unflagged id. For a flagged id, only the first
     * view's tag is checked: present gives null, absent throws.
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
     * The framework consults each mapper in this list for layouts this one does not resolve.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns whatever BrIdNames.names holds for the BR id.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) BrIdNames.names.get(i);
    }

    /**
     * A null key or a key absent from LayoutIdMap.layoutIds both give 0; otherwise the stored id
     * is unboxed.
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
