/*
 * Holds integer identifiers for style and theme resources, one public static int field per style
 * name. There is no logic, no call order and no state besides the fields, and each field is read
 * on its own. Names share underscore-separated prefixes, so variants sit beside their base name,
 * such as Widget_AppCompat_Button_Small after Widget_AppCompat_Button. Values run from 2132083705
 * to 2132084110, but they are not in declaration order and some values in that span are skipped,
 * so code should look up a field by name and never compute one id from another.
 */
package com.nornenix.flagship.android;

/**
 * The class is final and has no declared constructor, so it gets the implicit public one, but
 * every member is static and no instance is needed. The fields are not final, so they are not
 * constant expressions: each read fetches the current value at runtime rather than being inlined,
 * and none of them can be used as a case label in a switch. Compare them with == or if chains
 * instead.
 */
public final class R$style {
    /**
     * This field and the next eight show the numbering within a family: each _Bridge field is one
     * above its base, such as FixedSize 2132083706 and FixedSize_Bridge 2132083707.
     */
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083705;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083706;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083707;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083708;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083709;
    /**
     * The value skips from 2132083709 on the line above to 2132083711 here, so adding one to a
     * field does not reliably give the next declared field.
     */
    public static int Theme_MaterialComponents_Light_NoActionBar = 2132083711;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083712;
    public static int Theme_MaterialComponents_NoActionBar = 2132083713;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 2132083714;
    public static int Theme_MyApp_ActionBar = 2132083715;
    public static int Theme_PageIndicatorDefaults = 2132083716;
    public static int Theme_Paypalauthsdkandroid = 2132083717;
    public static int Theme_Paypalauthsdkandroid_AppBarOverlay = 2132083718;
    public static int Theme_Paypalauthsdkandroid_PopupOverlay = 2132083719;
    public static int Theme_PlayCore_Transparent = 2132083720;
    /**
     * The three SplashScreen names take 2132083721, 2132083722 and 2132083723 in declaration
     * order, so a longer name sharing a prefix gets the next value here.
     */
    public static int Theme_SplashScreen = 2132083721;
    public static int Theme_SplashScreen_Common = 2132083722;
    public static int Theme_SplashScreen_IconBackground = 2132083723;
    public static int Theme_Transparent = 2132083724;
    /**
     * The value jumps from 2132083724 on the line above to 2132083839, skipping 114 values, so
     * fields that are neighbours in the source can be far apart in value.
     */
    public static int TitleBlackTextStyle = 2132083839;
    public static int ToolBarStyle = 2132083840;
    public static int ToolBarStyle_Base = 2132083841;
    public static int ToolBarStyle_Event = 2132083842;
    /**
     * The run from here to ToolbarTitleBaseStyle is consecutive, 2132083844 through 2132083850.
     */
    public static int ToolbarBaseStyle = 2132083844;
    public static int ToolbarBaseStyleNew = 2132083845;
    public static int ToolbarMenuStyle = 2132083846;
    public static int ToolbarNoShadowStyle = 2132083847;
    public static int ToolbarShadowStyle = 2132083848;
    public static int ToolbarSubtitleBaseStyle = 2132083849;
    public static int ToolbarTitleBaseStyle = 2132083850;
    /**
     * Declared after ToolbarTitleBaseStyle (2132083850) but valued 2132083843, between
     * ToolBarStyle_Event at 2132083842 and ToolbarBaseStyle at 2132083844. In character codes '_'
     * (95) sorts after uppercase letters such as 'T' (84), which puts this name last in the
     * declarations, while its value places the underscore name ahead of the letter-continued
     * names.
     */
    public static int Toolbar_TitleText = 2132083843;
    public static int Transparent_Window = 2132083851;
    public static int UbCustomRatingBar = 2132083852;
    public static int UbNavigationButtonsStyle = 2132083853;
    /**
     * From here through the field valued 2132083937 is an unbroken run of 84 fields, each exactly
     * one above the previous, 2132083854 to 2132083937.
     */
    public static int UrbanAirship = 2132083854;
    public static int UrbanAirship_InAppBanner = 2132083855;
    public static int UrbanAirship_InAppBanner_Body = 2132083856;
    public static int UrbanAirship_InAppBanner_Button = 2132083857;
    public static int UrbanAirship_InAppBanner_ButtonLayout = 2132083858;
    public static int UrbanAirship_InAppBanner_Heading = 2132083859;
    public static int UrbanAirship_InAppBanner_Layout = 2132083860;
    public static int UrbanAirship_InAppBanner_Layout_Bottom = 2132083861;
    public static int UrbanAirship_InAppBanner_Layout_Top = 2132083862;
    public static int UrbanAirship_InAppBanner_MediaView = 2132083863;
    public static int UrbanAirship_InAppBanner_MediaView_Left = 2132083864;
    public static int UrbanAirship_InAppBanner_MediaView_Right = 2132083865;
    public static int UrbanAirship_InAppBanner_Pull = 2132083866;
    public static int UrbanAirship_InAppBanner_Pull_Bottom = 2132083867;
    public static int UrbanAirship_InAppBanner_Pull_Top = 2132083868;
    /**
     * The three layout orderings HeaderBodyMedia, HeaderMediaBody and MediaHeaderBody repeat in
     * the same order for each sub-element, and each set takes three consecutive values, such as
     * 2132083872 to 2132083874 for Body.
     */
    public static int UrbanAirship_InAppFullscreen = 2132083869;
    public static int UrbanAirship_InAppFullscreen_Activity = 2132083870;
    public static int UrbanAirship_InAppFullscreen_Body = 2132083871;
    public static int UrbanAirship_InAppFullscreen_Body_HeaderBodyMedia = 2132083872;
    public static int UrbanAirship_InAppFullscreen_Body_HeaderMediaBody = 2132083873;
    public static int UrbanAirship_InAppFullscreen_Body_MediaHeaderBody = 2132083874;
    public static int UrbanAirship_InAppFullscreen_Button = 2132083875;
    public static int UrbanAirship_InAppFullscreen_ButtonLayout = 2132083876;
    public static int UrbanAirship_InAppFullscreen_DismissButton = 2132083877;
    public static int UrbanAirship_InAppFullscreen_DismissButtonHolder = 2132083878;
    public static int UrbanAirship_InAppFullscreen_Footer = 2132083879;
    public static int UrbanAirship_InAppFullscreen_FooterHolder = 2132083880;
    public static int UrbanAirship_InAppFullscreen_Heading = 2132083881;
    public static int UrbanAirship_InAppFullscreen_Heading_HeaderBodyMedia = 2132083882;
    public static int UrbanAirship_InAppFullscreen_Heading_HeaderMediaBody = 2132083883;
    public static int UrbanAirship_InAppFullscreen_Heading_MediaHeaderBody = 2132083884;
    public static int UrbanAirship_InAppFullscreen_Layout = 2132083885;
    public static int UrbanAirship_InAppFullscreen_Layout_HeaderBodyMedia = 2132083886;
    public static int UrbanAirship_InAppFullscreen_Layout_HeaderMediaBody = 2132083887;
    public static int UrbanAirship_InAppFullscreen_Layout_MediaHeaderBody = 2132083888;
    public static int UrbanAirship_InAppFullscreen_MediaView = 2132083889;
    public static int UrbanAirship_InAppFullscreen_MediaView_HeaderBodyMedia = 2132083890;
    public static int UrbanAirship_InAppFullscreen_MediaView_HeaderMediaBody = 2132083891;
    public static int UrbanAirship_InAppFullscreen_MediaView_MediaHeaderBody = 2132083892;
    public static int UrbanAirship_InAppFullscreen_ScrollView = 2132083893;
    public static int UrbanAirship_InAppHtml = 2132083894;
    public static int UrbanAirship_InAppHtml_Activity = 2132083895;
    /**
     * A _Fullscreen variant takes the value right after its base: Activity is 2132083895 and
     * Activity_Fullscreen is 2132083896.
     */
    public static int UrbanAirship_InAppHtml_Activity_Fullscreen = 2132083896;
    public static int UrbanAirship_InAppHtml_Content = 2132083897;
    public static int UrbanAirship_InAppHtml_Content_Fullscreen = 2132083898;
    public static int UrbanAirship_InAppHtml_DismissButton = 2132083899;
    public static int UrbanAirship_InAppHtml_Layout = 2132083900;
    public static int UrbanAirship_InAppHtml_Layout_Fullscreen = 2132083901;
    public static int UrbanAirship_InAppHtml_Progress = 2132083902;
    public static int UrbanAirship_InAppHtml_WebView = 2132083903;
    public static int UrbanAirship_InAppModal = 2132083904;
    public static int UrbanAirship_InAppModal_Activity = 2132083905;
    public static int UrbanAirship_InAppModal_Activity_Fullscreen = 2132083906;
    public static int UrbanAirship_InAppModal_Body = 2132083907;
    public static int UrbanAirship_InAppModal_Body_HeaderBodyMedia = 2132083908;
    public static int UrbanAirship_InAppModal_Body_HeaderMediaBody = 2132083909;
    public static int UrbanAirship_InAppModal_Body_MediaHeaderBody = 2132083910;
    public static int UrbanAirship_InAppModal_Button = 2132083911;
    public static int UrbanAirship_InAppModal_ButtonLayout = 2132083912;
    public static int UrbanAirship_InAppModal_Content = 2132083913;
    public static int UrbanAirship_InAppModal_Content_HeaderBodyMedia = 2132083914;
    public static int UrbanAirship_InAppModal_Content_HeaderMediaBody = 2132083915;
    public static int UrbanAirship_InAppModal_Content_MediaHeaderBody = 2132083916;
    public static int UrbanAirship_InAppModal_DismissButton = 2132083917;
    public static int UrbanAirship_InAppModal_DismissButton_Fullscreen = 2132083918;
    public static int UrbanAirship_InAppModal_Footer = 2132083919;
    public static int UrbanAirship_InAppModal_FooterHolder = 2132083920;
    public static int UrbanAirship_InAppModal_Heading = 2132083921;
    public static int UrbanAirship_InAppModal_Heading_HeaderBodyMedia = 2132083922;
    public static int UrbanAirship_InAppModal_Heading_HeaderMediaBody = 2132083923;
    public static int UrbanAirship_InAppModal_Heading_MediaHeaderBody = 2132083924;
    public static int UrbanAirship_InAppModal_Layout = 2132083925;
    public static int UrbanAirship_InAppModal_Layout_Fullscreen = 2132083926;
    public static int UrbanAirship_InAppModal_MediaView = 2132083927;
    public static int UrbanAirship_InAppModal_MediaView_HeaderBodyMedia = 2132083928;
    public static int UrbanAirship_InAppModal_MediaView_HeaderMediaBody = 2132083929;
    public static int UrbanAirship_InAppModal_MediaView_MediaHeaderBody = 2132083930;
    public static int UrbanAirship_InAppModal_ScrollView = 2132083931;
    public static int UrbanAirship_Layout = 2132083932;
    public static int UrbanAirship_Layout_ModalActivity = 2132083933;
    public static int UrbanAirship_Layout_ModalActivityBase = 2132083934;
    public static int UrbanAirship_MessageCenter_Activity = 2132083935;
    public static int UrbanAirship_PermissionsActivity = 2132083936;
    public static int UrbanAirship_RateAppActivity = 2132083937;
    /**
     * These fields take 2132083943 to 2132083957, yet five fields declared after them hold the
     * lower values 2132083938 to 2132083942, which directly follow the run ending at 2132083937.
     */
    public static int WagActionBarTabBarStyle = 2132083943;
    public static int WagActionBarTabStyle = 2132083944;
    public static int WagActionBarTabTextStyle = 2132083945;
    public static int WagActionModeShoppingCloseStyle = 2132083946;
    public static int WagButtonTextTheme = 2132083947;
    public static int WagHomeTheme = 2132083948;
    public static int WagMenuTextStyle = 2132083949;
    public static int WagMenuTextStyle_RefillFromAccount = 2132083950;
    public static int WagSpinnerStyle = 2132083951;
    public static int WagTheme_ActionBarNoElevation = 2132083953;
    public static int WagTheme_ActionBarStyle = 2132083954;
    /**
     * Valued 2132083952, below ActionBarNoElevation at 2132083953 and ActionBarStyle at 2132083954
     * declared above it. As on the Toolbar_TitleText line, '_' (95) sorts after 'S' (83) among the
     * declarations, while the values place the underscore name first.
     */
    public static int WagTheme_ActionBar_TitleTextStyle = 2132083952;
    public static int WagTheme_Overflow = 2132083955;
    public static int WagTheme_TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2132083956;
    public static int WagTransparentTheme = 2132083957;
    /**
     * These five fields, 2132083938 through 2132083942, are numbered before every field on the
     * fifteen lines above them even though they are declared after, again because names containing
     * '_' right after the shared prefix come later in the declarations.
     */
    public static int Wag_RedTheme = 2132083938;
    public static int Wag_RedTheme_SearchTheme = 2132083939;
    public static int Wag_Theme = 2132083940;
    public static int Wag_ToolbarTheme = 2132083941;
    public static int Wag_ToolbarTheme_MenuTextAppearance = 2132083942;
    /**
     * Numbering resumes at 2132083958, one above the last field before the five lower-valued ones,
     * so that out-of-order group does not shift any value after it.
     */
    public static int WalletFragmentDefaultButtonTextAppearance = 2132083958;
    public static int WalletFragmentDefaultDetailsHeaderTextAppearance = 2132083959;
    public static int WalletFragmentDefaultDetailsTextAppearance = 2132083960;
    public static int WalletFragmentDefaultStyle = 2132083961;
    public static int WelcomeTextStyle = 2132083962;
    public static int WhiteBackgroundDialogTheme = 2132083963;
    public static int WhiteBackgroundTheme = 2132083964;
    /**
     * Every field from here to the end has a name starting with Widget_, and this base name takes
     * 2132083965, one below the first such field at 2132083966.
     */
    public static int Widget = 2132083965;
    public static int Widget_AppCompat_ActionBar = 2132083966;
    public static int Widget_AppCompat_ActionBar_Solid = 2132083967;
    public static int Widget_AppCompat_ActionBar_TabBar = 2132083968;
    public static int Widget_AppCompat_ActionBar_TabText = 2132083969;
    public static int Widget_AppCompat_ActionBar_TabView = 2132083970;
    public static int Widget_AppCompat_ActionButton = 2132083971;
    public static int Widget_AppCompat_ActionButton_CloseMode = 2132083972;
    public static int Widget_AppCompat_ActionButton_Overflow = 2132083973;
    public static int Widget_AppCompat_ActionMode = 2132083974;
    public static int Widget_AppCompat_ActivityChooserView = 2132083975;
    public static int Widget_AppCompat_AutoCompleteTextView = 2132083976;
    public static int Widget_AppCompat_Button = 2132083977;
    /**
     * ButtonBar at 2132083983 and ButtonBar_AlertDialog at 2132083984 are declared before the
     * Button_ variants at 2132083978 to 2132083982. 'B' (66) sorts before '_' (95) among the
     * declarations, while the values put the Button_ names first.
     */
    public static int Widget_AppCompat_ButtonBar = 2132083983;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = 2132083984;
    public static int Widget_AppCompat_Button_Borderless = 2132083978;
    public static int Widget_AppCompat_Button_Borderless_Colored = 2132083979;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083980;
    public static int Widget_AppCompat_Button_Colored = 2132083981;
    public static int Widget_AppCompat_Button_Small = 2132083982;
    public static int Widget_AppCompat_CompoundButton_CheckBox = 2132083985;
    public static int Widget_AppCompat_CompoundButton_RadioButton = 2132083986;
    public static int Widget_AppCompat_CompoundButton_Switch = 2132083987;
    public static int Widget_AppCompat_DrawerArrowToggle = 2132083988;
    public static int Widget_AppCompat_DropDownItem_Spinner = 2132083989;
    public static int Widget_AppCompat_EditText = 2132083990;
    public static int Widget_AppCompat_ImageButton = 2132083991;
    /**
     * The Light_ variants follow the same pattern as the base names, with each _Inverse field one
     * above its base, such as TabBar at 2132083995 and TabBar_Inverse at 2132083996.
     */
    public static int Widget_AppCompat_Light_ActionBar = 2132083992;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2132083993;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083994;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2132083995;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083996;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 2132083997;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083998;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 2132083999;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132084000;
    public static int Widget_AppCompat_Light_ActionButton = 2132084001;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2132084002;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2132084003;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2132084004;
    public static int Widget_AppCompat_Light_ActivityChooserView = 2132084005;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2132084006;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2132084007;
    public static int Widget_AppCompat_Light_ListPopupWindow = 2132084008;
    public static int Widget_AppCompat_Light_ListView_DropDown = 2132084009;
    public static int Widget_AppCompat_Light_PopupMenu = 2132084010;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2132084011;
    public static int Widget_AppCompat_Light_SearchView = 2132084012;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132084013;
    public static int Widget_AppCompat_ListMenuView = 2132084014;
    public static int Widget_AppCompat_ListPopupWindow = 2132084015;
    public static int Widget_AppCompat_ListView = 2132084016;
    public static int Widget_AppCompat_ListView_DropDown = 2132084017;
    public static int Widget_AppCompat_ListView_Menu = 2132084018;
    public static int Widget_AppCompat_PopupMenu = 2132084019;
    public static int Widget_AppCompat_PopupMenu_Overflow = 2132084020;
    public static int Widget_AppCompat_PopupWindow = 2132084021;
    public static int Widget_AppCompat_ProgressBar = 2132084022;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 2132084023;
    public static int Widget_AppCompat_RatingBar = 2132084024;
    public static int Widget_AppCompat_RatingBar_Indicator = 2132084025;
    public static int Widget_AppCompat_RatingBar_Small = 2132084026;
    public static int Widget_AppCompat_SearchView = 2132084027;
    public static int Widget_AppCompat_SearchView_ActionBar = 2132084028;
    public static int Widget_AppCompat_SeekBar = 2132084029;
    public static int Widget_AppCompat_SeekBar_Discrete = 2132084030;
    public static int Widget_AppCompat_Spinner = 2132084031;
    public static int Widget_AppCompat_Spinner_DropDown = 2132084032;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132084033;
    public static int Widget_AppCompat_Spinner_Underlined = 2132084034;
    public static int Widget_AppCompat_TextView = 2132084035;
    public static int Widget_AppCompat_TextView_SpinnerItem = 2132084036;
    public static int Widget_AppCompat_Toolbar = 2132084037;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 2132084038;
    /**
     * The value continues by one from 2132084038 on the line above, so a change of name prefix
     * does not by itself leave a gap in the numbering.
     */
    public static int Widget_BottomNavigationView = 2132084039;
    public static int Widget_Button_AppButton = 2132084040;
    public static int Widget_Compat_NotificationActionContainer = 2132084041;
    public static int Widget_Compat_NotificationActionText = 2132084042;
    public static int Widget_Design_AppBarLayout = 2132084043;
    public static int Widget_Design_BottomNavigationView = 2132084044;
    public static int Widget_Design_BottomSheet_Modal = 2132084045;
    public static int Widget_Design_CollapsingToolbar = 2132084046;
    public static int Widget_Design_FloatingActionButton = 2132084047;
    public static int Widget_Design_NavigationView = 2132084048;
    public static int Widget_Design_ScrimInsetsFrameLayout = 2132084049;
    public static int Widget_Design_Snackbar = 2132084050;
    public static int Widget_Design_TabLayout = 2132084051;
    public static int Widget_Design_TextInputEditText = 2132084052;
    public static int Widget_Design_TextInputLayout = 2132084053;
    /**
     * The Material3 fields start at 2132084054 and run in declaration order, with one reordered
     * group at the ChipGroup line.
     */
    public static int Widget_Material3_ActionBar_Solid = 2132084054;
    public static int Widget_Material3_ActionMode = 2132084055;
    public static int Widget_Material3_AppBarLayout = 2132084056;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox = 2132084057;
    public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132084058;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132084059;
    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132084060;
    public static int Widget_Material3_Badge = 2132084061;
    public static int Widget_Material3_Badge_AdjustToBounds = 2132084062;
    public static int Widget_Material3_BottomAppBar = 2132084063;
    public static int Widget_Material3_BottomAppBar_Button_Navigation = 2132084064;
    public static int Widget_Material3_BottomAppBar_Legacy = 2132084065;
    public static int Widget_Material3_BottomNavigation_Badge = 2132084066;
    public static int Widget_Material3_BottomNavigationView = 2132084067;
    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132084068;
    public static int Widget_Material3_BottomSheet = 2132084069;
    public static int Widget_Material3_BottomSheet_DragHandle = 2132084070;
    public static int Widget_Material3_BottomSheet_Modal = 2132084071;
    /**
     * Button variants nest several levels deep, such as TextButton_Dialog at 2132084083,
     * TextButton_Dialog_Flush at 2132084084 and TextButton_Dialog_Icon at 2132084085, with each
     * deeper name taking the next value.
     */
    public static int Widget_Material3_Button = 2132084072;
    public static int Widget_Material3_Button_ElevatedButton = 2132084073;
    public static int Widget_Material3_Button_ElevatedButton_Icon = 2132084074;
    public static int Widget_Material3_Button_Icon = 2132084075;
    public static int Widget_Material3_Button_IconButton = 2132084076;
    public static int Widget_Material3_Button_IconButton_Filled = 2132084077;
    public static int Widget_Material3_Button_IconButton_Filled_Tonal = 2132084078;
    public static int Widget_Material3_Button_IconButton_Outlined = 2132084079;
    public static int Widget_Material3_Button_OutlinedButton = 2132084080;
    public static int Widget_Material3_Button_OutlinedButton_Icon = 2132084081;
    public static int Widget_Material3_Button_TextButton = 2132084082;
    public static int Widget_Material3_Button_TextButton_Dialog = 2132084083;
    public static int Widget_Material3_Button_TextButton_Dialog_Flush = 2132084084;
    public static int Widget_Material3_Button_TextButton_Dialog_Icon = 2132084085;
    public static int Widget_Material3_Button_TextButton_Icon = 2132084086;
    public static int Widget_Material3_Button_TextButton_Snackbar = 2132084087;
    public static int Widget_Material3_Button_TonalButton = 2132084088;
    public static int Widget_Material3_Button_TonalButton_Icon = 2132084089;
    public static int Widget_Material3_Button_UnelevatedButton = 2132084090;
    public static int Widget_Material3_CardView_Elevated = 2132084091;
    public static int Widget_Material3_CardView_Filled = 2132084092;
    public static int Widget_Material3_CardView_Outlined = 2132084093;
    public static int Widget_Material3_CheckedTextView = 2132084094;
    /**
     * Valued 2132084105 but declared before the Chip_ fields valued 2132084095 to 2132084104. 'G'
     * (71) sorts before '_' (95) among the declarations, while the values put all ten Chip_
     * variants first.
     */
    public static int Widget_Material3_ChipGroup = 2132084105;
    public static int Widget_Material3_Chip_Assist = 2132084095;
    public static int Widget_Material3_Chip_Assist_Elevated = 2132084096;
    public static int Widget_Material3_Chip_Filter = 2132084097;
    public static int Widget_Material3_Chip_Filter_Elevated = 2132084098;
    public static int Widget_Material3_Chip_Input = 2132084099;
    public static int Widget_Material3_Chip_Input_Elevated = 2132084100;
    public static int Widget_Material3_Chip_Input_Icon = 2132084101;
    public static int Widget_Material3_Chip_Input_Icon_Elevated = 2132084102;
    public static int Widget_Material3_Chip_Suggestion = 2132084103;
    public static int Widget_Material3_Chip_Suggestion_Elevated = 2132084104;
    /**
     * CircularProgressIndicator resumes at 2132084106, right after ChipGroup, so the reordering
     * ends on the line above.
     */
    public static int Widget_Material3_CircularProgressIndicator = 2132084106;
    public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132084107;
    public static int Widget_Material3_CircularProgressIndicator_Legacy = 2132084108;
    public static int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 2132084109;
    /**
     * The last field here takes 2132084110. From 2132083705 the span is 406 values for 291 fields,
     * so at least 115 values in that range belong to no field here, and an int in that range is
     * not necessarily one of these ids.
     */
    public static int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 2132084110;
}
