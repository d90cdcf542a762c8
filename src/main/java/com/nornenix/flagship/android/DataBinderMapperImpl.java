/*
 * Turns layout resource ids into data-binding objects for the twenty-two layouts of this module,
 * and hands all other lookups on to the mappers of library modules. A static table converts each
 * generated layout resource id into a small local constant. getDataBinder switches on that
 * constant, checks that the inflated root view carries the tag expected for that layout, and
 * builds the matching binding class. Most cases build in one fixed order: collect the tagged views
 * with mapBindings, construct the binding, raise its flags, clear the view tags, set the root tag,
 * then call invalidateAll. getLayoutId and convertBrIdToString answer reverse lookups from two
 * shared maps.
 */
package com.nornenix.flagship.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.a_2;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.nornenix.flagship.android.app.ui.home.fragment.redesign.custom.HeightWrappingViewPager;
import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;
import java.util.List;

import app.databinding4.LayoutFileMap;
import app.databinding4.ViewModelKeys;
import app.databinding5.AdvCardCollectBinding;
import app.databinding5.AdvCardMaskBinding;
import app.databinding5.TelreZaBinding;
import app.databinding5.BannerBinding;
import app.databinding5.BarcodeBinding;
import app.databinding5.CardInfoBinding;
import app.databinding5.FavoriteItemsBinding;
import app.databinding5.FavouritesBinding;
import app.databinding5.FragmentPromoBannerBinding;
import app.databinding5.HealthCareBinding;
import app.databinding5.HomeContentBinding;
import app.databinding5.HomeLayoutBindingImpl;
import app.databinding5.HomePageBinding;
import app.databinding5.InspireMeBinding;
import app.databinding5.ItemLayoutBindingImpl;
import app.databinding5.LinearVisibilityBinding;
import app.databinding5.PopularBrandsBinding;
import app.databinding5.PopularDepartmentBinding;
import app.databinding5.PromoCardBinding;
import app.databinding5.PromotionCardBinding;
import app.databinding5.RebuyFavouritesBinding;
import app.databinding5.RebuyServiceErrorBinding;
import app.databinding5.FavouriteImagesBinding;

/**
 * The data-binding runtime calls these overrides with layout resource ids. The class holds no
 * instance state; the only shared data is the static lookup table, filled once when the class
 * loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 22 with no gaps, and none of them is 0.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on this to tell a
   * known layout (above 0) from a foreign one. Adding a layout needs three changes: a new
   * constant, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_CHROMETABINTERMEDIATE = 1;

  private static final int LAYOUT_FRAGMENTADVANTAGECARDCONTAINER = 2;

  private static final int LAYOUT_FRAGMENTADVANTAGECARDLINKED = 3;

  private static final int LAYOUT_FRAGMENTADVANTAGECARDNOTLINKED = 4;

  private static final int LAYOUT_FRAGMENTFAVLIST = 5;

  private static final int LAYOUT_FRAGMENTHEALTHCAREONLINE = 6;

  private static final int LAYOUT_FRAGMENTHEALTHHUB = 7;

  private static final int LAYOUT_FRAGMENTHEALTHCAREBANNER = 8;

  private static final int LAYOUT_FRAGMENTHEALTHCAREOTHERLINKS = 9;

  private static final int LAYOUT_FRAGMENTINSTOREADVANTAGECARDLINKED = 10;

  private static final int LAYOUT_FRAGMENTINSTOREADVANTAGECARDNOTLINKED = 11;

  private static final int LAYOUT_FRAGMENTMYPROMO = 12;

  private static final int LAYOUT_FRAGMENTPROMOBANNER = 13;

  private static final int LAYOUT_HOMECONTENT = 14;

  private static final int LAYOUT_HOMECONTENTINSPIREME = 15;

  private static final int LAYOUT_HOMECONTENTPOPULARBRANDS = 16;

  private static final int LAYOUT_HOMECONTENTPOPULARDEPARTMENT = 17;

  private static final int LAYOUT_HOMECONTENTREDESIGN = 18;

  private static final int LAYOUT_HOMEPAGEFAVOURITEWIDGET = 19;

  private static final int LAYOUT_HOMEPAGEREBUYLAYOUT = 20;

  private static final int LAYOUT_HOMEPAGEREBUYWIDGET = 21;

  private static final int LAYOUT_TABCONTENTLAYOUT = 22;

  /**
   * Keyed by generated R.layout id and valued by the constants above. Its initial capacity of 22
   * equals the number of puts, so filling it never grows the array. The field is public and
   * mutable, and any change to it changes which layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one resource id with exactly one constant. If two layouts shared a constant,
    // the switch would build the other layout's binding for one of them, and its casts or tag
    // check would then fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.chrometab_intermediate, LAYOUT_CHROMETABINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_advantage_card_container, LAYOUT_FRAGMENTADVANTAGECARDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_advantage_card_linked, LAYOUT_FRAGMENTADVANTAGECARDLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_advantage_card_not_linked, LAYOUT_FRAGMENTADVANTAGECARDNOTLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_fav_list, LAYOUT_FRAGMENTFAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_health_care_online, LAYOUT_FRAGMENTHEALTHCAREONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_health_hub, LAYOUT_FRAGMENTHEALTHHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_healthcare_banner, LAYOUT_FRAGMENTHEALTHCAREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_healthcare_otherlinks, LAYOUT_FRAGMENTHEALTHCAREOTHERLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_instore_advantage_card_linked, LAYOUT_FRAGMENTINSTOREADVANTAGECARDLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_instore_advantage_card_not_linked, LAYOUT_FRAGMENTINSTOREADVANTAGECARDNOTLINKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_mypromo, LAYOUT_FRAGMENTMYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.fragment_promo_banner, LAYOUT_FRAGMENTPROMOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.home_content, LAYOUT_HOMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.home_content_inspire_me, LAYOUT_HOMECONTENTINSPIREME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.home_content_popular_brands, LAYOUT_HOMECONTENTPOPULARBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.home_content_popular_department, LAYOUT_HOMECONTENTPOPULARDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.home_content_redesign, LAYOUT_HOMECONTENTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.homepage_favourite_widget, LAYOUT_HOMEPAGEFAVOURITEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.homepage_rebuy_layout, LAYOUT_HOMEPAGEREBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.homepage_rebuy_widget, LAYOUT_HOMEPAGEREBUYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nornenix.flagship.android.R.layout.tab_content_layout, LAYOUT_TABCONTENTLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, for example a layout owned by a library module. That
    // skips the whole block and returns null, so the runtime can ask another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares it against a string of the
      // form layout/<name>_0. A root with no tag cannot match any variant, so it fails early with
      // a RuntimeException rather than the IllegalArgumentException the cases throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHROMETABINTERMEDIATE: {
          // equals is called on the literal, so the tag may be any object. A tag that is not a
          // String, or one naming another variant such as layout/chrometab_intermediate_1, fails
          // the match and falls through to the throw below.
          if ("layout/chrometab_intermediate_0".equals(tag)) {
            // mapBindings returns an array of 12 slots, with views placed by the index table
            // ItemLayoutBindingImpl.sViewsWithIds, and index 0 is the root. Each cast below must
            // match the view type at its index. If a layout edit moves or retypes a view, a
            // ClassCastException is thrown here when the binding is created.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 12, null, ItemLayoutBindingImpl.sViewsWithIds);
            View view9 = (View) bindings[9];
            LinearLayout linear11 = (LinearLayout) bindings[11];
            FontTextView text2 = (FontTextView) bindings[2];
            ImageView image1 = (ImageView) bindings[1];
            LinearLayout linear10 = (LinearLayout) bindings[10];
            FontButton button7 = (FontButton) bindings[7];
            FontButton button6 = (FontButton) bindings[6];
            LinearLayout linear5 = (LinearLayout) bindings[5];
            FontTextView text8 = (FontTextView) bindings[8];
            FontButton button4 = (FontButton) bindings[4];
            LinearLayout linear3 = (LinearLayout) bindings[3];
            // Only some of the mapped views are passed in, and they follow the constructor's
            // parameter order rather than index order: view9 comes before text2 even though its
            // index is higher.
            ItemLayoutBindingImpl binding = new ItemLayoutBindingImpl(component, view, view9, text2, image1, button7,
                button6, linear5, text8, button4, linear3);
            // -1L sets all 64 bits of the flag word, so every flag the binding checks starts
            // raised. The first evaluation after invalidateAll therefore updates every bound view,
            // not just changed ones.
            binding.dirtyFlags = -1L;
            // mapBindings used these tags to find the views, and the binding now holds them in
            // fields, so the tags are cleared. The root is cleared through the array cast because
            // the constructor is not given it.
            binding.titleText.setTag(null);
            binding.imageView.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.secondaryButton.setTag(null);
            binding.prescriptionButton.setTag(null);
            binding.shopLayout.setTag(null);
            binding.descriptionText.setTag(null);
            binding.actionButton.setTag(null);
            binding.contentLayout.setTag(null);
            // setRootTag runs after the child tags are cleared and before invalidateAll. Every
            // case that builds from mapBindings ends with this same three-step tail, so a new case
            // should keep that order.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id matched but the tag did not, so the root view was inflated
          // from a different file or variant than the id claims.
          throw new IllegalArgumentException(a_2.h(tag, "The tag for chrometab_intermediate is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTADVANTAGECARDCONTAINER: {
          if ("layout/fragment_advantage_card_container_0".equals(tag)) {
            // No views are mapped for this layout. The constructor receives only the component and
            // the root view, and none of the flag, tag-clearing or invalidate steps used by other
            // cases run here.
            return new AdvCardMaskBinding(component, view);
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_advantage_card_container is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTADVANTAGECARDLINKED: {
          if ("layout/fragment_advantage_card_linked_0".equals(tag)) {
            // Seven slots, indexes 0 to 6. Index 0 is cast to RelativeLayout further down, so the
            // root of this layout must be that type.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, CardInfoBinding.viewIdMap);
            FontTextView text6 = (FontTextView) bindings[6];
            RelativeLayout relative1 = (RelativeLayout) bindings[1];
            FontTextView text3 = (FontTextView) bindings[3];
            FontTextView text2 = (FontTextView) bindings[2];
            FontTextView text4 = (FontTextView) bindings[4];
            RelativeLayout relative5 = (RelativeLayout) bindings[5];
            CardInfoBinding binding = new CardInfoBinding(component, view, text6, relative5);
            // This binding class names its flag field mDirtyFlags. Each case must set whichever
            // field its own class declares: dirtyFlags, mDirtyFlags or pendingFlags.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_advantage_card_linked is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTADVANTAGECARDNOTLINKED: {
          if ("layout/fragment_advantage_card_not_linked_0".equals(tag)) {
            // Nine slots. The root at index 0 must be a RelativeLayout and indexes 1 and 3 must be
            // AppCompatImageView, or the casts fail.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 9, null, AdvCardCollectBinding.viewIdMap);
            FontTextView text8 = (FontTextView) bindings[8];
            LinearLayout linear4 = (LinearLayout) bindings[4];
            FontTextView text5 = (FontTextView) bindings[5];
            FontTextView text2 = (FontTextView) bindings[2];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            FontTextView text7 = (FontTextView) bindings[7];
            FontTextView text6 = (FontTextView) bindings[6];
            // The arguments linear4, image3 and text6 follow the constructor's parameters, not the
            // ascending index order.
            AdvCardCollectBinding binding = new AdvCardCollectBinding(component, view, linear4, image3, text6);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_advantage_card_not_linked is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTFAVLIST: {
          if ("layout/fragment_fav_list_0".equals(tag)) {
            // Five slots. The root at index 0 is not passed to the constructor; it is used only to
            // clear its tag by cast.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, FavoriteItemsBinding.viewIdMap);
            ProgressBar progress4 = (ProgressBar) bindings[4];
            RelativeLayout relative3 = (RelativeLayout) bindings[3];
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            FontTextView text2 = (FontTextView) bindings[2];
            FavoriteItemsBinding binding = new FavoriteItemsBinding(component, view, progress4, relative3, recycler1, text2);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_fav_list is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTHEALTHCAREONLINE: {
          if ("layout/fragment_health_care_online_0".equals(tag)) {
            // Here index 0 is a FrameLayout, passed in as frame0. Its tag is then cleared through
            // the binding's frameLayout field, which must therefore hold that same view.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 9, null, PromoCardBinding.viewIdMap);
            FontButton button8 = (FontButton) bindings[8];
            RelativeLayout relative6 = (RelativeLayout) bindings[6];
            FrameLayout frame0 = (FrameLayout) bindings[0];
            FontTextView text3 = (FontTextView) bindings[3];
            ImageView image2 = (ImageView) bindings[2];
            ImageView image4 = (ImageView) bindings[4];
            FontTextView text5 = (FontTextView) bindings[5];
            FontTextView text7 = (FontTextView) bindings[7];
            FontTextView text1 = (FontTextView) bindings[1];
            PromoCardBinding binding = new PromoCardBinding(component, view, frame0);
            binding.dirtyFlags = -1L;
            binding.frameLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_health_care_online is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTHEALTHHUB: {
          if ("layout/fragment_health_hub_0".equals(tag)) {
            // Like the advantage card container, this binding is built from the component and root
            // view alone, with no mapping or flag steps.
            return new HealthCareBinding(component, view);
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_health_hub is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTHEALTHCAREBANNER: {
          if ("layout/fragment_healthcare_banner_0".equals(tag)) {
            // The index table here is BannerBinding.VIEW_INDICES, because each binding class names
            // its table differently. Passing another class's table would misalign every cast that
            // follows.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, BannerBinding.VIEW_INDICES);
            FontTextView text4 = (FontTextView) bindings[4];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            FontTextView text3 = (FontTextView) bindings[3];
            FontTextView text2 = (FontTextView) bindings[2];
            BannerBinding binding = new BannerBinding(component, view, constraint0);
            binding.pendingFlags = -1L;
            // binding.root is the ConstraintLayout taken from index 0, so the root's tag is
            // cleared through the field rather than the array.
            binding.root.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_healthcare_banner is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTHEALTHCAREOTHERLINKS: {
          if ("layout/fragment_healthcare_otherlinks_0".equals(tag)) {
            // A count of 1 and a null index table map only the root. The returned array has a
            // single slot, and element 0 is taken directly without keeping the array.
            LinearLayout linear0 = (LinearLayout) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            LinearVisibilityBinding binding = new LinearVisibilityBinding(component, view, linear0);
            binding.pendingFlags = -1L;
            binding.root.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_healthcare_otherlinks is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINSTOREADVANTAGECARDLINKED: {
          if ("layout/fragment_instore_advantage_card_linked_0".equals(tag)) {
            // Four slots: the LinearLayout root at index 0 and three FrameLayouts at indexes 1 to
            // 3. The FrameLayouts are passed in index order.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, BarcodeBinding.VIEW_INDICES);
            FrameLayout frame1 = (FrameLayout) bindings[1];
            FrameLayout frame2 = (FrameLayout) bindings[2];
            FrameLayout frame3 = (FrameLayout) bindings[3];
            BarcodeBinding binding = new BarcodeBinding(component, view, frame1, frame2, frame3);
            binding.pendingFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_instore_advantage_card_linked is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTINSTOREADVANTAGECARDNOTLINKED: {
          if ("layout/fragment_instore_advantage_card_not_linked_0".equals(tag)) {
            // There is no mapping step here; the binding is built from the component and root view
            // alone.
            return new TelreZaBinding(component, view);
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_instore_advantage_card_not_linked is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTMYPROMO: {
          if ("layout/fragment_mypromo_0".equals(tag)) {
            // Six slots. Index 0 is a MaterialCardView that becomes the binding's rootCard, and
            // its tag is cleared through that field below.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, PromotionCardBinding.VIEW_INDICES);
            MaterialCardView card0 = (MaterialCardView) bindings[0];
            ImageView image1 = (ImageView) bindings[1];
            View view2 = (View) bindings[2];
            FontButton button5 = (FontButton) bindings[5];
            FontTextView text3 = (FontTextView) bindings[3];
            FontTextView text4 = (FontTextView) bindings[4];
            PromotionCardBinding binding = new PromotionCardBinding(component, view, card0, image1, view2, button5, text3, text4);
            binding.pendingFlags = -1L;
            binding.rootCard.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_mypromo is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPROMOBANNER: {
          if ("layout/fragment_promo_banner_0".equals(tag)) {
            // This class calls its table sViewsWithIds. Index 3 must be a HeightWrappingViewPager
            // and index 4 a FlexboxLayout.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, FragmentPromoBannerBinding.sViewsWithIds);
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            HeightWrappingViewPager pager3 = (HeightWrappingViewPager) bindings[3];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            FlexboxLayout flexbox4 = (FlexboxLayout) bindings[4];
            View view1 = (View) bindings[1];
            // The arguments constraint0, pager3, flexbox4 and view1 follow the constructor's
            // parameters, not the order of the casts above.
            FragmentPromoBannerBinding binding = new FragmentPromoBannerBinding(component, view, constraint0, pager3, flexbox4, view1);
            binding.mDirtyFlags = -1L;
            binding.root.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for fragment_promo_banner is invalid. Received: "));
        }
        case  LAYOUT_HOMECONTENT: {
          if ("layout/home_content_0".equals(tag)) {
            // The largest layout, with 40 slots at indexes 0 to 39. Each cast must agree with the
            // view type at its index; for example, index 28 is a MyOfferBadgeIcon and index 30 is
            // an ImageSwitcher. Any mismatch after a layout edit throws ClassCastException when
            // this binding is made.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 40, null, HomeLayoutBindingImpl.sViewsWithIds);
            FontTextView text14 = (FontTextView) bindings[14];
            FrameLayout frame9 = (FrameLayout) bindings[9];
            RelativeLayout relative38 = (RelativeLayout) bindings[38];
            MyOfferBadgeIcon badge28 = (MyOfferBadgeIcon) bindings[28];
            FontTextView text19 = (FontTextView) bindings[19];
            FontTextView text18 = (FontTextView) bindings[18];
            FontTextView text22 = (FontTextView) bindings[22];
            FontTextView text21 = (FontTextView) bindings[21];
            View view37 = (View) bindings[37];
            RelativeLayout relative26 = (RelativeLayout) bindings[26];
            LinearLayout linear7 = (LinearLayout) bindings[7];
            FontTextView text17 = (FontTextView) bindings[17];
            LinearLayout linear25 = (LinearLayout) bindings[25];
            LinearLayout linear16 = (LinearLayout) bindings[16];
            RecyclerView recycler36 = (RecyclerView) bindings[36];
            LinearLayout linear11 = (LinearLayout) bindings[11];
            RelativeLayout relative32 = (RelativeLayout) bindings[32];
            LinearLayout linear12 = (LinearLayout) bindings[12];
            LinearLayout linear29 = (LinearLayout) bindings[29];
            RelativeLayout relative35 = (RelativeLayout) bindings[35];
            FrameLayout frame5 = (FrameLayout) bindings[5];
            FontTextView text15 = (FontTextView) bindings[15];
            LinearLayout linear8 = (LinearLayout) bindings[8];
            ImageSwitcher switcher30 = (ImageSwitcher) bindings[30];
            LinearLayout linear1 = (LinearLayout) bindings[1];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            ImageView image27 = (ImageView) bindings[27];
            LinearLayout linear3 = (LinearLayout) bindings[3];
            NestedScrollView scroll4 = (NestedScrollView) bindings[4];
            FrameLayout frame6 = (FrameLayout) bindings[6];
            ProgressBar progress31 = (ProgressBar) bindings[31];
            ProgressBar progress10 = (ProgressBar) bindings[10];
            View view20 = (View) bindings[20];
            FontTextView text13 = (FontTextView) bindings[13];
            RelativeLayout relative34 = (RelativeLayout) bindings[34];
            FontTextView text23 = (FontTextView) bindings[23];
            FontTextView text24 = (FontTextView) bindings[24];
            FontTextView text39 = (FontTextView) bindings[39];
            RelativeLayout relative33 = (RelativeLayout) bindings[33];
            // After component and view, eight views are passed in a fixed order: relative38,
            // view37, linear1, linear2, linear3, view20, text13, text39.
            HomeLayoutBindingImpl binding = new HomeLayoutBindingImpl(component, view, relative38, view37, linear1, linear2,
                linear3, view20, text13, text39);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.offerContainer.setTag(null);
            binding.adCardContainer.setTag(null);
            binding.layoutNotInstoreMode.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for home_content is invalid. Received: "));
        }
        case  LAYOUT_HOMECONTENTINSPIREME: {
          if ("layout/home_content_inspire_me_0".equals(tag)) {
            // Eight slots. The ConstraintLayout root at index 0 is passed as constraint0, and its
            // tag is cleared through the constraintLayout field.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 8, null, InspireMeBinding.viewIdMap);
            FontTextView text3 = (FontTextView) bindings[3];
            FontTextView text7 = (FontTextView) bindings[7];
            FrameLayout frame6 = (FrameLayout) bindings[6];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            RecyclerView recycler5 = (RecyclerView) bindings[5];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            View view1 = (View) bindings[1];
            FontTextView text4 = (FontTextView) bindings[4];
            InspireMeBinding binding = new InspireMeBinding(component, view, constraint0, view1);
            binding.dirtyFlags = -1L;
            binding.constraintLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for home_content_inspire_me is invalid. Received: "));
        }
        case  LAYOUT_HOMECONTENTPOPULARBRANDS: {
          if ("layout/home_content_popular_brands_0".equals(tag)) {
            // Built from the component and root view only, with no mapped views passed in.
            return new PopularBrandsBinding(component, view);
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for home_content_popular_brands is invalid. Received: "));
        }
        case  LAYOUT_HOMECONTENTPOPULARDEPARTMENT: {
          if ("layout/home_content_popular_department_0".equals(tag)) {
            // Five slots. Only the ConstraintLayout root at index 0 is passed, and its tag is then
            // cleared through constraintLayout.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, PopularDepartmentBinding.viewIdMap);
            FontTextView text1 = (FontTextView) bindings[1];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            RecyclerView recycler3 = (RecyclerView) bindings[3];
            ProgressBar progress4 = (ProgressBar) bindings[4];
            FontTextView text2 = (FontTextView) bindings[2];
            PopularDepartmentBinding binding = new PopularDepartmentBinding(component, view, constraint0);
            binding.dirtyFlags = -1L;
            binding.constraintLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for home_content_popular_department is invalid. Received: "));
        }
        case  LAYOUT_HOMECONTENTREDESIGN: {
          if ("layout/home_content_redesign_0".equals(tag)) {
            // Twelve slots. Index 0 is a RelativeLayout passed as relative0, and index 9 must be a
            // TabLayout.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 12, null, HomePageBinding.viewIdMap);
            FrameLayout frame10 = (FrameLayout) bindings[10];
            LinearLayout linear3 = (LinearLayout) bindings[3];
            ConstraintLayout constraint1 = (ConstraintLayout) bindings[1];
            RelativeLayout relative8 = (RelativeLayout) bindings[8];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            RelativeLayout relative0 = (RelativeLayout) bindings[0];
            ProgressBar progress11 = (ProgressBar) bindings[11];
            LinearLayout linear7 = (LinearLayout) bindings[7];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            FontTextView text5 = (FontTextView) bindings[5];
            TabLayout tabs9 = (TabLayout) bindings[9];
            LinearLayout linear6 = (LinearLayout) bindings[6];
            HomePageBinding binding = new HomePageBinding(component, view, linear3, constraint1, relative8, linear2,
                relative0, linear7, image4, text5, tabs9, linear6);
            binding.mDirtyFlags = -1L;
            // Three tags are cleared through binding fields: headerLayout, contentLayout and
            // rootLayout.
            binding.headerLayout.setTag(null);
            binding.contentLayout.setTag(null);
            binding.rootLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for home_content_redesign is invalid. Received: "));
        }
        case  LAYOUT_HOMEPAGEFAVOURITEWIDGET: {
          if ("layout/homepage_favourite_widget_0".equals(tag)) {
            // Ten slots. Index 1 holds the root of an included layout rather than a plain child
            // view.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 10, null, RebuyFavouritesBinding.VIEW_INDICES);
            ProgressBar progress9 = (ProgressBar) bindings[9];
            // Binds the included layout, if present
            Object included1 = bindings[1];
            // The slot may be null. When it is not, the value returned by
            // FavouriteImagesBinding.bind is discarded, so the new binding keeps no reference to
            // it.
            if (included1 != null) {
              FavouriteImagesBinding.bind((View) included1);
            }
            RelativeLayout relative0 = (RelativeLayout) bindings[0];
            ImageView image5 = (ImageView) bindings[5];
            View view3 = (View) bindings[3];
            View view2 = (View) bindings[2];
            RelativeLayout relative7 = (RelativeLayout) bindings[7];
            FrameLayout frame8 = (FrameLayout) bindings[8];
            FontTextView text6 = (FontTextView) bindings[6];
            FontTextView text4 = (FontTextView) bindings[4];
            // The constructor receives relative0, view3 and view2, in that order.
            RebuyFavouritesBinding binding = new RebuyFavouritesBinding(component, view, relative0, view3, view2);
            binding.pendingFlags = -1L;
            binding.relativeLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for homepage_favourite_widget is invalid. Received: "));
        }
        case  LAYOUT_HOMEPAGEREBUYLAYOUT: {
          if ("layout/homepage_rebuy_layout_0".equals(tag)) {
            // Seven slots, with the included layout at index 1, the same position as in the
            // favourite widget.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, FavouritesBinding.VIEW_INDICES);
            ProgressBar progress6 = (ProgressBar) bindings[6];
            // Binds the included layout, if present
            Object included1 = bindings[1];
            if (included1 != null) {
              FavouriteImagesBinding.bind((View) included1);
            }
            RelativeLayout relative0 = (RelativeLayout) bindings[0];
            ImageView image3 = (ImageView) bindings[3];
            RecyclerView recycler4 = (RecyclerView) bindings[4];
            FontTextView text5 = (FontTextView) bindings[5];
            FontTextView text2 = (FontTextView) bindings[2];
            FavouritesBinding binding = new FavouritesBinding(component, view, relative0);
            binding.pendingFlags = -1L;
            ((RelativeLayout) binding.container).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for homepage_rebuy_layout is invalid. Received: "));
        }
        case  LAYOUT_HOMEPAGEREBUYWIDGET: {
          if ("layout/homepage_rebuy_widget_0".equals(tag)) {
            // Twelve slots. Indexes 2 and 3 are included layouts: index 3 goes through
            // FavouriteImagesBinding.bind, and index 2 goes through the inline check below.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 12, null, RebuyServiceErrorBinding.VIEW_INDICES);
            LinearLayout linear6 = (LinearLayout) bindings[6];
            ProgressBar progress11 = (ProgressBar) bindings[11];
            // Binds the included layout, if present
            Object included3 = bindings[3];
            if (included3 != null) {
              FavouriteImagesBinding.bind((View) included3);
            }
            RelativeLayout relative0 = (RelativeLayout) bindings[0];
            ImageView image8 = (ImageView) bindings[8];
            View view5 = (View) bindings[5];
            View view4 = (View) bindings[4];
            RelativeLayout relative1 = (RelativeLayout) bindings[1];
            // The included custom toast layout must contain all of its required child views
            Object included2 = bindings[2];
            // The labeled block lets a passing check leave with break toastCheck, and every other
            // path through the non-null branch ends in the throw. A null included2 skips the check
            // entirely. missingId is updated before each lookup, so the exception names the first
            // id that failed: a view that is not a ConstraintLayout reports the toast root id, a
            // missing iv_error reports iv_error, and a missing text child reports text.
            toastCheck: {
              if (included2 != null) {
                View toastView = (View) included2;
                // Starts as the root id, so this is the id reported when the included view is not
                // a ConstraintLayout at all.
                int missingId = com.nornenix.flagship.android.app.ui.shop.R.id.cl_custom_toast_root_view;
                if (toastView instanceof ConstraintLayout) {
                  // The included view itself is the toast root, so it is cast rather than
                  // searched for among its children.
                  ConstraintLayout toastLayout = (ConstraintLayout) toastView;
                  missingId = com.nornenix.flagship.android.app.ui.shop.R.id.iv_error;
                  // findChildViewById searches among the root's descendants, so iv_error must sit
                  // inside the included ConstraintLayout and cannot be that view itself.
                  if (ViewBindings.findChildViewById(toastView, missingId) != null) {
                    missingId = com.nornenix.flagship.android.app.ui.shop.R.id.text;
                    if (ViewBindings.findChildViewById(toastView, missingId) != null) {
                      break toastCheck;
                    }
                  }
                }
                // getResourceName gives the full resource name of the failing id, so the message
                // names the resource rather than its number.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(toastView.getResources().getResourceName(missingId)));
              }
            }
            RelativeLayout relative9 = (RelativeLayout) bindings[9];
            FrameLayout frame10 = (FrameLayout) bindings[10];
            FontTextView text7 = (FontTextView) bindings[7];
            // The constructor receives relative0, view5, view4 and relative1, in that order. Tags
            // are then cleared through rebuyLayout and favouritesLayout.
            RebuyServiceErrorBinding binding = new RebuyServiceErrorBinding(component, view, relative0, view5, view4, relative1);
            binding.pendingFlags = -1L;
            binding.rebuyLayout.setTag(null);
            binding.favouritesLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for homepage_rebuy_widget is invalid. Received: "));
        }
        case  LAYOUT_TABCONTENTLAYOUT: {
          if ("layout/tab_content_layout_0".equals(tag)) {
            // Four slots: a RelativeLayout root at index 0, a NestedScrollView at 1, a
            // LinearLayout at 2 and a ProgressBar at 3.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, HomeContentBinding.VIEW_INDICES);
            NestedScrollView scroll1 = (NestedScrollView) bindings[1];
            ProgressBar progress3 = (ProgressBar) bindings[3];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            HomeContentBinding binding = new HomeContentBinding(component, view, scroll1, linear2);
            binding.pendingFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.h(tag, "The tag for tab_content_layout is invalid. Received: "));
        }
      }
    }
    // Reached only for a layout id not in the table. A known id always leaves through its case,
    // because every case ends in either a return or a throw.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view's tag must be non-null or a RuntimeException is thrown.
    // No switch follows the check, so a tagged array also yields null.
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
    // A null tag returns 0 before the map is touched, so the lookup below never receives a null
    // key.
    if (tag == null) {
      return 0;
    }
    // An unknown tag makes get return null, which also becomes 0. A null tag and an unrecognized
    // tag therefore give the same answer.
    Integer tmpVal = (Integer) LayoutFileMap.layoutFiles.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the name for a binding variable id in ViewModelKeys.keyNames. The cast assumes
    // every value stored there is a String.
    return (String) ViewModelKeys.keyNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call. The runtime asks these mappers for layouts that this class
    // answers with null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The first entry is the base adapters mapper from the data-binding library. The six after it
    // come from framework library packages, one per module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
    result.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
    result.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
    return result;
  }
}
