/*
 * Data-binding mapper for this module. Its own layout table is empty, so it never builds a binding
 * itself; it only resolves layout tags and binding ids through shared lookup tables and lists the
 * mappers of dependent modules. The data-binding library consults those dependency mappers for
 * layouts this mapper returns null for.
 */
package com.nornenix.flagship.android.app.ui.shop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingNames;
import binding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The map is empty, so get returns 0 for every id. The tag checks below are therefore never
   * reached, and both getDataBinder methods return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the first view is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) BindingNames.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the eleven mappers added below, each of which covers another
    // module's layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.login.DataBinderMapperImpl());
    result.add(new com.nornenix.flagship.android.shop.ui.shop.DataBinderMapperImpl());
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
