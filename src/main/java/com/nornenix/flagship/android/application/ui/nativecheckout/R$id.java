/*
 * Maps several hundred names to fixed integer values through public static int fields and nothing
 * else: there are no methods, no logic and no instance state. Callers read a field such as
 * pay_now_btn by name and get back its number; nothing in the type checks or converts the value.
 * Every field is initialized from a hexadecimal literal beginning 0x7f0b, and the fields appear in
 * strictly ascending value order, so no two names here share a number. Because the fields are
 * static and not final, they form one shared, writable table for all code in the same class
 * loader, and any caller's write is seen by every later reader.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. The dollar sign
 * is an ordinary identifier character here, so this is a top-level class whose simple name is
 * R$id; a reference spelled R.id would instead resolve to a member type named id inside some class
 * R, which is a different type.
 */
public final class R$id {
    /**
     * Lowest value in the table. 0x7f0b0b24 is 0x7f0b0000 (2,131,427,328) plus 0x0b24 (2,852),
     * giving 2,131,430,180, which is below Integer.MAX_VALUE (2,147,483,647), so the literal fits
     * a signed int and is positive. Like every field here it is not final, so it is not a
     * compile-time constant: readers fetch it at run time rather than copying the number into
     * their own code, it cannot serve as a switch case label, and any code can assign it a new
     * value.
     */
    public static int payPalAddressBookHeaderContainer=0x7f0b0b24;
    public static int payPalAddressBookInfoViewContainer=0x7f0b0b25;
    public static int payPalButton=0x7f0b0b26;
    public static int payPalConversionRateHeaderContainer=0x7f0b0b27;
    public static int payPalConversionRateInfoViewContainer=0x7f0b0b28;
    public static int payPalCreditButton=0x7f0b0b29;
    public static int payPalImage=0x7f0b0b2a;
    /**
     * Values are not contiguous. payPalImage holds 0x7f0b0b2a, and adding one gives 0x7f0b0b2b,
     * which no field in this class holds, because this field jumps to 0x7f0b0b2c. Code must read a
     * value through its field name rather than derive it from a neighbouring field by arithmetic.
     */
    public static int payPalLegalAgreementsContainer=0x7f0b0b2c;
    public static int payPalLogoutContainer=0x7f0b0b2d;
    public static int payPalNewShippingAddressInfoViewContainer=0x7f0b0b2e;
    public static int payPalNewShippingAddressSearchViewContainer=0x7f0b0b2f;
    public static int payPalProfileHeaderContainer=0x7f0b0b30;
    public static int payPalProfileInfoContainer=0x7f0b0b31;
    public static int payPalRateProtectionHeaderContainer=0x7f0b0b32;
    public static int payPalRateProtectionInfoViewContainer=0x7f0b0b33;
    public static int payPalText=0x7f0b0b34;
    public static int payPalWordmarkImage=0x7f0b0b35;
    /**
     * Field names are case-sensitive and mix camelCase with snake_case, so this payPal_ field and
     * the paypal_ fields further down are separate names with separate values. A reference must
     * match the spelling exactly, and a near miss either fails to compile or picks a different
     * field.
     */
    public static int payPal_crypto_terms_and_conditions_header_container=0x7f0b0b36;
    public static int payPal_shipping_method_container=0x7f0b0b37;
    public static int payPal_shipping_method_header_container=0x7f0b0b38;
    public static int payPayTextOnsite=0x7f0b0b3a;
    public static int pay_button_logo=0x7f0b0b3b;
    public static int pay_button_view=0x7f0b0b3c;
    public static int pay_now_btn=0x7f0b0b3d;
    public static int pay_now_container=0x7f0b0b3e;
    public static int pay_now_progress_spinner=0x7f0b0b3f;
    public static int paymentButtonContainer=0x7f0b0b40;
    public static int payment_bottom_sheet_id=0x7f0b0b41;
    public static int payment_brand_image=0x7f0b0b42;
    public static int payment_brand_section_title=0x7f0b0b43;
    public static int payment_brand_title=0x7f0b0b44;
    public static int payment_brands_recycler_view=0x7f0b0b45;
    public static int payment_button=0x7f0b0b46;
    public static int payment_button_layout=0x7f0b0b47;
    public static int payment_card_icon=0x7f0b0b48;
    public static int payment_cards_brand_section_title=0x7f0b0b49;
    public static int payment_cards_brands_recycler_view=0x7f0b0b4a;
    public static int payment_info=0x7f0b0b4b;
    public static int payment_info_header=0x7f0b0b4c;
    public static int payment_info_layout=0x7f0b0b4d;
    public static int payment_info_scroll_view=0x7f0b0b4e;
    public static int payment_info_title=0x7f0b0b4f;
    public static int payment_method_icon=0x7f0b0b50;
    public static int payment_method_selection_layout=0x7f0b0b51;
    public static int payment_source_background=0x7f0b0b52;
    public static int payment_source_monogram=0x7f0b0b53;
    public static int payment_source_optional_tv=0x7f0b0b54;
    public static int payment_source_title=0x7f0b0b55;
    public static int payment_token_errored_title=0x7f0b0b56;
    public static int payment_token_image=0x7f0b0b57;
    public static int payment_token_title=0x7f0b0b58;
    public static int payment_tokens_recycler_view=0x7f0b0b59;
    public static int payment_tokens_section_title=0x7f0b0b5a;
    public static int payment_value=0x7f0b0b5b;
    /**
     * paypal is its own field with value 0x7f0b0b5c. It is not a prefix group that contains the
     * paypal_ fields following it, and each of those fields has its own number.
     */
    public static int paypal=0x7f0b0b5c;
    public static int paypalLogoImageView=0x7f0b0b5d;
    public static int paypalPaymentInfo=0x7f0b0b5e;
    public static int paypal_billing_agreements_text_view=0x7f0b0b5f;
    public static int paypal_button_layout=0x7f0b0b60;
    public static int paypal_buyer_id=0x7f0b0b61;
    public static int paypal_compound_top_banner=0x7f0b0b62;
    public static int paypal_later_layout=0x7f0b0b63;
    public static int paypal_loading_button=0x7f0b0b64;
    public static int paypal_loading_button_spinner=0x7f0b0b65;
    public static int paypal_merchant_id=0x7f0b0b66;
    public static int paypal_sdk_version=0x7f0b0b67;
    public static int paypal_three_ds_info_view_container=0x7f0b0b68;
    public static int paypal_user_agreement_text_view=0x7f0b0b69;
    public static int paysheet_container=0x7f0b0b6a;
    public static int paysheet_wrapper=0x7f0b0b6b;
    public static int pbHeaderProgress=0x7f0b0b6c;
    public static int pb_count=0x7f0b0b6d;
    public static int pc_details_group_vendor_count=0x7f0b0b6f;
    public static int pc_details_main_layout=0x7f0b0b70;
    public static int pc_layout=0x7f0b0b71;
    public static int pc_logo=0x7f0b0b72;
    public static int pc_title_divider=0x7f0b0b73;
    public static int pdp_offer_icon=0x7f0b0b74;
    public static int pdp_product_place_holder_image=0x7f0b0b75;
    public static int pdp_speedy_delivery_icon=0x7f0b0b76;
    public static int percent=0x7f0b0b78;
    public static int permission_button=0x7f0b0b79;
    public static int permission_description=0x7f0b0b7a;
    public static int permission_icon=0x7f0b0b7b;
    public static int permission_info_txt=0x7f0b0b7c;
    public static int permission_name=0x7f0b0b7d;
    public static int permission_settings_container=0x7f0b0b7e;
    public static int permission_settings_textview=0x7f0b0b7f;
    public static int permission_tap=0x7f0b0b80;
    public static int permission_title=0x7f0b0b81;
    /**
     * Another gap: permission_title ends at 0x7f0b0b81 and this field starts at 0x7f0b0b8b, so the
     * nine values 0x7f0b0b82 through 0x7f0b0b8a belong to no field in this class.
     */
    public static int pharmacy_item_caption=0x7f0b0b8b;
    public static int phone_country_code_edit_text=0x7f0b0b90;
    public static int phone_country_code_input_layout=0x7f0b0b91;
    public static int phone_number_barrier=0x7f0b0b93;
    public static int phone_number_edit_text=0x7f0b0b94;
    public static int phone_number_input_layout=0x7f0b0b95;
    public static int phone_number_layout=0x7f0b0b96;
    public static int picker=0x7f0b0ba0;
    public static int pill=0x7f0b0ba3;
    /**
     * The value jumps from pill at 0x7f0b0ba3 to 0x7f0b0bbc, a step of 25, which leaves 24 values
     * between them that no field here uses.
     */
    public static int pin=0x7f0b0bbc;
    public static int place_address=0x7f0b0bbe;
    public static int place_content=0x7f0b0bbf;
    public static int place_details_attribution=0x7f0b0bc0;
    public static int place_image=0x7f0b0bc1;
    public static int place_image_container=0x7f0b0bc2;
    public static int place_name=0x7f0b0bc3;
    public static int place_next_open_or_close_time=0x7f0b0bc4;
    public static int place_open_status=0x7f0b0bc5;
    public static int place_open_status_and_time_spacer=0x7f0b0bc6;
    public static int place_price_level=0x7f0b0bc7;
    public static int place_price_level_a11y_spacer=0x7f0b0bc8;
    public static int place_rating=0x7f0b0bc9;
    public static int place_rating_container=0x7f0b0bca;
    public static int place_rating_count=0x7f0b0bcb;
    public static int place_type=0x7f0b0bcc;
    public static int place_type_price_level_spacer=0x7f0b0bcd;
    public static int place_wheelchair_icon_label=0x7f0b0bce;
    public static int placed_on_date=0x7f0b0bcf;
    public static int placed_on_label=0x7f0b0bd0;
    public static int places_autocomplete_back_button=0x7f0b0bd1;
    public static int places_autocomplete_clear_button=0x7f0b0bd2;
    public static int places_autocomplete_content=0x7f0b0bd3;
    public static int places_autocomplete_error_message=0x7f0b0bd4;
    public static int places_autocomplete_list=0x7f0b0bd5;
    public static int places_autocomplete_powered_by_google=0x7f0b0bd6;
    public static int places_autocomplete_powered_by_google_separator=0x7f0b0bd7;
    public static int places_autocomplete_prediction_primary_text=0x7f0b0bd8;
    public static int places_autocomplete_prediction_secondary_text=0x7f0b0bd9;
    public static int places_autocomplete_progress=0x7f0b0bda;
    public static int places_autocomplete_sad_cloud=0x7f0b0bdb;
    public static int places_autocomplete_search_bar=0x7f0b0bdc;
    public static int places_autocomplete_search_bar_container=0x7f0b0bdd;
    public static int places_autocomplete_search_bar_separator=0x7f0b0bde;
    public static int places_autocomplete_search_button=0x7f0b0bdf;
    public static int places_autocomplete_search_input=0x7f0b0be0;
    public static int places_autocomplete_try_again=0x7f0b0be1;
    public static int places_autocomplete_try_again_progress=0x7f0b0be2;
    public static int plain=0x7f0b0be3;
    public static int player=0x7f0b0be4;
    public static int playground=0x7f0b0be5;
    public static int plp_add_to_basket=0x7f0b0be6;
    public static int plp_colorvariant=0x7f0b0be7;
    public static int plp_outofstock=0x7f0b0be8;
    public static int plp_qty_selector=0x7f0b0be9;
    public static int plp_viewproduct=0x7f0b0beb;
    public static int pmed_icon=0x7f0b0bee;
    public static int point_payment_change=0x7f0b0bf0;
    public static int pointsLastUpdated=0x7f0b0bf1;
    public static int pooling_container_listener_holder_tag=0x7f0b0bf6;
    public static int position=0x7f0b0bfc;
    public static int postCodeWrapper=0x7f0b0bfd;
    public static int postLayout=0x7f0b0bfe;
    public static int post_code_input_layout=0x7f0b0bff;
    public static int poweredByGoogleLabel=0x7f0b0c00;
    public static int pp_balance_tv=0x7f0b0c01;
    public static int pp_conversion_rate_tv=0x7f0b0c02;
    public static int pp_conversion_view_title=0x7f0b0c03;
    public static int pp_crypto_conversion_title=0x7f0b0c04;
    public static int pplogo2=0x7f0b0c05;
    public static int prefer_not_say=0x7f0b0c06;
    public static int preferences_header=0x7f0b0c07;
    public static int preferences_list=0x7f0b0c08;
    public static int preferred_fi_toggle_view=0x7f0b0c0b;
    public static int preferred_fi_view_state=0x7f0b0c0c;
    public static int preferred_text=0x7f0b0c0d;
    public static int prefixText=0x7f0b0c0e;
    public static int pressed=0x7f0b0c0f;
    public static int preview_view=0x7f0b0c10;
    public static int price_per=0x7f0b0c14;
    /**
     * price_saving and price_saving1 are distinct fields with consecutive values 0x7f0b0c15 and
     * 0x7f0b0c16. The trailing digit is part of the name, not an index into an array, so each
     * field is reached only by naming it.
     */
    public static int price_saving=0x7f0b0c15;
    public static int price_saving1=0x7f0b0c16;
    public static int primary_button=0x7f0b0c18;
    public static int primary_split_balance_amount_tv=0x7f0b0c19;
    public static int primary_split_balance_container=0x7f0b0c1a;
    public static int primary_split_balance_error_img=0x7f0b0c1b;
    public static int primary_split_balance_error_tv=0x7f0b0c1c;
    public static int primary_split_balance_info_img=0x7f0b0c1d;
    public static int primary_split_balance_toggle=0x7f0b0c1e;
    public static int processing_text=0x7f0b0c21;
    public static int prod_detail=0x7f0b0c22;
    /**
     * prod_image through prod_image4 happen to occupy the unbroken run 0x7f0b0c23 to 0x7f0b0c27,
     * one apart. Stepping by one is correct only inside a run like this: one past prod_image4
     * (0x7f0b0c27) gives 0x7f0b0c28, which is prod_rating, not another image field.
     */
    public static int prod_image=0x7f0b0c23;
    public static int prod_image1=0x7f0b0c24;
    public static int prod_image2=0x7f0b0c25;
    public static int prod_image3=0x7f0b0c26;
    public static int prod_image4=0x7f0b0c27;
    public static int prod_rating=0x7f0b0c28;
    public static int prod_title=0x7f0b0c29;
    public static int prod_title1=0x7f0b0c2a;
    public static int prod_title2=0x7f0b0c2b;
    public static int prod_title3=0x7f0b0c2c;
    public static int prod_title4=0x7f0b0c2d;
    public static int productImageContainer=0x7f0b0c2e;
    public static int productShortDescription=0x7f0b0c30;
    public static int product_desc=0x7f0b0c32;
    public static int product_desc2=0x7f0b0c33;
    public static int product_divider=0x7f0b0c34;
    public static int product_image=0x7f0b0c35;
    public static int product_layout=0x7f0b0c39;
    public static int product_price=0x7f0b0c3b;
    /**
     * product_quantity through product_quantity4 run consecutively from 0x7f0b0c3c to 0x7f0b0c40.
     * As with the prod_ run above, the numbered suffixes are names only, and the run is followed
     * directly by product_rating at 0x7f0b0c41.
     */
    public static int product_quantity=0x7f0b0c3c;
    public static int product_quantity1=0x7f0b0c3d;
    public static int product_quantity2=0x7f0b0c3e;
    public static int product_quantity3=0x7f0b0c3f;
    public static int product_quantity4=0x7f0b0c40;
    public static int product_rating=0x7f0b0c41;
    public static int product_tile_message_line=0x7f0b0c42;
    public static int product_title=0x7f0b0c43;
    public static int product_title_line=0x7f0b0c44;
    public static int production=0x7f0b0c45;
    public static int profilePicCircleImageView=0x7f0b0c46;
    public static int profilePicLayout=0x7f0b0c47;
    public static int progress=0x7f0b0c48;
    public static int progressBar=0x7f0b0c49;
    public static int progressBarContainer=0x7f0b0c4b;
    public static int progressBar_bannar=0x7f0b0c4c;
    public static int progressBar_list=0x7f0b0c4d;
    public static int progressBar_listitem=0x7f0b0c4e;
    public static int progressBar_save_address=0x7f0b0c4f;
    /**
     * progress_bar (0x7f0b0c51) and progressBar (0x7f0b0c49, above) differ only in letter case and
     * an underscore, yet they hold different values. Writing one in place of the other compiles
     * without complaint but yields a different number.
     */
    public static int progress_bar=0x7f0b0c51;
    public static int progress_bar_checkout_ui=0x7f0b0c52;
    public static int progress_bar_custom_ui=0x7f0b0c53;
    public static int progress_circular=0x7f0b0c54;
    public static int progress_horizontal=0x7f0b0c55;
    public static int progress_image=0x7f0b0c56;
    public static int progress_layout=0x7f0b0c57;
    public static int progress_page=0x7f0b0c58;
    public static int progress_spinner=0x7f0b0c59;
    public static int progress_text=0x7f0b0c5a;
    public static int progress_view=0x7f0b0c5b;
    public static int progressbarFiveStarRating=0x7f0b0c5c;
    public static int progressbarFourStarRating=0x7f0b0c5d;
    public static int progressbarMfa=0x7f0b0c5e;
    public static int progressbarOneStarRating=0x7f0b0c5f;
    public static int progressbarShareFavourite=0x7f0b0c60;
    public static int progressbarThreeStarRating=0x7f0b0c61;
    public static int progressbarTwoStarRating=0x7f0b0c62;
    public static int promoName=0x7f0b0c64;
    public static int promotion_list_item_checkbox=0x7f0b0c6d;
    public static int psImage=0x7f0b0c71;
    public static int psImageView=0x7f0b0c72;
    public static int pub_credentials=0x7f0b0c73;
    public static int publicCredentialView=0x7f0b0c74;
    public static int pull_out=0x7f0b0c75;
    public static int purpose_description=0x7f0b0c76;
    public static int purpose_divider=0x7f0b0c77;
    public static int purpose_name=0x7f0b0c78;
    public static int purpose_name_divider=0x7f0b0c79;
    public static int purpose_select=0x7f0b0c7a;
    public static int purpose_toggle=0x7f0b0c7b;
    public static int pypl_add_card_zip=0x7f0b0c7c;
    public static int pypl_addcard_address_line_2=0x7f0b0c7d;
    public static int pypl_addcard_address_street=0x7f0b0c7e;
    public static int pypl_addcard_address_title=0x7f0b0c7f;
    public static int pypl_addcard_banner=0x7f0b0c80;
    public static int pypl_addcard_button=0x7f0b0c81;
    public static int pypl_addcard_card_number=0x7f0b0c82;
    public static int pypl_addcard_city=0x7f0b0c83;
    public static int pypl_addcard_city_zip_barrier=0x7f0b0c84;
    public static int pypl_addcard_cvv=0x7f0b0c85;
    public static int pypl_addcard_cvv_expiry_barrier=0x7f0b0c86;
    public static int pypl_addcard_expirity=0x7f0b0c87;
    public static int pypl_addcard_last_name=0x7f0b0c88;
    public static int pypl_addcard_name=0x7f0b0c89;
    public static int pypl_addcard_state=0x7f0b0c8a;
    public static int qrcode_img_tv=0x7f0b0c8b;
    public static int qrcode_img_tv_banner=0x7f0b0c8c;
    public static int qrcode_radio_button=0x7f0b0c8d;
    public static int qty_layout=0x7f0b0c8e;
    public static int quantity_split_line=0x7f0b0c91;
    public static int quit=0x7f0b0c99;
    public static int radial=0x7f0b0c9a;
    public static int radio=0x7f0b0c9b;
    public static int radioButtonSms=0x7f0b0c9c;
    public static int radioButtonVoiceCall=0x7f0b0c9d;
    public static int radioGroup_PreferredOtpType=0x7f0b0c9e;
    public static int rateProtectionBackArrowImageView=0x7f0b0c9f;
    public static int rateProtectionBottomSheetLayout=0x7f0b0ca0;
    public static int rateProtectionTitleTextView=0x7f0b0ca1;
    public static int rate_now_button=0x7f0b0ca2;
    public static int rate_protection_content=0x7f0b0ca3;
    public static int rating=0x7f0b0ca4;
    public static int rating1=0x7f0b0ca5;
    public static int rating2=0x7f0b0ca6;
    public static int rating3=0x7f0b0ca7;
    public static int rating4=0x7f0b0ca8;
    public static int ratingLayout=0x7f0b0ca9;
    public static int ratingSeeOption=0x7f0b0caa;
    public static int rating_count=0x7f0b0cab;
    public static int rating_layout=0x7f0b0cac;
    public static int rating_list_item_checkbox=0x7f0b0cad;
    public static int rating_star_count=0x7f0b0cae;
    public static int rating_view=0x7f0b0caf;
    public static int ratio=0x7f0b0cb0;
    public static int rcv_brand_list=0x7f0b0cb1;
    public static int rcv_carousel_list=0x7f0b0cb2;
    public static int rcv_category_list=0x7f0b0cb3;
    public static int rcv_checkout_faq=0x7f0b0cb4;
    public static int rcv_checkout_faq_category=0x7f0b0cb5;
    public static int rcv_popular_faq=0x7f0b0cb6;
    public static int re=0x7f0b0cb7;
    public static int recently_viewed_container=0x7f0b0cc0;
    public static int recommend_error_layout=0x7f0b0cc1;
    public static int recommend_layout=0x7f0b0cc2;
    public static int recommend_shimmer_layout=0x7f0b0cc3;
    public static int recommend_title=0x7f0b0cc4;
    public static int recommended_container=0x7f0b0cc5;
    public static int rectangle=0x7f0b0cc6;
    public static int rectangles=0x7f0b0cc7;
    public static int recyclerView=0x7f0b0cc9;
    public static int recyclerViewList=0x7f0b0cca;
    public static int recyclerview_delivery_option_list=0x7f0b0cce;
    public static int refreshProgress=0x7f0b0cd0;
    public static int register=0x7f0b0cd1;
    public static int register_card=0x7f0b0cd3;
    public static int rel_parnet=0x7f0b0cd4;
    public static int relativeLayout=0x7f0b0cd5;
    public static int relative_matching_root=0x7f0b0cd6;
    /**
     * Largest gap in the table: relative_matching_root ends at 0x7f0b0cd6 and this field starts at
     * 0x7f0b0d01, a step of 43, so 42 values between them are assigned to no field here.
     */
    public static int remove_app_card=0x7f0b0d01;
    public static int remove_online_card=0x7f0b0d02;
    public static int remove_product_layout=0x7f0b0d03;
    public static int remove_view=0x7f0b0d04;
    public static int removed_productname=0x7f0b0d05;
    public static int report_drawn=0x7f0b0d09;
    public static int rescanButton=0x7f0b0d0d;
    public static int resend=0x7f0b0d0e;
    public static int resendInfoButton=0x7f0b0d0f;
    public static int restart=0x7f0b0d12;
    public static int restart_preview=0x7f0b0d13;
    public static int result_layout=0x7f0b0d14;
    public static int result_view=0x7f0b0d15;
    public static int retry_button=0x7f0b0d17;
    public static int return_header_layout=0x7f0b0d19;
    public static int return_scan_result=0x7f0b0d1a;
    public static int reverse=0x7f0b0d1b;
    public static int reverseSawtooth=0x7f0b0d1c;
    public static int reviewComment=0x7f0b0d1d;
    public static int review_Divider=0x7f0b0d1e;
    public static int reviews_disclosure_body=0x7f0b0d1f;
    public static int reviews_disclosure_learn_more_link=0x7f0b0d20;
    public static int reviews_disclosure_title=0x7f0b0d21;
    public static int reviews_rating_icon=0x7f0b0d22;
    public static int rfc822=0x7f0b0d24;
    public static int right=0x7f0b0d25;
    public static int rightGuideLine=0x7f0b0d26;
    public static int rightToLeft=0x7f0b0d27;
    public static int right_action_img=0x7f0b0d28;
    public static int right_action_text=0x7f0b0d29;
    public static int right_action_view=0x7f0b0d2a;
    public static int right_arrow=0x7f0b0d2b;
    public static int right_icon=0x7f0b0d2d;
    public static int right_side=0x7f0b0d2f;
    public static int rights_link_tv=0x7f0b0d31;
    public static int rl_address=0x7f0b0d32;
    public static int rl_choose_color=0x7f0b0d33;
    public static int rll_minus=0x7f0b0d34;
    public static int rll_plus=0x7f0b0d35;
    public static int rlyt_payment_card_details=0x7f0b0d36;
    public static int rootDeptLayout=0x7f0b0d38;
    public static int rootLayout=0x7f0b0d39;
    /**
     * rootLayout (0x7f0b0d39), root_layout and root_layout_checkout_activity (0x7f0b0d41) are
     * three separate names with three separate values. The six values 0x7f0b0d3a to 0x7f0b0d3f
     * between the first two belong to no field here.
     */
    public static int root_layout=0x7f0b0d40;
    public static int root_layout_checkout_activity=0x7f0b0d41;
    public static int root_prod_image=0x7f0b0d45;
    public static int root_search_list=0x7f0b0d47;
    public static int rounded=0x7f0b0d4d;
    public static int roundedRect=0x7f0b0d4e;
    public static int routing_number_edit_text=0x7f0b0d4f;
    public static int routing_number_input_layout=0x7f0b0d50;
    public static int row=0x7f0b0d51;
    public static int row_divider_view=0x7f0b0d52;
    public static int row_index_key=0x7f0b0d5b;
    public static int row_reverse=0x7f0b0d5d;
    public static int rrv_matching_products_header=0x7f0b0d5e;
    public static int rvList=0x7f0b0d5f;
    public static int rvOpeningTimes=0x7f0b0d60;
    public static int rvPaymentTypeList=0x7f0b0d61;
    public static int rvReviewList=0x7f0b0d62;
    public static int rv_address_list=0x7f0b0d63;
    public static int rv_card_options=0x7f0b0d66;
    public static int rv_checkout_search_address=0x7f0b0d67;
    public static int rv_country_list=0x7f0b0d69;
    public static int rv_error_view=0x7f0b0d6a;
    public static int rv_gift_card_items=0x7f0b0d6b;
    public static int rv_global_view=0x7f0b0d6c;
    public static int rv_hits=0x7f0b0d6d;
    public static int rv_main=0x7f0b0d6f;
    public static int rv_order_summary_items=0x7f0b0d71;
    public static int rv_payment_options=0x7f0b0d72;
    public static int rv_pc_details=0x7f0b0d73;
    public static int rv_products=0x7f0b0d74;
    public static int rv_saved_cards=0x7f0b0d76;
    public static int rv_sdk_list=0x7f0b0d77;
    public static int rv_search_address_group=0x7f0b0d78;
    public static int rv_shop_search_suggestions=0x7f0b0d79;
    public static int rv_vendors_list=0x7f0b0d7a;
    public static int sandbox=0x7f0b0d7b;
    public static int satellite=0x7f0b0d7e;
    public static int saveNewAddressButton=0x7f0b0d7f;
    public static int save_non_transition_alpha=0x7f0b0d82;
    public static int save_overlay_view=0x7f0b0d83;
    public static int save_text=0x7f0b0d85;
    public static int save_to_android_pay=0x7f0b0d86;
    public static int sawtooth=0x7f0b0d88;
    /**
     * The sc_ prefix shared by this run of fields is plain text in each name. Nothing in the class
     * groups, counts or checks these fields together, and each one can be read or reassigned on
     * its own.
     */
    public static int sc_animator_tag=0x7f0b0d89;
    public static int sc_ar_circle_highlight_icon=0x7f0b0d8a;
    public static int sc_ar_info_annotation_body_center_guide=0x7f0b0d8b;
    public static int sc_ar_info_annotation_body_container=0x7f0b0d8c;
    public static int sc_ar_info_annotation_body_left_icon=0x7f0b0d8d;
    public static int sc_ar_info_annotation_body_right_icon=0x7f0b0d8e;
    public static int sc_ar_info_annotation_body_text_view=0x7f0b0d8f;
    public static int sc_ar_info_annotation_footer=0x7f0b0d90;
    public static int sc_ar_info_annotation_footer_container=0x7f0b0d91;
    public static int sc_ar_info_annotation_header=0x7f0b0d92;
    public static int sc_ar_info_annotation_header_container=0x7f0b0d93;
    public static int sc_ar_info_annotation_view_container=0x7f0b0d94;
    public static int sc_ar_linear_popover_view=0x7f0b0d95;
    public static int sc_ar_rectangle_highlight_icon=0x7f0b0d96;
    public static int sc_ar_status_icon_image=0x7f0b0d97;
    public static int sc_ar_status_icon_text=0x7f0b0d98;
    public static int sc_ar_status_icon_text_container=0x7f0b0d99;
    public static int sc_ar_status_icon_tip=0x7f0b0d9a;
    public static int sc_carousel_button_bar=0x7f0b0d9b;
    public static int sc_carousel_collapse_button=0x7f0b0d9c;
    public static int sc_editor=0x7f0b0d9d;
    public static int sc_find_carousel_view=0x7f0b0d9e;
    public static int sc_find_datacapture_view=0x7f0b0d9f;
    public static int sc_find_dots_view=0x7f0b0da0;
    public static int sc_find_exit_button_view=0x7f0b0da1;
    public static int sc_find_exit_button_wrapper_view=0x7f0b0da2;
    public static int sc_find_guidance_view=0x7f0b0da3;
    public static int sc_find_progress_bar=0x7f0b0da4;
    public static int sc_find_shutter_button_container_view=0x7f0b0da5;
    public static int sc_find_shutter_button_view=0x7f0b0da6;
    public static int sc_find_zoom_control=0x7f0b0da7;
    public static int sc_grid=0x7f0b0da8;
    public static int sc_overlay_container=0x7f0b0da9;
    public static int sc_phone=0x7f0b0daa;
    public static int sc_spark_scan_collapsed_background=0x7f0b0dab;
    public static int sc_textview=0x7f0b0dac;
    public static int scale=0x7f0b0dad;
    public static int scanner_container=0x7f0b0daf;
    public static int screen=0x7f0b0db1;
    /**
     * Highest value in the table is 0x7f0b0db3, or 2,131,430,835 in decimal. From 0x7f0b0b24 up to
     * here there are 656 possible values; the 442 fields use one each, which leaves 214 values
     * unused across the gaps noted above.
     */
    public static int scrollIndicatorDown=0x7f0b0db3;
}
