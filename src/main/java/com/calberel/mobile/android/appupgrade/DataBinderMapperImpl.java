/*
 * Resolves data binding lookups for this module mainly through the eight mappers it depends on.
 * Its own getDataBinder overloads only enforce the tag rule and return null. Layout tags resolve
 * through SharedRegistry.registry and BR ids through BrIdNames.names. A missing or null layout key
 * gives 0.
 */
package com.calberel.mobile.android.appupgrade;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberel.android.framework.ui.BrIdNames;
import registry.SharedRegistry;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A positive value marks a layout whose root view needs a tag. Ids with no entry read as 0 and
     * skip the check.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    /**
     * Throws only for a flagged id whose view has no tag; every other path returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (TAG_REQUIRED_IDS.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Of several root views, only viewArr[0] is inspected. A null or empty array, or an id read as
     * 0, returns null before any tag is read.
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
     * Eight mappers, which the framework merges with this one. Among them are the analyticsutils,
     * bootscommon, commonutils and cui mappers, which themselves list further dependencies.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(8);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.portable.appconfig.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * The BR id is looked up in BrIdNames.names and cast to String.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return (String) BrIdNames.names.get(i);
    }

    /**
     * Uses SharedRegistry.registry rather than LayoutIdMap. For example, a tag with no entry
     * returns 0, the same as a null tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = (Integer) SharedRegistry.registry.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
