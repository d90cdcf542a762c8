/*
 * A data-binding mapper whose two getDataBinder overloads only check that a registered layout's
 * root view carries a tag, and then return null. Layout ids and binding-resource names are looked
 * up in shared static tables. collectDependencies lists the nine further mappers it delegates to.
 */
package com.nornenix.flagship.android.application.nativebasket;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingConverterTable;
import app.binding.LayoutIdTable;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts empty. SparseIntArray.get returns 0 for missing keys, so only a layout id stored here
   * with a positive value triggers the tag check.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if((layoutIds.get(layoutId) > 0)) {
        if ((view.getTag()) == (null)) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
        return null;
    }
    if((layoutIds.get(layoutId) > 0)) {
        if ((views[0].getTag()) == (null)) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is missing from LayoutIdTable.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdTable.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingConverterTable.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.login.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.shop.ui.shop.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }
}
