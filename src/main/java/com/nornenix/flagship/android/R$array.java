/*
 * Holds int resource identifiers for array resources: 198 fields whose values run from 0x7f030000
 * to 0x7f0300c5 and rise by one per field in declaration order. Each value only names an array.
 * The elements, their count and their type belong to the resource, so nothing here says how many
 * items an array holds or whether two arrays line up. A block of short capitalised names comes
 * first, and the values stay consecutive where the camel-case and underscore names begin.
 */
package com.nornenix.flagship.android;

/**
 * The class is final with non-final static fields, so the values are not constant expressions.
 * They cannot be switch labels, and any assignment changes them for every reader.
 */
public final class R$array {
  /**
   * Names sort by character code, so every name made only of capitals and digits comes before any
   * name that starts with a lowercase letter. The last of them, WAX, is 0x76, and
   * telreZaTabTitles follows at 0x77, which is 119. Renaming an entry changes the field name
   * that every reader compiles against.
   */
  public static int AEPB = 0x7f030000;

  public static int AERO = 0x7f030001;

  public static int AERP = 0x7f030002;

  public static int AERS = 0x7f030003;

  public static int AJKT = 0x7f030004;

  public static int BAR = 0x7f030005;

  public static int BEAD = 0x7f030006;

  /**
   * Digits sort below capitals. C12A (0x07) and C4PK (0x08) therefore come before CAPS (0x09),
   * because '1' and '4' are below 'A'.
   */
  public static int C12A = 0x7f030007;

  public static int C4PK = 0x7f030008;

  public static int CAPS = 0x7f030009;

  public static int CART = 0x7f03000a;

  public static int CHER = 0x7f03000b;

  public static int CHEW = 0x7f03000c;

  public static int CONC = 0x7f03000d;

  public static int CP12 = 0x7f03000e;

  public static int CP24 = 0x7f03000f;

  public static int CPCR = 0x7f030010;

  public static int CPDR = 0x7f030011;

  public static int CPEP = 0x7f030012;

  public static int CPPK = 0x7f030013;

  public static int CPSP = 0x7f030014;

  public static int CREA = 0x7f030015;

  public static int CRYS = 0x7f030016;

  public static int CS24 = 0x7f030017;

  public static int CSDR = 0x7f030018;

  /**
   * DEFAULT sits between CSDR (0x18) and DEVI (0x1a) because names compare character by character.
   * After the shared "DE", 'F' (0x46) is below 'V' (0x56), so DEFAULT gets 0x19.
   */
  public static int DEFAULT = 0x7f030019;

  public static int DEVI = 0x7f03001a;

  public static int DISK = 0x7f03001b;

  public static int DPRH = 0x7f03001c;

  public static int EFRT = 0x7f03001d;

  public static int ELIX = 0x7f03001e;

  public static int EMUL = 0x7f03001f;

  public static int ENEM = 0x7f030020;

  public static int EXHP = 0x7f030021;

  public static int EXTR = 0x7f030022;

  public static int FILM = 0x7f030023;

  public static int FLAK = 0x7f030024;

  public static int FOAM = 0x7f030025;

  public static int GEL = 0x7f030026;

  public static int GRAN = 0x7f030027;

  /**
   * GUM is a prefix of GUMM, so it takes the lower number, 0x28, and GUMM gets 0x29.
   */
  public static int GUM = 0x7f030028;

  public static int GUMM = 0x7f030029;

  public static int IMPL = 0x7f03002a;

  public static int INHA = 0x7f03002b;

  /**
   * Three-letter and four-letter names mix freely because position depends on characters, not
   * length. INJ (0x2c) comes before INST (0x2d) because 'J' is below 'S'.
   */
  public static int INJ = 0x7f03002c;

  public static int INST = 0x7f03002d;

  public static int IUD = 0x7f03002e;

  public static int KIT = 0x7f03002f;

  public static int LIQD = 0x7f030030;

  public static int LOTN = 0x7f030031;

  public static int LOZG = 0x7f030032;

  public static int LPOP = 0x7f030033;

  public static int LQCR = 0x7f030034;

  public static int LQPK = 0x7f030035;

  public static int MISC = 0x7f030036;

  public static int NEBU = 0x7f030037;

  public static int OIL = 0x7f030038;

  public static int OINT = 0x7f030039;

  public static int PACK = 0x7f03003a;

  public static int PADS = 0x7f03003b;

  public static int PLLT = 0x7f03003c;

  public static int PNKT = 0x7f03003d;

  public static int POWD = 0x7f03003e;

  public static int PRSY = 0x7f03003f;

  public static int PSKT = 0x7f030040;

  public static int PSTE = 0x7f030041;

  public static int PSTL = 0x7f030042;

  /**
   * PT24 (0x43) and PT72 (0x44) come before PTCH (0x45) because the digits '2' and '7' are below
   * 'C'.
   */
  public static int PT24 = 0x7f030043;

  public static int PT72 = 0x7f030044;

  public static int PTCH = 0x7f030045;

  public static int PTTW = 0x7f030046;

  public static int PTWK = 0x7f030047;

  public static int PUDG = 0x7f030048;

  public static int RING = 0x7f030049;

  public static int SHAM = 0x7f03004a;

  public static int SHEE = 0x7f03004b;

  public static int SOAJ = 0x7f03004c;

  public static int SOCT = 0x7f03004d;

  public static int SOLG = 0x7f03004e;

  public static int SOLN = 0x7f03004f;

  public static int SOLR = 0x7f030050;

  public static int SOPN = 0x7f030051;

  public static int SOSY = 0x7f030052;

  public static int SOTJ = 0x7f030053;

  public static int SPRT = 0x7f030054;

  public static int STCK = 0x7f030055;

  public static int STRP = 0x7f030056;

  public static int SUBL = 0x7f030057;

  public static int SUER = 0x7f030058;

  public static int SUPP = 0x7f030059;

  public static int SUSP = 0x7f03005a;

  public static int SUSR = 0x7f03005b;

  public static int SUSY = 0x7f03005c;

  public static int SWAB = 0x7f03005d;

  public static int SYRP = 0x7f03005e;

  public static int T12A = 0x7f03005f;

  public static int T24A = 0x7f030060;

  public static int TABA = 0x7f030061;

  public static int TABS = 0x7f030062;

  public static int TAMP = 0x7f030063;

  public static int TAPE = 0x7f030064;

  public static int TB12 = 0x7f030065;

  public static int TB24 = 0x7f030066;

  public static int TB3D = 0x7f030067;

  public static int TBCR = 0x7f030068;

  public static int TBDP = 0x7f030069;

  public static int TBDR = 0x7f03006a;

  public static int TBEC = 0x7f03006b;

  public static int TBED = 0x7f03006c;

  public static int TBEF = 0x7f03006d;

  public static int TBPK = 0x7f03006e;

  public static int TBSO = 0x7f03006f;

  public static int TDSY = 0x7f030070;

  public static int TEST = 0x7f030071;

  public static int THPK = 0x7f030072;

  public static int TINC = 0x7f030073;

  public static int TROC = 0x7f030074;

  public static int WAFR = 0x7f030075;

  public static int WAX = 0x7f030076;

  public static int telreZaTabTitles = 0x7f030077;

  public static int assume_strong_biometrics_models = 0x7f030078;

  public static int boots_existing_onboarding_screen_description = 0x7f030079;

  public static int boots_existing_onboarding_screen_description_new = 0x7f03007a;

  public static int boots_existing_onboarding_screen_image_new = 0x7f03007b;

  public static int boots_existing_onboarding_screen_title = 0x7f03007c;

  public static int boots_existing_onboarding_screen_title_new = 0x7f03007d;

  public static int boots_new_onboarding_screen_description = 0x7f03007e;

  public static int boots_new_onboarding_screen_description_new = 0x7f03007f;

  public static int boots_new_onboarding_screen_image_new = 0x7f030080;

  public static int boots_new_onboarding_screen_title = 0x7f030081;

  public static int boots_new_onboarding_screen_title_new = 0x7f030082;

  public static int boots_onboarding_screen_description = 0x7f030083;

  public static int boots_onboarding_screen_image = 0x7f030084;

  public static int boots_onboarding_screen_skip_required = 0x7f030085;

  public static int boots_onboarding_screen_title = 0x7f030086;

  public static int bottom_sheet_photo_card = 0x7f030087;

  public static int bottom_sheet_photo_card_icons = 0x7f030088;

  public static int bottom_sheet_photo_collage = 0x7f030089;

  public static int bottom_sheet_photo_collage_icons = 0x7f03008a;

  public static int bottom_sheet_photo_landing = 0x7f03008b;

  public static int bottom_sheet_photo_landing_icons = 0x7f03008c;

  public static int bottom_sheet_wall_decor_icons = 0x7f03008d;

  public static int bottom_sheet_wall_decor_options = 0x7f03008e;

  public static int category_ids_with_count_issue = 0x7f03008f;

  public static int com_google_android_gms_fonts_certs = 0x7f030090;

  public static int com_google_android_gms_fonts_certs_dev = 0x7f030091;

  public static int com_google_android_gms_fonts_certs_prod = 0x7f030092;

  public static int crypto_fingerprint_fallback_prefixes = 0x7f030093;

  public static int crypto_fingerprint_fallback_vendors = 0x7f030094;

  public static int delay_showing_prompt_models = 0x7f030095;

  public static int dosage_code_map = 0x7f030096;

  public static int emv_aids_array = 0x7f030097;

  public static int env_array = 0x7f030098;

  public static int exo_playback_speeds = 0x7f030099;

  public static int exo_speed_multiplied_by_100 = 0x7f03009a;

  public static int fav_sort_by_options = 0x7f03009b;

  public static int fixedListItems = 0x7f03009c;

  /**
   * fixedListItems is a prefix of this name and holds 0x9c, one below it. fixedListNavigationIndex
   * follows at 0x9e because 'N' is above 'I'.
   */
  public static int fixedListItemsWithShop = 0x7f03009d;

  public static int fixedListNavigationIndex = 0x7f03009e;

  public static int folded_card_color_pallate = 0x7f03009f;

  public static int form_name = 0x7f0300a0;

  public static int gamification_generic_errors = 0x7f0300a1;

  public static int hide_fingerprint_instantly_prefixes = 0x7f0300a2;

  public static int mfa_country_list = 0x7f0300a3;

  public static int mfa_country_mobile_number_length = 0x7f0300a4;

  /**
   * myOffersTabTitles (0xa5) comes before my_account (0xa6) because the capital 'O', 0x4F, is
   * below the underscore, 0x5F.
   */
  public static int myOffersTabTitles = 0x7f0300a5;

  public static int my_account = 0x7f0300a6;

  /**
   * The Ids field (0xa7) and the Names field (0xa8) are two separate ids. Nothing in this class
   * makes one array's length match the other's.
   */
  public static int notificationChannelIds = 0x7f0300a7;

  public static int notificationChannelNames = 0x7f0300a8;

  public static int pharmacyHealthListItems = 0x7f0300a9;

  public static int pharmacyHealthListNavigationIndex = 0x7f0300aa;

  public static int pill_time_list = 0x7f0300ab;

  public static int reBuy_sort_by_options = 0x7f0300ac;

  public static int reminder_form_code = 0x7f0300ad;

  /**
   * Each reminder_history name is directly followed by its _imgs name, for example 0xae and 0xaf
   * here, because the base name is a prefix of the longer one. The class fixes only the ids, not
   * that the paired arrays have equal length.
   */
  public static int reminder_history_all_taken = 0x7f0300ae;

  public static int reminder_history_all_taken_imgs = 0x7f0300af;

  public static int reminder_history_few_missed = 0x7f0300b0;

  public static int reminder_history_few_missed_imgs = 0x7f0300b1;

  public static int reminder_history_many_or_all_missed = 0x7f0300b2;

  public static int reminder_history_many_or_all_missed_imgs = 0x7f0300b3;

  public static int reminder_history_no_activity = 0x7f0300b4;

  public static int reminder_history_no_activity_imgs = 0x7f0300b5;

  public static int reminder_history_no_reminders_yet = 0x7f0300b6;

  public static int reminder_history_no_reminders_yet_imgs = 0x7f0300b7;

  public static int reminder_history_some_missed = 0x7f0300b8;

  public static int reminder_history_some_missed_imgs = 0x7f0300b9;

  public static int reminder_instructions = 0x7f0300ba;

  public static int shop_sort_by_options = 0x7f0300bb;

  public static int snooze_time = 0x7f0300bc;

  public static int snooze_times_text = 0x7f0300bd;

  public static int terms_and_conditions_items = 0x7f0300be;

  public static int terms_and_conditions_items_desc = 0x7f0300bf;

  public static int ub_element_mood_five = 0x7f0300c0;

  public static int ub_element_mood_stars = 0x7f0300c1;

  public static int ub_element_mood_three = 0x7f0300c2;

  public static int ub_element_mood_two = 0x7f0300c3;

  /**
   * units_id (0xc4) and units_name (0xc5) are the two highest values. They are adjacent only
   * because of name order, not by any link between their contents.
   */
  public static int units_id = 0x7f0300c4;

  public static int units_name = 0x7f0300c5;

  /**
   * The private constructor blocks instances of a class that has only static members.
   */
  private R$array() {}
}
