/*
 * Maps the names of the app's style and theme resources to the int IDs that Android's resource
 * system uses to find them. There is no logic here: the class is a flat table of public static int
 * fields plus a private constructor, so other code only reads a field and passes its value to a
 * resource or theme API. The fields are plain statics, not final, so each read happens at run time
 * and any code can overwrite a value, which every later reader then sees. Field names follow
 * resource names, with an underscore where the resource name has a dot. Declaration order mostly,
 * but not always, matches numeric order.
 */
package com.nornenix.flagship.android.app.ui.shop;

/**
 * Final, with a private constructor, so it is never subclassed or instantiated. All its state is
 * the static fields below, which are set once when the class initializes.
 */
public final class R$style {
  /**
   * The smallest value in the table. Because the field is not final, javac treats it as an
   * ordinary static read rather than a compile-time constant, so it cannot be a case label in a
   * switch and is not copied into the classes that read it.
   */
  public static int AboutInfoContent = 2132082688;

  public static int AboutInfoTitle = 2132082689;

  /**
   * Declared after AboutInfoTitle even though its name would sort after fields further down,
   * because the order follows the values: 2132082689, then 2132082690 and 2132082691 here. The
   * same value-driven order recurs at telreZaLabelStyle and offerTelreZaText.
   */
  public static int TelreZaConfirmationActivityStyle = 2132082690;

  public static int TelreZaOnBoardingTitleTheme = 2132082691;

  /**
   * The AlertDialog fields take 2132082692 through 2132082695 without a break, one more per field
   * in declaration order.
   */
  public static int AlertDialog = 2132082692;

  public static int AlertDialog_AppCompat = 2132082693;

  public static int AlertDialog_AppCompat_Light = 2132082694;

  public static int AlertDialogBelritra = 2132082695;

  /**
   * The Animation fields run from 2132082696 to 2132082704, with AnimationTheme_Window next at
   * 2132082705. Each underscore stands for a dot in the resource name, so
   * Animation_AppCompat_Dialog names the style Animation.AppCompat.Dialog.
   */
  public static int Animation_AppCompat_Dialog = 2132082696;

  public static int Animation_AppCompat_DropDownUp = 2132082697;

  public static int Animation_AppCompat_Tooltip = 2132082698;

  public static int Animation_Design_BottomSheetDialog = 2132082699;

  public static int Animation_Material3_BottomSheetDialog = 2132082700;

  public static int Animation_Material3_SideSheetDialog = 2132082701;

  public static int Animation_Material3_SideSheetDialog_Left = 2132082702;

  public static int Animation_Material3_SideSheetDialog_Right = 2132082703;

  public static int Animation_MaterialComponents_BottomSheetDialog = 2132082704;

  public static int AnimationTheme_Window = 2132082705;

  /**
   * The values are not contiguous. AnimationTheme_Window is 2132082705 and this field is
   * 2132082708, so no field here holds 2132082706 or 2132082707. One ID can't be derived from
   * another by adding an offset.
   */
  public static int AppOnBoardingTheme = 2132082708;

  public static int AppTheme = 2132082709;

  /**
   * Another jump: AppTheme is 2132082709 and AppTheme_Transparent is 2132082718, eight values with
   * no field between them. Neighbouring names do not mean neighbouring IDs.
   */
  public static int AppTheme_Transparent = 2132082718;

  public static int AppbarDivider = 2132082720;

  /**
   * AppbarDivider is 2132082720 and AssuranceAppThemeDark is 2132082729. AutocompleteFullscreen
   * then follows at 2132082730, one higher.
   */
  public static int AssuranceAppThemeDark = 2132082729;

  public static int AutocompleteFullscreen = 2132082730;

  /**
   * The Base_ fields start at 2132082732 and run to
   * Base_Widget_UrbanAirship_MessageCenter_Item_Title at 2132083015. Within that range the prefix
   * after Base_ groups them as AlertDialog, Animation, CardView, text appearances, themes,
   * overlays, versioned variants and widgets.
   */
  public static int Base_AlertDialog_AppCompat = 2132082732;

  public static int Base_AlertDialog_AppCompat_Light = 2132082733;

  public static int Base_Animation_AppCompat_Dialog = 2132082734;

  public static int Base_Animation_AppCompat_DropDownUp = 2132082735;

  public static int Base_Animation_AppCompat_Tooltip = 2132082736;

  public static int Base_CardView = 2132082737;

  public static int Base_DialogWindowTitle_AppCompat = 2132082738;

  public static int Base_DialogWindowTitleBackground_AppCompat = 2132082739;

  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082740;

  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082741;

  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082742;

  /**
   * The Base_TextAppearance fields take 2132082743 through 2132082795 in declaration order, ending
   * with the Toolbar title appearance just before Base_Theme_AppCompat at 2132082796.
   */
  public static int Base_TextAppearance_AppCompat = 2132082743;

  public static int Base_TextAppearance_AppCompat_Body1 = 2132082744;

  public static int Base_TextAppearance_AppCompat_Body2 = 2132082745;

  public static int Base_TextAppearance_AppCompat_Button = 2132082746;

  public static int Base_TextAppearance_AppCompat_Caption = 2132082747;

  public static int Base_TextAppearance_AppCompat_Display1 = 2132082748;

  public static int Base_TextAppearance_AppCompat_Display2 = 2132082749;

  public static int Base_TextAppearance_AppCompat_Display3 = 2132082750;

  public static int Base_TextAppearance_AppCompat_Display4 = 2132082751;

  public static int Base_TextAppearance_AppCompat_Headline = 2132082752;

  public static int Base_TextAppearance_AppCompat_Inverse = 2132082753;

  public static int Base_TextAppearance_AppCompat_Large = 2132082754;

  public static int Base_TextAppearance_AppCompat_Large_Inverse = 2132082755;

  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082756;

  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082757;

  public static int Base_TextAppearance_AppCompat_Medium = 2132082758;

  public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082759;

  public static int Base_TextAppearance_AppCompat_Menu = 2132082760;

  public static int Base_TextAppearance_AppCompat_SearchResult = 2132082761;

  public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082762;

  public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082763;

  public static int Base_TextAppearance_AppCompat_Small = 2132082764;

  public static int Base_TextAppearance_AppCompat_Small_Inverse = 2132082765;

  public static int Base_TextAppearance_AppCompat_Subhead = 2132082766;

  public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082767;

  public static int Base_TextAppearance_AppCompat_Title = 2132082768;

  public static int Base_TextAppearance_AppCompat_Title_Inverse = 2132082769;

  public static int Base_TextAppearance_AppCompat_Tooltip = 2132082770;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082771;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082772;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082773;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082774;

  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082775;

  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082776;

  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082777;

  public static int Base_TextAppearance_AppCompat_Widget_Button = 2132082778;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082779;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082780;

  public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082781;

  public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082782;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082783;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082784;

  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082785;

  public static int Base_TextAppearance_AppCompat_Widget_Switch = 2132082786;

  public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082787;

  public static int Base_TextAppearance_Material3_Search = 2132082788;

  public static int Base_TextAppearance_MaterialComponents_Badge = 2132082789;

  public static int Base_TextAppearance_MaterialComponents_Button = 2132082790;

  public static int Base_TextAppearance_MaterialComponents_Headline6 = 2132082791;

  public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082792;

  public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082793;

  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082794;

  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082795;

  /**
   * The Base_Theme fields run from 2132082796 to
   * Base_Theme_MaterialComponents_Light_DialogWhenLarge at 2132082840. Light, Dark, Dialog and
   * Bridge are separate name segments, and each combination gets its own ID.
   */
  public static int Base_Theme_AppCompat = 2132082796;

  public static int Base_Theme_AppCompat_CompactMenu = 2132082797;

  public static int Base_Theme_AppCompat_Dialog = 2132082798;

  public static int Base_Theme_AppCompat_Dialog_Alert = 2132082799;

  public static int Base_Theme_AppCompat_Dialog_FixedSize = 2132082800;

  public static int Base_Theme_AppCompat_Dialog_MinWidth = 2132082801;

  public static int Base_Theme_AppCompat_DialogWhenLarge = 2132082802;

  public static int Base_Theme_AppCompat_Light = 2132082803;

  public static int Base_Theme_AppCompat_Light_DarkActionBar = 2132082804;

  public static int Base_Theme_AppCompat_Light_Dialog = 2132082805;

  public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082806;

  public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082807;

  public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082808;

  public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082809;

  public static int Base_Theme_Material3_Dark = 2132082810;

  public static int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082811;

  public static int Base_Theme_Material3_Dark_Dialog = 2132082812;

  public static int Base_Theme_Material3_Dark_Dialog_FixedSize = 2132082813;

  public static int Base_Theme_Material3_Dark_DialogWhenLarge = 2132082814;

  public static int Base_Theme_Material3_Dark_SideSheetDialog = 2132082815;

  public static int Base_Theme_Material3_Light = 2132082816;

  public static int Base_Theme_Material3_Light_BottomSheetDialog = 2132082817;

  public static int Base_Theme_Material3_Light_Dialog = 2132082818;

  public static int Base_Theme_Material3_Light_Dialog_FixedSize = 2132082819;

  public static int Base_Theme_Material3_Light_DialogWhenLarge = 2132082820;

  public static int Base_Theme_Material3_Light_SideSheetDialog = 2132082821;

  public static int Base_Theme_MaterialComponents = 2132082822;

  public static int Base_Theme_MaterialComponents_Bridge = 2132082823;

  public static int Base_Theme_MaterialComponents_CompactMenu = 2132082824;

  public static int Base_Theme_MaterialComponents_Dialog = 2132082825;

  public static int Base_Theme_MaterialComponents_Dialog_Alert = 2132082826;

  public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082827;

  public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082828;

  public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082829;

  public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082830;

  public static int Base_Theme_MaterialComponents_Light = 2132082831;

  public static int Base_Theme_MaterialComponents_Light_Bridge = 2132082832;

  public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082833;

  public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082834;

  public static int Base_Theme_MaterialComponents_Light_Dialog = 2132082835;

  public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082836;

  public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082837;

  public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082838;

  public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082839;

  public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082840;

  /**
   * Base_ThemeOverlay_AppCompat is 2132082844, while the last Base_Theme field is 2132082840, so
   * the three values from 2132082841 to 2132082843 belong to no field in this table.
   */
  public static int Base_ThemeOverlay_AppCompat = 2132082844;

  public static int Base_ThemeOverlay_AppCompat_ActionBar = 2132082845;

  public static int Base_ThemeOverlay_AppCompat_Dark = 2132082846;

  public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082847;

  public static int Base_ThemeOverlay_AppCompat_Dialog = 2132082848;

  public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082849;

  public static int Base_ThemeOverlay_AppCompat_Light = 2132082850;

  /**
   * The Material3 overlays follow the AppCompat overlays at 2132082851 to 2132082855. The
   * MaterialComponents overlays then take 2132082856 to 2132082860.
   */
  public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082851;

  public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082852;

  public static int Base_ThemeOverlay_Material3_Dialog = 2132082853;

  public static int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082854;

  public static int Base_ThemeOverlay_Material3_TextInputEditText = 2132082855;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082856;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082857;

  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082858;

  public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082859;

  public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082860;

  /**
   * Here declaration order and numeric order split. The Base_V14_ThemeOverlay fields are
   * 2132082878 to 2132082883 but are declared before the Base_V14_Theme fields, which are lower at
   * 2132082861 to 2132082877. A listing of the fields in declaration order is therefore not sorted
   * by ID.
   */
  public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082878;

  public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082879;

  public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082880;

  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082881;

  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082882;

  public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082883;

  /**
   * These Base_V14_Theme values, 2132082861 onward, are lower than the overlay values just above.
   * Numerically they follow Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog at
   * 2132082860.
   */
  public static int Base_V14_Theme_Material3_Dark = 2132082861;

  public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082862;

  public static int Base_V14_Theme_Material3_Dark_Dialog = 2132082863;

  public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082864;

  public static int Base_V14_Theme_Material3_Light = 2132082865;

  public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082866;

  public static int Base_V14_Theme_Material3_Light_Dialog = 2132082867;

  public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082868;

  public static int Base_V14_Theme_MaterialComponents = 2132082869;

  public static int Base_V14_Theme_MaterialComponents_Bridge = 2132082870;

  public static int Base_V14_Theme_MaterialComponents_Dialog = 2132082871;

  public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082872;

  public static int Base_V14_Theme_MaterialComponents_Light = 2132082873;

  public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082874;

  public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082875;

  public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082876;

  public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082877;

  /**
   * Numeric order picks up again here. 2132082884 is one past the highest Base_V14_ThemeOverlay
   * value, 2132082883, even though several lower values were declared in between.
   */
  public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082884;

  /**
   * The versioned Base_V fields, V21 to V7, take 2132082885 through 2132082917 in declaration
   * order. Their number segment orders names as text, so V7 comes after V28.
   */
  public static int Base_V21_Theme_AppCompat = 2132082885;

  public static int Base_V21_Theme_AppCompat_Dialog = 2132082886;

  public static int Base_V21_Theme_AppCompat_Light = 2132082887;

  public static int Base_V21_Theme_AppCompat_Light_Dialog = 2132082888;

  public static int Base_V21_Theme_MaterialComponents = 2132082889;

  public static int Base_V21_Theme_MaterialComponents_Dialog = 2132082890;

  public static int Base_V21_Theme_MaterialComponents_Light = 2132082891;

  public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082892;

  public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082893;

  public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082894;

  public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082895;

  public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082896;

  public static int Base_V22_Theme_AppCompat = 2132082897;

  public static int Base_V22_Theme_AppCompat_Light = 2132082898;

  public static int Base_V23_Theme_AppCompat = 2132082899;

  public static int Base_V23_Theme_AppCompat_Light = 2132082900;

  public static int Base_V24_Theme_Material3_Dark = 2132082901;

  public static int Base_V24_Theme_Material3_Dark_Dialog = 2132082902;

  public static int Base_V24_Theme_Material3_Light = 2132082903;

  public static int Base_V24_Theme_Material3_Light_Dialog = 2132082904;

  public static int Base_V26_Theme_AppCompat = 2132082905;

  public static int Base_V26_Theme_AppCompat_Light = 2132082906;

  public static int Base_V26_Widget_AppCompat_Toolbar = 2132082907;

  public static int Base_V28_Theme_AppCompat = 2132082908;

  public static int Base_V28_Theme_AppCompat_Light = 2132082909;

  /**
   * Base_V7 sorts after Base_V28 because the names compare as text, where 7 is greater than 2. The
   * values keep climbing in that same order, 2132082909 then 2132082910.
   */
  public static int Base_V7_Theme_AppCompat = 2132082910;

  public static int Base_V7_Theme_AppCompat_Dialog = 2132082911;

  public static int Base_V7_Theme_AppCompat_Light = 2132082912;

  public static int Base_V7_Theme_AppCompat_Light_Dialog = 2132082913;

  public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082914;

  public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082915;

  public static int Base_V7_Widget_AppCompat_EditText = 2132082916;

  public static int Base_V7_Widget_AppCompat_Toolbar = 2132082917;

  /**
   * The Base_Widget_AppCompat fields run from 2132082918 to
   * Base_Widget_AppCompat_Toolbar_Button_Navigation at 2132082975.
   */
  public static int Base_Widget_AppCompat_ActionBar = 2132082918;

  public static int Base_Widget_AppCompat_ActionBar_Solid = 2132082919;

  public static int Base_Widget_AppCompat_ActionBar_TabBar = 2132082920;

  public static int Base_Widget_AppCompat_ActionBar_TabText = 2132082921;

  public static int Base_Widget_AppCompat_ActionBar_TabView = 2132082922;

  public static int Base_Widget_AppCompat_ActionButton = 2132082923;

  public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082924;

  public static int Base_Widget_AppCompat_ActionButton_Overflow = 2132082925;

  public static int Base_Widget_AppCompat_ActionMode = 2132082926;

  public static int Base_Widget_AppCompat_ActivityChooserView = 2132082927;

  public static int Base_Widget_AppCompat_AutoCompleteTextView = 2132082928;

  public static int Base_Widget_AppCompat_Button = 2132082929;

  public static int Base_Widget_AppCompat_Button_Borderless = 2132082930;

  public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082931;

  public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082932;

  public static int Base_Widget_AppCompat_Button_Colored = 2132082933;

  public static int Base_Widget_AppCompat_Button_Small = 2132082934;

  public static int Base_Widget_AppCompat_ButtonBar = 2132082935;

  public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082936;

  public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082937;

  public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082938;

  public static int Base_Widget_AppCompat_CompoundButton_Switch = 2132082939;

  public static int Base_Widget_AppCompat_DrawerArrowToggle = 2132082940;

  public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082941;

  public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082942;

  public static int Base_Widget_AppCompat_EditText = 2132082943;

  public static int Base_Widget_AppCompat_ImageButton = 2132082944;

  public static int Base_Widget_AppCompat_Light_ActionBar = 2132082945;

  public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082946;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082947;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082948;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082949;

  public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082950;

  public static int Base_Widget_AppCompat_Light_PopupMenu = 2132082951;

  public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082952;

  public static int Base_Widget_AppCompat_ListMenuView = 2132082953;

  public static int Base_Widget_AppCompat_ListPopupWindow = 2132082954;

  public static int Base_Widget_AppCompat_ListView = 2132082955;

  public static int Base_Widget_AppCompat_ListView_DropDown = 2132082956;

  public static int Base_Widget_AppCompat_ListView_Menu = 2132082957;

  public static int Base_Widget_AppCompat_PopupMenu = 2132082958;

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
   * The Base_Widget fields from other families follow with no break: Design at 2132082976,
   * Material3 from 2132082977 to 2132082996, and MaterialComponents from 2132082997 to 2132083010.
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
   * The last five Base_ fields take 2132083011 to 2132083015. Their widget counterparts without
   * the Base_ prefix sit near the end of the table at 2132084353 to 2132084357.
   */
  public static int Base_Widget_UrbanAirship_MessageCenter_Item_CheckBox = 2132083011;

  public static int Base_Widget_UrbanAirship_MessageCenter_Item_Container = 2132083012;

  public static int Base_Widget_UrbanAirship_MessageCenter_Item_Date = 2132083013;

  public static int Base_Widget_UrbanAirship_MessageCenter_Item_Icon = 2132083014;

  public static int Base_Widget_UrbanAirship_MessageCenter_Item_Title = 2132083015;

  /**
   * After the Base_ block there is a gap: 2132083015 is followed directly by 2132083020.
   * BottomSheet then starts at 2132083024, another gap of three.
   */
  public static int BootsAppTheme = 2132083020;

  /**
   * The BottomSheet fields take 2132083024 through 2132083037. Grid and List each nest Item, Image
   * and Title segments, so every level of the dotted resource name gets its own field.
   */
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

  /**
   * The Campaign fields are 2132083038 to 2132083042. They are not in alphabetical order, since
   * CampaignBottomDialogTheme_Window comes before CampaignDialogTheme, but the values still rise
   * in declaration order.
   */
  public static int CampaignBottomDialogTheme_Window = 2132083038;

  public static int CampaignDialogTheme = 2132083039;

  public static int CampaignDialogTheme_Bottom = 2132083040;

  public static int CampaignDialogTheme_Top = 2132083041;

  public static int CampaignTopDialogTheme_Window = 2132083042;

  /**
   * CardView, CardView_Dark and CardView_Light are 2132083043 to 2132083045. ClickableView jumps
   * to 2132083109, so 63 values between them have no field here.
   */
  public static int CardView = 2132083043;

  public static int CardView_Dark = 2132083044;

  public static int CardView_Light = 2132083045;

  public static int ClickableView = 2132083109;

  /**
   * Custom and dialog styles from 2132083114 to 2132083126 include small skips: 2132083115 to
   * 2132083117 and 2132083124 have no field.
   */
  public static int CustomActionMode = 2132083114;

  public static int CustomProgressBar = 2132083118;

  public static int CustomSpinnerTheme = 2132083119;

  public static int CustomTabLayoutStyle = 2132083120;

  public static int CustomTabTexStyle = 2132083121;

  public static int DialogWindowTheme = 2132083122;

  public static int DrawerIcon = 2132083123;

  public static int EdgeToEdgeFloatingDialogTheme = 2132083125;

  public static int EdgeToEdgeFloatingDialogWindowTheme = 2132083126;

  public static int ErrorText = 2132083129;

  /**
   * The ExoMediaButton fields take 2132083130 to 2132083137, and the ExoStyledControls fields
   * continue from 2132083138 to 2132083162. Button_Bottom, Button_Center, ButtonText, TimeBar and
   * TimeText are separate nested segments.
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

  public static int ExoStyledControls_ButtonText = 2132083157;

  public static int ExoStyledControls_TimeBar = 2132083158;

  public static int ExoStyledControls_TimeText = 2132083159;

  public static int ExoStyledControls_TimeText_Duration = 2132083160;

  public static int ExoStyledControls_TimeText_Position = 2132083161;

  public static int ExoStyledControls_TimeText_Separator = 2132083162;

  /**
   * The two FadingDialogTheme fields follow numeric order, 2132083163 then 2132083164, not name
   * order: by name the shorter one would come first. Code must not assume the table is sorted by
   * field name.
   */
  public static int FadingDialogTheme_Window_KlarnaInAppSDK = 2132083163;

  public static int FadingDialogTheme_KlarnaInAppSDK = 2132083164;

  public static int FeedbackDialog = 2132083165;

  /**
   * The FiamUI fields are 2132083166 to 2132083180 with no break. FiamUI_CollapseButton, at
   * 2132083173, comes before FiamUI_CollapseButtonBase at 2132083174.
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

  /**
   * The floating styles take 2132083181 to 2132083183. GoogleMapsTextAttribution is 2132083188, so
   * 2132083184 to 2132083187 have no field here.
   */
  public static int FloatingActionButtonStyle = 2132083181;

  public static int FloatingDialogTheme = 2132083182;

  public static int FloatingDialogWindowTheme = 2132083183;

  public static int GoogleMapsTextAttribution = 2132083188;

  public static int HelpScreenParentTextView = 2132083191;

  public static int HintText = 2132083192;

  /**
   * InfoMenuTheme is 2132083203, while HintText before it is 2132083192.
   * MaterialAlertDialog_Material3 then starts at 2132083213, leaving two more stretches without
   * fields.
   */
  public static int InfoMenuTheme = 2132083203;

  /**
   * The MaterialAlertDialog fields take 2132083213 to 2132083232. Each Title part, Icon, Panel and
   * Text, has a CenterStacked variant with its own ID, one above the plain one.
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
   * MessageCenter and its TextAppearance fields are 2132083233 to 2132083237. The MessageText pair
   * follows at 2132083238 and 2132083239.
   */
  public static int MessageCenter = 2132083233;

  public static int MessageCenter_EmptyMessage_TextAppearance = 2132083234;

  public static int MessageCenter_Item_Date_TextAppearance = 2132083235;

  public static int MessageCenter_Item_Title_TextAppearance = 2132083236;

  public static int MessageCenter_MessageNotSelected_TextAppearance = 2132083237;

  public static int MessageText = 2132083238;

  public static int MessageText_14 = 2132083239;

  public static int MyCustomOfferTextAppearance = 2132083241;

  public static int MyOfferSummaryActivityStyle = 2132083243;

  public static int MyOffersTextColor = 2132083244;

  public static int NoSplitMotionEvents = 2132083246;

  /**
   * The OTSDK fields are 2132083247 and 2132083248. They sort before OfferAddTelreZaStyle, at
   * 2132083249, because an uppercase T comes before a lowercase f in character order.
   */
  public static int OTSDKBottomSheetStyle = 2132083247;

  public static int OTSDKTheme = 2132083248;

  public static int OfferAddTelreZaStyle = 2132083249;

  public static int OnboardingParentSkipTextButtonStyle = 2132083250;

  /**
   * PlacesAutocompleteBase is 2132083302, while OnboardingParentSkipTextButtonStyle before it is
   * 2132083250, a gap of 51 values with no field.
   */
  public static int PlacesAutocompleteBase = 2132083302;

  public static int PlacesAutocompleteErrorButtonText = 2132083303;

  public static int PlacesAutocompleteErrorMessageText = 2132083304;

  public static int PlacesAutocompleteFullscreen = 2132083305;

  public static int PlacesAutocompleteOverlay = 2132083306;

  public static int PlacesMaterialTheme = 2132083307;

  /**
   * The Platform fields take 2132083308 to 2132083321. The versioned V21 and V25 pairs sit between
   * the ThemeOverlay and Widget entries, in name order.
   */
  public static int Platform_AppCompat = 2132083308;

  public static int Platform_AppCompat_Light = 2132083309;

  public static int Platform_MaterialComponents = 2132083310;

  public static int Platform_MaterialComponents_Dialog = 2132083311;

  public static int Platform_MaterialComponents_Light = 2132083312;

  public static int Platform_MaterialComponents_Light_Dialog = 2132083313;

  public static int Platform_ThemeOverlay_AppCompat = 2132083314;

  public static int Platform_ThemeOverlay_AppCompat_Dark = 2132083315;

  public static int Platform_ThemeOverlay_AppCompat_Light = 2132083316;

  public static int Platform_V21_AppCompat = 2132083317;

  public static int Platform_V21_AppCompat_Light = 2132083318;

  public static int Platform_V25_AppCompat = 2132083319;

  public static int Platform_V25_AppCompat_Light = 2132083320;

  public static int Platform_Widget_AppCompat_Spinner = 2132083321;

  public static int RedeemOffersTextColor = 2132083332;

  /**
   * The RtlOverlay fields run from 2132083334 to 2132083348, and the two RtlUnderlay fields follow
   * at 2132083349 and 2132083350.
   */
  public static int RtlOverlay_DialogWindowTitle_AppCompat = 2132083334;

  public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083335;

  public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083336;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083337;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083338;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083339;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083340;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083341;

  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083342;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083343;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083344;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083345;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083346;

  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083347;

  public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083348;

  public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083349;

  public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083350;

  public static int ScDefaultBelritraHintStyle = 2132083352;

  /**
   * The ShapeAppearance fields run from 2132083360 to 2132083421. That covers the M3 Comp and Sys
   * shapes, the Material3 corners and components, the MaterialComponents sizes, and then the
   * ShapeAppearanceOverlay fields from 2132083403.
   */
  public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083360;

  public static int ShapeAppearance_M3_Comp_Badge_Shape = 2132083361;

  public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083362;

  public static int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132083363;

  public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083364;

  public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083365;

  public static int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2132083366;

  public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083367;

  public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083368;

  public static int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2132083369;

  public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083370;

  public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083371;

  public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083372;

  public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083373;

  public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083374;

  public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083375;

  public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083376;

  public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083377;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083378;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083379;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083380;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083381;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083382;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083383;

  public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083384;

  public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083385;

  public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083386;

  public static int ShapeAppearance_Material3_Corner_Full = 2132083387;

  public static int ShapeAppearance_Material3_Corner_Large = 2132083388;

  public static int ShapeAppearance_Material3_Corner_Medium = 2132083389;

  public static int ShapeAppearance_Material3_Corner_None = 2132083390;

  public static int ShapeAppearance_Material3_Corner_Small = 2132083391;

  public static int ShapeAppearance_Material3_LargeComponent = 2132083392;

  public static int ShapeAppearance_Material3_MediumComponent = 2132083393;

  public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083394;

  public static int ShapeAppearance_Material3_SmallComponent = 2132083395;

  public static int ShapeAppearance_Material3_Tooltip = 2132083396;

  public static int ShapeAppearance_MaterialComponents = 2132083397;

  public static int ShapeAppearance_MaterialComponents_Badge = 2132083398;

  public static int ShapeAppearance_MaterialComponents_LargeComponent = 2132083399;

  public static int ShapeAppearance_MaterialComponents_MediumComponent = 2132083400;

  public static int ShapeAppearance_MaterialComponents_SmallComponent = 2132083401;

  public static int ShapeAppearance_MaterialComponents_Tooltip = 2132083402;

  /**
   * The ShapeAppearanceOverlay fields start at 2132083403, right after
   * ShapeAppearance_MaterialComponents_Tooltip at 2132083402. The name sorts after it because the
   * prefix is longer.
   */
  public static int ShapeAppearanceOverlay_Material3_Button = 2132083403;

  public static int ShapeAppearanceOverlay_Material3_Chip = 2132083404;

  public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083405;

  public static int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083406;

  public static int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083407;

  public static int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083408;

  public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083409;

  public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083410;

  public static int ShapeAppearanceOverlay_Material3_SearchBar = 2132083411;

  public static int ShapeAppearanceOverlay_Material3_SearchView = 2132083412;

  public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083413;

  public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083414;

  public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083415;

  public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083416;

  public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083417;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083418;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083419;

  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083420;

  public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083421;

  /**
   * ShopNowAlertDialogStyle, 2132083422, directly follows the last overlay at 2132083421.
   * SliderTheme is 2132083423, and the Tab fields start at 2132083429.
   */
  public static int ShopNowAlertDialogStyle = 2132083422;

  public static int SliderTheme = 2132083423;

  public static int TabCustomTextOfferStyle = 2132083429;

  public static int TabItemTextAppearance = 2132083431;

  public static int TabWidgetTheme = 2132083432;

  public static int Tab_Indicator_Style = 2132083433;

  /**
   * Text is 2132083434 and the next field declared, TextAppearance_AppCompat, is 2132083439. The
   * four values between, 2132083435 to 2132083438, belong to the Text_ fields declared much later,
   * after TextLabelFocused.
   */
  public static int Text = 2132083434;

  public static int TextAppearance_AppCompat = 2132083439;

  public static int TextAppearance_AppCompat_Body1 = 2132083440;

  public static int TextAppearance_AppCompat_Body2 = 2132083441;

  public static int TextAppearance_AppCompat_Button = 2132083442;

  public static int TextAppearance_AppCompat_Caption = 2132083443;

  public static int TextAppearance_AppCompat_Display1 = 2132083444;

  public static int TextAppearance_AppCompat_Display2 = 2132083445;

  public static int TextAppearance_AppCompat_Display3 = 2132083446;

  public static int TextAppearance_AppCompat_Display4 = 2132083447;

  public static int TextAppearance_AppCompat_Headline = 2132083448;

  public static int TextAppearance_AppCompat_Inverse = 2132083449;

  public static int TextAppearance_AppCompat_Large = 2132083450;

  public static int TextAppearance_AppCompat_Large_Inverse = 2132083451;

  public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083452;

  public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083453;

  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083454;

  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083455;

  public static int TextAppearance_AppCompat_Medium = 2132083456;

  public static int TextAppearance_AppCompat_Medium_Inverse = 2132083457;

  public static int TextAppearance_AppCompat_Menu = 2132083458;

  public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083459;

  public static int TextAppearance_AppCompat_SearchResult_Title = 2132083460;

  public static int TextAppearance_AppCompat_Small = 2132083461;

  public static int TextAppearance_AppCompat_Small_Inverse = 2132083462;

  public static int TextAppearance_AppCompat_Subhead = 2132083463;

  public static int TextAppearance_AppCompat_Subhead_Inverse = 2132083464;

  public static int TextAppearance_AppCompat_Title = 2132083465;

  public static int TextAppearance_AppCompat_Title_Inverse = 2132083466;

  public static int TextAppearance_AppCompat_Tooltip = 2132083467;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083468;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083469;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083470;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083471;

  public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083472;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083473;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083474;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083475;

  public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083476;

  public static int TextAppearance_AppCompat_Widget_Button = 2132083477;

  public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083478;

  public static int TextAppearance_AppCompat_Widget_Button_Colored = 2132083479;

  public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083480;

  public static int TextAppearance_AppCompat_Widget_DropDownItem = 2132083481;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083482;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083483;

  public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083484;

  public static int TextAppearance_AppCompat_Widget_Switch = 2132083485;

  public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083486;

  /**
   * The TextAppearance_Compat_Notification fields take 2132083487 to 2132083496. Each Media
   * variant sits one above its plain counterpart, for example Time at 2132083493 and Time_Media at
   * 2132083494.
   */
  public static int TextAppearance_Compat_Notification = 2132083487;

  public static int TextAppearance_Compat_Notification_Info = 2132083488;

  public static int TextAppearance_Compat_Notification_Info_Media = 2132083489;

  public static int TextAppearance_Compat_Notification_Line2 = 2132083490;

  public static int TextAppearance_Compat_Notification_Line2_Media = 2132083491;

  public static int TextAppearance_Compat_Notification_Media = 2132083492;

  public static int TextAppearance_Compat_Notification_Time = 2132083493;

  public static int TextAppearance_Compat_Notification_Time_Media = 2132083494;

  public static int TextAppearance_Compat_Notification_Title = 2132083495;

  public static int TextAppearance_Compat_Notification_Title_Media = 2132083496;

  /**
   * The TextAppearance_Design fields are 2132083497 to 2132083507. The M3 typescale fields then
   * start at 2132083524, so 2132083508 to 2132083523 have no field.
   */
  public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083497;

  public static int TextAppearance_Design_Counter = 2132083498;

  public static int TextAppearance_Design_Counter_Overflow = 2132083499;

  public static int TextAppearance_Design_Error = 2132083500;

  public static int TextAppearance_Design_HelperText = 2132083501;

  public static int TextAppearance_Design_Hint = 2132083502;

  public static int TextAppearance_Design_Placeholder = 2132083503;

  public static int TextAppearance_Design_Prefix = 2132083504;

  public static int TextAppearance_Design_Snackbar_Message = 2132083505;

  public static int TextAppearance_Design_Suffix = 2132083506;

  public static int TextAppearance_Design_Tab = 2132083507;

  /**
   * The M3 Sys typescale fields take 2132083524 to 2132083538, in Body, Display, Headline, Label
   * and Title order, with Large, Medium and Small inside each.
   */
  public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083524;

  public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083525;

  public static int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083526;

  public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083527;

  public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083528;

  public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083529;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083530;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083531;

  public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083532;

  public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083533;

  public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083534;

  public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083535;

  public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083536;

  public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083537;

  public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083538;

  /**
   * The TextAppearance_Material3 fields run from 2132083539 to 2132083559. The MaterialComponents
   * ones follow from 2132083560 to 2132083576.
   */
  public static int TextAppearance_Material3_ActionBar_Subtitle = 2132083539;

  public static int TextAppearance_Material3_ActionBar_Title = 2132083540;

  public static int TextAppearance_Material3_BodyLarge = 2132083541;

  public static int TextAppearance_Material3_BodyMedium = 2132083542;

  public static int TextAppearance_Material3_BodySmall = 2132083543;

  public static int TextAppearance_Material3_DisplayLarge = 2132083544;

  public static int TextAppearance_Material3_DisplayMedium = 2132083545;

  public static int TextAppearance_Material3_DisplaySmall = 2132083546;

  public static int TextAppearance_Material3_HeadlineLarge = 2132083547;

  public static int TextAppearance_Material3_HeadlineMedium = 2132083548;

  public static int TextAppearance_Material3_HeadlineSmall = 2132083549;

  public static int TextAppearance_Material3_LabelLarge = 2132083550;

  public static int TextAppearance_Material3_LabelMedium = 2132083551;

  public static int TextAppearance_Material3_LabelSmall = 2132083552;

  public static int TextAppearance_Material3_MaterialTimePicker_Title = 2132083553;

  public static int TextAppearance_Material3_SearchBar = 2132083554;

  public static int TextAppearance_Material3_SearchView = 2132083555;

  public static int TextAppearance_Material3_SearchView_Prefix = 2132083556;

  public static int TextAppearance_Material3_TitleLarge = 2132083557;

  public static int TextAppearance_Material3_TitleMedium = 2132083558;

  public static int TextAppearance_Material3_TitleSmall = 2132083559;

  public static int TextAppearance_MaterialComponents_Badge = 2132083560;

  public static int TextAppearance_MaterialComponents_Body1 = 2132083561;

  public static int TextAppearance_MaterialComponents_Body2 = 2132083562;

  public static int TextAppearance_MaterialComponents_Button = 2132083563;

  public static int TextAppearance_MaterialComponents_Caption = 2132083564;

  public static int TextAppearance_MaterialComponents_Chip = 2132083565;

  public static int TextAppearance_MaterialComponents_Headline1 = 2132083566;

  public static int TextAppearance_MaterialComponents_Headline2 = 2132083567;

  public static int TextAppearance_MaterialComponents_Headline3 = 2132083568;

  public static int TextAppearance_MaterialComponents_Headline4 = 2132083569;

  public static int TextAppearance_MaterialComponents_Headline5 = 2132083570;

  public static int TextAppearance_MaterialComponents_Headline6 = 2132083571;

  public static int TextAppearance_MaterialComponents_Overline = 2132083572;

  public static int TextAppearance_MaterialComponents_Subtitle1 = 2132083573;

  public static int TextAppearance_MaterialComponents_Subtitle2 = 2132083574;

  public static int TextAppearance_MaterialComponents_TimePicker_Title = 2132083575;

  public static int TextAppearance_MaterialComponents_Tooltip = 2132083576;

  /**
   * The TextAppearance_Widget fields are 2132083589 to 2132083591, after a gap from 2132083576,
   * which is the MaterialComponents Tooltip text appearance.
   */
  public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083589;

  public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083590;

  public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083591;

  public static int TextInputLayoutAppearance = 2132083594;

  public static int TextLabel = 2132083595;

  public static int TextLabelFocused = 2132083596;

  /**
   * These four Text_ fields are declared after TextLabelFocused at 2132083596, yet their values,
   * 2132083435 to 2132083438, sit just above Text at 2132083434. The order looks like a text sort
   * where an underscore comes after letters. Whatever the reason, declaration order and numeric
   * order disagree here.
   */
  public static int Text_Headline = 2132083435;

  public static int Text_Hint = 2132083436;

  public static int Text_Subhead = 2132083437;

  public static int Text_Title = 2132083438;

  /**
   * The Theme_AppCompat fields run from 2132083599 to 2132083627. The only skip inside them falls
   * between RedirectLauncher, 2132083624, and Translucent, 2132083626.
   */
  public static int Theme_AppCompat = 2132083599;

  public static int Theme_AppCompat_CompactMenu = 2132083600;

  public static int Theme_AppCompat_DayNight = 2132083601;

  public static int Theme_AppCompat_DayNight_DarkActionBar = 2132083602;

  public static int Theme_AppCompat_DayNight_Dialog = 2132083603;

  public static int Theme_AppCompat_DayNight_Dialog_Alert = 2132083604;

  public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083605;

  public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083606;

  public static int Theme_AppCompat_DayNight_NoActionBar = 2132083607;

  public static int Theme_AppCompat_Dialog = 2132083608;

  public static int Theme_AppCompat_Dialog_Alert = 2132083609;

  public static int Theme_AppCompat_Dialog_MinWidth = 2132083610;

  public static int Theme_AppCompat_DialogWhenLarge = 2132083611;

  public static int Theme_AppCompat_Empty = 2132083612;

  public static int Theme_AppCompat_HalfTranslucent_KlarnaInAppSDK = 2132083613;

  public static int Theme_AppCompat_Light = 2132083614;

  public static int Theme_AppCompat_Light_DarkActionBar = 2132083615;

  public static int Theme_AppCompat_Light_Dialog = 2132083616;

  public static int Theme_AppCompat_Light_Dialog_Alert = 2132083617;

  public static int Theme_AppCompat_Light_Dialog_MinWidth = 2132083618;

  public static int Theme_AppCompat_Light_DialogWhenLarge = 2132083619;

  public static int Theme_AppCompat_Light_NoActionBar = 2132083620;

  public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132083621;

  public static int Theme_AppCompat_NoActionBar = 2132083622;

  public static int Theme_AppCompat_NoTitle_KlarnaInAppSDK = 2132083623;

  public static int Theme_AppCompat_RedirectLauncher_KlarnaInAppSDK = 2132083624;

  public static int Theme_AppCompat_Translucent_KlarnaInAppSDK = 2132083626;

  public static int Theme_AppCompat_TransparentActivityTheme_NoActionBar = 2132083627;

  /**
   * The Theme_Design fields are 2132083632 to 2132083637. Theme_Material3 follows from 2132083638
   * to 2132083667, including DayNight and DynamicColors variants.
   */
  public static int Theme_Design = 2132083632;

  public static int Theme_Design_BottomSheetDialog = 2132083633;

  public static int Theme_Design_Light = 2132083634;

  public static int Theme_Design_Light_BottomSheetDialog = 2132083635;

  public static int Theme_Design_Light_NoActionBar = 2132083636;

  public static int Theme_Design_NoActionBar = 2132083637;

  public static int Theme_Material3_Dark = 2132083638;

  public static int Theme_Material3_Dark_BottomSheetDialog = 2132083639;

  public static int Theme_Material3_Dark_Dialog = 2132083640;

  public static int Theme_Material3_Dark_Dialog_Alert = 2132083641;

  public static int Theme_Material3_Dark_Dialog_MinWidth = 2132083642;

  public static int Theme_Material3_Dark_DialogWhenLarge = 2132083643;

  public static int Theme_Material3_Dark_NoActionBar = 2132083644;

  public static int Theme_Material3_Dark_SideSheetDialog = 2132083645;

  public static int Theme_Material3_DayNight = 2132083646;

  public static int Theme_Material3_DayNight_BottomSheetDialog = 2132083647;

  public static int Theme_Material3_DayNight_Dialog = 2132083648;

  public static int Theme_Material3_DayNight_Dialog_Alert = 2132083649;

  public static int Theme_Material3_DayNight_Dialog_MinWidth = 2132083650;

  public static int Theme_Material3_DayNight_DialogWhenLarge = 2132083651;

  public static int Theme_Material3_DayNight_NoActionBar = 2132083652;

  public static int Theme_Material3_DayNight_SideSheetDialog = 2132083653;

  public static int Theme_Material3_DynamicColors_Dark = 2132083654;

  public static int Theme_Material3_DynamicColors_Dark_NoActionBar = 2132083655;

  public static int Theme_Material3_DynamicColors_DayNight = 2132083656;

  public static int Theme_Material3_DynamicColors_DayNight_NoActionBar = 2132083657;

  public static int Theme_Material3_DynamicColors_Light = 2132083658;

  public static int Theme_Material3_DynamicColors_Light_NoActionBar = 2132083659;

  public static int Theme_Material3_Light = 2132083660;

  public static int Theme_Material3_Light_BottomSheetDialog = 2132083661;

  public static int Theme_Material3_Light_Dialog = 2132083662;

  public static int Theme_Material3_Light_Dialog_Alert = 2132083663;

  public static int Theme_Material3_Light_Dialog_MinWidth = 2132083664;

  public static int Theme_Material3_Light_DialogWhenLarge = 2132083665;

  public static int Theme_Material3_Light_NoActionBar = 2132083666;

  public static int Theme_Material3_Light_SideSheetDialog = 2132083667;

  /**
   * The Theme_MaterialComponents fields run from 2132083668 to 2132083714. Most variants have a
   * Bridge twin one value higher, such as Dialog at 2132083688 and Dialog_Alert at 2132083689,
   * whose Bridge twin is 2132083690.
   */
  public static int Theme_MaterialComponents = 2132083668;

  public static int Theme_MaterialComponents_BottomSheetDialog = 2132083669;

  public static int Theme_MaterialComponents_Bridge = 2132083670;

  public static int Theme_MaterialComponents_CompactMenu = 2132083671;

  public static int Theme_MaterialComponents_DayNight = 2132083672;

  public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083673;

  public static int Theme_MaterialComponents_DayNight_Bridge = 2132083674;

  public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083675;

  public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083676;

  public static int Theme_MaterialComponents_DayNight_Dialog = 2132083677;

  public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083678;

  public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083679;

  public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083680;

  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083681;

  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083682;

  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083683;

  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083684;

  public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083685;

  public static int Theme_MaterialComponents_DayNight_NoActionBar = 2132083686;

  public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083687;

  public static int Theme_MaterialComponents_Dialog = 2132083688;

  public static int Theme_MaterialComponents_Dialog_Alert = 2132083689;

  public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083690;

  public static int Theme_MaterialComponents_Dialog_Bridge = 2132083691;

  public static int Theme_MaterialComponents_Dialog_FixedSize = 2132083692;

  public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083693;

  public static int Theme_MaterialComponents_Dialog_MinWidth = 2132083694;

  public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083695;

  public static int Theme_MaterialComponents_DialogWhenLarge = 2132083696;

  public static int Theme_MaterialComponents_Light = 2132083697;

  public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083698;

  public static int Theme_MaterialComponents_Light_Bridge = 2132083699;

  public static int Theme_MaterialComponents_Light_DarkActionBar = 2132083700;

  public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083701;

  public static int Theme_MaterialComponents_Light_Dialog = 2132083702;

  public static int Theme_MaterialComponents_Light_Dialog_Alert = 2132083703;

  public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083704;

  public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083705;

  public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083706;

  public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083707;

  public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083708;

  public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083709;

  public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083710;

  public static int Theme_MaterialComponents_Light_NoActionBar = 2132083711;

  public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083712;

  public static int Theme_MaterialComponents_NoActionBar = 2132083713;

  public static int Theme_MaterialComponents_NoActionBar_Bridge = 2132083714;

  /**
   * Theme_PlayCore_Transparent is 2132083720, with 2132083715 to 2132083719 unassigned here. The
   * ThemeOverlay block starts at 2132083725.
   */
  public static int Theme_PlayCore_Transparent = 2132083720;

  /**
   * The ThemeOverlay fields run from 2132083725 to 2132083838, in AppCompat, Design, Material3 and
   * then MaterialComponents order.
   */
  public static int ThemeOverlay_AppCompat = 2132083725;

  public static int ThemeOverlay_AppCompat_ActionBar = 2132083726;

  public static int ThemeOverlay_AppCompat_Dark = 2132083727;

  public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083728;

  public static int ThemeOverlay_AppCompat_DayNight = 2132083729;

  public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083730;

  public static int ThemeOverlay_AppCompat_Dialog = 2132083731;

  public static int ThemeOverlay_AppCompat_Dialog_Alert = 2132083732;

  public static int ThemeOverlay_AppCompat_Light = 2132083733;

  public static int ThemeOverlay_Design_TextInputEditText = 2132083734;

  public static int ThemeOverlay_Material3 = 2132083735;

  public static int ThemeOverlay_Material3_ActionBar = 2132083736;

  public static int ThemeOverlay_Material3_AutoCompleteTextView = 2132083737;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083738;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083739;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083740;

  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083741;

  public static int ThemeOverlay_Material3_BottomAppBar = 2132083742;

  public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083743;

  public static int ThemeOverlay_Material3_BottomNavigationView = 2132083744;

  public static int ThemeOverlay_Material3_BottomSheetDialog = 2132083745;

  public static int ThemeOverlay_Material3_Button = 2132083746;

  public static int ThemeOverlay_Material3_Button_ElevatedButton = 2132083747;

  public static int ThemeOverlay_Material3_Button_IconButton = 2132083748;

  public static int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083749;

  public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083750;

  public static int ThemeOverlay_Material3_Button_TextButton = 2132083751;

  public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083752;

  public static int ThemeOverlay_Material3_Button_TonalButton = 2132083753;

  public static int ThemeOverlay_Material3_Chip = 2132083754;

  public static int ThemeOverlay_Material3_Chip_Assist = 2132083755;

  public static int ThemeOverlay_Material3_Dark = 2132083756;

  public static int ThemeOverlay_Material3_Dark_ActionBar = 2132083757;

  public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083758;

  public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083759;

  public static int ThemeOverlay_Material3_Dialog = 2132083760;

  public static int ThemeOverlay_Material3_Dialog_Alert = 2132083761;

  public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083762;

  public static int ThemeOverlay_Material3_DynamicColors_Dark = 2132083763;

  public static int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083764;

  public static int ThemeOverlay_Material3_DynamicColors_Light = 2132083765;

  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083766;

  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083767;

  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083768;

  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083769;

  public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083770;

  public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083771;

  public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083772;

  public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083773;

  public static int ThemeOverlay_Material3_HarmonizedColors = 2132083774;

  public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083775;

  public static int ThemeOverlay_Material3_Light = 2132083776;

  public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083777;

  public static int ThemeOverlay_Material3_MaterialAlertDialog = 2132083778;

  public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083779;

  public static int ThemeOverlay_Material3_MaterialCalendar = 2132083780;

  public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083781;

  public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083782;

  public static int ThemeOverlay_Material3_MaterialTimePicker = 2132083783;

  public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083784;

  public static int ThemeOverlay_Material3_NavigationRailView = 2132083785;

  public static int ThemeOverlay_Material3_NavigationView = 2132083786;

  public static int ThemeOverlay_Material3_PersonalizedColors = 2132083787;

  public static int ThemeOverlay_Material3_Search = 2132083788;

  public static int ThemeOverlay_Material3_SideSheetDialog = 2132083789;

  public static int ThemeOverlay_Material3_Snackbar = 2132083790;

  public static int ThemeOverlay_Material3_TabLayout = 2132083791;

  public static int ThemeOverlay_Material3_TextInputEditText = 2132083792;

  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132083793;

  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132083794;

  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132083795;

  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132083796;

  public static int ThemeOverlay_Material3_Toolbar_Surface = 2132083797;

  /**
   * ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon, 2132083798, comes after every
   * ThemeOverlay_Material3 field because MaterialAlertDialog sorts after Material3.
   * ThemeOverlay_MaterialComponents follows at 2132083799.
   */
  public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083798;

  public static int ThemeOverlay_MaterialComponents = 2132083799;

  public static int ThemeOverlay_MaterialComponents_ActionBar = 2132083800;

  public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083801;

  public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083802;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083803;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083804;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083805;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083806;

  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083807;

  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083808;

  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083809;

  public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083810;

  public static int ThemeOverlay_MaterialComponents_Dark = 2132083811;

  public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083812;

  public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083813;

  public static int ThemeOverlay_MaterialComponents_Dialog = 2132083814;

  public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083815;

  public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132083816;

  public static int ThemeOverlay_MaterialComponents_Light = 2132083817;

  public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132083818;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083819;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083820;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083821;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083822;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083823;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083824;

  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083825;

  public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083826;

  public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083827;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083828;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083829;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083830;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083831;

  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083832;

  public static int ThemeOverlay_MaterialComponents_TimePicker = 2132083833;

  public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083834;

  public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083835;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132083836;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083837;

  public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083838;

  /**
   * The Toolbar styles take 2132083844 to 2132083850. UbCustomRatingBar is 2132083852, so
   * 2132083851 has no field.
   */
  public static int ToolbarBaseStyle = 2132083844;

  public static int ToolbarBaseStyleNew = 2132083845;

  public static int ToolbarMenuStyle = 2132083846;

  public static int ToolbarNoShadowStyle = 2132083847;

  public static int ToolbarShadowStyle = 2132083848;

  public static int ToolbarSubtitleBaseStyle = 2132083849;

  public static int ToolbarTitleBaseStyle = 2132083850;

  public static int UbCustomRatingBar = 2132083852;

  public static int UbNavigationButtonsStyle = 2132083853;

  /**
   * The UrbanAirship fields run from 2132083854 to 2132083937. The InAppBanner, InAppFullscreen,
   * InAppHtml and InAppModal groups nest Layout, Body, Heading and MediaView segments, and several
   * have HeaderBodyMedia, HeaderMediaBody and MediaHeaderBody variants, each with its own ID.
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
   * WagHomeTheme is 2132083948, after a gap of ten from 2132083937. The Widget_AppCompat fields
   * begin at 2132083966.
   */
  public static int WagHomeTheme = 2132083948;

  /**
   * The Widget_AppCompat fields take 2132083966 to 2132084038, and the Light variants sit between
   * 2132083992 and 2132084013.
   */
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

  public static int Widget_AppCompat_Button_Borderless = 2132083978;

  public static int Widget_AppCompat_Button_Borderless_Colored = 2132083979;

  public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083980;

  public static int Widget_AppCompat_Button_Colored = 2132083981;

  public static int Widget_AppCompat_Button_Small = 2132083982;

  public static int Widget_AppCompat_ButtonBar = 2132083983;

  public static int Widget_AppCompat_ButtonBar_AlertDialog = 2132083984;

  public static int Widget_AppCompat_CompoundButton_CheckBox = 2132083985;

  public static int Widget_AppCompat_CompoundButton_RadioButton = 2132083986;

  public static int Widget_AppCompat_CompoundButton_Switch = 2132083987;

  public static int Widget_AppCompat_DrawerArrowToggle = 2132083988;

  public static int Widget_AppCompat_DropDownItem_Spinner = 2132083989;

  public static int Widget_AppCompat_EditText = 2132083990;

  public static int Widget_AppCompat_ImageButton = 2132083991;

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
   * Widget_BottomNavigationView is 2132084039, and the Widget_Compat fields are 2132084041 and
   * 2132084042, so 2132084040 has no field.
   */
  public static int Widget_BottomNavigationView = 2132084039;

  public static int Widget_Compat_NotificationActionContainer = 2132084041;

  public static int Widget_Compat_NotificationActionText = 2132084042;

  /**
   * The Widget_Design fields take 2132084043 to 2132084053. Widget_Material3 then runs from
   * 2132084054 to 2132084224, the longest unbroken run in the table.
   */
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

  public static int Widget_Material3_ChipGroup = 2132084105;

  public static int Widget_Material3_CircularProgressIndicator = 2132084106;

  public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132084107;

  public static int Widget_Material3_CircularProgressIndicator_Legacy = 2132084108;

  public static int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 2132084109;

  public static int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 2132084110;

  public static int Widget_Material3_CircularProgressIndicator_Legacy_Small = 2132084111;

  public static int Widget_Material3_CircularProgressIndicator_Medium = 2132084112;

  public static int Widget_Material3_CircularProgressIndicator_Small = 2132084113;

  public static int Widget_Material3_CollapsingToolbar = 2132084114;

  public static int Widget_Material3_CollapsingToolbar_Large = 2132084115;

  public static int Widget_Material3_CollapsingToolbar_Medium = 2132084116;

  public static int Widget_Material3_CompoundButton_CheckBox = 2132084117;

  public static int Widget_Material3_CompoundButton_MaterialSwitch = 2132084118;

  public static int Widget_Material3_CompoundButton_RadioButton = 2132084119;

  public static int Widget_Material3_CompoundButton_Switch = 2132084120;

  public static int Widget_Material3_DrawerLayout = 2132084121;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132084122;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132084123;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132084124;

  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132084125;

  public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132084126;

  public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132084127;

  public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132084128;

  public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132084129;

  public static int Widget_Material3_FloatingActionButton_Large_Primary = 2132084130;

  public static int Widget_Material3_FloatingActionButton_Large_Secondary = 2132084131;

  public static int Widget_Material3_FloatingActionButton_Large_Surface = 2132084132;

  public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132084133;

  public static int Widget_Material3_FloatingActionButton_Primary = 2132084134;

  public static int Widget_Material3_FloatingActionButton_Secondary = 2132084135;

  public static int Widget_Material3_FloatingActionButton_Small_Primary = 2132084136;

  public static int Widget_Material3_FloatingActionButton_Small_Secondary = 2132084137;

  public static int Widget_Material3_FloatingActionButton_Small_Surface = 2132084138;

  public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132084139;

  public static int Widget_Material3_FloatingActionButton_Surface = 2132084140;

  public static int Widget_Material3_FloatingActionButton_Tertiary = 2132084141;

  public static int Widget_Material3_Light_ActionBar_Solid = 2132084142;

  public static int Widget_Material3_LinearProgressIndicator = 2132084143;

  public static int Widget_Material3_LinearProgressIndicator_Legacy = 2132084144;

  public static int Widget_Material3_MaterialButtonToggleGroup = 2132084145;

  public static int Widget_Material3_MaterialCalendar = 2132084146;

  public static int Widget_Material3_MaterialCalendar_Day = 2132084147;

  public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2132084148;

  public static int Widget_Material3_MaterialCalendar_Day_Selected = 2132084149;

  public static int Widget_Material3_MaterialCalendar_Day_Today = 2132084150;

  public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132084151;

  public static int Widget_Material3_MaterialCalendar_DayTextView = 2132084152;

  public static int Widget_Material3_MaterialCalendar_Fullscreen = 2132084153;

  public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132084154;

  public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2132084155;

  public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2132084156;

  public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132084157;

  public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2132084158;

  public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132084159;

  public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2132084160;

  public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132084161;

  public static int Widget_Material3_MaterialCalendar_Item = 2132084162;

  public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132084163;

  public static int Widget_Material3_MaterialCalendar_MonthTextView = 2132084164;

  public static int Widget_Material3_MaterialCalendar_Year = 2132084165;

  public static int Widget_Material3_MaterialCalendar_Year_Selected = 2132084166;

  public static int Widget_Material3_MaterialCalendar_Year_Today = 2132084167;

  public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132084168;

  public static int Widget_Material3_MaterialDivider = 2132084169;

  public static int Widget_Material3_MaterialDivider_Heavy = 2132084170;

  public static int Widget_Material3_MaterialTimePicker = 2132084171;

  public static int Widget_Material3_MaterialTimePicker_Button = 2132084172;

  public static int Widget_Material3_MaterialTimePicker_Clock = 2132084173;

  public static int Widget_Material3_MaterialTimePicker_Display = 2132084174;

  public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2132084175;

  public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132084176;

  public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132084177;

  public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132084178;

  public static int Widget_Material3_MaterialTimePicker_ImageButton = 2132084179;

  public static int Widget_Material3_NavigationRailView = 2132084180;

  public static int Widget_Material3_NavigationRailView_ActiveIndicator = 2132084181;

  public static int Widget_Material3_NavigationRailView_Badge = 2132084182;

  public static int Widget_Material3_NavigationView = 2132084183;

  public static int Widget_Material3_PopupMenu = 2132084184;

  public static int Widget_Material3_PopupMenu_ContextMenu = 2132084185;

  public static int Widget_Material3_PopupMenu_ListPopupWindow = 2132084186;

  public static int Widget_Material3_PopupMenu_Overflow = 2132084187;

  public static int Widget_Material3_Search_ActionButton_Overflow = 2132084188;

  public static int Widget_Material3_Search_Toolbar_Button_Navigation = 2132084189;

  public static int Widget_Material3_SearchBar = 2132084190;

  public static int Widget_Material3_SearchBar_Outlined = 2132084191;

  public static int Widget_Material3_SearchView = 2132084192;

  public static int Widget_Material3_SearchView_Prefix = 2132084193;

  public static int Widget_Material3_SearchView_Toolbar = 2132084194;

  public static int Widget_Material3_SideSheet = 2132084195;

  public static int Widget_Material3_SideSheet_Detached = 2132084196;

  public static int Widget_Material3_SideSheet_Modal = 2132084197;

  public static int Widget_Material3_SideSheet_Modal_Detached = 2132084198;

  public static int Widget_Material3_Slider = 2132084199;

  public static int Widget_Material3_Slider_Label = 2132084200;

  public static int Widget_Material3_Slider_Legacy = 2132084201;

  public static int Widget_Material3_Slider_Legacy_Label = 2132084202;

  public static int Widget_Material3_Snackbar = 2132084203;

  public static int Widget_Material3_Snackbar_FullWidth = 2132084204;

  public static int Widget_Material3_Snackbar_TextView = 2132084205;

  public static int Widget_Material3_TabLayout = 2132084206;

  public static int Widget_Material3_TabLayout_OnSurface = 2132084207;

  public static int Widget_Material3_TabLayout_Secondary = 2132084208;

  public static int Widget_Material3_TextInputEditText_FilledBox = 2132084209;

  public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132084210;

  public static int Widget_Material3_TextInputEditText_OutlinedBox = 2132084211;

  public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132084212;

  public static int Widget_Material3_TextInputLayout_FilledBox = 2132084213;

  public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132084214;

  public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084215;

  public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084216;

  public static int Widget_Material3_TextInputLayout_OutlinedBox = 2132084217;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132084218;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084219;

  public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084220;

  public static int Widget_Material3_Toolbar = 2132084221;

  public static int Widget_Material3_Toolbar_OnSurface = 2132084222;

  public static int Widget_Material3_Toolbar_Surface = 2132084223;

  public static int Widget_Material3_Tooltip = 2132084224;

  /**
   * The Widget_MaterialComponents fields take 2132084225 to 2132084350.
   * Widget_Support_CoordinatorLayout follows at 2132084352, skipping 2132084351.
   */
  public static int Widget_MaterialComponents_ActionBar_Primary = 2132084225;

  public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132084226;

  public static int Widget_MaterialComponents_ActionBar_Solid = 2132084227;

  public static int Widget_MaterialComponents_ActionBar_Surface = 2132084228;

  public static int Widget_MaterialComponents_ActionMode = 2132084229;

  public static int Widget_MaterialComponents_AppBarLayout_Primary = 2132084230;

  public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132084231;

  public static int Widget_MaterialComponents_AppBarLayout_Surface = 2132084232;

  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132084233;

  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132084234;

  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132084235;

  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132084236;

  public static int Widget_MaterialComponents_Badge = 2132084237;

  public static int Widget_MaterialComponents_BottomAppBar = 2132084238;

  public static int Widget_MaterialComponents_BottomAppBar_Colored = 2132084239;

  public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132084240;

  public static int Widget_MaterialComponents_BottomNavigationView = 2132084241;

  public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2132084242;

  public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132084243;

  public static int Widget_MaterialComponents_BottomSheet = 2132084244;

  public static int Widget_MaterialComponents_BottomSheet_Modal = 2132084245;

  public static int Widget_MaterialComponents_Button = 2132084246;

  public static int Widget_MaterialComponents_Button_Icon = 2132084247;

  public static int Widget_MaterialComponents_Button_OutlinedButton = 2132084248;

  public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132084249;

  public static int Widget_MaterialComponents_Button_TextButton = 2132084250;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2132084251;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132084252;

  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132084253;

  public static int Widget_MaterialComponents_Button_TextButton_Icon = 2132084254;

  public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132084255;

  public static int Widget_MaterialComponents_Button_UnelevatedButton = 2132084256;

  public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132084257;

  public static int Widget_MaterialComponents_CardView = 2132084258;

  public static int Widget_MaterialComponents_CheckedTextView = 2132084259;

  public static int Widget_MaterialComponents_Chip_Action = 2132084260;

  public static int Widget_MaterialComponents_Chip_Choice = 2132084261;

  public static int Widget_MaterialComponents_Chip_Entry = 2132084262;

  public static int Widget_MaterialComponents_Chip_Filter = 2132084263;

  public static int Widget_MaterialComponents_ChipGroup = 2132084264;

  public static int Widget_MaterialComponents_CircularProgressIndicator = 2132084265;

  public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132084266;

  public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132084267;

  public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132084268;

  public static int Widget_MaterialComponents_CollapsingToolbar = 2132084269;

  public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2132084270;

  public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2132084271;

  public static int Widget_MaterialComponents_CompoundButton_Switch = 2132084272;

  public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132084273;

  public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132084274;

  public static int Widget_MaterialComponents_FloatingActionButton = 2132084275;

  public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2132084276;

  public static int Widget_MaterialComponents_LinearProgressIndicator = 2132084277;

  public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132084278;

  public static int Widget_MaterialComponents_MaterialCalendar = 2132084279;

  public static int Widget_MaterialComponents_MaterialCalendar_Day = 2132084280;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132084281;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132084282;

  public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132084283;

  public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132084284;

  public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132084285;

  public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132084286;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132084287;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132084288;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132084289;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132084290;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132084291;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132084292;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132084293;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132084294;

  public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132084295;

  public static int Widget_MaterialComponents_MaterialCalendar_Item = 2132084296;

  public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132084297;

  public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132084298;

  public static int Widget_MaterialComponents_MaterialCalendar_Year = 2132084299;

  public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132084300;

  public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132084301;

  public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132084302;

  public static int Widget_MaterialComponents_MaterialDivider = 2132084303;

  public static int Widget_MaterialComponents_NavigationRailView = 2132084304;

  public static int Widget_MaterialComponents_NavigationRailView_Colored = 2132084305;

  public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132084306;

  public static int Widget_MaterialComponents_NavigationRailView_Compact = 2132084307;

  public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132084308;

  public static int Widget_MaterialComponents_NavigationView = 2132084309;

  public static int Widget_MaterialComponents_PopupMenu = 2132084310;

  public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132084311;

  public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132084312;

  public static int Widget_MaterialComponents_PopupMenu_Overflow = 2132084313;

  public static int Widget_MaterialComponents_ProgressIndicator = 2132084314;

  public static int Widget_MaterialComponents_ShapeableImageView = 2132084315;

  public static int Widget_MaterialComponents_Slider = 2132084316;

  public static int Widget_MaterialComponents_Snackbar = 2132084317;

  public static int Widget_MaterialComponents_Snackbar_FullWidth = 2132084318;

  public static int Widget_MaterialComponents_Snackbar_TextView = 2132084319;

  public static int Widget_MaterialComponents_TabLayout = 2132084320;

  public static int Widget_MaterialComponents_TabLayout_Colored = 2132084321;

  public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084322;

  public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084323;

  public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084324;

  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084325;

  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084326;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084327;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084328;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084329;

  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084330;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084331;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084332;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084333;

  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084334;

  public static int Widget_MaterialComponents_TextView = 2132084335;

  public static int Widget_MaterialComponents_TimePicker = 2132084336;

  public static int Widget_MaterialComponents_TimePicker_Button = 2132084337;

  public static int Widget_MaterialComponents_TimePicker_Clock = 2132084338;

  public static int Widget_MaterialComponents_TimePicker_Display = 2132084339;

  public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084340;

  public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084341;

  public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084342;

  public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084343;

  public static int Widget_MaterialComponents_TimePicker_ImageButton = 2132084344;

  public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084345;

  public static int Widget_MaterialComponents_Toolbar = 2132084346;

  public static int Widget_MaterialComponents_Toolbar_Primary = 2132084347;

  public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084348;

  public static int Widget_MaterialComponents_Toolbar_Surface = 2132084349;

  public static int Widget_MaterialComponents_Tooltip = 2132084350;

  public static int Widget_Support_CoordinatorLayout = 2132084352;

  /**
   * These five widget fields, 2132084353 to 2132084357, mirror the Base_Widget fields of the same
   * name at 2132083011 to 2132083015, 3342 values lower.
   */
  public static int Widget_UrbanAirship_MessageCenter_Item_CheckBox = 2132084353;

  public static int Widget_UrbanAirship_MessageCenter_Item_Container = 2132084354;

  public static int Widget_UrbanAirship_MessageCenter_Item_Date = 2132084355;

  public static int Widget_UrbanAirship_MessageCenter_Item_Icon = 2132084356;

  public static int Widget_UrbanAirship_MessageCenter_Item_Title = 2132084357;

  /**
   * From here on, names start with a lowercase letter, and the values start at 2132084361.
   * Declaration order follows the values, not the names: the two telreZa fields, 2132084362 and
   * 2132084363, sit between add_card_btn_style and advantage_card_harmonisation_menu_item_style.
   */
  public static int add_card_btn_style = 2132084361;

  public static int telreZaLabelStyle = 2132084362;

  public static int telreZaValueStyle = 2132084363;

  public static int advantage_card_harmonisation_menu_item_style = 2132084364;

  public static int advantage_card_harmonisation_menu_item_underline_style = 2132084365;

  public static int advantage_card_harmonisation_title_style = 2132084366;

  public static int animation_image_height_dimens = 2132084368;

  public static int app_hornisation_collaps_title = 2132084376;

  public static int back_to_top = 2132084379;

  public static int blue_btn_style = 2132084380;

  public static int blue_btn_style_new = 2132084381;

  public static int blue_btn_style_without_bg = 2132084382;

  public static int blue_button_style = 2132084384;

  public static int bootsButton = 2132084386;

  public static int border_btn_style = 2132084390;

  public static int border_btn_style_new = 2132084391;

  public static int btn_resend_code = 2132084392;

  public static int callNowText = 2132084393;

  public static int card_register_btn_style = 2132084394;

  public static int contactDescText = 2132084400;

  public static int contactPhoneNumberText = 2132084401;

  public static int contactText = 2132084402;

  public static int copy_dialog_btn_style = 2132084403;

  public static int customRatingBar = 2132084415;

  public static int customRatingBarForWriteComment = 2132084416;

  public static int divider_line = 2132084420;

  public static int gridviewText = 2132084438;

  public static int gridviewText_14 = 2132084439;

  public static int hamburger_login_button_style = 2132084440;

  public static int hamburger_register_button_style = 2132084441;

  public static int helpTilteText = 2132084442;

  public static int image_height_dimens = 2132084456;

  public static int light_blue_btn_style = 2132084477;

  public static int light_blue_btn_style_new = 2132084478;

  public static int loading_view = 2132084479;

  public static int login_btn_style = 2132084482;

  public static int myaccount_divider_line = 2132084492;

  /**
   * offerTelreZaText, 2132084510, is declared before offerLoadingText, 2132084511, even though the
   * name would sort after it, which again shows that the order follows the values.
   */
  public static int offerTelreZaText = 2132084510;

  public static int offerLoadingText = 2132084511;

  public static int offerOnBoardingDescriptionStyle = 2132084512;

  public static int offerOnboardingIconTickBlueStyle = 2132084513;

  public static int offerSummaryText = 2132084514;

  public static int offerSummaryTextNew = 2132084515;

  public static int offerTermsText = 2132084516;

  public static int offerTermsTextNew = 2132084517;

  public static int offerTitleText = 2132084518;

  public static int offerTitleTextNew = 2132084519;

  public static int offer_landing_desc_style = 2132084520;

  public static int offer_ui_padding_style = 2132084521;

  public static int on_boarding_image_style = 2132084524;

  public static int onboarding_image_root_height_dimens = 2132084527;

  public static int order_history_package_divider = 2132084528;

  public static int order_history_view_detail = 2132084529;

  public static int otp_submit_btn_style = 2132084531;

  public static int permission_action_button = 2132084535;

  public static int permission_blue_button = 2132084536;

  public static int permission_content_bottom = 2132084537;

  public static int permission_content_top = 2132084538;

  public static int permission_tap_tv = 2132084539;

  public static int permission_title_tv = 2132084540;

  /**
   * progressBarBlue is 2132084611, while permission_title_tv before it is 2132084540, a stretch of
   * 70 values with no field in this table.
   */
  public static int progressBarBlue = 2132084611;

  public static int progressBarWhite = 2132084612;

  public static int progressDialog = 2132084613;

  public static int progressSpinner = 2132084614;

  public static int progressSpinnerMfa = 2132084615;

  public static int rectangle_border_button_style = 2132084628;

  public static int redeemOfferTutorialImageStyle = 2132084630;

  public static int register_btn_style = 2132084633;

  public static int reviewRatingBar = 2132084639;

  public static int rounded_corner_carousel_department_card_view_style = 2132084641;

  public static int rounded_corner_department_card_view_style = 2132084642;

  public static int rounded_corner_popular_deals_style = 2132084643;

  public static int rounded_corner_style = 2132084644;

  /**
   * sc_ButtonBase is declared last of the four sc_ fields with the highest value, 2132084653, so
   * here too the order follows the values rather than the names.
   */
  public static int sc_Button = 2132084650;

  public static int sc_Button_Ghost = 2132084651;

  public static int sc_Button_Primary = 2132084652;

  public static int sc_ButtonBase = 2132084653;

  public static int search_layout_content = 2132084657;

  public static int shopOnBoardingDescriptionStyle = 2132084663;

  public static int shopOnboardingIconTickBlueStyle = 2132084664;

  public static int shop_light_blue_btn_style = 2132084665;

  public static int shop_light_blue_btn_style_app_hormonisation = 2132084666;

  public static int storeHoursCommonStyle = 2132084679;

  public static int styleContactScreenDivider = 2132084739;

  public static int styleHelpScreenDivider = 2132084740;

  public static int tc_item_style = 2132084746;

  public static int tileHeadingText = 2132084747;

  public static int title = 2132084748;

  public static int variant_layout_style = 2132084764;

  public static int variant_text_style = 2132084765;

  /**
   * The four layout_content fields are 2132084768, 2132084769, 2132084776 and 2132084777. The six
   * values between the pairs have no field here.
   */
  public static int wFhW_layout_content = 2132084768;

  public static int wWhF_layout_content = 2132084769;

  public static int whF_layout_content = 2132084776;

  public static int whW_layout_content = 2132084777;

  /**
   * Blocks instantiation from outside the class, so all access goes through the static fields.
   */
  private R$style() {}
}
