/*
 * Holds a flat table of int identifiers, one per named view, reached by static reference such as
 * R$id.view_pager. Every field is public, static and not final, so the table is class-wide state
 * that any code can read or reassign. For the same reason Java does not treat these fields as
 * constant variables: they are read at run time and cannot serve as case labels in a switch. The
 * values form one unbroken run that rises by one per field, so no two fields in this class share a
 * value. Nothing here is computed; the class only stores the numbers.
 */
package com.nornenix.flagship.android;

// View ID constants: integer resource identifiers for named views.
public final class R$id {

	/**
	 * The run starts here at 0x7f0b12b0, which is 2131432112 in decimal, so a decimal print of
	 * this field shows that number and must be converted to hex to match it against this table.
	 */
	public static int txt_edit_basket=0x7f0b12b0;

	/**
	 * Each field is one more than the one above it, so a field's offset in the run is its value
	 * minus 0x7f0b12b0: this one is 0x7f0b12b1, offset 1, and txt_gift_card_number at 0x7f0b12b6
	 * is offset 6. Adding a field in the middle without shifting every later value would give two
	 * fields the same number.
	 */
	public static int txt_email_checkout_flow=0x7f0b12b1;

	public static int txt_email_id=0x7f0b12b2;

	public static int txt_err_msg=0x7f0b12b3;

	public static int txt_error_login=0x7f0b12b4;

	/**
	 * The weekday fields are spread through the run by name order, not week order: txt_friday
	 * 0x7f0b12b5, txt_monday 0x7f0b12bf, txt_saturday 0x7f0b12d1, txt_sunday 0x7f0b12d6,
	 * txt_thursday 0x7f0b12d7, txt_tuesday 0x7f0b12d9, txt_wednesday 0x7f0b12dc. No fixed step
	 * separates one day from the next, so arithmetic cannot derive one day's identifier from
	 * another's, and each day must be referenced by name.
	 */
	public static int txt_friday=0x7f0b12b5;

	public static int txt_gift_card_number=0x7f0b12b6;

	public static int txt_gift_card_unavailable=0x7f0b12b7;

	public static int txt_gift_remove=0x7f0b12b8;

	public static int txt_gigya_get_code=0x7f0b12b9;

	public static int txt_gigya_otp_verify=0x7f0b12ba;

	public static int txt_header=0x7f0b12bb;

	public static int txt_item_quantity=0x7f0b12bc;

	public static int txt_list_item=0x7f0b12bd;

	public static int txt_login_user_name=0x7f0b12be;

	public static int txt_monday=0x7f0b12bf;

	public static int txt_option_edit=0x7f0b12c0;

	public static int txt_order_items=0x7f0b12c1;

	public static int txt_password_checkout_flow=0x7f0b12c2;

	/**
	 * The five txt_payment_method_ fields hold the consecutive values 0x7f0b12c3 to 0x7f0b12c7
	 * because their names sort together; that adjacency comes from naming, not from any grouping
	 * the type enforces.
	 */
	public static int txt_payment_method_card_number=0x7f0b12c3;

	public static int txt_payment_method_cvv=0x7f0b12c4;

	public static int txt_payment_method_cvv_hint_message=0x7f0b12c5;

	public static int txt_payment_method_exp_date=0x7f0b12c6;

	public static int txt_payment_method_name_on_card=0x7f0b12c7;

	public static int txt_product_offer=0x7f0b12c8;

	public static int txt_product_price=0x7f0b12c9;

	public static int txt_product_saving_price=0x7f0b12ca;

	public static int txt_product_title=0x7f0b12cb;

	public static int txt_product_was_price=0x7f0b12cc;

	public static int txt_rebuy_empty_msg=0x7f0b12cd;

	public static int txt_required=0x7f0b12ce;

	public static int txt_required_dob=0x7f0b12cf;

	public static int txt_review_count=0x7f0b12d0;

	public static int txt_saturday=0x7f0b12d1;

	public static int txt_select_payment_option=0x7f0b12d2;

	public static int txt_shop_by_category=0x7f0b12d3;

	public static int txt_size_variant_desc=0x7f0b12d4;

	public static int txt_sponsored=0x7f0b12d5;

	public static int txt_sunday=0x7f0b12d6;

	public static int txt_thursday=0x7f0b12d7;

	public static int txt_top_resend=0x7f0b12d8;

	public static int txt_tuesday=0x7f0b12d9;

	public static int txt_unavailable=0x7f0b12da;

	public static int txt_variant_color=0x7f0b12db;

	public static int txt_wednesday=0x7f0b12dc;

	/**
	 * Java names are case-sensitive, so the camelCase typeAddress and the snake_case
	 * type_text_view below are unrelated fields. The naming style has no effect on the value,
	 * which still follows the run at 0x7f0b12dd.
	 */
	public static int typeAddress=0x7f0b12dd;

	public static int type_text_view=0x7f0b12de;

	public static int type_text_view_label=0x7f0b12df;

	public static int ua_iam_banner_content_left_image=0x7f0b12e0;

	public static int ua_iam_modal_header_body_media=0x7f0b12e1;

	public static int ub_action_confirm=0x7f0b12e2;

	public static int ub_action_done=0x7f0b12e3;

	public static int ub_action_undo=0x7f0b12e4;

	public static int ub_annotation_menu_container=0x7f0b12e5;

	public static int ub_annotation_plugins_container=0x7f0b12e6;

	public static int ub_color_picker_border=0x7f0b12e7;

	public static int ub_color_picker_fill=0x7f0b12e8;

	public static int ub_color_picker_selected_border=0x7f0b12e9;

	public static int ub_element_mood=0x7f0b12ea;

	public static int ub_element_star=0x7f0b12eb;

	public static int ub_footer=0x7f0b12ec;

	public static int ub_page_button_cancel=0x7f0b12ed;

	public static int ub_page_button_proceed=0x7f0b12ee;

	public static int ub_page_last_button_cancel=0x7f0b12ef;

	public static int ub_picker_dropdown_element=0x7f0b12f0;

	public static int ub_screenshot_add_text=0x7f0b12f1;

	public static int ub_screenshot_canvas=0x7f0b12f2;

	public static int ub_screenshot_container=0x7f0b12f3;

	public static int ub_screenshot_delete_icon=0x7f0b12f4;

	public static int ub_screenshot_edit_icon=0x7f0b12f5;

	public static int ub_screenshot_external_layout=0x7f0b12f6;

	public static int ub_screenshot_icons_layout=0x7f0b12f7;

	public static int ub_screenshot_image=0x7f0b12f8;

	public static int ub_screenshot_preview=0x7f0b12f9;

	public static int ub_screenshot_preview_container=0x7f0b12fa;

	public static int ub_toolbar=0x7f0b12fb;

	public static int ub_top_error=0x7f0b12fc;

	public static int uc_purpose_layout=0x7f0b12fd;

	public static int uiAdCardDisabledViewsGroup=0x7f0b12fe;

	public static int uiAdCardInformationViews=0x7f0b12ff;

	/**
	 * uiTelreZaContainer at 0x7f0b1300 sits between uiAdCardInformationViews and
	 * uiBannerContainer, and uiTvTelreZa at 0x7f0b1353 sits between uiTvAddressBook and
	 * uiTvAppointments. The order of values therefore does not strictly follow the alphabetical
	 * order of names, so read a field's value from its own line rather than from its expected
	 * position.
	 */
	public static int uiTelreZaContainer=0x7f0b1300;

	public static int uiTelreZaIcon=0x7f0b1301;

	public static int uiBannerContainer=0x7f0b1302;

	public static int uiBrandBannerContainer=0x7f0b1303;

	public static int uiBtnReOrder=0x7f0b1304;

	public static int uiBtnSignOut=0x7f0b1305;

	public static int uiBuyAgainRightArrow=0x7f0b1306;

	public static int uiChromeWebLink=0x7f0b1307;

	public static int uiCommonNativeAndroidWebView=0x7f0b1308;

	public static int uiDeleteAccountContentContainer=0x7f0b1309;

	public static int uiDeleteAccountEmailUI=0x7f0b130a;

	public static int uiDiscountLabel=0x7f0b130b;

	public static int uiDivider=0x7f0b130c;

	public static int uiErrorViewsContainer=0x7f0b130d;

	public static int uiFlexBoxLayout=0x7f0b130e;

	public static int uiFragmentCriteo=0x7f0b130f;

	public static int uiFragmentRecentlyViewed=0x7f0b1310;

	public static int uiFragmentRecommended=0x7f0b1311;

	public static int uiFragmentWhyNotTry=0x7f0b1312;

	public static int uiGetFeedbackContainer=0x7f0b1313;

	public static int uiGetFeedbackLabel=0x7f0b1314;

	public static int uiGetFeedbackLabelClose=0x7f0b1315;

	public static int uiHelpInformationContainer=0x7f0b1316;

	public static int uiHelpInformationIcon=0x7f0b1317;

	public static int uiHowToMakeReturnCaptionNew=0x7f0b1318;

	/**
	 * uiImage1 to uiImage4 take the consecutive values 0x7f0b1319 to 0x7f0b131c, so uiImage1 plus
	 * 3 equals uiImage4 in the current table. Any arithmetic that steps from uiImage1 would
	 * silently reach a different field if anything were inserted between them.
	 */
	public static int uiImage1=0x7f0b1319;

	public static int uiImage2=0x7f0b131a;

	public static int uiImage3=0x7f0b131b;

	public static int uiImage4=0x7f0b131c;

	public static int uiImageTileContainer=0x7f0b131d;

	public static int uiImgRoiPrescriptions=0x7f0b131e;

	public static int uiImgRoiStoreLocator=0x7f0b131f;

	public static int uiIvAddMyResults=0x7f0b1320;

	public static int uiIvArrow=0x7f0b1321;

	public static int uiIvBookConsultation=0x7f0b1322;

	public static int uiIvCloseButton=0x7f0b1323;

	public static int uiIvDeActivateAccount=0x7f0b1324;

	public static int uiIvInfoIcon=0x7f0b1325;

	/**
	 * uiIvInfoIcon at 0x7f0b1325 and uiIvInfoIconNoParcel at 0x7f0b1326 share a prefix but are
	 * separate values. Passing one where the other is expected compiles without error, since both
	 * are plain ints.
	 */
	public static int uiIvInfoIconNoParcel=0x7f0b1326;

	public static int uiIvPmedIcon=0x7f0b1327;

	public static int uiIvProductNoteIcon=0x7f0b1328;

	public static int uiIvShowPassword=0x7f0b1329;

	public static int uiIvSkincareArrow=0x7f0b132a;

	/**
	 * uiIvUniqueIdLabel here is 0x7f0b132b, while uiTvUniqueIdLabel further down is 0x7f0b138c.
	 * The names differ by one letter and the compiler accepts either wherever an int is wanted, so
	 * a one-letter typo selects a different identifier instead of failing to build.
	 */
	public static int uiIvUniqueIdLabel=0x7f0b132b;

	public static int uiKlarnaCardIconShimmer=0x7f0b132c;

	public static int uiKlarnaContainer=0x7f0b132d;

	public static int uiKlarnaPaymentDescriptionShimmer=0x7f0b132e;

	public static int uiKlarnaPaymentTitleShimmer=0x7f0b132f;

	public static int uiLocationIcon=0x7f0b1330;

	public static int uiLoginContainer=0x7f0b1331;

	public static int uiMessageBody=0x7f0b1332;

	public static int uiMoreFromBootsContainer=0x7f0b1333;

	public static int uiMoreFromBootsIcon=0x7f0b1334;

	public static int uiMyAccountContainer=0x7f0b1335;

	public static int uiMyDetailsContainer=0x7f0b1336;

	public static int uiNoParcelInformation=0x7f0b1337;

	public static int uiNonLoyaltyContainer=0x7f0b1338;

	public static int uiOrderItemCaption=0x7f0b1339;

	public static int uiOrderItemsList=0x7f0b133a;

	public static int uiOrderPackage=0x7f0b133b;

	public static int uiReturnDescription=0x7f0b133c;

	public static int uiReturnOnlineLink=0x7f0b133d;

	public static int uiReturnOrderContainer=0x7f0b133e;

	public static int uiRichRelevanceContentList=0x7f0b133f;

	public static int uiRichRelevanceTitle=0x7f0b1340;

	public static int uiRightArrow=0x7f0b1341;

	public static int uiRoiPrescriptions=0x7f0b1342;

	public static int uiRvBrandList=0x7f0b1343;

	public static int uiRvOrderLevelAppliedOffers=0x7f0b1344;

	public static int uiSectionHeader=0x7f0b1345;

	public static int uiSelectedStoreView=0x7f0b1346;

	public static int uiSettingFeedbackContainer=0x7f0b1347;

	public static int uiSettingFeedbackIcon=0x7f0b1348;

	public static int uiSkincareAndBeauty=0x7f0b1349;

	public static int uiStoreListView=0x7f0b134a;

	public static int uiSupplierInformation=0x7f0b134b;

	public static int uiTileImageBoxLayout=0x7f0b134c;

	public static int uiTileIndicator=0x7f0b134d;

	public static int uiTvAbout=0x7f0b134e;

	public static int uiTvAccessibility=0x7f0b134f;

	public static int uiTvAccountLabel=0x7f0b1350;

	public static int uiTvAddMyResults=0x7f0b1351;

	public static int uiTvAddressBook=0x7f0b1352;

	public static int uiTvTelreZa=0x7f0b1353;

	public static int uiTvTelreZaTitle=0x7f0b1354;

	public static int uiTvAppointments=0x7f0b1355;

	public static int uiTvBookConsultation=0x7f0b1356;

	public static int uiTvBootsAi=0x7f0b1357;

	public static int uiTvBootsAiIcon=0x7f0b1358;

	public static int uiTvBuyAgain=0x7f0b1359;

	public static int uiTvCardDetails=0x7f0b135a;

	public static int uiTvChangeLoginDetails=0x7f0b135b;

	public static int uiTvCookiePrivacySettings=0x7f0b135c;

	public static int uiTvDeActivateAccount=0x7f0b135d;

	public static int uiTvDeactivateLabel=0x7f0b135e;

	public static int uiTvDistance=0x7f0b135f;

	public static int uiTvEmail=0x7f0b1360;

	public static int uiTvEnterAddressManually=0x7f0b1361;

	public static int uiTvFavourites=0x7f0b1362;

	public static int uiTvFeedback=0x7f0b1363;

	public static int uiTvFindOutMore=0x7f0b1364;

	public static int uiTvGamification=0x7f0b1365;

	public static int uiTvHelpAndContact=0x7f0b1366;

	public static int uiTvHelpInformationTitle=0x7f0b1367;

	public static int uiTvKlarnaInformation=0x7f0b1368;

	public static int uiTvMoreFromBootsTitle=0x7f0b1369;

	public static int uiTvMyAccountIcon=0x7f0b136a;

	public static int uiTvMyAccountTitle=0x7f0b136b;

	public static int uiTvMyDetails=0x7f0b136c;

	public static int uiTvNoSevenProDermSkinScan=0x7f0b136d;

	public static int uiTvOrders=0x7f0b136e;

	public static int uiTvPA_points=0x7f0b136f;

	public static int uiTvPersonalInformation=0x7f0b1370;

	public static int uiTvPhoto=0x7f0b1371;

	public static int uiTvPreferences=0x7f0b1372;

	public static int uiTvPrescription=0x7f0b1373;

	public static int uiTvPrescriptionOrderHistory=0x7f0b1374;

	public static int uiTvRateApp=0x7f0b1375;

	public static int uiTvRepeatMedicationProfile=0x7f0b1376;

	public static int uiTvSettingFeedbackTitle=0x7f0b1377;

	public static int uiTvSettings=0x7f0b1378;

	public static int uiTvSkincareDiagnostic=0x7f0b1379;

	public static int uiTvStoreAddress=0x7f0b137a;

	public static int uiTvStoreLocator=0x7f0b137b;

	public static int uiTvStoreName=0x7f0b137c;

	public static int uiTvSupplierDeliveryInfo=0x7f0b137d;

	public static int uiTvSupplierDeliveryInfoNoParcel=0x7f0b137e;

	public static int uiTvTermsAndConditions=0x7f0b137f;

	/**
	 * uiTvText1 through uiTvText8 run from 0x7f0b1380 to 0x7f0b1387 with no gaps, eight values in
	 * all. As with the numbered image fields, any index arithmetic over them depends on nothing
	 * being inserted into that span.
	 */
	public static int uiTvText1=0x7f0b1380;

	public static int uiTvText2=0x7f0b1381;

	public static int uiTvText3=0x7f0b1382;

	public static int uiTvText4=0x7f0b1383;

	public static int uiTvText5=0x7f0b1384;

	public static int uiTvText6=0x7f0b1385;

	public static int uiTvText7=0x7f0b1386;

	public static int uiTvText8=0x7f0b1387;

	public static int uiTvTitle=0x7f0b1388;

	public static int uiTvTitleText=0x7f0b1389;

	public static int uiTvUniqueId=0x7f0b138a;

	public static int uiTvUniqueIdContainer=0x7f0b138b;

	public static int uiTvUniqueIdLabel=0x7f0b138c;

	public static int uiTvUseMyLocation=0x7f0b138d;

	public static int uiTvViewResultOnMap=0x7f0b138e;

	public static int uiViewContainer1=0x7f0b138f;

	public static int uiViewTemp=0x7f0b1390;

	public static int ui_card_type_to_show=0x7f0b1391;

	public static int ui_component_container=0x7f0b1392;

	public static int ui_order_list=0x7f0b1393;

	/**
	 * ui_report_bug_Container and ui_request_feature_Container mix snake_case with a capital C, so
	 * they must be referenced with that exact spelling. Their values, 0x7f0b1394 and 0x7f0b1395,
	 * follow the run like those of every other field.
	 */
	public static int ui_report_bug_Container=0x7f0b1394;

	public static int ui_request_feature_Container=0x7f0b1395;

	public static int un_focused=0x7f0b1396;

	public static int unchecked=0x7f0b1397;

	public static int undo_fav=0x7f0b1398;

	public static int undo_txt=0x7f0b1399;

	public static int undo_view=0x7f0b139a;

	public static int uniform=0x7f0b139b;

	public static int unlabeled=0x7f0b139c;

	/**
	 * Short plain-word names such as up, url, value, view, vertical, visible and west are still
	 * ordinary fields of this table, each with its own value in the run; this one is 0x7f0b139d.
	 * Nothing in this class ties them to any meaning beyond their number.
	 */
	public static int up=0x7f0b139d;

	public static int update_card_bottom_view=0x7f0b139e;

	public static int update_card_header_view=0x7f0b139f;

	public static int update_card_layout_close=0x7f0b13a0;

	public static int update_card_middle_view=0x7f0b13a1;

	public static int urban_air_ship_fragment_container=0x7f0b13a2;

	public static int url=0x7f0b13a3;

	public static int useLogo=0x7f0b13a4;

	public static int usePasswordButton=0x7f0b13a5;

	public static int used_label=0x7f0b13a6;

	public static int used_val=0x7f0b13a7;

	public static int userProfileBackArrowImageView=0x7f0b13a8;

	public static int userProfileBgdMaskLayout=0x7f0b13a9;

	public static int userProfileBottomSheetLayout=0x7f0b13aa;

	public static int userProfileCircleImageView=0x7f0b13ab;

	public static int userProfileCircleLayout=0x7f0b13ac;

	public static int userProfileEmailTextView=0x7f0b13ad;

	public static int userProfileInitialCircleTextView=0x7f0b13ae;

	public static int userProfileLegalAgreementsTextView=0x7f0b13af;

	public static int userProfileLogoutButton=0x7f0b13b0;

	public static int userProfileNameTextView=0x7f0b13b1;

	public static int value=0x7f0b13b2;

	public static int valueLabel=0x7f0b13b3;

	public static int valueTv=0x7f0b13b4;

	public static int variant_layout=0x7f0b13b5;

	public static int varient_text=0x7f0b13b6;

	public static int vatAlertClose=0x7f0b13b7;

	public static int vatNo=0x7f0b13b8;

	public static int vatYes=0x7f0b13b9;

	public static int vat_exempted_caption=0x7f0b13ba;

	public static int vat_exempted_view_form=0x7f0b13bb;

	public static int vd_SpPurpose_rv=0x7f0b13bc;

	public static int vd_consent_label_tv=0x7f0b13bd;

	public static int vd_consent_lyt=0x7f0b13be;

	public static int vd_declaration_rv=0x7f0b13bf;

	public static int vd_feature_rv=0x7f0b13c0;

	public static int vd_liPurpose_rv=0x7f0b13c1;

	public static int vd_li_label_tv=0x7f0b13c2;

	public static int vd_li_lyt=0x7f0b13c3;

	public static int vd_linearLyt=0x7f0b13c4;

	public static int vd_linearLyt_tv=0x7f0b13c5;

	public static int vd_purpose_item=0x7f0b13c6;

	public static int vd_purpose_rv=0x7f0b13c7;

	public static int vd_spFeature_rv=0x7f0b13c8;

	public static int vendor_allow_all_title=0x7f0b13c9;

	public static int vendor_detail_RL=0x7f0b13ca;

	public static int vendor_detail_back=0x7f0b13cb;

	public static int vendor_detail_header=0x7f0b13cc;

	public static int vendor_name=0x7f0b13cd;

	public static int vendor_name_tv=0x7f0b13ce;

	public static int vendor_qrcode_tv_layout=0x7f0b13cf;

	public static int vendors_confirm_choices_btn=0x7f0b13d0;

	/**
	 * vendors_list_link through vendors_list_link_parent_below_combined are five consecutive
	 * values, 0x7f0b13d1 to 0x7f0b13d5. view_legal_text through
	 * view_legal_text_parent_below_combined further down repeat the same five suffixes at
	 * 0x7f0b140d to 0x7f0b1411. Matching suffixes in the two sets are 0x3c, or 60, apart, for
	 * example 0x7f0b140d minus 0x7f0b13d1. That gap comes only from the fields declared between
	 * the two sets and changes if any are added there.
	 */
	public static int vendors_list_link=0x7f0b13d1;

	public static int vendors_list_link_below=0x7f0b13d2;

	public static int vendors_list_link_parent=0x7f0b13d3;

	public static int vendors_list_link_parent_below=0x7f0b13d4;

	public static int vendors_list_link_parent_below_combined=0x7f0b13d5;

	public static int vendors_parent_layout=0x7f0b13d6;

	public static int vendors_privacy_li_notice_tv=0x7f0b13d7;

	public static int vendors_privacy_notice=0x7f0b13d8;

	public static int vendors_privacy_notice_tv=0x7f0b13d9;

	public static int verbose=0x7f0b13da;

	public static int verification_input_layout=0x7f0b13db;

	public static int versionNumText=0x7f0b13dc;

	public static int vertical=0x7f0b13dd;

	public static int vertical_guide=0x7f0b13de;

	public static int vertical_line=0x7f0b13df;

	public static int vertical_only=0x7f0b13e0;

	public static int video_decoder_gl_surface_view=0x7f0b13e1;

	public static int view=0x7f0b13e2;

	/**
	 * view1, view2 and view3 are 0x7f0b13e3 to 0x7f0b13e5, immediately after the bare view field
	 * at 0x7f0b13e2, so view plus 1 equals view1 in the current numbering.
	 */
	public static int view1=0x7f0b13e3;

	public static int view2=0x7f0b13e4;

	public static int view3=0x7f0b13e5;

	public static int viewBottom=0x7f0b13e6;

	public static int viewChannel=0x7f0b13e7;

	public static int viewDivider=0x7f0b13e8;

	public static int viewFreeGiftBottom=0x7f0b13e9;

	public static int viewMainLayout=0x7f0b13ea;

	/**
	 * viewPager here is 0x7f0b13eb, view_pager is 0x7f0b141b and viewpager is 0x7f0b1433. These
	 * are three distinct fields whose names differ only in case and underscores, so each holds its
	 * own value and they are not interchangeable.
	 */
	public static int viewPager=0x7f0b13eb;

	public static int viewPatientLeafletDivider=0x7f0b13ec;

	public static int viewProductTourDivider=0x7f0b13ed;

	public static int viewRootLayout=0x7f0b13ee;

	public static int view_all_inspire_me=0x7f0b13ef;

	public static int view_all_offers=0x7f0b13f0;

	public static int view_all_p_brands=0x7f0b13f1;

	public static int view_all_p_department=0x7f0b13f2;

	public static int view_all_products=0x7f0b13f3;

	public static int view_all_sdks=0x7f0b13f4;

	public static int view_all_vendors=0x7f0b13f5;

	public static int view_background=0x7f0b13f6;

	public static int view_banner_container=0x7f0b13f7;

	public static int view_divider=0x7f0b13f8;

	public static int view_divider_advantage_card=0x7f0b13f9;

	public static int view_divider_collection_date=0x7f0b13fa;

	public static int view_divider_collection_from=0x7f0b13fb;

	public static int view_divider_collection_name=0x7f0b13fc;

	public static int view_divider_email=0x7f0b13fd;

	public static int view_divider_number=0x7f0b13fe;

	public static int view_divider_option_section=0x7f0b13ff;

	public static int view_divider_option_section_gift=0x7f0b1400;

	public static int view_divider_order_detail=0x7f0b1401;

	public static int view_divider_to_section=0x7f0b1402;

	public static int view_error_layout=0x7f0b1403;

	public static int view_error_layout2=0x7f0b1404;

	public static int view_fav_content_view=0x7f0b1405;

	public static int view_footer=0x7f0b1406;

	public static int view_full_history_txt=0x7f0b1407;

	public static int view_gwp=0x7f0b1408;

	public static int view_history_tv=0x7f0b1409;

	public static int view_iab_illustration=0x7f0b140a;

	public static int view_ic_search=0x7f0b140b;

	public static int view_indicator=0x7f0b140c;

	public static int view_legal_text=0x7f0b140d;

	public static int view_legal_text_below=0x7f0b140e;

	public static int view_legal_text_parent=0x7f0b140f;

	public static int view_legal_text_parent_below=0x7f0b1410;

	public static int view_legal_text_parent_below_combined=0x7f0b1411;

	public static int view_linear_Layout=0x7f0b1412;

	public static int view_logged_in_content=0x7f0b1413;

	public static int view_logged_in_footer=0x7f0b1414;

	public static int view_logged_in_header=0x7f0b1415;

	public static int view_middle=0x7f0b1416;

	public static int view_more=0x7f0b1417;

	public static int view_offers_button=0x7f0b1418;

	public static int view_offers_container=0x7f0b1419;

	public static int view_offset_helper=0x7f0b141a;

	public static int view_pager=0x7f0b141b;

	public static int view_pager_indicator=0x7f0b141c;

	public static int view_pager_indicator_layout=0x7f0b141d;

	public static int view_powered_by_logo=0x7f0b141e;

	public static int view_product=0x7f0b141f;

	/**
	 * view_product1 to view_product4 are 0x7f0b1420 to 0x7f0b1423, directly after view_product at
	 * 0x7f0b141f, giving five consecutive values for the view_product names.
	 */
	public static int view_product1=0x7f0b1420;

	public static int view_product2=0x7f0b1421;

	public static int view_product3=0x7f0b1422;

	public static int view_product4=0x7f0b1423;

	public static int view_rebuy_empty_list=0x7f0b1424;

	public static int view_register_and_receive_verification_code=0x7f0b1425;

	public static int view_search_widget=0x7f0b1426;

	public static int view_store_details=0x7f0b1427;

	public static int view_store_divider=0x7f0b1428;

	public static int view_terms_link=0x7f0b1429;

	public static int view_top=0x7f0b142a;

	public static int view_transition=0x7f0b142b;

	/**
	 * The view_tree_ fields from 0x7f0b142c to 0x7f0b1430 are declared the same way as the rest,
	 * public static int with no extra qualifier, so this class handles them no differently from
	 * any other entry.
	 */
	public static int view_tree_disjoint_parent=0x7f0b142c;

	public static int view_tree_lifecycle_owner=0x7f0b142d;

	public static int view_tree_on_back_pressed_dispatcher_owner=0x7f0b142e;

	public static int view_tree_saved_state_registry_owner=0x7f0b142f;

	public static int view_tree_view_model_store_owner=0x7f0b1430;

	public static int view_validate_verification_code=0x7f0b1431;

	public static int viewfinder_view=0x7f0b1432;

	public static int viewpager=0x7f0b1433;

	public static int visible=0x7f0b1434;

	public static int visible_removing_fragment_view_tag=0x7f0b1435;

	public static int visit_health_hub=0x7f0b1436;

	public static int vitamin_reminder=0x7f0b1437;

	public static int vl_header_layout=0x7f0b1438;

	public static int vl_items=0x7f0b1439;

	public static int vl_logo_div=0x7f0b143a;

	public static int walkButton=0x7f0b143b;

	public static int warningImage=0x7f0b143c;

	public static int warningIndicator=0x7f0b143d;

	/**
	 * was_label and was_value sit at 0x7f0b143e and 0x7f0b143f, and used_label and used_val above
	 * sit at 0x7f0b13a6 and 0x7f0b13a7. Each label and value pair is adjacent only because the
	 * names sort next to each other.
	 */
	public static int was_label=0x7f0b143e;

	public static int was_value=0x7f0b143f;

	public static int waterSelection=0x7f0b1440;

	public static int webContainer=0x7f0b1441;

	public static int webProgressLayout=0x7f0b1442;

	public static int web_frag_progress_bar=0x7f0b1443;

	public static int web_frag_title_text=0x7f0b1444;

	public static int web_frag_web_frame=0x7f0b1445;

	public static int web_frag_web_view=0x7f0b1446;

	public static int web_fragment=0x7f0b1447;

	public static int web_view=0x7f0b1448;

	public static int web_view_container=0x7f0b1449;

	public static int web_view_faq_answer=0x7f0b144a;

	public static int web_view_loading_progress=0x7f0b144b;

	public static int webviewContainer=0x7f0b144c;

	public static int webviewUi=0x7f0b144d;

	public static int weddaySelection=0x7f0b144e;

	public static int week_days_layout=0x7f0b144f;

	public static int week_editText=0x7f0b1450;

	public static int week_linearLayout=0x7f0b1451;

	public static int week_selection_LinearLayout=0x7f0b1452;

	public static int week_selection_relativelayout=0x7f0b1453;

	public static int weeks_on_textview=0x7f0b1454;

	public static int welcome_to_boots_view=0x7f0b1455;

	public static int west=0x7f0b1456;

	public static int wheelchair_accessibility_icon=0x7f0b1457;

	public static int when_playing=0x7f0b1458;

	public static int white=0x7f0b1459;

	public static int whiteListCheckboxHolder=0x7f0b145a;

	public static int white_box=0x7f0b145b;

	public static int whyInfoDecTextview=0x7f0b145c;

	public static int whyInfoLabel=0x7f0b145d;

	public static int whyInfoLableTextview=0x7f0b145e;

	public static int whyInfoLayout=0x7f0b145f;

	public static int whyInfoText=0x7f0b1460;

	public static int whyNotTry_container=0x7f0b1461;

	public static int why_72=0x7f0b1462;

	public static int wide=0x7f0b1463;

	public static int widgetHeader=0x7f0b1464;

	public static int withText=0x7f0b1465;

	public static int with_icon=0x7f0b1466;

	public static int withinBounds=0x7f0b1467;

	public static int withoutSelection=0x7f0b1468;

	public static int wrap=0x7f0b1469;

	public static int wrap_content=0x7f0b146a;

	public static int wrap_content_constrained=0x7f0b146b;

	public static int wrap_reverse=0x7f0b146c;

	public static int wrapped_composition_tag=0x7f0b146d;

	public static int wrapper_72hour=0x7f0b146e;

	public static int write_review_success_attempt=0x7f0b146f;

	public static int x_left=0x7f0b1470;

	public static int x_right=0x7f0b1471;

	public static int zipEditText=0x7f0b1472;

	public static int zoom=0x7f0b1473;

	public static int zxing_footer_layout=0x7f0b1474;

	/**
	 * The last field holds 0x7f0b1475, decimal 2131432565, which is 453 above the first value, so
	 * the class declares 454 identifier fields in total. Every value stays below 0x7fffffff, so
	 * all of them are positive ints.
	 */
	public static int zxing_header_panel=0x7f0b1475;

	/**
	 * The private constructor is the class's only one, so no code outside the class can create an
	 * instance. With every member static, the fields are reached through the class name alone.
	 */
	private R$id() {}
}
