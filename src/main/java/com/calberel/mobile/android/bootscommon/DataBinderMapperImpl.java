/*
 * Lets the data binding framework resolve this module's layouts and BR names. It gives no binding
 * itself and delegates to six mappers. Layout tags map to ids through CacheRegistry.REGISTRY, and
 * BR ids map to names through ScopeNames.SCOPE_NAMES. Both getDataBinder overloads only enforce
 * the rule that a flagged layout's view has a tag.
 */
package com.calberel.mobile.android.bootscommon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scope.CacheRegistry;
import app.scope.ScopeNames;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts with capacity 0 and no entries, so each lookup reads 0 unless an entry is put for
     * that layout id.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    /**
     * For a flagged layout, a root view without a tag throws; in every case that does not throw,
     * null is returned.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        if (TAG_REQUIRED_IDS.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Checks the array and the flag before touching viewArr[0], so an empty array cannot cause an
     * index error. Only the first view's tag is compared.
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
     * Six dependencies, among them the framework core and ui mappers and three sibling module
     * mappers. The framework searches them when this mapper yields null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
        arrayList.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
        arrayList.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Reads the name from ScopeNames.SCOPE_NAMES with no cast, unlike the modules that use
     * BrIdNames.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        return ScopeNames.SCOPE_NAMES.get(i);
    }

    /**
     * Missing key or null tag gives 0. A registered tag gives its boxed Integer unboxed.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = (Integer) CacheRegistry.REGISTRY.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
