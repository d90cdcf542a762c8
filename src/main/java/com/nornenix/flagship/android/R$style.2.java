/*
 * Holds a flat table of named integer identifiers, one public static int per style name, with no
 * methods and no logic. Callers read a field by name and get back its number; nothing here looks
 * up, validates or changes these values. The values run upward by exactly one from each field to
 * the next, from 2132083284 to 2132083559, except for one jump of five between Text and
 * TextAppearance_AppCompat. Because every field is static and none is final, the whole table is
 * shared, mutable class state that any code can read or overwrite.
 */
package com.nornenix.flagship.android;

/**
 * The class declares no constructor, so Java gives it an implicit public no-argument one, but no
 * instance is ever needed because every member is static. Being final, it cannot be subclassed. A
 * subclass could not replace these fields anyway, since static fields are hidden, not overridden.
 */
public final class R$style {
    /**
     * None of these fields is final, so none is a compile-time constant. Other classes therefore
     * read the current field value at run time rather than having the number copied into their own
     * code. For the same reason, none of these fields can be used as a case label in a switch
     * statement, and code that branches on them must use if/else comparisons.
     */
    public static int PYPLTextViewTitleStyle = 2132083284;
    public static int PYPLTextViewTitleStyle3 = 2132083285;
    public static int PYPLTextViewTitleStyle4 = 2132083286;
    public static int PYPLTextViewTitleStyle5 = 2132083287;
    public static int PYPLTextViewTitleStyle6 = 2132083288;
    /**
     * Values climb by one per declared field, so a field's value equals 2132083284 plus its
     * position counted from zero. That holds only up to Text. For example, PYPLVerticalSpace is
     * the sixth field, position 5, and 2132083284 + 5 = 2132083289 matches its value.
     */
    public static int PYPLVerticalSpace = 2132083289;
    /**
     * Two fields that differ only in a Dark or Light suffix are separate entries with adjacent
     * numbers, 2132083290 and 2132083291. Code must pick one explicitly. Nothing here maps from
     * one variant to the other.
     */
    public static int PayButtonGenericDarkTheme = 2132083290;
    public static int PayButtonGenericLightTheme = 2132083291;
    public static int PhotoLandingImageBoxDivider = 2132083292;
    public static int PhotoLandingImageBoxText = 2132083293;
    public static int PhotoLandingImageOptionStyle = 2132083294;
    public static int PhotoLandingItemStyle = 2132083295;
    public static int PhotoLandingPromotionStyle = 2132083296;
    /**
     * Names are used exactly as declared, including mixed separators such as this trailing _wF. A
     * lookup by string through reflection must match that spelling and case, because Java field
     * names are case-sensitive.
     */
    public static int PillButtonColor_wF = 2132083297;
    public static int PillHeaderButton = 2132083298;
    public static int PillHeaderTitle = 2132083299;
    /**
     * The listing is not strictly alphabetical. These two QuasaTra fields fall between
     * PillHeaderTitle and PlacesAutocompleteBase, yet their values still continue the +1 run:
     * 2132083299 is followed by 2132083300. Locating a field by sorted name order can therefore
     * miss, so search by exact name instead.
     */
    public static int QuasaTraRelativeLayout = 2132083300;
    public static int QuasaTraTheme = 2132083301;
    /**
     * The six Places entries take the consecutive values 2132083302 through 2132083307. Code that
     * tests whether an id belongs to this group by range would have to use exactly those bounds.
     * That only works while the declared order stays unchanged.
     */
    public static int PlacesAutocompleteBase = 2132083302;
    public static int PlacesAutocompleteErrorButtonText = 2132083303;
    public static int PlacesAutocompleteErrorMessageText = 2132083304;
    public static int PlacesAutocompleteFullscreen = 2132083305;
    public static int PlacesAutocompleteOverlay = 2132083306;
    public static int PlacesMaterialTheme = 2132083307;
    /**
     * The fourteen Platform_ fields run from 2132083308 to 2132083321. Base, Light and Dialog
     * variants are each a separate int, so code that selects by configuration must choose among
     * these fields itself.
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
    /**
     * The V21 and V25 names are only part of the field names. Nothing in this class checks the
     * running platform level, so choosing between these fields is entirely up to the caller.
     */
    public static int Platform_V21_AppCompat = 2132083317;
    public static int Platform_V21_AppCompat_Light = 2132083318;
    public static int Platform_V25_AppCompat = 2132083319;
    public static int Platform_V25_AppCompat_Light = 2132083320;
    public static int Platform_Widget_AppCompat_Spinner = 2132083321;
    /**
     * A field's value only has meaning alongside the table it is compared against. Comparing ids
     * from this class with each other works by plain int equality, and two different fields here
     * never hold the same number, since the values only ever increase.
     */
    public static int PopupMenu = 2132083322;
    public static int PopupMenuListView = 2132083323;
    public static int PopupMenuTextView = 2132083324;
    public static int ProductSearchOverlayDialog = 2132083325;
    public static int ProgressBarStyle = 2132083326;
    public static int ProgressHUD = 2132083327;
    /**
     * Mixed prefixes such as Pypl_ and PYPL are distinct fields with distinct values, 2132083328
     * here versus 2132083284 for PYPLTextViewTitleStyle. Reflection lookups that ignore case or
     * separators would conflate them.
     */
    public static int Pypl_FullEditTextStyle = 2132083328;
    public static int Pypl_TextInputLayoutStyle = 2132083329;
    public static int QPSummaryContactInfo = 2132083330;
    public static int QPThankyouContent = 2132083331;
    public static int RedeemOffersTextColor = 2132083332;
    public static int Reminder_ToolbarTheme = 2132083333;
    /**
     * The fifteen RtlOverlay fields occupy 2132083334 through 2132083348. The two RtlUnderlay
     * fields follow directly at 2132083349 and 2132083350. Each entry is independent, so adding a
     * direction-specific variant means adding a new field rather than deriving one.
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
    /**
     * The Overflow variant is simply the next number after its base entry, 2132083349 to
     * 2132083350. Code must not assume that adding one to any field gives a related variant,
     * because the next field is often unrelated, as RxConfirmationTitle right after shows.
     */
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083349;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083350;
    public static int RxConfirmationTitle = 2132083351;
    public static int ScDefaultBelritraHintStyle = 2132083352;
    /**
     * The shape group starts here and runs through 2132083421 without a break. It holds 7 Gmp
     * system corner entries (353 to 359), 18 M3 component entries, 7 M3 system corners, 12
     * Material3 entries, 6 MaterialComponents entries and 19 overlay entries. Together that is 69
     * fields, matching 2132083421 − 2132083353 + 1 = 69.
     */
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_ExtraLarge = 2132083353;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_ExtraSmall = 2132083354;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_Full = 2132083355;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_Large = 2132083356;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_Medium = 2132083357;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_None = 2132083358;
    public static int ShapeAppearance_Gmp_Sys_Shape_Corner_Small = 2132083359;
    /**
     * The eighteen component shape fields run from 2132083360 to 2132083377, in the order
     * declared.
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
    /**
     * The M3 system corner entries repeat the seven corner names of the Gmp set above, in the same
     * order. Each pair is offset by 25, for example ExtraLarge is 2132083353 there and 2132083378
     * here. The two sets are still separate fields and must be referenced by their own names.
     */
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083378;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083379;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083380;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083381;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083382;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083383;
    public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083384;
    /**
     * The seven Material3 corner fields (385 to 391) follow the same seven-name order again. The
     * component and tooltip entries up to 2132083396 then continue the sequence.
     */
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
    /**
     * The six MaterialComponents shape fields take 2132083397 through 2132083402. Each of these
     * fields can be reassigned at run time like every other field here. After an assignment, every
     * later reader in the process sees the new number, and no mechanism here restores the old one.
     */
    public static int ShapeAppearance_MaterialComponents = 2132083397;
    public static int ShapeAppearance_MaterialComponents_Badge = 2132083398;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 2132083399;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 2132083400;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 2132083401;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 2132083402;
    /**
     * The nineteen overlay fields (403 to 421) close the shape group. Each is its own entry, and
     * nothing here combines an overlay with a base shape, so any pairing has to happen in the
     * calling code.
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
     * The last block before the gap begins here. It runs through Text at 2132083434, keeping the
     * +1 step: ShopNowAlertDialogStyle at 2132083422 plus twelve gives Text.
     */
    public static int ShopNowAlertDialogStyle = 2132083422;
    public static int SliderTheme = 2132083423;
    public static int SnackbarStyle = 2132083424;
    public static int SnackbarStyle_Custom = 2132083425;
    public static int SnackbarStyle_Photo = 2132083426;
    public static int SpinnerTextStyle = 2132083427;
    public static int StoreDetailHeaderTextGray = 2132083428;
    public static int TabCustomTextOfferStyle = 2132083429;
    public static int TabCustomTextStyle = 2132083430;
    public static int TabItemTextAppearance = 2132083431;
    public static int TabWidgetTheme = 2132083432;
    public static int Tab_Indicator_Style = 2132083433;
    /**
     * After Text the sequence jumps from 2132083434 to 2132083439, so 2132083435 through
     * 2132083438 belong to no field in this class. Position arithmetic must add 4 from this point
     * on. For example, TextAppearance_AppCompat is field position 151, and 2132083284 + 151 + 4 =
     * 2132083439.
     */
    public static int Text = 2132083434;
    /**
     * The forty-eight AppCompat text appearance fields run from 2132083439 to 2132083486 with no
     * further gaps. Inverse, Large, Small and similar variants are separate consecutive numbers.
     */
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
     * The ten notification text fields occupy 2132083487 through 2132083496. Each Media variant
     * directly follows its base name, so they alternate in pairs after the first two entries.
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
     * The eleven Design text fields take 2132083497 to 2132083507. Counter_Overflow follows
     * Counter by one, just like any other neighbouring field.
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
     * The Gmp typescale set has sixteen fields (508 to 523), while the M3 typescale set below has
     * fifteen (524 to 538). The extra member is BodyExtraSmall, so names cannot be mapped
     * one-for-one by position between the two sets.
     */
    public static int TextAppearance_Gmp_Sys_Typescale_BodyExtraSmall = 2132083508;
    public static int TextAppearance_Gmp_Sys_Typescale_BodyLarge = 2132083509;
    public static int TextAppearance_Gmp_Sys_Typescale_BodyMedium = 2132083510;
    public static int TextAppearance_Gmp_Sys_Typescale_BodySmall = 2132083511;
    public static int TextAppearance_Gmp_Sys_Typescale_DisplayLarge = 2132083512;
    public static int TextAppearance_Gmp_Sys_Typescale_DisplayMedium = 2132083513;
    public static int TextAppearance_Gmp_Sys_Typescale_DisplaySmall = 2132083514;
    public static int TextAppearance_Gmp_Sys_Typescale_HeadlineLarge = 2132083515;
    public static int TextAppearance_Gmp_Sys_Typescale_HeadlineMedium = 2132083516;
    public static int TextAppearance_Gmp_Sys_Typescale_HeadlineSmall = 2132083517;
    public static int TextAppearance_Gmp_Sys_Typescale_LabelLarge = 2132083518;
    public static int TextAppearance_Gmp_Sys_Typescale_LabelMedium = 2132083519;
    public static int TextAppearance_Gmp_Sys_Typescale_LabelSmall = 2132083520;
    public static int TextAppearance_Gmp_Sys_Typescale_TitleLarge = 2132083521;
    public static int TextAppearance_Gmp_Sys_Typescale_TitleMedium = 2132083522;
    public static int TextAppearance_Gmp_Sys_Typescale_TitleSmall = 2132083523;
    /**
     * Because the M3 set lacks BodyExtraSmall, matching names sit 16 values apart here only for
     * the entries that follow it alphabetically. For example, BodyLarge is 2132083509 in the Gmp
     * set and 2132083524 here, which is only 15 apart. Always use the named field rather than an
     * offset.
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
     * The twenty-one Material3 text appearance fields run from 2132083539 to 2132083559.
     * SearchView_Prefix sits between SearchView and TitleLarge and shifts every later value by
     * one.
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
    /**
     * This is the highest value in the class, 2132083559. 272 fields plus the four skipped numbers
     * fill 2132083559 − 2132083284 + 1 = 276 values, which confirms that the single gap after Text
     * is the only break in the sequence.
     */
    public static int TextAppearance_Material3_TitleSmall = 2132083559;
}
