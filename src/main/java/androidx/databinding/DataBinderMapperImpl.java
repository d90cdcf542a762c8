package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: it adds the app module's mapper,
 * whose collectDependencies brings in the mappers it builds against. The app's other module
 * mappers are not built yet; they are named by package, and MergedDataBinderMapper adds each one
 * that the class path holds when a layout is not found among those already added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nornenix.flagship.android.DataBinderMapperImpl());
    addMapper("com.nornenix.flagship.android.app.ui.shop");
    addMapper("com.nornenix.flagship.android.application.nativebasket");
    addMapper("com.nornenix.flagship.android.application.ui.nativebasket");
    addMapper("com.nornenix.flagship.android.login");
    addMapper("com.nornenix.flagship.android.shop.ui.shop");
    addMapper("com.mivorio");
    addMapper("com.calberel.android.application.offers");
    addMapper("com.calberel.android.offers.offers");
    addMapper("com.calberel.android.portable.appconfig");
    addMapper("com.calberel.android.storelocator.storelocator");
    addMapper("com.calberel.mobile.android.appupgrade");
    addMapper("com.calberel.mobile.android.instoremode");
    addMapper("com.calberel.mobile.android.pillreminderui");
    addMapper("com.calberel.mobile.android.storelocator");
    addMapper("com.calberel.provider.reminder");
  }
}
