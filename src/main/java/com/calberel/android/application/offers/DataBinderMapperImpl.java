/*
 * Turns a view inflated from one of nineteen layouts in this package into its data-binding object,
 * and lists the other mappers the data-binding runtime should also consult. A layout resource id
 * is first turned into a small local constant through the static layoutIds table, and that
 * constant picks a case in getDataBinder. Each case checks the root view's tag, gathers the tagged
 * child views, builds the binding, clears view tags, attaches the root and invalidates the
 * binding. getLayoutId and convertBrIdToString only read shared tables held in LayoutBindings and
 * BindingKeys. The static table is filled once when the class loads, so every lookup sees all
 * nineteen entries.
 */
package com.calberel.android.application.offers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.calberel.android.application.offers.widget.BootsRichTextInputLayout;
import com.calberel.android.application.offers.widget.CustomToastWidget;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.calberel.android.application.offers.widget.OffersTabHostWidget;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.cui.widget.CollapsableView;
import com.calberel.android.cui.widget.RichEditText;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

import app.databinding2.BindingKeys;
import app.databinding2.LayoutBindings;
import app.offers.databinding.AddedCardBinding;
import app.offers.databinding.TelreZaFormBinding;
import app.offers.databinding.BarcodeCardBinding;
import app.offers.databinding.ConfirmationBindingImpl;
import app.offers.databinding.BarcodeCardBindingBase;
import app.offers.databinding.MyCardBarcodeBindingImpl;
import app.offers.databinding.MyCardBinding;
import app.offers.databinding.MyCardBindingImpl;
import app.offers.databinding.MyCardErrorBindingImpl;
import app.offers.databinding.MyCardLandingBindingImpl;
import app.offers.databinding.MyOfferBindingImpl;
import app.offers.databinding.MyOfferBindingImpl2;
import app.offers.databinding.MyOfferBindingImpl3;
import app.offers.databinding.MyOfferErrorLayoutBindingImpl;
import app.offers.databinding.MyOfferItemBindingImpl;
import app.offers.databinding.MyOfferItemBindingImpl2;
import app.offers.databinding.NoInternetToastBindingImpl;
import app.offers.databinding.OfferDetailBindingImpl;
import app.offers.databinding.OfferItemBinding2;
import app.offers.databinding.OfferItemBindingImpl;
import app.offers.databinding.MyOfferErrorLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every table it reads is static, so all instances behave the same.
 */
@SuppressWarnings("Convert2Diamond")
public class DataBinderMapperImpl extends DataBinderMapper {
	
	public DataBinderMapperImpl() {
	}

	/**
	 * Returns the binding for a single root view, or null when layoutId is not one of this
	 * package's layouts. A tag that does not match the layout throws instead of returning null.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a key it does not hold. For example,
		// R.layout.add_advantage_card maps to 5, but a layout from another module yields 0.
		int localizedLayoutId = layoutIds.get(layoutId);
		// The local constants run from 1 to 19, so a value of 0 means "not ours" and falls through
		// to the final return null.
		if (localizedLayoutId > 0) {
			// The tag is read only for known layouts, so views from other modules are never
			// rejected here.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Every value in layoutIds, 1 to 19, has a case below. Each case compares the tag with
			// equals, so a non-String tag fails the check and reaches the case's
			// IllegalArgumentException.
			switch (localizedLayoutId) {
				case LAYOUT_ACTIVITYADVANTAGECARDCONFIRMATION: {
					if ("layout/activity_advantage_card_confirmation_0".equals(tag)) {
						// The count of 9 sizes the returned array, and indexes 0 to 8 are read
						// below. The included-layout table lets slot 3 hold a nested binding
						// rather than a plain view.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 9, ConfirmationBindingImpl.includedLayouts, ConfirmationBindingImpl.viewIds);
						// Every slot is cast even when its local is never used, so a view of the
						// wrong type at any slot throws ClassCastException before the binding is
						// built.
						BarcodeCardBindingBase include = (BarcodeCardBindingBase) bindings[3];
						LinearLayout linearLayout = (LinearLayout) bindings[4];
						FontTextView textView = (FontTextView) bindings[6];
						FontButton button = (FontButton) bindings[2];
						LinearLayout linearLayout2 = (LinearLayout) bindings[8];
						LottieAnimationView animationView = (LottieAnimationView) bindings[7];
						FontTextView textView2 = (FontTextView) bindings[5];
						// Of the gathered objects, only the included binding and the button reach
						// the constructor.
						ConfirmationBindingImpl binding = new ConfirmationBindingImpl(bindingComponent, view, include, button);
						// -1L has all 64 bits set, so every dirty bit the binding tracks starts
						// out marked.
						binding.dirtyFlags = -1L;
						// Registers the included binding with the outer one before the root tag is
						// attached.
						ViewDataBindings.setContainedBinding(binding, include);
						// Only views kept by the binding, plus the slot 0 and slot 1 containers,
						// have their tags cleared. The other gathered views keep theirs.
						button.setTag(null);
						((RelativeLayout) bindings[0]).setTag(null);
						((FrameLayout) bindings[1]).setTag(null);
						// Links the finished binding to its root view. This must come after
						// construction because the binding object does not exist before.
						ViewDataBindings.setRootTag(binding, view);
						// ViewDataBinding.invalidateAll marks all binding expressions for
						// re-evaluation, so the first bind fills every view.
						binding.invalidateAll();
						return binding;
					}
					// Reached when a known layout id comes with a view whose tag names a different
					// layout or variant.
					throw new IllegalArgumentException("The tag for activity_advantage_card_confirmation is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYMYCARDLANDING: {
					if ("layout/activity_my_card_landing_0".equals(tag)) {
						// Passes null for included layouts, and the 7 slots are indexes 0 to 6.
						// The tab host and tab widget are cast but not handed to the binding.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 7, null, MyCardLandingBindingImpl.tabIds);
						LinearLayout innerLayout = (LinearLayout) bindings[2];
						LinearLayout outerLayout = (LinearLayout) bindings[1];
						ViewPager viewPager = (ViewPager) bindings[6];
						FrameLayout frameLayout = (FrameLayout) bindings[5];
						OffersTabHostWidget tabHost = (OffersTabHostWidget) bindings[3];
						TabWidget tabWidget = (TabWidget) bindings[4];
						// The binding keeps both linear layouts and the pager, and the first two
						// also have their tags cleared below.
						MyCardLandingBindingImpl binding = new MyCardLandingBindingImpl(bindingComponent, view, innerLayout, outerLayout, viewPager);
						binding.dirtyFlags = -1L;
						innerLayout.setTag(null);
						outerLayout.setTag(null);
						((RelativeLayout) bindings[0]).setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for activity_my_card_landing is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYMYOFFERSUMMARY: {
					if ("layout/activity_myoffer_summary_0".equals(tag)) {
						// 13 slots, indexes 0 to 12. Slot 2 is only cleared, and slots 6, 7 and 9
						// to 11 are only type-checked.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 13, null, MyOfferBindingImpl.sViewsWithIds);
						LinearLayout linearLayout = (LinearLayout) bindings[5];
						ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
						ProgressBar progressBar = (ProgressBar) bindings[6];
						LinearLayout rootLayout = (LinearLayout) bindings[0];
						CustomToastWidget toastWidget = (CustomToastWidget) bindings[4];
						FontTextView textView = (FontTextView) bindings[7];
						ViewPager viewPager = (ViewPager) bindings[12];
						LinearLayout contentLayout = (LinearLayout) bindings[1];
						SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[8];
						FrameLayout frameLayout = (FrameLayout) bindings[11];
						OffersTabHostWidget tabHost = (OffersTabHostWidget) bindings[9];
						TabWidget tabWidget = (TabWidget) bindings[10];
						// This class exposes its dirty field as mDirtyFlags rather than
						// dirtyFlags. Each case writes the field name its own binding class
						// declares.
						MyOfferBindingImpl binding = new MyOfferBindingImpl(bindingComponent, view, linearLayout, constraintLayout, rootLayout, toastWidget, viewPager, contentLayout, swipeRefreshLayout);
						binding.mDirtyFlags = -1L;
						constraintLayout.setTag(null);
						((LinearLayout) bindings[2]).setTag(null);
						rootLayout.setTag(null);
						contentLayout.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for activity_myoffer_summary is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYOFFERDETAIL: {
					if ("layout/activity_offer_detail_0".equals(tag)) {
						// 14 slots, indexes 0 to 13, with no included layouts.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 14, null, OfferDetailBindingImpl.sViewsWithIds);
						CollapsableView collapsableView = (CollapsableView) bindings[13];
						FrameLayout frameLayout = (FrameLayout) bindings[10];
						RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
						FontTextView textView = (FontTextView) bindings[5];
						RelativeLayout relativeLayout2 = (RelativeLayout) bindings[9];
						ScrollView scrollView = (ScrollView) bindings[8];
						TextView textView2 = (TextView) bindings[6];
						FontTextView textView3 = (FontTextView) bindings[3];
						FontTextView textView4 = (FontTextView) bindings[4];
						FontTextView textView5 = (FontTextView) bindings[2];
						RelativeLayout relativeLayout3 = (RelativeLayout) bindings[11];
						LinearLayout linearLayout = (LinearLayout) bindings[12];
						// The collapsable view, one relative layout, all five text views and the
						// linear layout from slot 12 go to the binding. The frame layout and two
						// other relative layouts are only cast.
						OfferDetailBindingImpl binding = new OfferDetailBindingImpl(bindingComponent, view, collapsableView, relativeLayout, textView, textView2, textView3, textView4, textView5, linearLayout);
						binding.mDirtyFlags = -1L;
						// Slots 0 and 1 are cleared without being kept, as in the other cases
						// where a root or wrapper is not passed on.
						relativeLayout.setTag(null);
						((ConstraintLayout) bindings[0]).setTag(null);
						((LinearLayout) bindings[1]).setTag(null);
						textView.setTag(null);
						textView2.setTag(null);
						textView3.setTag(null);
						textView4.setTag(null);
						textView5.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
				}
				case LAYOUT_ADDADVANTAGECARD: {
					if ("layout/add_advantage_card_0".equals(tag)) {
						// 14 slots filled using TelreZaFormBinding's view-id table. Slots 10 and
						// 13 are plain View objects, cast only to View.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 14, null, TelreZaFormBinding.VIEW_IDS);
						ImageView imageView = (ImageView) bindings[2];
						RichEditText editText = (RichEditText) bindings[1];
						RichEditText editText2 = (RichEditText) bindings[3];
						RichEditText editText3 = (RichEditText) bindings[5];
						FontButton button = (FontButton) bindings[6];
						RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
						View separator = (View) bindings[10];
						View separator2 = (View) bindings[13];
						BootsRichTextInputLayout inputLayout = (BootsRichTextInputLayout) bindings[4];
						FontTextView textView = (FontTextView) bindings[8];
						FontTextView textView2 = (FontTextView) bindings[11];
						FontTextView textView3 = (FontTextView) bindings[9];
						FontTextView textView4 = (FontTextView) bindings[12];
						// Eleven constructor arguments: component, root, then nine of the gathered
						// objects. The four text views at slots 8, 9, 11 and 12 are not among
						// them.
						TelreZaFormBinding binding = new TelreZaFormBinding(bindingComponent, view, imageView, editText, editText2, editText3, button, relativeLayout, separator, separator2, inputLayout);
						binding.dirtyFlags = -1L;
						imageView.setTag(null);
						editText.setTag(null);
						editText2.setTag(null);
						editText3.setTag(null);
						button.setTag(null);
						relativeLayout.setTag(null);
						((LinearLayout) bindings[0]).setTag(null);
						// The input layout at slot 4 is cleared last, just before the root tag is
						// set.
						inputLayout.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for add_advantage_card is invalid. Received: " + tag);
				}
				case LAYOUT_ADVANTAGECARDFRAGMENT: {
					if ("layout/advantage_card_fragment_0".equals(tag)) {
						// No slots are gathered here. The constructor gets only the component and
						// root view, and this method sets neither dirty flags nor a root tag for
						// it.
						return new AddedCardBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for advantage_card_fragment is invalid. Received: " + tag);
				}
				case LAYOUT_ADVANTAGECARDLAYOUT: {
					if ("layout/advantage_card_layout_0".equals(tag)) {
						// 5 slots, indexes 0 to 4. Only slot 0 has its tag cleared.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, BarcodeCardBinding.VIEW_IDS);
						ImageView imageView = (ImageView) bindings[3];
						LinearLayout linearLayout = (LinearLayout) bindings[1];
						ImageView imageView2 = (ImageView) bindings[2];
						FontTextView textView = (FontTextView) bindings[4];
						// The constructor takes a literal 1 as its third argument instead of any
						// of the gathered views.
						BarcodeCardBinding binding = new BarcodeCardBinding(bindingComponent, view, 1);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for advantage_card_layout is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTCUSTOMERINFO: {
					if ("layout/fragment_customer_info_0".equals(tag)) {
						// 17 slots, indexes 0 to 16, the largest array in this mapper.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 17, null, MyCardBindingImpl.viewIdMap);
						LinearLayout linearLayout = (LinearLayout) bindings[15];
						RelativeLayout relativeLayout = (RelativeLayout) bindings[16];
						FrameLayout frameLayout = (FrameLayout) bindings[10];
						CustomToastWidget toastWidget = (CustomToastWidget) bindings[8];
						View separator = (View) bindings[13];
						FontButton button = (FontButton) bindings[6];
						RelativeLayout buttonLayout = (RelativeLayout) bindings[7];
						FontTextView textView = (FontTextView) bindings[5];
						FontTextView textView2 = (FontTextView) bindings[2];
						FontTextView textView3 = (FontTextView) bindings[12];
						FontTextView textView4 = (FontTextView) bindings[4];
						RelativeLayout headerLayout = (RelativeLayout) bindings[1];
						FrameLayout frameLayout2 = (FrameLayout) bindings[11];
						SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[9];
						FontTextView textView5 = (FontTextView) bindings[3];
						FontTextView textView6 = (FontTextView) bindings[14];
						// Thirteen arguments: component, root and eleven gathered views. The
						// linear layout at 15, both frame layouts, one text view at 12 and the one
						// at 14 are left out.
						MyCardBindingImpl binding = new MyCardBindingImpl(bindingComponent, view, relativeLayout, toastWidget, separator, button, buttonLayout, textView, textView2, textView4,
								headerLayout, swipeRefreshLayout, textView5);
						binding.dirtyFlags = -1L;
						button.setTag(null);
						buttonLayout.setTag(null);
						textView.setTag(null);
						((RelativeLayout) bindings[0]).setTag(null);
						textView2.setTag(null);
						// textView3 is cleared even though the binding does not receive it.
						textView3.setTag(null);
						headerLayout.setTag(null);
						textView4.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_customer_info is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTOFFERSUMMARYPRODUCTIMAGE: {
					if ("layout/fragment_offer_summary_product_image_0".equals(tag)) {
						// 9 slots. Slots 4 and 5 are type-checked, and slot 4 is cleared without
						// being kept.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 9, null, MyOfferItemBindingImpl2.viewIdMap);
						RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
						MyOfferLoadIcon loadIcon = (MyOfferLoadIcon) bindings[2];
						FontTextView textView = (FontTextView) bindings[5];
						ImageView imageView = (ImageView) bindings[1];
						View separator = (View) bindings[6];
						RelativeLayout relativeLayout2 = (RelativeLayout) bindings[3];
						ImageView imageView2 = (ImageView) bindings[7];
						FontTextView textView2 = (FontTextView) bindings[8];
						// Six of the gathered views are passed; the relative layout at slot 4 and
						// text view at slot 5 are not.
						MyOfferItemBindingImpl2 binding = new MyOfferItemBindingImpl2(bindingComponent, view, loadIcon, imageView, separator, relativeLayout2, imageView2, textView2);
						binding.dirtyFlags = -1L;
						loadIcon.setTag(null);
						((LinearLayout) bindings[0]).setTag(null);
						imageView.setTag(null);
						relativeLayout.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_offer_summary_product_image is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTOFFERSLIST: {
					if ("layout/fragment_offerslist_0".equals(tag)) {
						// Unlike most cases, this one passes a non-null included-layout table, so
						// slot 3 comes back as a MyOfferErrorLayoutBinding.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 8, MyOfferBindingImpl2.includes, MyOfferBindingImpl2.viewIdMap);
						FrameLayout frameLayout = (FrameLayout) bindings[2];
						MyOfferErrorLayoutBinding include = (MyOfferErrorLayoutBinding) bindings[3];
						FontTextView textView = (FontTextView) bindings[6];
						RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
						FontTextView textView2 = (FontTextView) bindings[5];
						OverlapViewPager viewPager = (OverlapViewPager) bindings[7];
						FontTextView textView3 = (FontTextView) bindings[1];
						// Argument order differs from the other constructors: view first, then the
						// frame layout, then the component.
						MyOfferBindingImpl2 binding = new MyOfferBindingImpl2(view, frameLayout, bindingComponent, textView3, include);
						binding.dirtyFlags = -1L;
						frameLayout.setTag(null);
						// The contained binding is registered before the remaining tags are
						// cleared. The top-picks case below does it after, and both do it before
						// setRootTag.
						ViewDataBindings.setContainedBinding(binding, include);
						((RelativeLayout) bindings[0]).setTag(null);
						textView.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_offerslist is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTTOPPICKLIST: {
					if ("layout/fragment_toppicklist_0".equals(tag)) {
						// Same shape as the offers-list case, with 8 slots and an included error
						// layout at slot 3, read through MyOfferBindingImpl3's own tables.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 8, MyOfferBindingImpl3.sIncludes, MyOfferBindingImpl3.sViewsWithIds);
						FrameLayout frameLayout = (FrameLayout) bindings[2];
						FontTextView textView = (FontTextView) bindings[6];
						RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
						FontTextView textView2 = (FontTextView) bindings[5];
						OverlapViewPager viewPager = (OverlapViewPager) bindings[7];
						FontTextView textView3 = (FontTextView) bindings[1];
						MyOfferErrorLayoutBinding include = (MyOfferErrorLayoutBinding) bindings[3];
						// Same argument order as MyOfferBindingImpl2: view, frame layout,
						// component, text view, include.
						MyOfferBindingImpl3 binding = new MyOfferBindingImpl3(view, frameLayout, bindingComponent, textView3, include);
						binding.mDirtyFlags = -1L;
						frameLayout.setTag(null);
						((RelativeLayout) bindings[0]).setTag(null);
						textView.setTag(null);
						ViewDataBindings.setContainedBinding(binding, include);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for fragment_toppicklist is invalid. Received: " + tag);
				}
				case LAYOUT_JUSTFORMELISTITEM: {
					if ("layout/justforme_list_item_0".equals(tag)) {
						// Like the advantage-card fragment case, this builds the binding directly
						// from the root view with no slots, dirty flags or root tag set here.
						return new MyOfferItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for justforme_list_item is invalid. Received: " + tag);
				}
				case LAYOUT_LOADEDOFFERERRORLAYOUT: {
					if ("layout/loaded_offer_error_layout_0".equals(tag)) {
						// 4 slots. Only the text view at slot 1 reaches the constructor, while
						// slot 3's text view is the one cleared.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, MyCardErrorBindingImpl.sViewsWithIds);
						FontTextView textView = (FontTextView) bindings[3];
						FontTextView textView2 = (FontTextView) bindings[2];
						FontTextView textView3 = (FontTextView) bindings[1];
						MyCardErrorBindingImpl binding = new MyCardErrorBindingImpl(bindingComponent, view, textView3);
						binding.mDirtyFlags = -1L;
						((LinearLayout) bindings[0]).setTag(null);
						textView.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for loaded_offer_error_layout is invalid. Received: " + tag);
				}
				case LAYOUT_LOADEDOFFERLISTITEM: {
					if ("layout/loaded_offer_list_item_0".equals(tag)) {
						// Passes null for both the included-layout and view-id tables, and still
						// reads slots 0 to 3.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, null);
						ImageView imageView = (ImageView) bindings[1];
						FontTextView textView = (FontTextView) bindings[3];
						FontTextView textView2 = (FontTextView) bindings[2];
						// All three child views are passed and all four gathered objects, root
						// included, have their tags cleared.
						OfferItemBindingImpl binding = new OfferItemBindingImpl(bindingComponent, view, imageView, textView, textView2);
						binding.mDirtyFlags = -1L;
						((RelativeLayout) bindings[0]).setTag(null);
						imageView.setTag(null);
						textView.setTag(null);
						textView2.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for loaded_offer_list_item is invalid. Received: " + tag);
				}
				case LAYOUT_LOADEDOFFERSLAYOUT: {
					if ("layout/loaded_offers_layout_0".equals(tag)) {
						// Built from the root view alone, like the other two direct cases.
						return new MyCardBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for loaded_offers_layout is invalid. Received: " + tag);
				}
				case LAYOUT_MOREOFFERLISTITEM: {
					if ("layout/more_offer_list_item_0".equals(tag)) {
						// 5 slots, indexes 0 to 4. Here the root at slot 0 is passed to the
						// binding as rootLayout.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, OfferItemBinding2.VIEW_IDS);
						TextView textView = (TextView) bindings[4];
						FontTextView textView2 = (FontTextView) bindings[2];
						FontTextView textView3 = (FontTextView) bindings[3];
						RelativeLayout rootLayout = (RelativeLayout) bindings[0];
						TextView textView4 = (TextView) bindings[1];
						// The text views at slots 3 and 4 are only cast, yet slot 4's view is
						// cleared at the next step.
						OfferItemBinding2 binding = new OfferItemBinding2(bindingComponent, view, textView2, rootLayout, textView4);
						binding.mDirtyFlags = -1L;
						textView.setTag(null);
						rootLayout.setTag(null);
						textView2.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for more_offer_list_item is invalid. Received: " + tag);
				}
				case LAYOUT_MYADVANTAGECARDLAYOUT: {
					if ("layout/my_advantage_card_layout_0".equals(tag)) {
						// 4 slots. Only the root layout at slot 0 is kept by the binding.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, MyCardBarcodeBindingImpl.viewIdMap);
						ImageView imageView = (ImageView) bindings[2];
						LinearLayout rootLayout = (LinearLayout) bindings[0];
						ImageView imageView2 = (ImageView) bindings[1];
						FontTextView textView = (FontTextView) bindings[3];
						MyCardBarcodeBindingImpl binding = new MyCardBarcodeBindingImpl(bindingComponent, view, rootLayout);
						binding.dirtyFlags = -1L;
						rootLayout.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for my_advantage_card_layout is invalid. Received: " + tag);
				}
				case LAYOUT_MYCARDERRORLAYOUT: {
					if ("layout/my_card_error_layout_0".equals(tag)) {
						// 3 slots, the smallest array here: root, one text view and one image
						// view.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, NoInternetToastBindingImpl.viewIdMap);
						ImageView imageView = (ImageView) bindings[2];
						FontTextView textView = (FontTextView) bindings[1];
						// As in the advantage-card layout case, a literal 1 is passed instead of
						// gathered views.
						NoInternetToastBindingImpl binding = new NoInternetToastBindingImpl(bindingComponent, view, 1);
						binding.dirtyFlags = -1L;
						((RelativeLayout) bindings[0]).setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for my_card_error_layout is invalid. Received: " + tag);
				}
				case LAYOUT_MYOFFERERRORLAYOUT: {
					if ("layout/my_offer_error_layout_0".equals(tag)) {
						// Both tables are null, and all three text views are passed to the
						// binding.
						Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 4, null, null);
						FontTextView textView = (FontTextView) bindings[2];
						FontTextView textView2 = (FontTextView) bindings[1];
						FontTextView textView3 = (FontTextView) bindings[3];
						MyOfferErrorLayoutBindingImpl binding = new MyOfferErrorLayoutBindingImpl(bindingComponent, view, textView, textView2, textView3);
						binding.dirtyFlags = -1L;
						textView.setTag(null);
						((LinearLayout) bindings[0]).setTag(null);
						textView2.setTag(null);
						textView3.setTag(null);
						ViewDataBindings.setRootTag(binding, view);
						binding.invalidateAll();
						return binding;
					}
					throw new IllegalArgumentException("The tag for my_offer_error_layout is invalid. Received: " + tag);
				}
				// Not reached for any value in layoutIds, since each of 1 to 19 has its own case.
				// It is only hit if the table and the cases drift apart.
				default:
					break;
			}
		}
		// Reached only when the layout id is absent from layoutIds.
		return null;
	}

	/**
	 * Multi-root variant: returns null for a null or empty array and for unknown layouts, and
	 * throws when the first view has no tag. Past those checks it still returns null for every
	 * layout in the table.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if (views == null || views.length == 0) {
			return null;
		}
		// Uses the same 0-for-absent rule as the single-view method.
		if (layoutIds.get(layoutId) <= 0) {
			return null;
		}
		// Only views[0] is checked; other entries in the array are not looked at.
		if (views[0].getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	/**
	 * Returns eight mappers from library and sibling modules, so layouts not found in layoutIds
	 * can be resolved by one of them. A fresh list and fresh mapper objects are built on each
	 * call.
	 */
	@Override
	public final List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> i = new ArrayList<DataBinderMapper>(9);
		i.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		i.add(new com.calberel.android.framework.component.zxing.DataBinderMapperImpl());
		i.add(new com.calberel.android.framework.core.DataBinderMapperImpl());
		i.add(new com.calberel.android.framework.ui.DataBinderMapperImpl());
		i.add(new com.calberel.mobile.android.analyticsutils.DataBinderMapperImpl());
		i.add(new com.calberel.mobile.android.bootscommon.DataBinderMapperImpl());
		i.add(new com.calberel.mobile.android.commonutils.DataBinderMapperImpl());
		i.add(new com.calberel.mobile.android.cui.DataBinderMapperImpl());
		return i;
	}

	@Override
	public final String convertBrIdToString(int id) {
		// Looks the id up in the shared BindingKeys table and casts the result to String, so a
		// non-String entry throws ClassCastException.
		return (String) BindingKeys.keys.get(id);
	}

	@Override
	public final int getLayoutId(String tag) {
		// A null tag maps to 0 without touching the table.
		if (tag == null) {
			return 0;
		}
		// A tag missing from LayoutBindings.layoutIds yields null here and is turned into 0, the
		// same "unknown" value used for null.
		Integer tmpVal = (Integer) LayoutBindings.layoutIds.get(tag);
		return tmpVal == null ? 0 : tmpVal.intValue();
	}

	/**
	 * Local layout constants, numbered 1 to 19 and used as switch labels. They must stay positive
	 * and distinct, because 0 means "not found" in layoutIds and a duplicate would make two cases
	 * clash.
	 */
	private static final int LAYOUT_ACTIVITYADVANTAGECARDCONFIRMATION = 1;

	
	private static final int LAYOUT_ACTIVITYMYCARDLANDING = 2;

	
	private static final int LAYOUT_ACTIVITYMYOFFERSUMMARY = 3;

	
	private static final int LAYOUT_ACTIVITYOFFERDETAIL = 4;

	
	private static final int LAYOUT_ADDADVANTAGECARD = 5;

	
	private static final int LAYOUT_ADVANTAGECARDFRAGMENT = 6;

	
	private static final int LAYOUT_ADVANTAGECARDLAYOUT = 7;

	
	private static final int LAYOUT_FRAGMENTCUSTOMERINFO = 8;

	
	private static final int LAYOUT_FRAGMENTOFFERSUMMARYPRODUCTIMAGE = 9;

	
	private static final int LAYOUT_FRAGMENTOFFERSLIST = 10;

	
	private static final int LAYOUT_FRAGMENTTOPPICKLIST = 11;

	
	private static final int LAYOUT_JUSTFORMELISTITEM = 12;

	
	private static final int LAYOUT_LOADEDOFFERERRORLAYOUT = 13;

	
	private static final int LAYOUT_LOADEDOFFERLISTITEM = 14;

	
	private static final int LAYOUT_LOADEDOFFERSLAYOUT = 15;

	
	private static final int LAYOUT_MOREOFFERLISTITEM = 16;

	
	private static final int LAYOUT_MYADVANTAGECARDLAYOUT = 17;

	
	private static final int LAYOUT_MYCARDERRORLAYOUT = 18;

	
	private static final int LAYOUT_MYOFFERERRORLAYOUT = 19;

	/**
	 * Maps each R.layout resource id to one of the local constants above. The initial capacity of
	 * 19 equals the number of entries put below.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(19);

	static {
		// Runs once at class load, so the table is full before any getDataBinder call reads it.
		// Putting a key twice would keep only the later value.
		layoutIds.put(R.layout.activity_advantage_card_confirmation, LAYOUT_ACTIVITYADVANTAGECARDCONFIRMATION);
		layoutIds.put(R.layout.activity_my_card_landing, LAYOUT_ACTIVITYMYCARDLANDING);
		layoutIds.put(R.layout.activity_myoffer_summary, LAYOUT_ACTIVITYMYOFFERSUMMARY);
		layoutIds.put(R.layout.activity_offer_detail, LAYOUT_ACTIVITYOFFERDETAIL);
		layoutIds.put(R.layout.add_advantage_card, LAYOUT_ADDADVANTAGECARD);
		layoutIds.put(R.layout.advantage_card_fragment, LAYOUT_ADVANTAGECARDFRAGMENT);
		layoutIds.put(R.layout.advantage_card_layout, LAYOUT_ADVANTAGECARDLAYOUT);
		layoutIds.put(R.layout.fragment_customer_info, LAYOUT_FRAGMENTCUSTOMERINFO);
		layoutIds.put(R.layout.fragment_offer_summary_product_image, LAYOUT_FRAGMENTOFFERSUMMARYPRODUCTIMAGE);
		layoutIds.put(R.layout.fragment_offerslist, LAYOUT_FRAGMENTOFFERSLIST);
		layoutIds.put(R.layout.fragment_toppicklist, LAYOUT_FRAGMENTTOPPICKLIST);
		layoutIds.put(R.layout.justforme_list_item, LAYOUT_JUSTFORMELISTITEM);
		layoutIds.put(R.layout.loaded_offer_error_layout, LAYOUT_LOADEDOFFERERRORLAYOUT);
		layoutIds.put(R.layout.loaded_offer_list_item, LAYOUT_LOADEDOFFERLISTITEM);
		layoutIds.put(R.layout.loaded_offers_layout, LAYOUT_LOADEDOFFERSLAYOUT);
		layoutIds.put(R.layout.more_offer_list_item, LAYOUT_MOREOFFERLISTITEM);
		layoutIds.put(R.layout.my_advantage_card_layout, LAYOUT_MYADVANTAGECARDLAYOUT);
		layoutIds.put(R.layout.my_card_error_layout, LAYOUT_MYCARDERRORLAYOUT);
		layoutIds.put(R.layout.my_offer_error_layout, LAYOUT_MYOFFERERRORLAYOUT);
	}
}
