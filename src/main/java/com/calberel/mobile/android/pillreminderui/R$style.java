/*
 * Maps style and theme names to integer resource identifiers, one public static int per style, so
 * calling code can pass a style or theme ID to platform and library calls without spelling out the
 * number. No methods run here: every member is a field read by other classes, plus a private
 * constructor. The fields are not final, so they are not compile-time constants; readers load the
 * current value at run time, and these fields cannot serve as switch case labels. Every value
 * starts with 0x7f15, and the low four hex digits run from 0x0000 to 0x0829. Declaration order
 * mostly follows the names, so it often differs from value order.
 */
package com.calberel.mobile.android.pillreminderui;

/**
 * Works as a namespace, not a type to instantiate: callers write R$style.SomeName and never need
 * an object. Because each field is a plain int, the compiler cannot tell a style ID from any other
 * int, so passing one where another kind of resource ID is expected is not caught at build time.
 * The shared 0x7f15 prefix of every value here helps you recognise, in a debugger or a log, a
 * number that came from this table.
 */
public final class R$style {

    /**
     * Holds the lowest value in the class, 0x7f150000, which is 2132082688 in decimal. Logs often
     * print IDs in decimal, so subtracting that base gives the low part directly. For example,
     * 2132082695 minus 2132082688 is 7, so that logged ID is 0x7f150007, the AlertDialogBelritra
     * entry below.
     */
    public static int AboutInfoContent = 0x7f150000;

    /**
     * One above AboutInfoContent, so the two About entries are adjacent both in name order and in
     * value.
     */
    public static int AboutInfoTitle = 0x7f150001;

    /**
     * The four AlertDialog-prefixed entries hold 0x04 to 0x07 in their low bits but are declared
     * in the value order 04, 07, 05, 06. Code must never assume that a field's position in this
     * class matches its numeric order.
     */
    public static int AlertDialog = 0x7f150004;

    public static int AlertDialogBelritra = 0x7f150007;

    /**
     * This field comes after AlertDialogBelritra because 'S' (0x53) sorts before '_' (0x5F). Its
     * value, 0x7f150005, is still lower than that field's 0x7f150007.
     */
    public static int AlertDialog_AppCompat = 0x7f150005;

    /**
     * The Light variant sits one above its base, at 0x06 against 0x05. This plus-one pattern
     * between a base name and its suffixed variant recurs through the class, but it does not hold
     * everywhere, so always read the literal instead of computing an ID by offset.
     */
    public static int AlertDialog_AppCompat_Light = 0x7f150006;


    /**
     * Declared first in the Animation group even though its value, 0x11, is the highest in that
     * group. "AnimationT" sorts before "Animation_" because 'T' (0x54) is below '_' (0x5F).
     */
    public static int AnimationTheme_Window = 0x7f150011;

    /**
     * Starts a run of nine Animation_ entries that go from 0x08 to 0x10, each one above the one
     * before. Here declaration order and value order agree.
     */
    public static int Animation_AppCompat_Dialog = 0x7f150008;

    public static int Animation_AppCompat_DropDownUp = 0x7f150009;

    public static int Animation_AppCompat_Tooltip = 0x7f15000a;

    public static int Animation_Design_BottomSheetDialog = 0x7f15000b;

    public static int Animation_Material3_BottomSheetDialog = 0x7f15000c;

    public static int Animation_Material3_SideSheetDialog = 0x7f15000d;

    /**
     * The Left and Right side-sheet animations follow their base entry at 0x0d as 0x0e and 0x0f.
     * Each is a separate ID, so switching the base animation does not switch these.
     */
    public static int Animation_Material3_SideSheetDialog_Left = 0x7f15000e;

    public static int Animation_Material3_SideSheetDialog_Right = 0x7f15000f;

    public static int Animation_MaterialComponents_BottomSheetDialog = 0x7f150010;


    /**
     * The four app-theme names here carry 0x15, 0x1f, 0x1e and 0x12 in declaration order. Name
     * sorting puts "AppTheme" before "AppThemeButton" before "AppTheme_Transparent" before
     * "App_Theme_NoTitleBar", which is the reverse of value order for the last three.
     */
    public static int AppTheme = 0x7f150015;

    /**
     * Its value, 0x1f, is one above the next field's 0x1e, yet it is declared first because
     * "AppThemeB" sorts before "AppTheme_".
     */
    public static int AppThemeButton = 0x7f15001f;

    public static int AppTheme_Transparent = 0x7f15001e;

    /**
     * Has the lowest value of the four app-theme entries (0x12) but is declared last, because
     * "App_" sorts after "AppT". It is also a different ID from AppTheme, so using one name in
     * place of the other selects a different style.
     */
    public static int App_Theme_NoTitleBar = 0x7f150012;


    /**
     * Comes after the App_ entries because lowercase 'b' (0x62) sorts above '_' (0x5F). It comes
     * before Application because 'b' is below 'l'.
     */
    public static int AppbarDivider = 0x7f150020;

    /**
     * The Application entries run from 0x21 to 0x28 in declaration order, each one above the last,
     * so in this group name order and value order agree.
     */
    public static int Application_NoActionBar = 0x7f150021;

    public static int Application_NoActionBar_Tutorial = 0x7f150022;

    /**
     * A different ID from the QuasaTraTheme entry further down (0x265). The shared wording in the
     * two names does not make them interchangeable.
     */
    public static int Application_QuasaTraTheme = 0x7f150023;

    /**
     * Application_Theme (0x24) and its four suffixed forms (0x25 to 0x28) are separate IDs.
     * Applying the base theme does not apply the Dialog, Tab or ToolBar_Dialog variants.
     */
    public static int Application_Theme = 0x7f150024;

    public static int Application_Theme_Dialog = 0x7f150025;

    public static int Application_Theme_Tab = 0x7f150026;

    public static int Application_Theme_Tab_ShoppingList = 0x7f150027;

    public static int Application_Theme_ToolBar_Dialog = 0x7f150028;


    public static int AssuranceAppThemeDark = 0x7f150029;

    /**
     * A different value (0x2a) from the PlacesAutocompleteFullscreen entry (0x269), so choosing
     * between the two names selects different styles.
     */
    public static int AutocompleteFullscreen = 0x7f15002a;

    /**
     * The Base_-prefixed AlertDialog entries (0x2c, 0x2d) are distinct from the unprefixed
     * AlertDialog_AppCompat pair (0x05, 0x06). Swapping the prefixed and unprefixed names changes
     * which style is applied.
     */
    public static int Base_AlertDialog_AppCompat = 0x7f15002c;

    public static int Base_AlertDialog_AppCompat_Light = 0x7f15002d;

    public static int Base_Animation_AppCompat_Dialog = 0x7f15002e;

    public static int Base_Animation_AppCompat_DropDownUp = 0x7f15002f;

    public static int Base_Animation_AppCompat_Tooltip = 0x7f150030;

    public static int Base_CardView = 0x7f150031;

    /**
     * Declared before Base_DialogWindowTitle_AppCompat even though its value is one higher (0x33
     * against 0x32). "TitleB" sorts before "Title_" because 'B' (0x42) is below '_' (0x5F).
     */
    public static int Base_DialogWindowTitleBackground_AppCompat = 0x7f150033;

    public static int Base_DialogWindowTitle_AppCompat = 0x7f150032;

    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f150034;

    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f150035;

    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f150036;

    /**
     * Starts 53 Base_TextAppearance entries whose values run from 0x37 to 0x6b, each one above the
     * one before, in declaration order. You can find a neighbour's value by counting lines within
     * this run only.
     */
    public static int Base_TextAppearance_AppCompat = 0x7f150037;

    public static int Base_TextAppearance_AppCompat_Body1 = 0x7f150038;

    public static int Base_TextAppearance_AppCompat_Body2 = 0x7f150039;

    public static int Base_TextAppearance_AppCompat_Button = 0x7f15003a;

    public static int Base_TextAppearance_AppCompat_Caption = 0x7f15003b;

    public static int Base_TextAppearance_AppCompat_Display1 = 0x7f15003c;

    public static int Base_TextAppearance_AppCompat_Display2 = 0x7f15003d;

    public static int Base_TextAppearance_AppCompat_Display3 = 0x7f15003e;

    public static int Base_TextAppearance_AppCompat_Display4 = 0x7f15003f;

    public static int Base_TextAppearance_AppCompat_Headline = 0x7f150040;

    public static int Base_TextAppearance_AppCompat_Inverse = 0x7f150041;

    public static int Base_TextAppearance_AppCompat_Large = 0x7f150042;

    public static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f150043;

    /**
     * Light_Widget entries sort between Large_Inverse and Medium because 'L' comes before 'M'.
     * Their values (0x44, 0x45) keep rising in the same order.
     */
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f150044;

    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f150045;

    public static int Base_TextAppearance_AppCompat_Medium = 0x7f150046;

    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f150047;

    public static int Base_TextAppearance_AppCompat_Menu = 0x7f150048;

    public static int Base_TextAppearance_AppCompat_SearchResult = 0x7f150049;

    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f15004a;

    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f15004b;

    public static int Base_TextAppearance_AppCompat_Small = 0x7f15004c;

    public static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f15004d;

    public static int Base_TextAppearance_AppCompat_Subhead = 0x7f15004e;

    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f15004f;

    public static int Base_TextAppearance_AppCompat_Title = 0x7f150050;

    public static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f150051;

    public static int Base_TextAppearance_AppCompat_Tooltip = 0x7f150052;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f150053;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f150054;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f150055;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f150056;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f150057;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f150058;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f150059;

    public static int Base_TextAppearance_AppCompat_Widget_Button = 0x7f15005a;

    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f15005b;

    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f15005c;

    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f15005d;

    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f15005e;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f15005f;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f150060;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f150061;

    public static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f150062;

    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f150063;

    public static int Base_TextAppearance_Material3_Search = 0x7f150064;

    public static int Base_TextAppearance_MaterialComponents_Badge = 0x7f150065;

    public static int Base_TextAppearance_MaterialComponents_Button = 0x7f150066;

    public static int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f150067;

    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f150068;

    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f150069;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f15006a;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f15006b;


    /**
     * The Base_ThemeOverlay entries (0x9c to 0xac) are declared before the Base_Theme_ entries
     * (0x6c to 0x98) even though their values are higher. "ThemeO" sorts before "Theme_" because
     * 'O' (0x4F) is below '_' (0x5F).
     */
    public static int Base_ThemeOverlay_AppCompat = 0x7f15009c;

    public static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f15009d;

    public static int Base_ThemeOverlay_AppCompat_Dark = 0x7f15009e;

    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f15009f;

    public static int Base_ThemeOverlay_AppCompat_Dialog = 0x7f1500a0;

    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1500a1;

    public static int Base_ThemeOverlay_AppCompat_Light = 0x7f1500a2;

    public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x7f1500a3;

    public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500a4;

    public static int Base_ThemeOverlay_Material3_Dialog = 0x7f1500a5;

    public static int Base_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500a6;

    public static int Base_ThemeOverlay_Material3_TextInputEditText = 0x7f1500a7;

    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f1500a8;

    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1500a9;

    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1500aa;

    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1500ab;

    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1500ac;


    /**
     * Base_Theme_AppCompat at 0x6c is the lowest value among the Base_Theme and Base_ThemeOverlay
     * entries, though it is declared after the overlays.
     */
    public static int Base_Theme_AppCompat = 0x7f15006c;

    public static int Base_Theme_AppCompat_CompactMenu = 0x7f15006d;

    public static int Base_Theme_AppCompat_Dialog = 0x7f15006e;

    /**
     * DialogWhenLarge (0x72) is declared before the Dialog_ variants (0x6f to 0x71) because 'W'
     * (0x57) sorts below '_'. The value order is the reverse: the three Dialog_ variants fill
     * 0x6f, 0x70, 0x71 and DialogWhenLarge follows at 0x72.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f150072;

    public static int Base_Theme_AppCompat_Dialog_Alert = 0x7f15006f;

    public static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f150070;

    public static int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f150071;

    public static int Base_Theme_AppCompat_Light = 0x7f150073;

    public static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f150074;

    public static int Base_Theme_AppCompat_Light_Dialog = 0x7f150075;

    /**
     * Same ordering as the non-Light group above. Light_DialogWhenLarge is 0x79 and is declared
     * ahead of Light_Dialog_Alert, FixedSize and MinWidth at 0x76 to 0x78.
     */
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f150079;

    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f150076;

    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f150077;

    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f150078;

    public static int Base_Theme_Material3_Dark = 0x7f15007a;

    public static int Base_Theme_Material3_Dark_BottomSheetDialog = 0x7f15007b;

    public static int Base_Theme_Material3_Dark_Dialog = 0x7f15007c;

    /**
     * Dark_DialogWhenLarge (0x7e) is declared before Dark_Dialog_FixedSize (0x7d) even though its
     * value is higher.
     */
    public static int Base_Theme_Material3_Dark_DialogWhenLarge = 0x7f15007e;

    public static int Base_Theme_Material3_Dark_Dialog_FixedSize = 0x7f15007d;

    public static int Base_Theme_Material3_Dark_SideSheetDialog = 0x7f15007f;

    public static int Base_Theme_Material3_Light = 0x7f150080;

    public static int Base_Theme_Material3_Light_BottomSheetDialog = 0x7f150081;

    public static int Base_Theme_Material3_Light_Dialog = 0x7f150082;

    /**
     * Mirrors the Dark pair above: Light_DialogWhenLarge is 0x84 and Light_Dialog_FixedSize is
     * 0x83.
     */
    public static int Base_Theme_Material3_Light_DialogWhenLarge = 0x7f150084;

    public static int Base_Theme_Material3_Light_Dialog_FixedSize = 0x7f150083;

    public static int Base_Theme_Material3_Light_SideSheetDialog = 0x7f150085;

    public static int Base_Theme_MaterialComponents = 0x7f150086;

    /**
     * The Bridge variant is one above its base (0x87 against 0x86). That holds for this pair, but
     * not every Bridge in the class is one above the field it follows.
     */
    public static int Base_Theme_MaterialComponents_Bridge = 0x7f150087;

    public static int Base_Theme_MaterialComponents_CompactMenu = 0x7f150088;

    public static int Base_Theme_MaterialComponents_Dialog = 0x7f150089;

    /**
     * DialogWhenLarge at 0x8e comes after the four Dialog_ entries (0x8a to 0x8d) in value but
     * before them in declaration order.
     */
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f15008e;

    public static int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f15008a;

    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f15008b;

    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f15008c;

    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f15008d;

    public static int Base_Theme_MaterialComponents_Light = 0x7f15008f;

    public static int Base_Theme_MaterialComponents_Light_Bridge = 0x7f150090;

    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f150091;

    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f150092;

    public static int Base_Theme_MaterialComponents_Light_Dialog = 0x7f150093;

    /**
     * Light_DialogWhenLarge is 0x98, the highest Base_Theme value, and is declared ahead of four
     * lower Light_Dialog_ entries (0x94 to 0x97).
     */
    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f150098;

    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f150094;

    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f150095;

    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f150096;

    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f150097;


    /**
     * The Base_V14_ThemeOverlay entries (0xbe to 0xc3) are declared before the Base_V14_Theme_
     * entries (0xad to 0xbd) for the same 'O'-before-'_' reason as the unversioned groups.
     */
    public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500be;

    public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500bf;

    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1500c0;

    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f1500c1;

    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1500c2;

    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1500c3;


    /**
     * The Base_V14_Theme entries run from 0xad to 0xbd, each one above the previous, in
     * declaration order.
     */
    public static int Base_V14_Theme_Material3_Dark = 0x7f1500ad;

    public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x7f1500ae;

    public static int Base_V14_Theme_Material3_Dark_Dialog = 0x7f1500af;

    public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x7f1500b0;

    public static int Base_V14_Theme_Material3_Light = 0x7f1500b1;

    public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x7f1500b2;

    public static int Base_V14_Theme_Material3_Light_Dialog = 0x7f1500b3;

    public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x7f1500b4;

    public static int Base_V14_Theme_MaterialComponents = 0x7f1500b5;

    public static int Base_V14_Theme_MaterialComponents_Bridge = 0x7f1500b6;

    public static int Base_V14_Theme_MaterialComponents_Dialog = 0x7f1500b7;

    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f1500b8;

    public static int Base_V14_Theme_MaterialComponents_Light = 0x7f1500b9;

    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f1500ba;

    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1500bb;

    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f1500bc;

    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1500bd;


    /**
     * At 0xc4 it sits just above the last V14 overlay (0xc3) and just below the first V21 theme
     * (0xc5).
     */
    public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1500c4;


    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 0xcd but is declared before
     * Base_V21_Theme_AppCompat at 0xc5, again because "ThemeO" sorts before "Theme_".
     */
    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1500cd;

    public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1500ce;

    public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x7f1500cf;

    public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1500d0;

    public static int Base_V21_Theme_AppCompat = 0x7f1500c5;

    public static int Base_V21_Theme_AppCompat_Dialog = 0x7f1500c6;

    public static int Base_V21_Theme_AppCompat_Light = 0x7f1500c7;

    public static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1500c8;

    public static int Base_V21_Theme_MaterialComponents = 0x7f1500c9;

    public static int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1500ca;

    public static int Base_V21_Theme_MaterialComponents_Light = 0x7f1500cb;

    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1500cc;


    /**
     * Starts thirteen entries (V22 through V28) from 0xd1 to 0xdd, each one above the previous, in
     * declaration order.
     */
    public static int Base_V22_Theme_AppCompat = 0x7f1500d1;

    public static int Base_V22_Theme_AppCompat_Light = 0x7f1500d2;

    public static int Base_V23_Theme_AppCompat = 0x7f1500d3;

    public static int Base_V23_Theme_AppCompat_Light = 0x7f1500d4;

    public static int Base_V24_Theme_Material3_Dark = 0x7f1500d5;

    public static int Base_V24_Theme_Material3_Dark_Dialog = 0x7f1500d6;

    public static int Base_V24_Theme_Material3_Light = 0x7f1500d7;

    public static int Base_V24_Theme_Material3_Light_Dialog = 0x7f1500d8;

    public static int Base_V26_Theme_AppCompat = 0x7f1500d9;

    public static int Base_V26_Theme_AppCompat_Light = 0x7f1500da;

    public static int Base_V26_Widget_AppCompat_Toolbar = 0x7f1500db;

    public static int Base_V28_Theme_AppCompat = 0x7f1500dc;

    public static int Base_V28_Theme_AppCompat_Light = 0x7f1500dd;


    /**
     * The V7 entries come after V28 because names compare character by character, not as numbers:
     * '7' (0x37) is above '2' (0x32). That places "V7" after "V28" even though 7 is less than 28.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1500e2;

    /**
     * Base_V7_Theme_AppCompat is 0xde, below the V7 overlay's 0xe2 declared just above it.
     */
    public static int Base_V7_Theme_AppCompat = 0x7f1500de;

    public static int Base_V7_Theme_AppCompat_Dialog = 0x7f1500df;

    public static int Base_V7_Theme_AppCompat_Light = 0x7f1500e0;

    public static int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1500e1;

    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1500e3;

    public static int Base_V7_Widget_AppCompat_EditText = 0x7f1500e4;

    public static int Base_V7_Widget_AppCompat_Toolbar = 0x7f1500e5;

    /**
     * Continues from the last V7 entry (0xe5) at 0xe6. Value order and declaration order stay
     * aligned through the ActionBar and ActionButton entries.
     */
    public static int Base_Widget_AppCompat_ActionBar = 0x7f1500e6;

    public static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1500e7;

    public static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1500e8;

    public static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1500e9;

    public static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1500ea;

    public static int Base_Widget_AppCompat_ActionButton = 0x7f1500eb;

    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1500ec;

    public static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1500ed;

    public static int Base_Widget_AppCompat_ActionMode = 0x7f1500ee;

    public static int Base_Widget_AppCompat_ActivityChooserView = 0x7f1500ef;

    public static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1500f0;

    public static int Base_Widget_AppCompat_Button = 0x7f1500f1;

    /**
     * ButtonBar (0xf7) is declared before Button_Borderless (0xf2) because "ButtonB" sorts before
     * "Button_". The Button_ variants fill 0xf2 to 0xf6 and ButtonBar follows them in value.
     */
    public static int Base_Widget_AppCompat_ButtonBar = 0x7f1500f7;

    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1500f8;

    public static int Base_Widget_AppCompat_Button_Borderless = 0x7f1500f2;

    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1500f3;

    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1500f4;

    public static int Base_Widget_AppCompat_Button_Colored = 0x7f1500f5;

    public static int Base_Widget_AppCompat_Button_Small = 0x7f1500f6;

    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1500f9;

    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1500fa;

    public static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1500fb;

    public static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1500fc;

    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1500fd;

    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1500fe;

    public static int Base_Widget_AppCompat_EditText = 0x7f1500ff;

    public static int Base_Widget_AppCompat_ImageButton = 0x7f150100;

    public static int Base_Widget_AppCompat_Light_ActionBar = 0x7f150101;

    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f150102;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f150103;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f150104;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f150105;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f150106;

    public static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f150107;

    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f150108;

    public static int Base_Widget_AppCompat_ListMenuView = 0x7f150109;

    public static int Base_Widget_AppCompat_ListPopupWindow = 0x7f15010a;

    public static int Base_Widget_AppCompat_ListView = 0x7f15010b;

    public static int Base_Widget_AppCompat_ListView_DropDown = 0x7f15010c;

    public static int Base_Widget_AppCompat_ListView_Menu = 0x7f15010d;

    public static int Base_Widget_AppCompat_PopupMenu = 0x7f15010e;

    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f15010f;

    public static int Base_Widget_AppCompat_PopupWindow = 0x7f150110;

    public static int Base_Widget_AppCompat_ProgressBar = 0x7f150111;

    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f150112;

    public static int Base_Widget_AppCompat_RatingBar = 0x7f150113;

    public static int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f150114;

    public static int Base_Widget_AppCompat_RatingBar_Small = 0x7f150115;

    public static int Base_Widget_AppCompat_SearchView = 0x7f150116;

    public static int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f150117;

    public static int Base_Widget_AppCompat_SeekBar = 0x7f150118;

    public static int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f150119;

    public static int Base_Widget_AppCompat_Spinner = 0x7f15011a;

    public static int Base_Widget_AppCompat_Spinner_Underlined = 0x7f15011b;

    public static int Base_Widget_AppCompat_TextView = 0x7f15011c;

    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f15011d;

    public static int Base_Widget_AppCompat_Toolbar = 0x7f15011e;

    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f15011f;

    /**
     * A different ID from Base_Widget_Material3_TabLayout (0x132). The Design and Material3 names
     * are not aliases of each other.
     */
    public static int Base_Widget_Design_TabLayout = 0x7f150120;

    public static int Base_Widget_Material3_ActionBar_Solid = 0x7f150121;

    public static int Base_Widget_Material3_ActionMode = 0x7f150122;

    public static int Base_Widget_Material3_BottomNavigationView = 0x7f150123;

    public static int Base_Widget_Material3_CardView = 0x7f150124;

    public static int Base_Widget_Material3_Chip = 0x7f150125;

    public static int Base_Widget_Material3_CollapsingToolbar = 0x7f150126;

    public static int Base_Widget_Material3_CompoundButton_CheckBox = 0x7f150127;

    public static int Base_Widget_Material3_CompoundButton_RadioButton = 0x7f150128;

    public static int Base_Widget_Material3_CompoundButton_Switch = 0x7f150129;

    public static int Base_Widget_Material3_ExtendedFloatingActionButton = 0x7f15012a;

    public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x7f15012b;

    public static int Base_Widget_Material3_FloatingActionButton = 0x7f15012c;

    public static int Base_Widget_Material3_FloatingActionButton_Large = 0x7f15012d;

    public static int Base_Widget_Material3_FloatingActionButton_Small = 0x7f15012e;

    public static int Base_Widget_Material3_Light_ActionBar_Solid = 0x7f15012f;

    public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x7f150130;

    public static int Base_Widget_Material3_Snackbar = 0x7f150131;

    public static int Base_Widget_Material3_TabLayout = 0x7f150132;

    public static int Base_Widget_Material3_TabLayout_OnSurface = 0x7f150133;

    public static int Base_Widget_Material3_TabLayout_Secondary = 0x7f150134;

    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f150135;

    public static int Base_Widget_MaterialComponents_CheckedTextView = 0x7f150136;

    public static int Base_Widget_MaterialComponents_Chip = 0x7f150137;

    public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f150138;

    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f150139;

    public static int Base_Widget_MaterialComponents_PopupMenu = 0x7f15013a;

    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f15013b;

    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f15013c;

    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f15013d;

    public static int Base_Widget_MaterialComponents_Slider = 0x7f15013e;

    public static int Base_Widget_MaterialComponents_Snackbar = 0x7f15013f;

    public static int Base_Widget_MaterialComponents_TextInputEditText = 0x7f150140;

    public static int Base_Widget_MaterialComponents_TextInputLayout = 0x7f150141;

    public static int Base_Widget_MaterialComponents_TextView = 0x7f150142;

    /**
     * These five message-center item bases (0x143 to 0x147) are separate from the five entries
     * near the end of the uppercase names that share the same suffixes but drop the Base_ prefix
     * (0x681 to 0x685). Each pair differs by exactly 0x53e, for example 0x681 minus 0x143.
     */
    public static int Base_Widget_UrbanAirship_MessageCenter_Item_CheckBox = 0x7f150143;

    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Container = 0x7f150144;

    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Date = 0x7f150145;

    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Icon = 0x7f150146;

    public static int Base_Widget_UrbanAirship_MessageCenter_Item_Title = 0x7f150147;


    /**
     * Starts fourteen BottomSheet entries from 0x150 to 0x15d, one apart, in declaration order.
     */
    public static int BottomSheet = 0x7f150150;

    public static int BottomSheet_Animation = 0x7f150151;

    public static int BottomSheet_Dialog = 0x7f150152;

    public static int BottomSheet_Dialog_Dark = 0x7f150153;

    public static int BottomSheet_Grid = 0x7f150154;

    public static int BottomSheet_Grid_Item = 0x7f150155;

    public static int BottomSheet_Grid_Item_Image = 0x7f150156;

    public static int BottomSheet_Grid_Item_Title = 0x7f150157;

    public static int BottomSheet_List = 0x7f150158;

    public static int BottomSheet_List_Divider = 0x7f150159;

    public static int BottomSheet_List_Item = 0x7f15015a;

    public static int BottomSheet_List_Item_Image = 0x7f15015b;

    public static int BottomSheet_List_Item_Title = 0x7f15015c;

    public static int BottomSheet_Title = 0x7f15015d;


    /**
     * The five Campaign entries run from 0x15e to 0x162 in declaration order. "CampaignB",
     * "CampaignD" and "CampaignT" sort in letter order, so names and values agree here.
     */
    public static int CampaignBottomDialogTheme_Window = 0x7f15015e;

    public static int CampaignDialogTheme = 0x7f15015f;

    public static int CampaignDialogTheme_Bottom = 0x7f150160;

    public static int CampaignDialogTheme_Top = 0x7f150161;

    public static int CampaignTopDialogTheme_Window = 0x7f150162;

    /**
     * CardView (0x163) is distinct from Base_CardView (0x31). The Dark and Light variants follow
     * it at 0x164 and 0x165.
     */
    public static int CardView = 0x7f150163;

    public static int CardView_Dark = 0x7f150164;

    public static int CardView_Light = 0x7f150165;


    public static int CustomActionMode = 0x7f1501aa;

    public static int CustomDialogAnimation = 0x7f1501ad;

    public static int CustomProgressBar = 0x7f1501ae;

    public static int DialogWindowTheme = 0x7f1501b2;

    public static int DropDownListView = 0x7f1501b4;

    /**
     * The two EdgeToEdge entries (0x1b5, 0x1b6) are distinct from the FloatingDialogTheme and
     * FloatingDialogWindowTheme entries (0x1ee, 0x1ef), although the names share their tail.
     */
    public static int EdgeToEdgeFloatingDialogTheme = 0x7f1501b5;

    public static int EdgeToEdgeFloatingDialogWindowTheme = 0x7f1501b6;


    /**
     * This field is 0x1dc and the next one is 0x1db, so the higher value is declared first. The
     * two names diverge after "FadingDialogTheme_", where 'K' sorts below 'W'.
     */
    public static int FadingDialogTheme_KlarnaInAppSDK = 0x7f1501dc;

    public static int FadingDialogTheme_Window_KlarnaInAppSDK = 0x7f1501db;

    public static int FeedbackDialog = 0x7f1501dd;

    public static int FiamUI = 0x7f1501de;

    public static int FiamUI_Banner = 0x7f1501df;

    public static int FiamUI_Card = 0x7f1501e0;

    public static int FiamUI_Card_ActionBar = 0x7f1501e1;

    public static int FiamUI_Card_ActionBar_Button = 0x7f1501e2;

    public static int FiamUI_Card_ImageView = 0x7f1501e3;

    public static int FiamUI_Card_Scroll = 0x7f1501e4;

    public static int FiamUI_CollapseButton = 0x7f1501e5;

    public static int FiamUI_CollapseButtonBase = 0x7f1501e6;

    public static int FiamUI_Modal = 0x7f1501e7;

    public static int FiamUI_ModalBody = 0x7f1501e8;

    public static int FiamUI_ModalImageView = 0x7f1501e9;

    public static int FiamUI_ResizableImageView = 0x7f1501ea;

    public static int FiamUI_Text_BannerTitle = 0x7f1501eb;

    public static int FiamUI_Text_Title = 0x7f1501ec;

    public static int FloatingActionButtonStyle = 0x7f1501ed;

    public static int FloatingDialogTheme = 0x7f1501ee;

    public static int FloatingDialogWindowTheme = 0x7f1501ef;

    /**
     * FormEditText (0x1f0) and FormLabelText (0x1f1) are consecutive in both name order and value.
     */
    public static int FormEditText = 0x7f1501f0;

    public static int FormLabelText = 0x7f1501f1;


    public static int GoogleMapsTextAttribution = 0x7f1501f4;

    public static int HeaderFlushotLocatorBlue = 0x7f1501f5;

    public static int HeaderFlushotLocatorRed = 0x7f1501f6;


    public static int InsuranceCardSnackbarLayoutParams = 0x7f150206;

    /**
     * Each Large or Medium label entry that has an _InStoreMode variant is followed by it at plus
     * one: 0x208 and 0x209, then 0x20a and 0x20b.
     */
    public static int LabelLargeBlue = 0x7f150207;

    public static int LabelLargeRed = 0x7f150208;

    public static int LabelLargeRed_InStoreMode = 0x7f150209;

    public static int LabelMediumBlack = 0x7f15020a;

    public static int LabelMediumBlack_InStoreMode = 0x7f15020b;

    public static int LinearRootVerticalFill = 0x7f15020c;

    /**
     * The Material3 alert-dialog entries fill 0x20d to 0x216 and the MaterialComponents ones fill
     * 0x217 to 0x220, each group in declaration order. Each _CenterStacked variant sits one above
     * its base, as in Title_Text at 0x215 and Title_Text_CenterStacked at 0x216.
     */
    public static int MaterialAlertDialog_Material3 = 0x7f15020d;

    public static int MaterialAlertDialog_Material3_Animation = 0x7f15020e;

    public static int MaterialAlertDialog_Material3_Body_Text = 0x7f15020f;

    public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x7f150210;

    public static int MaterialAlertDialog_Material3_Title_Icon = 0x7f150211;

    public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x7f150212;

    public static int MaterialAlertDialog_Material3_Title_Panel = 0x7f150213;

    public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x7f150214;

    public static int MaterialAlertDialog_Material3_Title_Text = 0x7f150215;

    public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x7f150216;

    public static int MaterialAlertDialog_MaterialComponents = 0x7f150217;

    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f150218;

    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f150219;

    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f15021a;

    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f15021b;

    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f15021c;

    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f15021d;

    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f15021e;

    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f15021f;

    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f150220;

    /**
     * MessageCenter and its four TextAppearance entries run from 0x221 to 0x225, one apart.
     */
    public static int MessageCenter = 0x7f150221;

    public static int MessageCenter_EmptyMessage_TextAppearance = 0x7f150222;

    public static int MessageCenter_Item_Date_TextAppearance = 0x7f150223;

    public static int MessageCenter_Item_Title_TextAppearance = 0x7f150224;

    public static int MessageCenter_MessageNotSelected_TextAppearance = 0x7f150225;

    public static int MessageText = 0x7f150226;

    /**
     * The _14 variant is one above MessageText (0x227 against 0x226). The same base-then-_14
     * pattern appears for gridviewText at 0x6d6 and 0x6d7.
     */
    public static int MessageText_14 = 0x7f150227;


    public static int NavBtnStyle = 0x7f15022d;


    public static int OTSDKBottomSheetStyle = 0x7f15022f;

    public static int OTSDKTheme = 0x7f150230;

    /**
     * OverlayDialog (0x236) and OverlayDialog1 (0x237) are separate IDs, so choosing between them
     * selects different styles.
     */
    public static int OverlayDialog = 0x7f150236;

    public static int OverlayDialog1 = 0x7f150237;


    /**
     * The odd suffix is part of the name. The entry holds 0x261 and is declared just before the
     * two PillHeader entries at 0x262 and 0x263.
     */
    public static int PillButtonColor_wF = 0x7f150261;

    public static int PillHeaderButton = 0x7f150262;

    public static int PillHeaderTitle = 0x7f150263;

    /**
     * The two QuasaTra entries (0x264, 0x265) are declared in value order, between 0x263 above and
     * the Places entry at 0x266 below. Strict name order would have put 'Q' after every 'P' entry.
     */
    public static int QuasaTraRelativeLayout = 0x7f150264;

    public static int QuasaTraTheme = 0x7f150265;


    /**
     * Resumes the 'P' names: the six Places entries run from 0x266 to 0x26b in declaration order.
     */
    public static int PlacesAutocompleteBase = 0x7f150266;

    public static int PlacesAutocompleteErrorButtonText = 0x7f150267;

    public static int PlacesAutocompleteErrorMessageText = 0x7f150268;

    public static int PlacesAutocompleteFullscreen = 0x7f150269;

    public static int PlacesAutocompleteOverlay = 0x7f15026a;

    public static int PlacesMaterialTheme = 0x7f15026b;

    /**
     * The Platform entries, including the versioned V21 and V25 forms, run from 0x26c to 0x279,
     * one apart, in declaration order.
     */
    public static int Platform_AppCompat = 0x7f15026c;

    public static int Platform_AppCompat_Light = 0x7f15026d;

    public static int Platform_MaterialComponents = 0x7f15026e;

    public static int Platform_MaterialComponents_Dialog = 0x7f15026f;

    public static int Platform_MaterialComponents_Light = 0x7f150270;

    public static int Platform_MaterialComponents_Light_Dialog = 0x7f150271;

    public static int Platform_ThemeOverlay_AppCompat = 0x7f150272;

    public static int Platform_ThemeOverlay_AppCompat_Dark = 0x7f150273;

    public static int Platform_ThemeOverlay_AppCompat_Light = 0x7f150274;

    /**
     * As elsewhere, "V21" and "V25" are compared as text. The two happen to sort correctly because
     * their first digits match and '1' is below '5'.
     */
    public static int Platform_V21_AppCompat = 0x7f150275;

    public static int Platform_V21_AppCompat_Light = 0x7f150276;

    public static int Platform_V25_AppCompat = 0x7f150277;

    public static int Platform_V25_AppCompat_Light = 0x7f150278;

    public static int Platform_Widget_AppCompat_Spinner = 0x7f150279;

    /**
     * PopupMenu (0x27a) is its own ID, separate from the many Widget PopupMenu entries, such as
     * Widget_AppCompat_PopupMenu at 0x533.
     */
    public static int PopupMenu = 0x7f15027a;


    public static int ProductSearchOverlayDialog = 0x7f15027d;


    public static int ProgressHUD = 0x7f15027f;


    /**
     * Reminder_ToolbarTheme (0x285) starts with an uppercase 'R', so it is kept apart from the
     * lowercase reminder_ entries (0x79a to 0x79e) near the end of the class.
     */
    public static int Reminder_ToolbarTheme = 0x7f150285;

    /**
     * The RtlOverlay entries hold 0x286 to 0x294 and the two RtlUnderlay entries hold 0x295 and
     * 0x296. Within the overlays, SearchView_MagIcon breaks the declaration order.
     */
    public static int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f150286;

    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f150287;

    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f150288;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f150289;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f15028a;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f15028b;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f15028c;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f15028d;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f15028e;

    /**
     * SearchView_MagIcon is 0x294 but is declared before the Search_DropDown entries (0x28f to
     * 0x293), because "SearchV" sorts before "Search_".
     */
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f150294;

    /**
     * The five Search_DropDown entries fill 0x28f to 0x293 in declaration order, directly below
     * the SearchView entry declared above them.
     */
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f15028f;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f150290;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f150291;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f150292;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f150293;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f150295;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f150296;


    public static int RxConfirmationTitle = 0x7f150297;


    /**
     * The ShapeAppearanceOverlay entries (0x2cb to 0x2dd) are declared before the ShapeAppearance_
     * entries (0x2a0 to 0x2ca). "ShapeAppearanceO" sorts before "ShapeAppearance_" even though
     * every overlay value is higher.
     */
    public static int ShapeAppearanceOverlay_Material3_Button = 0x7f1502cb;

    public static int ShapeAppearanceOverlay_Material3_Chip = 0x7f1502cc;

    public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x7f1502cd;

    public static int ShapeAppearanceOverlay_Material3_Corner_Left = 0x7f1502ce;

    public static int ShapeAppearanceOverlay_Material3_Corner_Right = 0x7f1502cf;

    public static int ShapeAppearanceOverlay_Material3_Corner_Top = 0x7f1502d0;

    public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x7f1502d1;

    public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x7f1502d2;

    public static int ShapeAppearanceOverlay_Material3_SearchBar = 0x7f1502d3;

    public static int ShapeAppearanceOverlay_Material3_SearchView = 0x7f1502d4;

    public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x7f1502d5;

    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1502d6;

    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1502d7;

    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1502d8;

    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1502d9;

    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1502da;

    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1502db;

    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1502dc;

    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1502dd;

    /**
     * ShapeAppearance_M3_Comp_Badge_Large_Shape at 0x2a0 is the lowest value among all the
     * ShapeAppearance entries. The M3 entries then rise one at a time to 0x2b8.
     */
    public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x7f1502a0;

    public static int ShapeAppearance_M3_Comp_Badge_Shape = 0x7f1502a1;

    public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x7f1502a2;

    public static int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 0x7f1502a3;

    public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 0x7f1502a4;

    public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 0x7f1502a5;

    public static int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 0x7f1502a6;

    public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 0x7f1502a7;

    public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 0x7f1502a8;

    public static int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 0x7f1502a9;

    public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x7f1502aa;

    public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x7f1502ab;

    public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x7f1502ac;

    public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x7f1502ad;

    public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x7f1502ae;

    public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x7f1502af;

    public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x7f1502b0;

    public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 0x7f1502b1;

    /**
     * The seven M3_Sys corner sizes (0x2b2 to 0x2b8) appear in the same name order as the seven
     * Material3 corner sizes below (0x2b9 to 0x2bf). Matching names therefore differ by 7, for
     * example ExtraLarge at 0x2b2 and 0x2b9.
     */
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x7f1502b2;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x7f1502b3;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x7f1502b4;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x7f1502b5;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x7f1502b6;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x7f1502b7;

    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x7f1502b8;

    /**
     * Material3 corner IDs start at 0x2b9, seven above their M3_Sys counterparts. They are
     * separate IDs, not aliases.
     */
    public static int ShapeAppearance_Material3_Corner_ExtraLarge = 0x7f1502b9;

    public static int ShapeAppearance_Material3_Corner_ExtraSmall = 0x7f1502ba;

    public static int ShapeAppearance_Material3_Corner_Full = 0x7f1502bb;

    public static int ShapeAppearance_Material3_Corner_Large = 0x7f1502bc;

    public static int ShapeAppearance_Material3_Corner_Medium = 0x7f1502bd;

    public static int ShapeAppearance_Material3_Corner_None = 0x7f1502be;

    public static int ShapeAppearance_Material3_Corner_Small = 0x7f1502bf;

    public static int ShapeAppearance_Material3_LargeComponent = 0x7f1502c0;

    public static int ShapeAppearance_Material3_MediumComponent = 0x7f1502c1;

    public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x7f1502c2;

    public static int ShapeAppearance_Material3_SmallComponent = 0x7f1502c3;

    public static int ShapeAppearance_Material3_Tooltip = 0x7f1502c4;

    public static int ShapeAppearance_MaterialComponents = 0x7f1502c5;

    public static int ShapeAppearance_MaterialComponents_Badge = 0x7f1502c6;

    public static int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f1502c7;

    public static int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f1502c8;

    public static int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f1502c9;

    public static int ShapeAppearance_MaterialComponents_Tooltip = 0x7f1502ca;


    public static int ShopNowAlertDialogStyle = 0x7f1502de;

    public static int SliderTheme = 0x7f1502df;

    /**
     * SnackbarStyle (0x2e0) has two variants one and two above it, _Custom at 0x2e1 and _Photo at
     * 0x2e2.
     */
    public static int SnackbarStyle = 0x7f1502e0;

    public static int SnackbarStyle_Custom = 0x7f1502e1;

    public static int SnackbarStyle_Photo = 0x7f1502e2;


    public static int StoreDetailHeaderTextGray = 0x7f1502e4;


    /**
     * TabItemTextAppearance (0x2e7) sorts before Tab_Indicator_Style (0x2e9) because 'I' (0x49) is
     * below '_'.
     */
    public static int TabItemTextAppearance = 0x7f1502e7;


    public static int Tab_Indicator_Style = 0x7f1502e9;

    /**
     * Text (0x2ea) is followed in value by its four underscore variants, Text_Headline to
     * Text_Title (0x2eb to 0x2ee). Those four are declared much later, after TextLabelFocused,
     * because "TextA" and "TextL" sort before "Text_".
     */
    public static int Text = 0x7f1502ea;


    /**
     * The TextAppearance_AppCompat entries run from 0x2ef to 0x31e, one apart, in declaration
     * order.
     */
    public static int TextAppearance_AppCompat = 0x7f1502ef;

    public static int TextAppearance_AppCompat_Body1 = 0x7f1502f0;

    public static int TextAppearance_AppCompat_Body2 = 0x7f1502f1;

    public static int TextAppearance_AppCompat_Button = 0x7f1502f2;

    public static int TextAppearance_AppCompat_Caption = 0x7f1502f3;

    public static int TextAppearance_AppCompat_Display1 = 0x7f1502f4;

    public static int TextAppearance_AppCompat_Display2 = 0x7f1502f5;

    public static int TextAppearance_AppCompat_Display3 = 0x7f1502f6;

    public static int TextAppearance_AppCompat_Display4 = 0x7f1502f7;

    public static int TextAppearance_AppCompat_Headline = 0x7f1502f8;

    public static int TextAppearance_AppCompat_Inverse = 0x7f1502f9;

    public static int TextAppearance_AppCompat_Large = 0x7f1502fa;

    public static int TextAppearance_AppCompat_Large_Inverse = 0x7f1502fb;

    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1502fc;

    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f1502fd;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1502fe;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1502ff;

    public static int TextAppearance_AppCompat_Medium = 0x7f150300;

    public static int TextAppearance_AppCompat_Medium_Inverse = 0x7f150301;

    public static int TextAppearance_AppCompat_Menu = 0x7f150302;

    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f150303;

    public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f150304;

    public static int TextAppearance_AppCompat_Small = 0x7f150305;

    public static int TextAppearance_AppCompat_Small_Inverse = 0x7f150306;

    public static int TextAppearance_AppCompat_Subhead = 0x7f150307;

    public static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f150308;

    public static int TextAppearance_AppCompat_Title = 0x7f150309;

    public static int TextAppearance_AppCompat_Title_Inverse = 0x7f15030a;

    public static int TextAppearance_AppCompat_Tooltip = 0x7f15030b;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f15030c;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f15030d;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f15030e;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f15030f;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f150310;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f150311;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f150312;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f150313;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f150314;

    public static int TextAppearance_AppCompat_Widget_Button = 0x7f150315;

    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f150316;

    public static int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f150317;

    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f150318;

    public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f150319;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f15031a;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f15031b;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f15031c;

    public static int TextAppearance_AppCompat_Widget_Switch = 0x7f15031d;

    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f15031e;

    /**
     * The ten Compat_Notification text appearances fill 0x31f to 0x328. Each _Media variant sits
     * one above its base, as in Info at 0x320 and Info_Media at 0x321.
     */
    public static int TextAppearance_Compat_Notification = 0x7f15031f;

    public static int TextAppearance_Compat_Notification_Info = 0x7f150320;

    public static int TextAppearance_Compat_Notification_Info_Media = 0x7f150321;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f150322;

    public static int TextAppearance_Compat_Notification_Line2_Media = 0x7f150323;

    public static int TextAppearance_Compat_Notification_Media = 0x7f150324;

    public static int TextAppearance_Compat_Notification_Time = 0x7f150325;

    public static int TextAppearance_Compat_Notification_Time_Media = 0x7f150326;

    public static int TextAppearance_Compat_Notification_Title = 0x7f150327;

    public static int TextAppearance_Compat_Notification_Title_Media = 0x7f150328;

    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f150329;

    public static int TextAppearance_Design_Counter = 0x7f15032a;

    public static int TextAppearance_Design_Counter_Overflow = 0x7f15032b;

    public static int TextAppearance_Design_Error = 0x7f15032c;

    public static int TextAppearance_Design_HelperText = 0x7f15032d;

    public static int TextAppearance_Design_Hint = 0x7f15032e;

    public static int TextAppearance_Design_Placeholder = 0x7f15032f;

    public static int TextAppearance_Design_Prefix = 0x7f150330;

    public static int TextAppearance_Design_Snackbar_Message = 0x7f150331;

    public static int TextAppearance_Design_Suffix = 0x7f150332;

    public static int TextAppearance_Design_Tab = 0x7f150333;

    /**
     * The M3_Sys_Typescale entries run from 0x344 to 0x352, fifteen values one apart. The
     * Material3 text appearances that follow carry on from 0x353 in declaration order.
     */
    public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x7f150344;

    public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x7f150345;

    public static int TextAppearance_M3_Sys_Typescale_BodySmall = 0x7f150346;

    public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x7f150347;

    public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x7f150348;

    public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x7f150349;

    public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x7f15034a;

    public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x7f15034b;

    public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x7f15034c;

    public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x7f15034d;

    public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x7f15034e;

    public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x7f15034f;

    public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x7f150350;

    public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x7f150351;

    public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x7f150352;

    public static int TextAppearance_Material3_ActionBar_Subtitle = 0x7f150353;

    public static int TextAppearance_Material3_ActionBar_Title = 0x7f150354;

    public static int TextAppearance_Material3_BodyLarge = 0x7f150355;

    public static int TextAppearance_Material3_BodyMedium = 0x7f150356;

    public static int TextAppearance_Material3_BodySmall = 0x7f150357;

    public static int TextAppearance_Material3_DisplayLarge = 0x7f150358;

    public static int TextAppearance_Material3_DisplayMedium = 0x7f150359;

    public static int TextAppearance_Material3_DisplaySmall = 0x7f15035a;

    public static int TextAppearance_Material3_HeadlineLarge = 0x7f15035b;

    public static int TextAppearance_Material3_HeadlineMedium = 0x7f15035c;

    public static int TextAppearance_Material3_HeadlineSmall = 0x7f15035d;

    public static int TextAppearance_Material3_LabelLarge = 0x7f15035e;

    public static int TextAppearance_Material3_LabelMedium = 0x7f15035f;

    public static int TextAppearance_Material3_LabelSmall = 0x7f150360;

    public static int TextAppearance_Material3_MaterialTimePicker_Title = 0x7f150361;

    public static int TextAppearance_Material3_SearchBar = 0x7f150362;

    public static int TextAppearance_Material3_SearchView = 0x7f150363;

    public static int TextAppearance_Material3_SearchView_Prefix = 0x7f150364;

    public static int TextAppearance_Material3_TitleLarge = 0x7f150365;

    public static int TextAppearance_Material3_TitleMedium = 0x7f150366;

    public static int TextAppearance_Material3_TitleSmall = 0x7f150367;

    public static int TextAppearance_MaterialComponents_Badge = 0x7f150368;

    public static int TextAppearance_MaterialComponents_Body1 = 0x7f150369;

    public static int TextAppearance_MaterialComponents_Body2 = 0x7f15036a;

    public static int TextAppearance_MaterialComponents_Button = 0x7f15036b;

    public static int TextAppearance_MaterialComponents_Caption = 0x7f15036c;

    public static int TextAppearance_MaterialComponents_Chip = 0x7f15036d;

    public static int TextAppearance_MaterialComponents_Headline1 = 0x7f15036e;

    public static int TextAppearance_MaterialComponents_Headline2 = 0x7f15036f;

    public static int TextAppearance_MaterialComponents_Headline3 = 0x7f150370;

    public static int TextAppearance_MaterialComponents_Headline4 = 0x7f150371;

    public static int TextAppearance_MaterialComponents_Headline5 = 0x7f150372;

    public static int TextAppearance_MaterialComponents_Headline6 = 0x7f150373;

    public static int TextAppearance_MaterialComponents_Overline = 0x7f150374;

    public static int TextAppearance_MaterialComponents_Subtitle1 = 0x7f150375;

    public static int TextAppearance_MaterialComponents_Subtitle2 = 0x7f150376;

    public static int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f150377;

    public static int TextAppearance_MaterialComponents_Tooltip = 0x7f150378;

    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f150385;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f150386;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f150387;


    /**
     * TextLabel (0x38b) and TextLabelFocused (0x38c) have higher values than the Text_ entries
     * that follow them (0x2eb to 0x2ee), which shows again that declaration order and value order
     * are independent.
     */
    public static int TextLabel = 0x7f15038b;

    public static int TextLabelFocused = 0x7f15038c;

    /**
     * Text_Headline sits at 0x2eb, one above Text at 0x2ea, though the two are declared far apart.
     */
    public static int Text_Headline = 0x7f1502eb;

    public static int Text_Hint = 0x7f1502ec;

    public static int Text_Subhead = 0x7f1502ed;

    public static int Text_Title = 0x7f1502ee;


    /**
     * Starts 114 ThemeOverlay entries from 0x40d to 0x47e, one apart, in declaration order. All of
     * them are declared before the Theme_ entries (0x38f onward) even though their values are
     * higher.
     */
    public static int ThemeOverlay_AppCompat = 0x7f15040d;

    public static int ThemeOverlay_AppCompat_ActionBar = 0x7f15040e;

    public static int ThemeOverlay_AppCompat_Dark = 0x7f15040f;

    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f150410;

    public static int ThemeOverlay_AppCompat_DayNight = 0x7f150411;

    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f150412;

    public static int ThemeOverlay_AppCompat_Dialog = 0x7f150413;

    public static int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f150414;

    public static int ThemeOverlay_AppCompat_Light = 0x7f150415;

    public static int ThemeOverlay_Design_TextInputEditText = 0x7f150416;

    public static int ThemeOverlay_Material3 = 0x7f150417;

    public static int ThemeOverlay_Material3_ActionBar = 0x7f150418;

    public static int ThemeOverlay_Material3_AutoCompleteTextView = 0x7f150419;

    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 0x7f15041a;

    public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f15041b;

    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x7f15041c;

    public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15041d;

    public static int ThemeOverlay_Material3_BottomAppBar = 0x7f15041e;

    public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 0x7f15041f;

    public static int ThemeOverlay_Material3_BottomNavigationView = 0x7f150420;

    public static int ThemeOverlay_Material3_BottomSheetDialog = 0x7f150421;

    public static int ThemeOverlay_Material3_Button = 0x7f150422;

    public static int ThemeOverlay_Material3_Button_ElevatedButton = 0x7f150423;

    public static int ThemeOverlay_Material3_Button_IconButton = 0x7f150424;

    public static int ThemeOverlay_Material3_Button_IconButton_Filled = 0x7f150425;

    public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 0x7f150426;

    public static int ThemeOverlay_Material3_Button_TextButton = 0x7f150427;

    public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x7f150428;

    public static int ThemeOverlay_Material3_Button_TonalButton = 0x7f150429;

    public static int ThemeOverlay_Material3_Chip = 0x7f15042a;

    public static int ThemeOverlay_Material3_Chip_Assist = 0x7f15042b;

    public static int ThemeOverlay_Material3_Dark = 0x7f15042c;

    public static int ThemeOverlay_Material3_Dark_ActionBar = 0x7f15042d;

    public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x7f15042e;

    public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x7f15042f;

    public static int ThemeOverlay_Material3_Dialog = 0x7f150430;

    public static int ThemeOverlay_Material3_Dialog_Alert = 0x7f150431;

    public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x7f150432;

    public static int ThemeOverlay_Material3_DynamicColors_Dark = 0x7f150433;

    public static int ThemeOverlay_Material3_DynamicColors_DayNight = 0x7f150434;

    public static int ThemeOverlay_Material3_DynamicColors_Light = 0x7f150435;

    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x7f150436;

    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x7f150437;

    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x7f150438;

    public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f150439;

    public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x7f15043a;

    public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x7f15043b;

    public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x7f15043c;

    public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x7f15043d;

    public static int ThemeOverlay_Material3_HarmonizedColors = 0x7f15043e;

    public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x7f15043f;

    public static int ThemeOverlay_Material3_Light = 0x7f150440;

    public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x7f150441;

    public static int ThemeOverlay_Material3_MaterialAlertDialog = 0x7f150442;

    public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x7f150443;

    public static int ThemeOverlay_Material3_MaterialCalendar = 0x7f150444;

    public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x7f150445;

    public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x7f150446;

    public static int ThemeOverlay_Material3_MaterialTimePicker = 0x7f150447;

    public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f150448;

    public static int ThemeOverlay_Material3_NavigationRailView = 0x7f150449;

    public static int ThemeOverlay_Material3_NavigationView = 0x7f15044a;

    public static int ThemeOverlay_Material3_PersonalizedColors = 0x7f15044b;

    public static int ThemeOverlay_Material3_Search = 0x7f15044c;

    public static int ThemeOverlay_Material3_SideSheetDialog = 0x7f15044d;

    public static int ThemeOverlay_Material3_Snackbar = 0x7f15044e;

    public static int ThemeOverlay_Material3_TabLayout = 0x7f15044f;

    public static int ThemeOverlay_Material3_TextInputEditText = 0x7f150450;

    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x7f150451;

    public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x7f150452;

    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x7f150453;

    public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f150454;

    public static int ThemeOverlay_Material3_Toolbar_Surface = 0x7f150455;

    public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x7f150456;

    public static int ThemeOverlay_MaterialComponents = 0x7f150457;

    public static int ThemeOverlay_MaterialComponents_ActionBar = 0x7f150458;

    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f150459;

    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f15045a;

    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f15045b;

    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f15045c;

    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f15045d;

    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f15045e;

    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15045f;

    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f150460;

    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f150461;

    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f150462;

    public static int ThemeOverlay_MaterialComponents_Dark = 0x7f150463;

    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f150464;

    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f150465;

    public static int ThemeOverlay_MaterialComponents_Dialog = 0x7f150466;

    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f150467;

    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f150468;

    public static int ThemeOverlay_MaterialComponents_Light = 0x7f150469;

    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f15046a;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f15046b;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f15046c;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f15046d;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f15046e;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f15046f;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f150470;

    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f150471;

    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f150472;

    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f150473;

    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f150474;

    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f150475;

    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f150476;

    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f150477;

    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f150478;

    public static int ThemeOverlay_MaterialComponents_TimePicker = 0x7f150479;

    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f15047a;

    public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f15047b;

    public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x7f15047c;

    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f15047d;

    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f15047e;


    /**
     * Theme_AppCompat is 0x38f, well below the ThemeOverlay block declared just above it.
     */
    public static int Theme_AppCompat = 0x7f15038f;

    public static int Theme_AppCompat_CompactMenu = 0x7f150390;

    public static int Theme_AppCompat_DayNight = 0x7f150391;

    public static int Theme_AppCompat_DayNight_DarkActionBar = 0x7f150392;

    public static int Theme_AppCompat_DayNight_Dialog = 0x7f150393;

    /**
     * DayNight_DialogWhenLarge (0x396) is declared before DayNight_Dialog_Alert and
     * DayNight_Dialog_MinWidth (0x394, 0x395). This is the same 'W'-before-'_' ordering seen in
     * the Base_Theme groups.
     */
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f150396;

    public static int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f150394;

    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f150395;

    public static int Theme_AppCompat_DayNight_NoActionBar = 0x7f150397;

    public static int Theme_AppCompat_Dialog = 0x7f150398;

    /**
     * Theme_AppCompat_DialogWhenLarge at 0x39b comes after Dialog_Alert (0x399) and
     * Dialog_MinWidth (0x39a) in value but before them in declaration order.
     */
    public static int Theme_AppCompat_DialogWhenLarge = 0x7f15039b;

    public static int Theme_AppCompat_Dialog_Alert = 0x7f150399;

    public static int Theme_AppCompat_Dialog_MinWidth = 0x7f15039a;

    public static int Theme_AppCompat_Empty = 0x7f15039c;

    public static int Theme_AppCompat_HalfTranslucent_KlarnaInAppSDK = 0x7f15039d;

    public static int Theme_AppCompat_Light = 0x7f15039e;

    public static int Theme_AppCompat_Light_DarkActionBar = 0x7f15039f;

    public static int Theme_AppCompat_Light_Dialog = 0x7f1503a0;

    public static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1503a3;

    public static int Theme_AppCompat_Light_Dialog_Alert = 0x7f1503a1;

    public static int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1503a2;

    public static int Theme_AppCompat_Light_NoActionBar = 0x7f1503a4;

    public static int Theme_AppCompat_NoActionBar = 0x7f1503a6;

    public static int Theme_AppCompat_NoTitle_KlarnaInAppSDK = 0x7f1503a7;

    public static int Theme_AppCompat_RedirectLauncher_KlarnaInAppSDK = 0x7f1503a8;

    public static int Theme_AppCompat_Translucent_KlarnaInAppSDK = 0x7f1503aa;

    public static int Theme_AppCompat_TransparentActivityTheme_NoActionBar = 0x7f1503ab;

    public static int Theme_Design = 0x7f1503b0;

    public static int Theme_Design_BottomSheetDialog = 0x7f1503b1;

    public static int Theme_Design_Light = 0x7f1503b2;

    public static int Theme_Design_Light_BottomSheetDialog = 0x7f1503b3;

    public static int Theme_Design_Light_NoActionBar = 0x7f1503b4;

    public static int Theme_Design_NoActionBar = 0x7f1503b5;

    public static int Theme_Material3_Dark = 0x7f1503b6;

    public static int Theme_Material3_Dark_BottomSheetDialog = 0x7f1503b7;

    public static int Theme_Material3_Dark_Dialog = 0x7f1503b8;

    /**
     * The Material3 DialogWhenLarge entries follow the same pattern: Dark at 0x3bb, DayNight at
     * 0x3c3 and Light at 0x3d1, each declared ahead of two lower Dialog_ entries.
     */
    public static int Theme_Material3_Dark_DialogWhenLarge = 0x7f1503bb;

    public static int Theme_Material3_Dark_Dialog_Alert = 0x7f1503b9;

    public static int Theme_Material3_Dark_Dialog_MinWidth = 0x7f1503ba;

    public static int Theme_Material3_Dark_NoActionBar = 0x7f1503bc;

    public static int Theme_Material3_Dark_SideSheetDialog = 0x7f1503bd;

    public static int Theme_Material3_DayNight = 0x7f1503be;

    public static int Theme_Material3_DayNight_BottomSheetDialog = 0x7f1503bf;

    public static int Theme_Material3_DayNight_Dialog = 0x7f1503c0;

    public static int Theme_Material3_DayNight_DialogWhenLarge = 0x7f1503c3;

    public static int Theme_Material3_DayNight_Dialog_Alert = 0x7f1503c1;

    public static int Theme_Material3_DayNight_Dialog_MinWidth = 0x7f1503c2;

    public static int Theme_Material3_DayNight_NoActionBar = 0x7f1503c4;

    public static int Theme_Material3_DayNight_SideSheetDialog = 0x7f1503c5;

    public static int Theme_Material3_DynamicColors_Dark = 0x7f1503c6;

    public static int Theme_Material3_DynamicColors_Dark_NoActionBar = 0x7f1503c7;

    public static int Theme_Material3_DynamicColors_DayNight = 0x7f1503c8;

    public static int Theme_Material3_DynamicColors_DayNight_NoActionBar = 0x7f1503c9;

    public static int Theme_Material3_DynamicColors_Light = 0x7f1503ca;

    public static int Theme_Material3_DynamicColors_Light_NoActionBar = 0x7f1503cb;

    public static int Theme_Material3_Light = 0x7f1503cc;

    public static int Theme_Material3_Light_BottomSheetDialog = 0x7f1503cd;

    public static int Theme_Material3_Light_Dialog = 0x7f1503ce;

    public static int Theme_Material3_Light_DialogWhenLarge = 0x7f1503d1;

    public static int Theme_Material3_Light_Dialog_Alert = 0x7f1503cf;

    public static int Theme_Material3_Light_Dialog_MinWidth = 0x7f1503d0;

    public static int Theme_Material3_Light_NoActionBar = 0x7f1503d2;

    public static int Theme_Material3_Light_SideSheetDialog = 0x7f1503d3;

    public static int Theme_MaterialComponents = 0x7f1503d4;

    public static int Theme_MaterialComponents_BottomSheetDialog = 0x7f1503d5;

    /**
     * Bridge variants are mostly one above the field they name. Here Bridge (0x3d6) is two above
     * Theme_MaterialComponents (0x3d4), because BottomSheetDialog (0x3d5) sorts and numbers
     * between them.
     */
    public static int Theme_MaterialComponents_Bridge = 0x7f1503d6;

    public static int Theme_MaterialComponents_CompactMenu = 0x7f1503d7;

    public static int Theme_MaterialComponents_DayNight = 0x7f1503d8;

    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1503d9;

    public static int Theme_MaterialComponents_DayNight_Bridge = 0x7f1503da;

    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f1503db;

    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f1503dc;

    public static int Theme_MaterialComponents_DayNight_Dialog = 0x7f1503dd;

    /**
     * DayNight_DialogWhenLarge (0x3e5) is declared before the seven DayNight_Dialog_ entries that
     * fill 0x3de to 0x3e4. Within those seven, each _Bridge variant is one above its base, as in
     * FixedSize at 0x3e1 and FixedSize_Bridge at 0x3e2.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f1503e5;

    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f1503de;

    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f1503df;

    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f1503e0;

    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f1503e1;

    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f1503e2;

    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f1503e3;

    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f1503e4;

    /**
     * NoActionBar (0x3e6) and its Bridge (0x3e7) follow directly after DialogWhenLarge (0x3e5) in
     * value.
     */
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f1503e6;

    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f1503e7;

    public static int Theme_MaterialComponents_Dialog = 0x7f1503e8;

    /**
     * The non-DayNight set repeats the pattern: DialogWhenLarge is 0x3f0 and the seven Dialog_
     * entries fill 0x3e9 to 0x3ef.
     */
    public static int Theme_MaterialComponents_DialogWhenLarge = 0x7f1503f0;

    public static int Theme_MaterialComponents_Dialog_Alert = 0x7f1503e9;

    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f1503ea;

    public static int Theme_MaterialComponents_Dialog_Bridge = 0x7f1503eb;

    public static int Theme_MaterialComponents_Dialog_FixedSize = 0x7f1503ec;

    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f1503ed;

    public static int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1503ee;

    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f1503ef;

    public static int Theme_MaterialComponents_Light = 0x7f1503f1;

    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1503f2;

    public static int Theme_MaterialComponents_Light_Bridge = 0x7f1503f3;

    public static int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1503f4;

    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1503f5;

    public static int Theme_MaterialComponents_Light_Dialog = 0x7f1503f6;

    /**
     * Light_DialogWhenLarge (0x3fe) is declared ahead of Light_Dialog_Alert through
     * Light_Dialog_MinWidth_Bridge (0x3f7 to 0x3fd).
     */
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1503fe;

    public static int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1503f7;

    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f1503f8;

    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f1503f9;

    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f1503fa;

    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f1503fb;

    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1503fc;

    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f1503fd;

    public static int Theme_MaterialComponents_Light_NoActionBar = 0x7f1503ff;

    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f150400;

    public static int Theme_MaterialComponents_NoActionBar = 0x7f150401;

    public static int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f150402;


    public static int Theme_PageIndicatorDefaults = 0x7f150404;


    /**
     * This transparent theme (0x408), Theme_Transparent (0x40c) and AppTheme_Transparent (0x1e)
     * are three unrelated IDs despite their similar names.
     */
    public static int Theme_PlayCore_Transparent = 0x7f150408;


    public static int Theme_Transparent = 0x7f15040c;


    public static int TitleBlackTextStyle = 0x7f15047f;

    /**
     * ToolBarStyle (0x480) comes before the Toolbar entries because uppercase 'B' (0x42) sorts
     * below lowercase 'b' (0x62). The two spellings are different names with different values.
     */
    public static int ToolBarStyle = 0x7f150480;


    /**
     * ToolbarBaseStyle (0x484) and ToolbarBaseStyleNew (0x485) are separate IDs. Switching a
     * caller between them changes the style it applies.
     */
    public static int ToolbarBaseStyle = 0x7f150484;

    public static int ToolbarBaseStyleNew = 0x7f150485;

    public static int ToolbarMenuStyle = 0x7f150486;


    public static int ToolbarShadowStyle = 0x7f150488;

    public static int ToolbarSubtitleBaseStyle = 0x7f150489;

    public static int ToolbarTitleBaseStyle = 0x7f15048a;

    /**
     * Toolbar_TitleText is 0x483, below every "Toolbar"-plus-letter entry declared above it (0x484
     * to 0x48a). It is declared last because '_' sorts above the letters.
     */
    public static int Toolbar_TitleText = 0x7f150483;

    public static int UbCustomRatingBar = 0x7f15048c;

    public static int UbNavigationButtonsStyle = 0x7f15048d;

    public static int UrbanAirship = 0x7f15048e;

    public static int UrbanAirship_InAppBanner = 0x7f15048f;

    public static int UrbanAirship_InAppBanner_Body = 0x7f150490;

    public static int UrbanAirship_InAppBanner_Button = 0x7f150491;

    public static int UrbanAirship_InAppBanner_ButtonLayout = 0x7f150492;

    public static int UrbanAirship_InAppBanner_Heading = 0x7f150493;

    public static int UrbanAirship_InAppBanner_Layout = 0x7f150494;

    public static int UrbanAirship_InAppBanner_Layout_Bottom = 0x7f150495;

    public static int UrbanAirship_InAppBanner_Layout_Top = 0x7f150496;

    public static int UrbanAirship_InAppBanner_MediaView = 0x7f150497;

    public static int UrbanAirship_InAppBanner_MediaView_Left = 0x7f150498;

    public static int UrbanAirship_InAppBanner_MediaView_Right = 0x7f150499;

    public static int UrbanAirship_InAppBanner_Pull = 0x7f15049a;

    public static int UrbanAirship_InAppBanner_Pull_Bottom = 0x7f15049b;

    public static int UrbanAirship_InAppBanner_Pull_Top = 0x7f15049c;

    public static int UrbanAirship_InAppFullscreen = 0x7f15049d;

    public static int UrbanAirship_InAppFullscreen_Activity = 0x7f15049e;

    public static int UrbanAirship_InAppFullscreen_Body = 0x7f15049f;

    /**
     * The Body, Heading, Layout and MediaView entries in this block each come in the same three
     * suffixed layouts. They sit at consecutive values after the unsuffixed entry: here 0x4a0,
     * 0x4a1 and 0x4a2 follow Body at 0x49f.
     */
    public static int UrbanAirship_InAppFullscreen_Body_HeaderBodyMedia = 0x7f1504a0;

    public static int UrbanAirship_InAppFullscreen_Body_HeaderMediaBody = 0x7f1504a1;

    public static int UrbanAirship_InAppFullscreen_Body_MediaHeaderBody = 0x7f1504a2;

    public static int UrbanAirship_InAppFullscreen_Button = 0x7f1504a3;

    public static int UrbanAirship_InAppFullscreen_ButtonLayout = 0x7f1504a4;

    public static int UrbanAirship_InAppFullscreen_DismissButton = 0x7f1504a5;

    public static int UrbanAirship_InAppFullscreen_DismissButtonHolder = 0x7f1504a6;

    public static int UrbanAirship_InAppFullscreen_Footer = 0x7f1504a7;

    public static int UrbanAirship_InAppFullscreen_FooterHolder = 0x7f1504a8;

    public static int UrbanAirship_InAppFullscreen_Heading = 0x7f1504a9;

    public static int UrbanAirship_InAppFullscreen_Heading_HeaderBodyMedia = 0x7f1504aa;

    public static int UrbanAirship_InAppFullscreen_Heading_HeaderMediaBody = 0x7f1504ab;

    public static int UrbanAirship_InAppFullscreen_Heading_MediaHeaderBody = 0x7f1504ac;

    public static int UrbanAirship_InAppFullscreen_Layout = 0x7f1504ad;

    public static int UrbanAirship_InAppFullscreen_Layout_HeaderBodyMedia = 0x7f1504ae;

    public static int UrbanAirship_InAppFullscreen_Layout_HeaderMediaBody = 0x7f1504af;

    public static int UrbanAirship_InAppFullscreen_Layout_MediaHeaderBody = 0x7f1504b0;

    public static int UrbanAirship_InAppFullscreen_MediaView = 0x7f1504b1;

    public static int UrbanAirship_InAppFullscreen_MediaView_HeaderBodyMedia = 0x7f1504b2;

    public static int UrbanAirship_InAppFullscreen_MediaView_HeaderMediaBody = 0x7f1504b3;

    public static int UrbanAirship_InAppFullscreen_MediaView_MediaHeaderBody = 0x7f1504b4;

    public static int UrbanAirship_InAppFullscreen_ScrollView = 0x7f1504b5;

    public static int UrbanAirship_InAppHtml = 0x7f1504b6;

    public static int UrbanAirship_InAppHtml_Activity = 0x7f1504b7;

    public static int UrbanAirship_InAppHtml_Activity_Fullscreen = 0x7f1504b8;

    public static int UrbanAirship_InAppHtml_Content = 0x7f1504b9;

    public static int UrbanAirship_InAppHtml_Content_Fullscreen = 0x7f1504ba;

    public static int UrbanAirship_InAppHtml_DismissButton = 0x7f1504bb;

    public static int UrbanAirship_InAppHtml_Layout = 0x7f1504bc;

    public static int UrbanAirship_InAppHtml_Layout_Fullscreen = 0x7f1504bd;

    public static int UrbanAirship_InAppHtml_Progress = 0x7f1504be;

    public static int UrbanAirship_InAppHtml_WebView = 0x7f1504bf;

    public static int UrbanAirship_InAppModal = 0x7f1504c0;

    public static int UrbanAirship_InAppModal_Activity = 0x7f1504c1;

    /**
     * Modal entries pair a base with a _Fullscreen variant one above it, as in Activity at 0x4c1
     * and Activity_Fullscreen at 0x4c2, and DismissButton at 0x4cd with DismissButton_Fullscreen
     * at 0x4ce.
     */
    public static int UrbanAirship_InAppModal_Activity_Fullscreen = 0x7f1504c2;

    public static int UrbanAirship_InAppModal_Body = 0x7f1504c3;

    public static int UrbanAirship_InAppModal_Body_HeaderBodyMedia = 0x7f1504c4;

    public static int UrbanAirship_InAppModal_Body_HeaderMediaBody = 0x7f1504c5;

    public static int UrbanAirship_InAppModal_Body_MediaHeaderBody = 0x7f1504c6;

    public static int UrbanAirship_InAppModal_Button = 0x7f1504c7;

    public static int UrbanAirship_InAppModal_ButtonLayout = 0x7f1504c8;

    public static int UrbanAirship_InAppModal_Content = 0x7f1504c9;

    public static int UrbanAirship_InAppModal_Content_HeaderBodyMedia = 0x7f1504ca;

    public static int UrbanAirship_InAppModal_Content_HeaderMediaBody = 0x7f1504cb;

    public static int UrbanAirship_InAppModal_Content_MediaHeaderBody = 0x7f1504cc;

    public static int UrbanAirship_InAppModal_DismissButton = 0x7f1504cd;

    public static int UrbanAirship_InAppModal_DismissButton_Fullscreen = 0x7f1504ce;

    public static int UrbanAirship_InAppModal_Footer = 0x7f1504cf;

    public static int UrbanAirship_InAppModal_FooterHolder = 0x7f1504d0;

    public static int UrbanAirship_InAppModal_Heading = 0x7f1504d1;

    public static int UrbanAirship_InAppModal_Heading_HeaderBodyMedia = 0x7f1504d2;

    public static int UrbanAirship_InAppModal_Heading_HeaderMediaBody = 0x7f1504d3;

    public static int UrbanAirship_InAppModal_Heading_MediaHeaderBody = 0x7f1504d4;

    public static int UrbanAirship_InAppModal_Layout = 0x7f1504d5;

    public static int UrbanAirship_InAppModal_Layout_Fullscreen = 0x7f1504d6;

    public static int UrbanAirship_InAppModal_MediaView = 0x7f1504d7;

    public static int UrbanAirship_InAppModal_MediaView_HeaderBodyMedia = 0x7f1504d8;

    public static int UrbanAirship_InAppModal_MediaView_HeaderMediaBody = 0x7f1504d9;

    public static int UrbanAirship_InAppModal_MediaView_MediaHeaderBody = 0x7f1504da;

    public static int UrbanAirship_InAppModal_ScrollView = 0x7f1504db;

    public static int UrbanAirship_Layout = 0x7f1504dc;

    public static int UrbanAirship_Layout_ModalActivity = 0x7f1504dd;

    public static int UrbanAirship_Layout_ModalActivityBase = 0x7f1504de;

    public static int UrbanAirship_MessageCenter_Activity = 0x7f1504df;

    public static int UrbanAirship_PermissionsActivity = 0x7f1504e0;

    public static int UrbanAirship_RateAppActivity = 0x7f1504e1;


    public static int WagActionBarTabBarStyle = 0x7f1504e7;

    public static int WagActionBarTabStyle = 0x7f1504e8;

    public static int WagActionBarTabTextStyle = 0x7f1504e9;

    public static int WagActionModeShoppingCloseStyle = 0x7f1504ea;

    public static int WagButtonTextTheme = 0x7f1504eb;

    public static int WagHomeTheme = 0x7f1504ec;

    public static int WagMenuTextStyle = 0x7f1504ed;

    public static int WagMenuTextStyle_RefillFromAccount = 0x7f1504ee;


    /**
     * This field is 0x4f1 and is declared after the one at 0x4f0 two lines below. "ActionBarN" and
     * "ActionBarS" sort before "ActionBar_" because both letters are below '_'.
     */
    public static int WagTheme_ActionBarNoElevation = 0x7f1504f1;

    public static int WagTheme_ActionBarStyle = 0x7f1504f2;

    public static int WagTheme_ActionBar_TitleTextStyle = 0x7f1504f0;

    public static int WagTheme_Overflow = 0x7f1504f3;

    public static int WagTheme_TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f1504f4;

    public static int WagTransparentTheme = 0x7f1504f5;

    /**
     * This entry and the four after it hold 0x4e2 to 0x4e6. These are lower than every value in
     * the block declared above them (0x4e7 to 0x4f5), yet they come last because an underscore
     * right after the shared prefix sorts after any letter.
     */
    public static int Wag_RedTheme = 0x7f1504e2;

    public static int Wag_RedTheme_SearchTheme = 0x7f1504e3;

    public static int Wag_Theme = 0x7f1504e4;

    public static int Wag_ToolbarTheme = 0x7f1504e5;

    public static int Wag_ToolbarTheme_MenuTextAppearance = 0x7f1504e6;


    public static int WelcomeTextStyle = 0x7f1504fa;

    /**
     * Widget at 0x4fd is the base name for the long run of Widget_ entries. Each of those is a
     * separate ID, not derived from this value at run time.
     */
    public static int Widget = 0x7f1504fd;

    public static int Widget_AppCompat_ActionBar = 0x7f1504fe;

    public static int Widget_AppCompat_ActionBar_Solid = 0x7f1504ff;

    public static int Widget_AppCompat_ActionBar_TabBar = 0x7f150500;

    public static int Widget_AppCompat_ActionBar_TabText = 0x7f150501;

    public static int Widget_AppCompat_ActionBar_TabView = 0x7f150502;

    public static int Widget_AppCompat_ActionButton = 0x7f150503;

    public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f150504;

    public static int Widget_AppCompat_ActionButton_Overflow = 0x7f150505;

    public static int Widget_AppCompat_ActionMode = 0x7f150506;

    public static int Widget_AppCompat_ActivityChooserView = 0x7f150507;

    public static int Widget_AppCompat_AutoCompleteTextView = 0x7f150508;

    public static int Widget_AppCompat_Button = 0x7f150509;

    /**
     * As in the Base group, ButtonBar (0x50f) is declared before the Button_ variants (0x50a to
     * 0x50e) even though its value is higher.
     */
    public static int Widget_AppCompat_ButtonBar = 0x7f15050f;

    public static int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f150510;

    public static int Widget_AppCompat_Button_Borderless = 0x7f15050a;

    public static int Widget_AppCompat_Button_Borderless_Colored = 0x7f15050b;

    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f15050c;

    public static int Widget_AppCompat_Button_Colored = 0x7f15050d;

    public static int Widget_AppCompat_Button_Small = 0x7f15050e;

    public static int Widget_AppCompat_CompoundButton_CheckBox = 0x7f150511;

    public static int Widget_AppCompat_CompoundButton_RadioButton = 0x7f150512;

    public static int Widget_AppCompat_CompoundButton_Switch = 0x7f150513;

    public static int Widget_AppCompat_DrawerArrowToggle = 0x7f150514;

    public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f150515;

    public static int Widget_AppCompat_EditText = 0x7f150516;

    public static int Widget_AppCompat_ImageButton = 0x7f150517;

    public static int Widget_AppCompat_Light_ActionBar = 0x7f150518;

    public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f150519;

    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f15051a;

    public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f15051b;

    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f15051c;

    public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f15051d;

    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f15051e;

    public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f15051f;

    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f150520;

    public static int Widget_AppCompat_Light_ActionButton = 0x7f150521;

    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f150522;

    public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f150523;

    public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f150524;

    public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f150525;

    public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f150526;

    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f150527;

    public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f150528;

    public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f150529;

    public static int Widget_AppCompat_Light_PopupMenu = 0x7f15052a;

    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f15052b;

    public static int Widget_AppCompat_Light_SearchView = 0x7f15052c;

    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f15052d;

    public static int Widget_AppCompat_ListMenuView = 0x7f15052e;

    public static int Widget_AppCompat_ListPopupWindow = 0x7f15052f;

    public static int Widget_AppCompat_ListView = 0x7f150530;

    public static int Widget_AppCompat_ListView_DropDown = 0x7f150531;

    public static int Widget_AppCompat_ListView_Menu = 0x7f150532;

    public static int Widget_AppCompat_PopupMenu = 0x7f150533;

    public static int Widget_AppCompat_PopupMenu_Overflow = 0x7f150534;

    public static int Widget_AppCompat_PopupWindow = 0x7f150535;

    public static int Widget_AppCompat_ProgressBar = 0x7f150536;

    public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f150537;

    public static int Widget_AppCompat_RatingBar = 0x7f150538;

    public static int Widget_AppCompat_RatingBar_Indicator = 0x7f150539;

    public static int Widget_AppCompat_RatingBar_Small = 0x7f15053a;

    public static int Widget_AppCompat_SearchView = 0x7f15053b;

    public static int Widget_AppCompat_SearchView_ActionBar = 0x7f15053c;

    public static int Widget_AppCompat_SeekBar = 0x7f15053d;

    public static int Widget_AppCompat_SeekBar_Discrete = 0x7f15053e;

    public static int Widget_AppCompat_Spinner = 0x7f15053f;

    public static int Widget_AppCompat_Spinner_DropDown = 0x7f150540;

    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f150541;

    public static int Widget_AppCompat_Spinner_Underlined = 0x7f150542;

    public static int Widget_AppCompat_TextView = 0x7f150543;

    public static int Widget_AppCompat_TextView_SpinnerItem = 0x7f150544;

    public static int Widget_AppCompat_Toolbar = 0x7f150545;

    public static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f150546;

    /**
     * Three similarly named bottom-navigation styles hold separate IDs: this one at 0x547, the
     * Design one at 0x54c and the Material3 one at 0x563.
     */
    public static int Widget_BottomNavigationView = 0x7f150547;

    public static int Widget_Button_AppButton = 0x7f150548;

    public static int Widget_Compat_NotificationActionContainer = 0x7f150549;

    public static int Widget_Compat_NotificationActionText = 0x7f15054a;

    public static int Widget_Design_AppBarLayout = 0x7f15054b;

    public static int Widget_Design_BottomNavigationView = 0x7f15054c;

    public static int Widget_Design_BottomSheet_Modal = 0x7f15054d;

    public static int Widget_Design_CollapsingToolbar = 0x7f15054e;

    public static int Widget_Design_FloatingActionButton = 0x7f15054f;

    public static int Widget_Design_NavigationView = 0x7f150550;

    public static int Widget_Design_ScrimInsetsFrameLayout = 0x7f150551;

    public static int Widget_Design_Snackbar = 0x7f150552;

    public static int Widget_Design_TabLayout = 0x7f150553;

    public static int Widget_Design_TextInputEditText = 0x7f150554;

    public static int Widget_Design_TextInputLayout = 0x7f150555;

    public static int Widget_Material3_ActionBar_Solid = 0x7f150556;

    public static int Widget_Material3_ActionMode = 0x7f150557;

    public static int Widget_Material3_AppBarLayout = 0x7f150558;

    public static int Widget_Material3_AutoCompleteTextView_FilledBox = 0x7f150559;

    public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f15055a;

    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 0x7f15055b;

    public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15055c;

    public static int Widget_Material3_Badge = 0x7f15055d;

    public static int Widget_Material3_Badge_AdjustToBounds = 0x7f15055e;

    public static int Widget_Material3_BottomAppBar = 0x7f15055f;

    public static int Widget_Material3_BottomAppBar_Button_Navigation = 0x7f150560;

    public static int Widget_Material3_BottomAppBar_Legacy = 0x7f150561;

    public static int Widget_Material3_BottomNavigationView = 0x7f150563;

    public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 0x7f150564;

    /**
     * Declared after BottomNavigationView (0x563) and its ActiveIndicator (0x564), yet its value
     * is lower (0x562). "BottomNavigationV" sorts before "BottomNavigation_".
     */
    public static int Widget_Material3_BottomNavigation_Badge = 0x7f150562;

    public static int Widget_Material3_BottomSheet = 0x7f150565;

    public static int Widget_Material3_BottomSheet_DragHandle = 0x7f150566;

    public static int Widget_Material3_BottomSheet_Modal = 0x7f150567;

    public static int Widget_Material3_Button = 0x7f150568;

    public static int Widget_Material3_Button_ElevatedButton = 0x7f150569;

    public static int Widget_Material3_Button_ElevatedButton_Icon = 0x7f15056a;

    public static int Widget_Material3_Button_Icon = 0x7f15056b;

    public static int Widget_Material3_Button_IconButton = 0x7f15056c;

    public static int Widget_Material3_Button_IconButton_Filled = 0x7f15056d;

    public static int Widget_Material3_Button_IconButton_Filled_Tonal = 0x7f15056e;

    public static int Widget_Material3_Button_IconButton_Outlined = 0x7f15056f;

    public static int Widget_Material3_Button_OutlinedButton = 0x7f150570;

    public static int Widget_Material3_Button_OutlinedButton_Icon = 0x7f150571;

    public static int Widget_Material3_Button_TextButton = 0x7f150572;

    public static int Widget_Material3_Button_TextButton_Dialog = 0x7f150573;

    public static int Widget_Material3_Button_TextButton_Dialog_Flush = 0x7f150574;

    public static int Widget_Material3_Button_TextButton_Dialog_Icon = 0x7f150575;

    public static int Widget_Material3_Button_TextButton_Icon = 0x7f150576;

    public static int Widget_Material3_Button_TextButton_Snackbar = 0x7f150577;

    public static int Widget_Material3_Button_TonalButton = 0x7f150578;

    public static int Widget_Material3_Button_TonalButton_Icon = 0x7f150579;

    public static int Widget_Material3_Button_UnelevatedButton = 0x7f15057a;

    public static int Widget_Material3_CardView_Elevated = 0x7f15057b;

    public static int Widget_Material3_CardView_Filled = 0x7f15057c;

    public static int Widget_Material3_CardView_Outlined = 0x7f15057d;

    public static int Widget_Material3_CheckedTextView = 0x7f15057e;

    /**
     * ChipGroup (0x589) is declared before the ten Chip_ entries (0x57f to 0x588) because 'G'
     * sorts below '_'. In value it follows all ten.
     */
    public static int Widget_Material3_ChipGroup = 0x7f150589;

    public static int Widget_Material3_Chip_Assist = 0x7f15057f;

    public static int Widget_Material3_Chip_Assist_Elevated = 0x7f150580;

    public static int Widget_Material3_Chip_Filter = 0x7f150581;

    public static int Widget_Material3_Chip_Filter_Elevated = 0x7f150582;

    public static int Widget_Material3_Chip_Input = 0x7f150583;

    public static int Widget_Material3_Chip_Input_Elevated = 0x7f150584;

    public static int Widget_Material3_Chip_Input_Icon = 0x7f150585;

    public static int Widget_Material3_Chip_Input_Icon_Elevated = 0x7f150586;

    public static int Widget_Material3_Chip_Suggestion = 0x7f150587;

    public static int Widget_Material3_Chip_Suggestion_Elevated = 0x7f150588;

    public static int Widget_Material3_CircularProgressIndicator = 0x7f15058a;

    public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 0x7f15058b;

    public static int Widget_Material3_CircularProgressIndicator_Legacy = 0x7f15058c;

    public static int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 0x7f15058d;

    public static int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 0x7f15058e;

    public static int Widget_Material3_CircularProgressIndicator_Legacy_Small = 0x7f15058f;

    public static int Widget_Material3_CircularProgressIndicator_Medium = 0x7f150590;

    public static int Widget_Material3_CircularProgressIndicator_Small = 0x7f150591;

    public static int Widget_Material3_CollapsingToolbar = 0x7f150592;

    public static int Widget_Material3_CollapsingToolbar_Large = 0x7f150593;

    public static int Widget_Material3_CollapsingToolbar_Medium = 0x7f150594;

    public static int Widget_Material3_CompoundButton_CheckBox = 0x7f150595;

    public static int Widget_Material3_CompoundButton_MaterialSwitch = 0x7f150596;

    public static int Widget_Material3_CompoundButton_RadioButton = 0x7f150597;

    public static int Widget_Material3_CompoundButton_Switch = 0x7f150598;

    public static int Widget_Material3_DrawerLayout = 0x7f150599;

    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 0x7f15059a;

    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 0x7f15059b;

    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 0x7f15059c;

    public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 0x7f15059d;

    public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 0x7f15059e;

    public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 0x7f15059f;

    public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 0x7f1505a0;

    public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f1505a1;

    public static int Widget_Material3_FloatingActionButton_Large_Primary = 0x7f1505a2;

    public static int Widget_Material3_FloatingActionButton_Large_Secondary = 0x7f1505a3;

    public static int Widget_Material3_FloatingActionButton_Large_Surface = 0x7f1505a4;

    public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 0x7f1505a5;

    public static int Widget_Material3_FloatingActionButton_Primary = 0x7f1505a6;

    public static int Widget_Material3_FloatingActionButton_Secondary = 0x7f1505a7;

    public static int Widget_Material3_FloatingActionButton_Small_Primary = 0x7f1505a8;

    public static int Widget_Material3_FloatingActionButton_Small_Secondary = 0x7f1505a9;

    public static int Widget_Material3_FloatingActionButton_Small_Surface = 0x7f1505aa;

    public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 0x7f1505ab;

    public static int Widget_Material3_FloatingActionButton_Surface = 0x7f1505ac;

    public static int Widget_Material3_FloatingActionButton_Tertiary = 0x7f1505ad;

    public static int Widget_Material3_Light_ActionBar_Solid = 0x7f1505ae;

    public static int Widget_Material3_LinearProgressIndicator = 0x7f1505af;

    public static int Widget_Material3_LinearProgressIndicator_Legacy = 0x7f1505b0;

    public static int Widget_Material3_MaterialButtonToggleGroup = 0x7f1505b1;

    public static int Widget_Material3_MaterialCalendar = 0x7f1505b2;

    public static int Widget_Material3_MaterialCalendar_Day = 0x7f1505b3;

    /**
     * DayOfWeekLabel (0x5b7) and DayTextView (0x5b8) are declared before Day_Invalid, Day_Selected
     * and Day_Today (0x5b4 to 0x5b6), whose values are lower.
     */
    public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 0x7f1505b7;

    public static int Widget_Material3_MaterialCalendar_DayTextView = 0x7f1505b8;

    public static int Widget_Material3_MaterialCalendar_Day_Invalid = 0x7f1505b4;

    public static int Widget_Material3_MaterialCalendar_Day_Selected = 0x7f1505b5;

    public static int Widget_Material3_MaterialCalendar_Day_Today = 0x7f1505b6;

    public static int Widget_Material3_MaterialCalendar_Fullscreen = 0x7f1505b9;

    public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 0x7f1505ba;

    public static int Widget_Material3_MaterialCalendar_HeaderDivider = 0x7f1505bb;

    public static int Widget_Material3_MaterialCalendar_HeaderLayout = 0x7f1505bc;

    public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f1505bd;

    public static int Widget_Material3_MaterialCalendar_HeaderSelection = 0x7f1505be;

    public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f1505bf;

    public static int Widget_Material3_MaterialCalendar_HeaderTitle = 0x7f1505c0;

    public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 0x7f1505c1;

    public static int Widget_Material3_MaterialCalendar_Item = 0x7f1505c2;

    public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 0x7f1505c3;

    public static int Widget_Material3_MaterialCalendar_MonthTextView = 0x7f1505c4;

    public static int Widget_Material3_MaterialCalendar_Year = 0x7f1505c5;

    /**
     * YearNavigationButton (0x5c8) is declared before Year_Selected (0x5c6) and Year_Today
     * (0x5c7), reversing their value order.
     */
    public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 0x7f1505c8;

    public static int Widget_Material3_MaterialCalendar_Year_Selected = 0x7f1505c6;

    public static int Widget_Material3_MaterialCalendar_Year_Today = 0x7f1505c7;

    public static int Widget_Material3_MaterialDivider = 0x7f1505c9;

    public static int Widget_Material3_MaterialDivider_Heavy = 0x7f1505ca;

    public static int Widget_Material3_MaterialTimePicker = 0x7f1505cb;

    public static int Widget_Material3_MaterialTimePicker_Button = 0x7f1505cc;

    public static int Widget_Material3_MaterialTimePicker_Clock = 0x7f1505cd;

    public static int Widget_Material3_MaterialTimePicker_Display = 0x7f1505ce;

    public static int Widget_Material3_MaterialTimePicker_Display_Divider = 0x7f1505cf;

    public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 0x7f1505d0;

    public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1505d1;

    public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 0x7f1505d2;

    public static int Widget_Material3_MaterialTimePicker_ImageButton = 0x7f1505d3;

    public static int Widget_Material3_NavigationRailView = 0x7f1505d4;

    public static int Widget_Material3_NavigationRailView_ActiveIndicator = 0x7f1505d5;

    public static int Widget_Material3_NavigationRailView_Badge = 0x7f1505d6;

    public static int Widget_Material3_NavigationView = 0x7f1505d7;

    public static int Widget_Material3_PopupMenu = 0x7f1505d8;

    public static int Widget_Material3_PopupMenu_ContextMenu = 0x7f1505d9;

    public static int Widget_Material3_PopupMenu_ListPopupWindow = 0x7f1505da;

    public static int Widget_Material3_PopupMenu_Overflow = 0x7f1505db;

    public static int Widget_Material3_SearchBar = 0x7f1505de;

    public static int Widget_Material3_SearchBar_Outlined = 0x7f1505df;

    public static int Widget_Material3_SearchView = 0x7f1505e0;

    public static int Widget_Material3_SearchView_Prefix = 0x7f1505e1;

    public static int Widget_Material3_SearchView_Toolbar = 0x7f1505e2;

    /**
     * The two Search_ entries (0x5dc, 0x5dd) are declared after SearchBar and SearchView (0x5de to
     * 0x5e2) because "SearchB" and "SearchV" sort before "Search_".
     */
    public static int Widget_Material3_Search_ActionButton_Overflow = 0x7f1505dc;

    public static int Widget_Material3_Search_Toolbar_Button_Navigation = 0x7f1505dd;

    public static int Widget_Material3_SideSheet = 0x7f1505e3;

    public static int Widget_Material3_SideSheet_Detached = 0x7f1505e4;

    public static int Widget_Material3_SideSheet_Modal = 0x7f1505e5;

    public static int Widget_Material3_SideSheet_Modal_Detached = 0x7f1505e6;

    public static int Widget_Material3_Slider = 0x7f1505e7;

    public static int Widget_Material3_Slider_Label = 0x7f1505e8;

    public static int Widget_Material3_Slider_Legacy = 0x7f1505e9;

    public static int Widget_Material3_Slider_Legacy_Label = 0x7f1505ea;

    public static int Widget_Material3_Snackbar = 0x7f1505eb;

    public static int Widget_Material3_Snackbar_FullWidth = 0x7f1505ec;

    public static int Widget_Material3_Snackbar_TextView = 0x7f1505ed;

    public static int Widget_Material3_TabLayout = 0x7f1505ee;

    public static int Widget_Material3_TabLayout_OnSurface = 0x7f1505ef;

    public static int Widget_Material3_TabLayout_Secondary = 0x7f1505f0;

    public static int Widget_Material3_TextInputEditText_FilledBox = 0x7f1505f1;

    public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 0x7f1505f2;

    public static int Widget_Material3_TextInputEditText_OutlinedBox = 0x7f1505f3;

    public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1505f4;

    public static int Widget_Material3_TextInputLayout_FilledBox = 0x7f1505f5;

    public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 0x7f1505f6;

    public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1505f7;

    public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1505f8;

    public static int Widget_Material3_TextInputLayout_OutlinedBox = 0x7f1505f9;

    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 0x7f1505fa;

    public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1505fb;

    public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1505fc;

    public static int Widget_Material3_Toolbar = 0x7f1505fd;

    public static int Widget_Material3_Toolbar_OnSurface = 0x7f1505fe;

    public static int Widget_Material3_Toolbar_Surface = 0x7f1505ff;

    public static int Widget_Material3_Tooltip = 0x7f150600;

    public static int Widget_MaterialComponents_ActionBar_Primary = 0x7f150601;

    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f150602;

    public static int Widget_MaterialComponents_ActionBar_Solid = 0x7f150603;

    public static int Widget_MaterialComponents_ActionBar_Surface = 0x7f150604;

    public static int Widget_MaterialComponents_ActionMode = 0x7f150605;

    public static int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f150606;

    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f150607;

    public static int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f150608;

    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f150609;

    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f15060a;

    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f15060b;

    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f15060c;

    public static int Widget_MaterialComponents_Badge = 0x7f15060d;

    public static int Widget_MaterialComponents_BottomAppBar = 0x7f15060e;

    public static int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f15060f;

    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f150610;

    public static int Widget_MaterialComponents_BottomNavigationView = 0x7f150611;

    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f150612;

    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f150613;

    public static int Widget_MaterialComponents_BottomSheet = 0x7f150614;

    public static int Widget_MaterialComponents_BottomSheet_Modal = 0x7f150615;

    public static int Widget_MaterialComponents_Button = 0x7f150616;

    public static int Widget_MaterialComponents_Button_Icon = 0x7f150617;

    public static int Widget_MaterialComponents_Button_OutlinedButton = 0x7f150618;

    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f150619;

    public static int Widget_MaterialComponents_Button_TextButton = 0x7f15061a;

    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f15061b;

    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f15061c;

    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f15061d;

    public static int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f15061e;

    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f15061f;

    public static int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f150620;

    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f150621;

    public static int Widget_MaterialComponents_CardView = 0x7f150622;

    public static int Widget_MaterialComponents_CheckedTextView = 0x7f150623;

    /**
     * MaterialComponents ChipGroup (0x628) is declared ahead of the four Chip_ entries (0x624 to
     * 0x627), the same ordering as the Material3 group.
     */
    public static int Widget_MaterialComponents_ChipGroup = 0x7f150628;

    public static int Widget_MaterialComponents_Chip_Action = 0x7f150624;

    public static int Widget_MaterialComponents_Chip_Choice = 0x7f150625;

    public static int Widget_MaterialComponents_Chip_Entry = 0x7f150626;

    public static int Widget_MaterialComponents_Chip_Filter = 0x7f150627;

    public static int Widget_MaterialComponents_CircularProgressIndicator = 0x7f150629;

    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f15062a;

    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f15062b;

    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f15062c;

    public static int Widget_MaterialComponents_CollapsingToolbar = 0x7f15062d;

    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f15062e;

    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f15062f;

    public static int Widget_MaterialComponents_CompoundButton_Switch = 0x7f150630;

    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f150631;

    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f150632;

    public static int Widget_MaterialComponents_FloatingActionButton = 0x7f150633;

    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f150634;

    public static int Widget_MaterialComponents_LinearProgressIndicator = 0x7f150635;

    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f150636;

    public static int Widget_MaterialComponents_MaterialCalendar = 0x7f150637;

    public static int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f150638;

    /**
     * DayOfWeekLabel (0x63c) and DayTextView (0x63d) again come before Day_Invalid through
     * Day_Today (0x639 to 0x63b) in declaration order only.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 0x7f15063c;

    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f15063d;

    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f150639;

    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f15063a;

    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f15063b;

    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f15063e;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f15063f;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f150640;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f150641;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f150642;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f150643;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f150644;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f150645;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f150646;

    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f150647;

    public static int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f150648;

    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f150649;

    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f15064a;

    public static int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f15064b;

    /**
     * YearNavigationButton is 0x64e, above Year_Selected (0x64c) and Year_Today (0x64d) declared
     * after it.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f15064e;

    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f15064c;

    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f15064d;

    public static int Widget_MaterialComponents_MaterialDivider = 0x7f15064f;

    public static int Widget_MaterialComponents_NavigationRailView = 0x7f150650;

    public static int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f150651;

    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f150652;

    public static int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f150653;

    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f150654;

    public static int Widget_MaterialComponents_NavigationView = 0x7f150655;

    public static int Widget_MaterialComponents_PopupMenu = 0x7f150656;

    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f150657;

    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f150658;

    public static int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f150659;

    public static int Widget_MaterialComponents_ProgressIndicator = 0x7f15065a;

    public static int Widget_MaterialComponents_ShapeableImageView = 0x7f15065b;

    public static int Widget_MaterialComponents_Slider = 0x7f15065c;

    public static int Widget_MaterialComponents_Snackbar = 0x7f15065d;

    public static int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f15065e;

    public static int Widget_MaterialComponents_Snackbar_TextView = 0x7f15065f;

    public static int Widget_MaterialComponents_TabLayout = 0x7f150660;

    public static int Widget_MaterialComponents_TabLayout_Colored = 0x7f150661;

    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f150662;

    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f150663;

    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f150664;

    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f150665;

    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f150666;

    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f150667;

    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f150668;

    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f150669;

    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f15066a;

    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f15066b;

    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f15066c;

    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f15066d;

    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f15066e;

    public static int Widget_MaterialComponents_TextView = 0x7f15066f;

    public static int Widget_MaterialComponents_TimePicker = 0x7f150670;

    public static int Widget_MaterialComponents_TimePicker_Button = 0x7f150671;

    public static int Widget_MaterialComponents_TimePicker_Clock = 0x7f150672;

    public static int Widget_MaterialComponents_TimePicker_Display = 0x7f150673;

    public static int Widget_MaterialComponents_TimePicker_Display_Divider = 0x7f150674;

    public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 0x7f150675;

    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f150676;

    public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 0x7f150677;

    public static int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f150678;

    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f150679;

    public static int Widget_MaterialComponents_Toolbar = 0x7f15067a;

    public static int Widget_MaterialComponents_Toolbar_Primary = 0x7f15067b;

    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f15067c;

    public static int Widget_MaterialComponents_Toolbar_Surface = 0x7f15067d;

    public static int Widget_MaterialComponents_Tooltip = 0x7f15067e;


    public static int Widget_Support_CoordinatorLayout = 0x7f150680;

    /**
     * The five unprefixed message-center item entries fill 0x681 to 0x685. Each is 0x53e above its
     * Base_ counterpart with the same suffix, for example 0x685 for Title against 0x147.
     */
    public static int Widget_UrbanAirship_MessageCenter_Item_CheckBox = 0x7f150681;

    public static int Widget_UrbanAirship_MessageCenter_Item_Container = 0x7f150682;

    public static int Widget_UrbanAirship_MessageCenter_Item_Date = 0x7f150683;

    public static int Widget_UrbanAirship_MessageCenter_Item_Icon = 0x7f150684;

    public static int Widget_UrbanAirship_MessageCenter_Item_Title = 0x7f150685;


    /**
     * The lowercase names begin here. Every uppercase initial sorts below every lowercase one, and
     * 0x686 continues directly from the last uppercase entry at 0x685.
     */
    public static int aboutphoto_content_style = 0x7f150686;

    public static int aboutphoto_heading_style = 0x7f150687;

    public static int add_additional_info_style = 0x7f150688;


    /**
     * Despite a name that reads like a size, this is a style identifier in the same 0x7f15 range
     * as its neighbours, not a dimension value. The same holds for the other _dimens, _width and
     * _height names in this class.
     */
    public static int animation_image_height_dimens = 0x7f150690;

    public static int animation_scale_type = 0x7f150691;


    /**
     * appHeaderTitle (0x693) is a separate ID from appRedColorText (0x695) and appTextColor
     * (0x696).
     */
    public static int appHeaderTitle = 0x7f150693;


    public static int appRedColorText = 0x7f150695;

    public static int appTextColor = 0x7f150696;


    /**
     * The three blue_btn_style entries and blue_button run from 0x69c to 0x69f. They are unrelated
     * to permission_blue_button (0x738), pill_blue_button (0x76a) and pill_reminder_blue_button
     * (0x772).
     */
    public static int blue_btn_style = 0x7f15069c;

    public static int blue_btn_style_new = 0x7f15069d;

    public static int blue_btn_style_without_bg = 0x7f15069e;

    public static int blue_button = 0x7f15069f;


    public static int blue_noborder_button = 0x7f1506a1;


    public static int border_btn_style = 0x7f1506a6;


    /**
     * circle_button_style (0x6ac) and circularWidth (0x6ad) are adjacent in value. "circle" sorts
     * before "circul" because 'e' is below 'u'.
     */
    public static int circle_button_style = 0x7f1506ac;

    public static int circularWidth = 0x7f1506ad;

    public static int color_grid_style = 0x7f1506ae;

    public static int color_picker_style = 0x7f1506af;


    /**
     * The coupon entries run from 0x6b4 to 0x6bd in declaration order.
     * couponse_categories_list_style follows at 0x6be because "couponse" extends "coupon" with a
     * letter, which sorts after the '_' forms.
     */
    public static int coupon_action_button_style = 0x7f1506b4;

    public static int coupon_cel_front_padding = 0x7f1506b5;

    public static int coupon_cel_image = 0x7f1506b6;

    public static int coupon_cell_loading_spec = 0x7f1506b7;

    public static int coupon_cell_root = 0x7f1506b8;

    public static int coupon_cell_spec = 0x7f1506b9;

    public static int coupon_cell_spec_width = 0x7f1506ba;

    public static int coupon_item_title = 0x7f1506bb;

    public static int coupon_set_max_lines = 0x7f1506bc;

    public static int coupon_viewall_width = 0x7f1506bd;

    public static int couponse_categories_list_style = 0x7f1506be;


    /**
     * dialogEditView (0x6c2) is declared before dialog_height_for_tablet (0x6c3) because 'E'
     * (0x45) sorts below '_' (0x5F).
     */
    public static int dialogEditView = 0x7f1506c2;

    public static int dialog_height_for_tablet = 0x7f1506c3;


    public static int do_landing_content_style = 0x7f1506c5;


    public static int feed_back_add_reminder_btn_style = 0x7f1506ca;

    public static int feedback_title_style = 0x7f1506cb;


    /**
     * The alert and reminder full-screen dialogs are separate IDs (0x6d1 and 0x6d2), so neither
     * one stands in for the other.
     */
    public static int full_screen_alert_dialog = 0x7f1506d1;

    public static int full_screen_reminder_dialog = 0x7f1506d2;


    public static int globalErrorTextStyle = 0x7f1506d5;

    /**
     * gridviewText (0x6d6) and its _14 variant (0x6d7) follow the same base-then-plus-one layout
     * as MessageText.
     */
    public static int gridviewText = 0x7f1506d6;

    public static int gridviewText_14 = 0x7f1506d7;


    /**
     * The five history entries run from 0x6dc to 0x6e0. history_week_name_style (0x6e0) is
     * distinct from week_name_style (0x826) further down.
     */
    public static int history_section_cal_title_style = 0x7f1506dc;

    public static int history_section_cal_week_style = 0x7f1506dd;

    public static int history_section_week_name_style = 0x7f1506de;

    public static int history_week_name_layout_style = 0x7f1506df;

    public static int history_week_name_style = 0x7f1506e0;

    public static int homeGroupIconLayout = 0x7f1506e1;

    public static int homeIconText = 0x7f1506e2;


    public static int image_height_dimens = 0x7f1506e8;


    /**
     * Starts nine insurance_card entries from 0x6eb to 0x6f3, one apart, in declaration order.
     */
    public static int insurance_card_bottom_padding = 0x7f1506eb;

    public static int insurance_card_layout_width_for_tab_mobile_confirmation_page = 0x7f1506ec;

    public static int insurance_card_members_list = 0x7f1506ed;

    public static int insurance_card_select_phar_btn_style = 0x7f1506ee;

    public static int insurance_card_submission_progress_bar = 0x7f1506ef;

    public static int insurance_card_tutorial_image_dimensions = 0x7f1506f0;

    public static int insurance_card_tutorial_image_layout_dimensions = 0x7f1506f1;

    public static int insurance_card_tutorial_info_layout_dimension = 0x7f1506f2;

    public static int insurance_card_tutorial_layout_height_width = 0x7f1506f3;


    /**
     * layout_height_for_tab_mobile (0x6f4) to layout_padding_rewards_landing_header (0x6f6) are
     * one apart. The next layout_ entries continue from 0x6f8.
     */
    public static int layout_height_for_tab_mobile = 0x7f1506f4;

    public static int layout_heigth_width_for_refill_thank_you = 0x7f1506f5;

    public static int layout_padding_rewards_landing_header = 0x7f1506f6;


    public static int layout_visibility_for_tab_mobile = 0x7f1506f8;

    public static int layout_width_for_tab_mobile = 0x7f1506f9;

    public static int layout_width_for_tablet_mobile = 0x7f1506fa;

    public static int layout_width_height_for_tab_mobile = 0x7f1506fb;


    public static int loading_view = 0x7f1506ff;


    public static int margin_top_shopping_list = 0x7f150703;

    /**
     * The medication marker styles run from 0x705 to 0x709. Each _landing_page variant is one
     * above its base, as in status_IV at 0x706 and status_IV_landing_page at 0x707.
     */
    public static int mark_individual_medication_IV = 0x7f150705;

    public static int mark_individual_medication_status_IV = 0x7f150706;

    public static int mark_individual_medication_status_IV_landing_page = 0x7f150707;

    public static int mark_individual_medication_status_TV = 0x7f150708;

    public static int mark_individual_medication_status_TV_landing_page = 0x7f150709;

    public static int medication_date_time_style = 0x7f15070a;

    public static int medication_quantity_style = 0x7f15070b;


    /**
     * notificationContent (0x70f) and notificationTitle (0x710) are unrelated to the
     * TextAppearance_Compat_Notification entries (0x31f to 0x328).
     */
    public static int notificationContent = 0x7f15070f;

    public static int notificationTitle = 0x7f150710;


    /**
     * Four onboarding spellings sort by ASCII: onBoardImageWidth (0x72a), then
     * on_boarding_image_style (0x72c), then the onboarding_ entries (0x72d to 0x72f). This works
     * because 'B' (0x42) is below '_' (0x5F), which is below 'b' (0x62).
     */
    public static int onBoardImageWidth = 0x7f15072a;


    public static int on_boarding_image_style = 0x7f15072c;

    public static int onboarding_content_bottom = 0x7f15072d;

    public static int onboarding_content_top = 0x7f15072e;

    public static int onboarding_image_root_height_dimens = 0x7f15072f;


    /**
     * The six permission entries run from 0x737 to 0x73c in declaration order.
     */
    public static int permission_action_button = 0x7f150737;

    public static int permission_blue_button = 0x7f150738;

    public static int permission_content_bottom = 0x7f150739;

    public static int permission_content_top = 0x7f15073a;

    public static int permission_tap_tv = 0x7f15073b;

    public static int permission_title_tv = 0x7f15073c;

    /**
     * phar_fragment_padding_for_tab_mobile (0x73d) sorts before
     * pharmacy_landing_mobile_tab_rootview_style (0x740) because '_' (0x5F) is below 'm' (0x6D).
     */
    public static int phar_fragment_padding_for_tab_mobile = 0x7f15073d;


    public static int pharmacy_landing_mobile_tab_rootview_style = 0x7f150740;


    /**
     * The pill camel-case entries start at 0x75a and rise one at a time through
     * pillPresListItemtxt1 at 0x762.
     */
    public static int pillAddRemoveText = 0x7f15075a;

    public static int pillArrowBtn = 0x7f15075b;

    public static int pillCustomLayoutsStyle = 0x7f15075c;

    public static int pillCustomStrengthText = 0x7f15075d;

    public static int pillEditWithTextStyle = 0x7f15075e;

    public static int pillLabledRowText = 0x7f15075f;

    public static int pillListItemElement = 0x7f150760;

    public static int pillListItemRootElement = 0x7f150761;

    public static int pillPresListItemtxt1 = 0x7f150762;

    /**
     * The two quasaTra entries (0x763, 0x764) sit in value order between pillPresListItemtxt1
     * (0x762) and pillSettableRowHint (0x765). Strict name order would have placed 'q' after every
     * "pill" entry.
     */
    public static int quasaTraHintTxt = 0x7f150763;

    public static int quasaTraListItemText = 0x7f150764;

    /**
     * Resumes the pill camel-case names at 0x765, continuing the value sequence interrupted by the
     * two entries above.
     */
    public static int pillSettableRowHint = 0x7f150765;

    public static int pillSettableRowText = 0x7f150766;

    public static int pillTimeHeader = 0x7f150767;

    public static int pillTodayTitle = 0x7f150768;

    public static int pillViewForReminder_Prescription = 0x7f150769;

    /**
     * Starts nineteen pill_ entries from 0x76a to 0x77c, one apart, in declaration order.
     */
    public static int pill_blue_button = 0x7f15076a;

    public static int pill_edit_txt_color_theme = 0x7f15076b;

    public static int pill_edit_txt_style = 0x7f15076c;

    public static int pill_history_list = 0x7f15076d;

    public static int pill_image_alignment = 0x7f15076e;

    public static int pill_image_text = 0x7f15076f;

    public static int pill_image_text_details = 0x7f150770;

    public static int pill_remaining_quantity = 0x7f150771;

    /**
     * pill_reminder_blue_button (0x772) and pill_reminder_white_button (0x777) are separate IDs.
     * Between them sit the close-icon, icon-font, search and base reminder styles (0x773 to
     * 0x776).
     */
    public static int pill_reminder_blue_button = 0x7f150772;

    public static int pill_reminder_close_icon_style = 0x7f150773;

    public static int pill_reminder_icon_font_style = 0x7f150774;

    public static int pill_reminder_search_medicine_name_style = 0x7f150775;

    public static int pill_reminder_style = 0x7f150776;

    public static int pill_reminder_white_button = 0x7f150777;

    public static int pill_underline_textview = 0x7f150778;

    public static int pill_view_full_history = 0x7f150779;

    public static int pill_white_button_border = 0x7f15077a;

    public static int pill_widget_btn_style = 0x7f15077b;

    public static int pill_widget_close_icon = 0x7f15077c;


    public static int prefer_store_button_style = 0x7f150780;

    public static int prefer_store_storedetails = 0x7f150781;

    public static int preparation_image_dimens = 0x7f150782;


    /**
     * progressDialog (0x785) and progressSpinner (0x786) are separate from ProgressHUD (0x27f).
     * Case and spelling both differ, so these are unrelated fields.
     */
    public static int progressDialog = 0x7f150785;

    public static int progressSpinner = 0x7f150786;


    /**
     * promolayoutstyle (0x788) precedes promotionHeadertextstyle (0x78d) by name. "promol" sorts
     * before "promot" because 'l' is below 't'.
     */
    public static int promolayoutstyle = 0x7f150788;

    public static int promotionHeadertextstyle = 0x7f15078d;

    public static int promotiontextstyle = 0x7f15078e;


    /**
     * rectangle_border_button_style (0x794) and rectangle_button_style (0x795) are adjacent.
     * "rectangle_bo" sorts before "rectangle_bu".
     */
    public static int rectangle_border_button_style = 0x7f150794;


    public static int rectangle_button_style = 0x7f150795;


    public static int refill_another_refill_thank_you = 0x7f150797;

    public static int refillfromaccount = 0x7f150798;


    /**
     * The five lowercase reminder_ entries run from 0x79a to 0x79e. They are separate from
     * Reminder_ToolbarTheme (0x285) despite the shared word.
     */
    public static int reminder_delete_btn = 0x7f15079a;

    public static int reminder_detail_info_header = 0x7f15079b;

    public static int reminder_detail_line = 0x7f15079c;

    public static int reminder_details_tv = 0x7f15079d;

    public static int reminder_details_tv_bold = 0x7f15079e;


    /**
     * Five rx names sort as rxSubmitRight (0x7a5), rxSubmitRow (0x7a6), rxSubmitRow1 (0x7a7),
     * rxSubmitRowLeft (0x7a8) and rx_status_top_btn_style (0x7a9). Row comes before Row1 because
     * it is shorter, '1' is below 'L', and '_' is above 'S'.
     */
    public static int rxSubmitRight = 0x7f1507a5;

    public static int rxSubmitRow = 0x7f1507a6;

    public static int rxSubmitRow1 = 0x7f1507a7;

    public static int rxSubmitRowLeft = 0x7f1507a8;

    public static int rx_status_top_btn_style = 0x7f1507a9;


    /**
     * The three screenWidth entries (0x7ae to 0x7b0) are style IDs like their neighbours, whatever
     * size their names suggest.
     */
    public static int screenWidth = 0x7f1507ae;

    public static int screenWidthForGradientImage = 0x7f1507af;

    public static int screenWidthForOnBoarding = 0x7f1507b0;

    /**
     * search_layout_content (0x7b1), the two select_layout entries (0x7b2, 0x7b3) and the two
     * settings entries (0x7b4, 0x7b5) are consecutive in both name and value.
     */
    public static int search_layout_content = 0x7f1507b1;

    public static int select_layout_grid_style = 0x7f1507b2;

    public static int select_layout_root_style = 0x7f1507b3;

    public static int settings_bottom_style = 0x7f1507b4;

    public static int settings_login_style = 0x7f1507b5;


    public static int skeleton_brand_name_view = 0x7f1507bb;

    public static int skeleton_coupon_cell = 0x7f1507bc;


    /**
     * static_hint_style (0x7c6) precedes the storeHours entries (0x7c7, 0x7c8) because "sta" sorts
     * before "sto".
     */
    public static int static_hint_style = 0x7f1507c6;

    public static int storeHoursCommonStyle = 0x7f1507c7;

    public static int storeHoursLabelStyle = 0x7f1507c8;


    public static int success_feedback_relative_style = 0x7f150805;

    public static int success_feedback_textview_style = 0x7f150806;

    public static int switch_style = 0x7f150807;


    /**
     * tileHeadingText (0x80b) precedes title (0x80c) because "til" sorts before "tit".
     */
    public static int tileHeadingText = 0x7f15080b;

    public static int title = 0x7f15080c;


    /**
     * The tvWhats entries (0x80f to 0x811) come before the tvonboarding entries (0x812 to 0x814)
     * because uppercase 'W' (0x57) sorts below lowercase 'o' (0x6F).
     */
    public static int tvWhatsDescHead = 0x7f15080f;

    public static int tvWhatsNewDesc = 0x7f150810;

    public static int tvWhatsNewDescHead = 0x7f150811;

    public static int tvonboardingHead = 0x7f150812;

    public static int tvonboardingaction = 0x7f150813;

    public static int tvonboardingdesc = 0x7f150814;


    /**
     * view_visibility (0x81e) and view_width (0x81f) are style IDs, not a visibility flag or a
     * width; code that expects those kinds of value cannot use them.
     */
    public static int view_visibility = 0x7f15081e;

    public static int view_width = 0x7f15081f;


    /**
     * The four layout_content names sort wFhW (0x820), wWhF (0x821), then whF (0x828) and whW
     * (0x829). Uppercase letters sort first, which puts the two w-then-uppercase names ahead of
     * every name beginning "wa" through "wh".
     */
    public static int wFhW_layout_content = 0x7f150820;

    public static int wWhF_layout_content = 0x7f150821;

    public static int wag_divider_style = 0x7f150822;

    public static int wag_insurance_divider_style = 0x7f150823;


    /**
     * week_name_style (0x826) is a separate ID from history_week_name_style (0x6e0).
     */
    public static int week_name_style = 0x7f150826;

    public static int weeklyAdsListItemRight = 0x7f150827;


    public static int whF_layout_content = 0x7f150828;

    /**
     * Holds 0x7f150829, the highest value in the class, which is 2132084777 in decimal (2132082688
     * plus 0x829, or 2089).
     */
    public static int whW_layout_content = 0x7f150829;

    /**
     * Private and empty, so no code outside the class can create an instance; all access goes
     * through the static fields.
     */
    private R$style() {}
}
