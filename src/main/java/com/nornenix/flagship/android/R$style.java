/*
 * Holds the integer IDs of style and theme resources, one public static int per resource name.
 * Code passes these values to platform APIs that expect a style resource, such as Context.setTheme
 * or the defStyleRes argument of a view constructor, and the resource system resolves the ID to
 * the attributes defined for that style. The class has no methods and shares no state beyond these
 * values. Its 325 fields carry values from 2132082959 to 2132083283, a span of exactly 325
 * integers. The fields are not final, so each use reads the field at run time instead of having
 * the number built into the caller.
 */
package com.nornenix.flagship.android;

/**
 * The class is final and declares no constructor, so the compiler adds a public no-argument one,
 * but every member is static and an instance would hold nothing. A non-final static int is not a
 * constant expression, so none of these fields can be used as a switch case label or as an
 * annotation element value; callers that branch on a style ID have to compare with if or
 * equals-style checks instead.
 */
public final class R$style {
    /**
     * This is the lowest value in the class. From here onward each entry is usually the previous
     * one plus one. For example, Base_Widget_AppCompat_Toolbar, fifteen entries further down,
     * holds 2132082959 + 15 = 2132082974.
     */
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082959;
    public static int Base_Widget_AppCompat_PopupWindow = 2132082960;
    public static int Base_Widget_AppCompat_ProgressBar = 2132082961;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082962;
    public static int Base_Widget_AppCompat_RatingBar = 2132082963;
    public static int Base_Widget_AppCompat_RatingBar_Indicator = 2132082964;
    public static int Base_Widget_AppCompat_RatingBar_Small = 2132082965;
    public static int Base_Widget_AppCompat_SearchView = 2132082966;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = 2132082967;
    public static int Base_Widget_AppCompat_SeekBar = 2132082968;
    public static int Base_Widget_AppCompat_SeekBar_Discrete = 2132082969;
    public static int Base_Widget_AppCompat_Spinner = 2132082970;
    public static int Base_Widget_AppCompat_Spinner_Underlined = 2132082971;
    public static int Base_Widget_AppCompat_TextView = 2132082972;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082973;
    public static int Base_Widget_AppCompat_Toolbar = 2132082974;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082975;
    /**
     * The three AppCompat, Design and Material3 prefixes follow each other with no gap in the
     * numbers. Base_Widget_AppCompat_Toolbar_Button_Navigation ends at 2132082975, and this entry
     * takes 2132082976. A prefix therefore marks no numeric boundary that code could test with a
     * range check.
     */
    public static int Base_Widget_Design_TabLayout = 2132082976;
    public static int Base_Widget_Material3_ActionBar_Solid = 2132082977;
    public static int Base_Widget_Material3_ActionMode = 2132082978;
    public static int Base_Widget_Material3_BottomNavigationView = 2132082979;
    public static int Base_Widget_Material3_CardView = 2132082980;
    public static int Base_Widget_Material3_Chip = 2132082981;
    public static int Base_Widget_Material3_CollapsingToolbar = 2132082982;
    public static int Base_Widget_Material3_CompoundButton_CheckBox = 2132082983;
    public static int Base_Widget_Material3_CompoundButton_RadioButton = 2132082984;
    public static int Base_Widget_Material3_CompoundButton_Switch = 2132082985;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082986;
    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082987;
    public static int Base_Widget_Material3_FloatingActionButton = 2132082988;
    public static int Base_Widget_Material3_FloatingActionButton_Large = 2132082989;
    public static int Base_Widget_Material3_FloatingActionButton_Small = 2132082990;
    public static int Base_Widget_Material3_Light_ActionBar_Solid = 2132082991;
    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082992;
    public static int Base_Widget_Material3_Snackbar = 2132082993;
    public static int Base_Widget_Material3_TabLayout = 2132082994;
    public static int Base_Widget_Material3_TabLayout_OnSurface = 2132082995;
    public static int Base_Widget_Material3_TabLayout_Secondary = 2132082996;
    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082997;
    public static int Base_Widget_MaterialComponents_CheckedTextView = 2132082998;
    public static int Base_Widget_MaterialComponents_Chip = 2132082999;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083000;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132083001;
    public static int Base_Widget_MaterialComponents_PopupMenu = 2132083002;
    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083003;
    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083004;
    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132083005;
    public static int Base_Widget_MaterialComponents_Slider = 2132083006;
    public static int Base_Widget_MaterialComponents_Snackbar = 2132083007;
    public static int Base_Widget_MaterialComponents_TextInputEditText = 2132083008;
    public static int Base_Widget_MaterialComponents_TextInputLayout = 2132083009;
    public static int Base_Widget_MaterialComponents_TextView = 2132083010;
    /**
     * The five message-center item styles starting here hold the consecutive values 2132083011 to
     * 2132083015. They are separate from the MessageCenter_* text appearances further down at
     * 2132083233 to 2132083237, so the two groups do not form one range.
     */
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_CheckBox = 2132083011;
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Container = 2132083012;
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Date = 2132083013;
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Icon = 2132083014;
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Title = 2132083015;
    /**
     * The four entries with version-like tokens in their names still take ordinary consecutive
     * values, 2132083016 to 2132083019. Nothing in this class attaches any condition to them; each
     * one is a plain int like the rest.
     */
    public static int Base_v21_Theme_SplashScreen = 2132083016;
    public static int Base_v21_Theme_SplashScreen_Light = 2132083017;
    public static int Base_v27_Theme_SplashScreen = 2132083018;
    public static int Base_v27_Theme_SplashScreen_Light = 2132083019;
    /**
     * Nothing in this class tells a theme ID apart from a widget style ID or a text appearance ID,
     * because all of them are bare ints. The caller must pass each value to an API that expects
     * that kind of resource, since the compiler cannot catch a theme handed to a text-appearance
     * parameter.
     */
    public static int BootsAppTheme = 2132083020;
    public static int BootsAppTheme_NoActionBar = 2132083021;
    public static int BootsBlueBgTheme = 2132083022;
    public static int BootsOnBoardingSkipButtonColor = 2132083023;
    public static int BottomSheet = 2132083024;
    public static int BottomSheet_Animation = 2132083025;
    public static int BottomSheet_Dialog = 2132083026;
    public static int BottomSheet_Dialog_Dark = 2132083027;
    public static int BottomSheet_Grid = 2132083028;
    public static int BottomSheet_Grid_Item = 2132083029;
    public static int BottomSheet_Grid_Item_Image = 2132083030;
    public static int BottomSheet_Grid_Item_Title = 2132083031;
    public static int BottomSheet_List = 2132083032;
    public static int BottomSheet_List_Divider = 2132083033;
    public static int BottomSheet_List_Item = 2132083034;
    public static int BottomSheet_List_Item_Image = 2132083035;
    public static int BottomSheet_List_Item_Title = 2132083036;
    public static int BottomSheet_Title = 2132083037;
    public static int CampaignBottomDialogTheme_Window = 2132083038;
    public static int CampaignDialogTheme = 2132083039;
    public static int CampaignDialogTheme_Bottom = 2132083040;
    public static int CampaignDialogTheme_Top = 2132083041;
    public static int CampaignTopDialogTheme_Window = 2132083042;
    /**
     * CardView, CardView_Dark and CardView_Light run 2132083043 to 2132083045, so a variant's
     * value is its base's value plus one or two.
     */
    public static int CardView = 2132083043;
    public static int CardView_Dark = 2132083044;
    public static int CardView_Light = 2132083045;
    public static int CardinalSDKTheme = 2132083046;
    public static int CardinalSDKTheme_ActionBar = 2132083047;
    public static int ChallengeToolbar_LabelText = 2132083048;
    public static int Checkout_Button = 2132083049;
    public static int Checkout_Button_Light = 2132083050;
    public static int Checkout_Button_Small = 2132083051;
    public static int Checkout_DropDown = 2132083052;
    public static int Checkout_DropDownItem = 2132083054;
    public static int Checkout_DropDownItem_Dark = 2132083055;
    /**
     * This entry is listed after the DropDownItem pair, yet its value 2132083053 falls between
     * Checkout_DropDown (2132083052) and Checkout_DropDownItem (2132083054). The numbers agree
     * with the dotted forms of the names: Checkout.DropDown.Dark comes before
     * Checkout.DropDownItem because '.' (46) compares before 'I' (73). Listing order alone
     * therefore does not predict which of two fields has the larger value.
     */
    public static int Checkout_DropDown_Dark = 2132083053;
    public static int Checkout_EditText = 2132083056;
    public static int Checkout_EditText_Blik_Dark = 2132083057;
    public static int Checkout_EditText_Blik_Light = 2132083058;
    public static int Checkout_EditText_Dark = 2132083059;
    public static int Checkout_EditText_Light = 2132083060;
    public static int Checkout_ErrorTextAppearance = 2132083061;
    public static int Checkout_HelperTextAppearance = 2132083062;
    public static int Checkout_HintTextAppearance = 2132083063;
    public static int Checkout_ListView = 2132083064;
    public static int Checkout_ListView_Dark = 2132083065;
    public static int Checkout_PaymentButton = 2132083066;
    public static int Checkout_PaymentMethodImageView = 2132083067;
    public static int Checkout_PaymentMethodImageView_Dark = 2132083068;
    public static int Checkout_PaymentTokenImageView = 2132083069;
    public static int Checkout_PaymentTokenImageView_Dark = 2132083070;
    public static int Checkout_Progress = 2132083071;
    public static int Checkout_TextAppearance = 2132083072;
    public static int Checkout_TextAppearance_Button = 2132083073;
    public static int Checkout_TextAppearance_Title = 2132083074;
    public static int Checkout_TextView = 2132083075;
    public static int Checkout_TextView_Agreement = 2132083076;
    public static int Checkout_TextView_Agreement_Dark = 2132083077;
    public static int Checkout_TextView_BillingAddressItem = 2132083078;
    public static int Checkout_TextView_BillingAddressItem_Dark = 2132083079;
    public static int Checkout_TextView_Dark = 2132083080;
    public static int Checkout_TextView_FingerprintStatus = 2132083081;
    public static int Checkout_TextView_FingerprintTitle = 2132083082;
    public static int Checkout_TextView_Helper = 2132083083;
    public static int Checkout_TextView_Helper_Label = 2132083084;
    public static int Checkout_TextView_KlarnaTitle = 2132083085;
    public static int Checkout_TextView_KlarnaTitle_Dark = 2132083086;
    public static int Checkout_TextView_OrderTotal = 2132083087;
    public static int Checkout_TextView_OrderTotal_Dark = 2132083088;
    public static int Checkout_TextView_PaymentAmount = 2132083089;
    public static int Checkout_TextView_PaymentAmountHeader = 2132083092;
    public static int Checkout_TextView_PaymentAmountHeader_Dark = 2132083093;
    public static int Checkout_TextView_PaymentAmountHeader_Light = 2132083094;
    /**
     * The same split shows up here. Checkout_TextView_PaymentAmount is 2132083089, and its _Dark
     * and _Light variants are 2132083090 and 2132083091. The three PaymentAmountHeader entries
     * listed above them hold the higher values 2132083092 to 2132083094, so the Header trio comes
     * after the variants numerically even though it comes first in the listing.
     */
    public static int Checkout_TextView_PaymentAmount_Dark = 2132083090;
    public static int Checkout_TextView_PaymentAmount_Light = 2132083091;
    public static int Checkout_TextView_PaymentProgress = 2132083095;
    public static int Checkout_TextView_PaymentProgress_Dark = 2132083096;
    public static int Checkout_TextView_PaymentTitle = 2132083097;
    public static int Checkout_TextView_PaymentTitle_Dark = 2132083098;
    public static int Checkout_TextView_PaymentTitle_Light = 2132083099;
    public static int Checkout_TextView_Secondary = 2132083100;
    public static int Checkout_TextView_Secondary_Dark = 2132083101;
    public static int Checkout_TextView_SectionTitle = 2132083102;
    public static int Checkout_TextView_SectionTitle_Dark = 2132083103;
    public static int Checkout_TextView_SectionTitle_Light = 2132083104;
    public static int Checkout_TextView_Token = 2132083105;
    public static int Checkout_TextView_Token_Dark = 2132083106;
    /**
     * This entry, whose name has no separator after Checkout, takes 2132083107, directly after
     * Checkout_TextView_Token_Dark at 2132083106. Every Checkout_ entry, including the swapped
     * ones, falls between 2132083049 and 2132083106, and this name comes after that whole block.
     */
    public static int CheckoutBottomSheetDialogTheme = 2132083107;
    public static int CheckoutBottomSheetStyle = 2132083108;
    public static int ClickableView = 2132083109;
    public static int ColorSwitchStyle = 2132083110;
    public static int ConnectCheckout_Button_Dark = 2132083111;
    public static int CornerCut = 2132083112;
    public static int CornerCutBrand = 2132083113;
    public static int CustomActionMode = 2132083114;
    public static int CustomActionModeDividerStyle = 2132083115;
    public static int CustomAlertDialogStyle = 2132083116;
    public static int CustomDialogAnimation = 2132083117;
    public static int CustomProgressBar = 2132083118;
    public static int CustomSpinnerTheme = 2132083119;
    public static int CustomTabLayoutStyle = 2132083120;
    public static int CustomTabTexStyle = 2132083121;
    public static int DialogWindowTheme = 2132083122;
    public static int DrawerIcon = 2132083123;
    public static int DropDownListView = 2132083124;
    public static int EdgeToEdgeFloatingDialogTheme = 2132083125;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 2132083126;
    public static int EditTextTheme = 2132083127;
    public static int EdittextUnderlineStyle = 2132083128;
    public static int ErrorText = 2132083129;
    /**
     * The eight ExoMediaButton entries occupy 2132083130 to 2132083137, and ExoStyledControls
     * picks up at 2132083138.
     */
    public static int ExoMediaButton = 2132083130;
    public static int ExoMediaButton_FastForward = 2132083131;
    public static int ExoMediaButton_Next = 2132083132;
    public static int ExoMediaButton_Pause = 2132083133;
    public static int ExoMediaButton_Play = 2132083134;
    public static int ExoMediaButton_Previous = 2132083135;
    public static int ExoMediaButton_Rewind = 2132083136;
    public static int ExoMediaButton_VR = 2132083137;
    public static int ExoStyledControls = 2132083138;
    public static int ExoStyledControls_Button = 2132083139;
    /**
     * ButtonText is listed second in its group but is valued 2132083157. That is after all
     * seventeen Button_* entries, which run from 2132083140 to 2132083156, and just before
     * ExoStyledControls_TimeBar at 2132083158. ExoStyledControls_Button itself is 2132083139. So
     * 2132083157 is the one gap in the run of Button_* values, and it is filled here.
     */
    public static int ExoStyledControls_ButtonText = 2132083157;
    public static int ExoStyledControls_Button_Bottom = 2132083140;
    public static int ExoStyledControls_Button_Bottom_AudioTrack = 2132083141;
    public static int ExoStyledControls_Button_Bottom_CC = 2132083142;
    public static int ExoStyledControls_Button_Bottom_FullScreen = 2132083143;
    public static int ExoStyledControls_Button_Bottom_OverflowHide = 2132083144;
    public static int ExoStyledControls_Button_Bottom_OverflowShow = 2132083145;
    public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2132083146;
    public static int ExoStyledControls_Button_Bottom_RepeatToggle = 2132083147;
    public static int ExoStyledControls_Button_Bottom_Settings = 2132083148;
    public static int ExoStyledControls_Button_Bottom_Shuffle = 2132083149;
    public static int ExoStyledControls_Button_Bottom_VR = 2132083150;
    public static int ExoStyledControls_Button_Center = 2132083151;
    public static int ExoStyledControls_Button_Center_FfwdWithAmount = 2132083152;
    public static int ExoStyledControls_Button_Center_Next = 2132083153;
    public static int ExoStyledControls_Button_Center_PlayPause = 2132083154;
    public static int ExoStyledControls_Button_Center_Previous = 2132083155;
    public static int ExoStyledControls_Button_Center_RewWithAmount = 2132083156;
    public static int ExoStyledControls_TimeBar = 2132083158;
    public static int ExoStyledControls_TimeText = 2132083159;
    public static int ExoStyledControls_TimeText_Duration = 2132083160;
    public static int ExoStyledControls_TimeText_Position = 2132083161;
    public static int ExoStyledControls_TimeText_Separator = 2132083162;
    /**
     * Of this pair, the first listed holds 2132083164 and the second holds 2132083163. The lower
     * value sits on the later line, so when you edit or compare these two, go by the numbers
     * rather than by their position.
     */
    public static int FadingDialogTheme_KlarnaInAppSDK = 2132083164;
    public static int FadingDialogTheme_Window_KlarnaInAppSDK = 2132083163;
    public static int FeedbackDialog = 2132083165;
    /**
     * The fifteen FiamUI entries run from 2132083166 to 2132083180 in listing order. Each variant
     * directly follows its parent, as FiamUI_Card at 2132083168 is followed by
     * FiamUI_Card_ActionBar at 2132083169.
     */
    public static int FiamUI = 2132083166;
    public static int FiamUI_Banner = 2132083167;
    public static int FiamUI_Card = 2132083168;
    public static int FiamUI_Card_ActionBar = 2132083169;
    public static int FiamUI_Card_ActionBar_Button = 2132083170;
    public static int FiamUI_Card_ImageView = 2132083171;
    public static int FiamUI_Card_Scroll = 2132083172;
    public static int FiamUI_CollapseButton = 2132083173;
    public static int FiamUI_CollapseButtonBase = 2132083174;
    public static int FiamUI_Modal = 2132083175;
    public static int FiamUI_ModalBody = 2132083176;
    public static int FiamUI_ModalImageView = 2132083177;
    public static int FiamUI_ResizableImageView = 2132083178;
    public static int FiamUI_Text_BannerTitle = 2132083179;
    public static int FiamUI_Text_Title = 2132083180;
    public static int FloatingActionButtonStyle = 2132083181;
    public static int FloatingDialogTheme = 2132083182;
    public static int FloatingDialogWindowTheme = 2132083183;
    public static int FormEditText = 2132083184;
    public static int FormLabelText = 2132083185;
    public static int FullEditTextStyle = 2132083186;
    public static int FullScreenStyle = 2132083187;
    public static int GoogleMapsTextAttribution = 2132083188;
    public static int HeaderFlushotLocatorBlue = 2132083189;
    public static int HeaderFlushotLocatorRed = 2132083190;
    public static int HelpScreenParentTextView = 2132083191;
    public static int HintText = 2132083192;
    public static int HomepageFeaturesListItemStyle = 2132083193;
    public static int HomepageFeaturesTitleStyle = 2132083194;
    public static int HomepageFeaturesTitleStyle_appharmonisation = 2132083195;
    public static int HomepageMyCardsOffersTitleStyle = 2132083196;
    public static int InboxActionBar = 2132083197;
    public static int InboxActionBarTheme = 2132083198;
    public static int InboxActionMode = 2132083199;
    public static int InboxAppTheme = 2132083200;
    public static int InboxLandingTheme = 2132083201;
    public static int InboxTheme_ActionBar_TitleTextStyle = 2132083202;
    public static int InfoMenuTheme = 2132083203;
    public static int InstagramPragressBarStyle = 2132083204;
    public static int InstoreAddCardTitleStyle = 2132083205;
    public static int InsuranceCardSnackbarLayoutParams = 2132083206;
    public static int LabelLargeBlue = 2132083207;
    public static int LabelLargeRed = 2132083208;
    public static int LabelLargeRed_InStoreMode = 2132083209;
    public static int LabelMediumBlack = 2132083210;
    public static int LabelMediumBlack_InStoreMode = 2132083211;
    public static int LinearRootVerticalFill = 2132083212;
    /**
     * The ten Material3 alert-dialog entries take 2132083213 to 2132083222. Each CenterStacked
     * variant is exactly one above its plain form; for example, Title_Icon at 2132083217 is
     * followed by Title_Icon_CenterStacked at 2132083218.
     */
    public static int MaterialAlertDialog_Material3 = 2132083213;
    public static int MaterialAlertDialog_Material3_Animation = 2132083214;
    public static int MaterialAlertDialog_Material3_Body_Text = 2132083215;
    public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083216;
    public static int MaterialAlertDialog_Material3_Title_Icon = 2132083217;
    public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083218;
    public static int MaterialAlertDialog_Material3_Title_Panel = 2132083219;
    public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083220;
    public static int MaterialAlertDialog_Material3_Title_Text = 2132083221;
    public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083222;
    /**
     * The ten MaterialComponents alert-dialog entries continue straight on from 2132083223 to
     * 2132083232, with the same plain-then-CenterStacked pairing.
     */
    public static int MaterialAlertDialog_MaterialComponents = 2132083223;
    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083224;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083225;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083226;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083227;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083228;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083229;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083230;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083231;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083232;
    /**
     * MessageCenter at 2132083233 is followed by its four text appearances at 2132083234 to
     * 2132083237. The parent's value is one below its first child's.
     */
    public static int MessageCenter = 2132083233;
    public static int MessageCenter_EmptyMessage_TextAppearance = 2132083234;
    public static int MessageCenter_Item_Date_TextAppearance = 2132083235;
    public static int MessageCenter_Item_Title_TextAppearance = 2132083236;
    public static int MessageCenter_MessageNotSelected_TextAppearance = 2132083237;
    public static int MessageText = 2132083238;
    public static int MessageText_14 = 2132083239;
    public static int MyAppTheme = 2132083240;
    public static int MyCustomOfferTextAppearance = 2132083241;
    public static int MyLibTheme = 2132083242;
    public static int MyOfferSummaryActivityStyle = 2132083243;
    public static int MyOffersTextColor = 2132083244;
    public static int NavBtnStyle = 2132083245;
    public static int NoSplitMotionEvents = 2132083246;
    public static int OTSDKBottomSheetStyle = 2132083247;
    public static int OTSDKTheme = 2132083248;
    public static int OfferAddTelreZaStyle = 2132083249;
    public static int OnboardingParentSkipTextButtonStyle = 2132083250;
    /**
     * OnboardingSkipTextButtonStyle ends this run at 2132083251. The two entries below take
     * 2132083252 and 2132083253, so numerically they belong at this point in the sequence.
     */
    public static int OnboardingSkipTextButtonStyle = 2132083251;
    /**
     * Zentero_Theme_Nfc at 2132083252 sorts ahead of ZenteroTheme_AppCompat_Translucent at 2132083253
     * under the dotted-name order, where the dot after Zentero comes before the letter T.
     */
    public static int Zentero_Theme_Nfc = 2132083252;
    public static int ZenteroTheme_AppCompat_Translucent = 2132083253;
    /**
     * OverlayDialog continues at 2132083254, one above the entry just before it, so the sequence
     * has no gap across the two entries above.
     */
    public static int OverlayDialog = 2132083254;
    /**
     * The digit suffix is part of the name only. Its value, 2132083255, is simply the next integer
     * and bears no relation to the 1.
     */
    public static int OverlayDialog1 = 2132083255;
    /**
     * The closing group of 28 entries that share this prefix runs from 2132083256 to 2132083283,
     * in the same order as the listing.
     */
    public static int PYPLAppFullScreenTheme = 2132083256;
    public static int PYPLAppTheme = 2132083257;
    public static int PYPLBackButtonStyle = 2132083258;
    public static int PYPLBottomSheetDialogTheme = 2132083259;
    public static int PYPLBottomSheetStyle = 2132083260;
    public static int PYPLEditTextStyle = 2132083261;
    public static int PYPLHorizontalSpace = 2132083262;
    /**
     * BackButtonOffset is a child of PYPLHorizontalSpace and holds 2132083263, directly after its
     * parent's 2132083262, just as child entries elsewhere in this class follow their parents.
     */
    public static int PYPLHorizontalSpace_BackButtonOffset = 2132083263;
    public static int PYPLLargeCaptionStyle = 2132083264;
    public static int PYPLListSelectorCardViewStyle = 2132083265;
    public static int PYPLListSelectorItem1Style = 2132083266;
    public static int PYPLListSelectorItem2Style = 2132083267;
    public static int PYPLSwitchWidgetStyle = 2132083268;
    public static int PYPLTextButton = 2132083269;
    public static int PYPLTextInputEditTextStyle = 2132083270;
    public static int PYPLTextInputEditTextTheme = 2132083271;
    public static int PYPLTextViewBannerStyle = 2132083272;
    public static int PYPLTextViewBody1Style = 2132083273;
    public static int PYPLTextViewBody2Style = 2132083274;
    public static int PYPLTextViewButtonStyle = 2132083275;
    public static int PYPLTextViewCaption1Style = 2132083276;
    /**
     * The _Clickable variant takes 2132083277, which places it between PYPLTextViewCaption1Style
     * (2132083276) and PYPLTextViewCaption2Style (2132083278).
     */
    public static int PYPLTextViewCaption1Style_Clickable = 2132083277;
    public static int PYPLTextViewCaption2Style = 2132083278;
    public static int PYPLTextViewCardBalanceAmountStyle = 2132083279;
    public static int PYPLTextViewCardBalanceTitleStyle = 2132083280;
    public static int PYPLTextViewDisplayStyle = 2132083281;
    public static int PYPLTextViewHintStyle = 2132083282;
    /**
     * This is the highest value in the class. It is 324 above the first entry's 2132082959, which
     * matches the 325 fields listed here.
     */
    public static int PYPLTextViewTitle1Style = 2132083283;
}
