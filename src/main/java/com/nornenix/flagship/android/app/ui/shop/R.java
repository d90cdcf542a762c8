package com.nornenix.flagship.android.app.ui.shop;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int KlarnaSignInButtonClientId = 0x7f040001;

    public static int KlarnaSignInButtonLocale = 0x7f040002;

    public static int KlarnaSignInButtonMarket = 0x7f040003;

    public static int KlarnaSignInButtonScope = 0x7f040004;

    public static int SharedValue = 0x7f040006;

    public static int SharedValueId = 0x7f040007;

    public static int absoluteMaxValue = 0x7f040009;

    public static int absoluteMinValue = 0x7f04000a;

    public static int action = 0x7f04000c;

    public static int actionBarDivider = 0x7f04000d;

    public static int actionBarItemBackground = 0x7f04000e;

    public static int actionBarPopupTheme = 0x7f04000f;

    public static int actionBarSize = 0x7f040010;

    public static int actionBarSplitStyle = 0x7f040011;

    public static int actionBarStyle = 0x7f040012;

    public static int actionBarTabBarStyle = 0x7f040013;

    public static int actionBarTabStyle = 0x7f040014;

    public static int actionBarTabTextStyle = 0x7f040015;

    public static int actionBarTheme = 0x7f040016;

    public static int actionBarWidgetTheme = 0x7f040017;

    public static int actionButtonStyle = 0x7f040018;

    public static int actionDropDownStyle = 0x7f040019;

    public static int actionLayout = 0x7f04001a;

    public static int actionMenuTextAppearance = 0x7f04001b;

    public static int actionMenuTextColor = 0x7f04001c;

    public static int actionModeBackground = 0x7f04001d;

    public static int actionModeCloseButtonStyle = 0x7f04001e;

    public static int actionModeCloseContentDescription = 0x7f04001f;

    public static int actionModeCloseDrawable = 0x7f040020;

    public static int actionModeCopyDrawable = 0x7f040021;

    public static int actionModeCutDrawable = 0x7f040022;

    public static int actionModeFindDrawable = 0x7f040023;

    public static int actionModePasteDrawable = 0x7f040024;

    public static int actionModePopupWindowStyle = 0x7f040025;

    public static int actionModeSelectAllDrawable = 0x7f040026;

    public static int actionModeShareDrawable = 0x7f040027;

    public static int actionModeSplitBackground = 0x7f040028;

    public static int actionModeStyle = 0x7f040029;

    public static int actionModeTheme = 0x7f04002a;

    public static int actionModeWebSearchDrawable = 0x7f04002b;

    public static int actionOverflowButtonStyle = 0x7f04002c;

    public static int actionOverflowMenuStyle = 0x7f04002d;

    public static int actionProviderClass = 0x7f04002e;

    public static int actionTextColorAlpha = 0x7f04002f;

    public static int actionViewClass = 0x7f040030;

    public static int activateOnDefaultValues = 0x7f040031;

    public static int activeColor = 0x7f040032;

    public static int activeIndicatorLabelPadding = 0x7f040033;

    public static int activityChooserViewStyle = 0x7f040034;

    public static int ad_marker_color = 0x7f040035;

    public static int ad_marker_width = 0x7f040036;

    public static int addElevationShadow = 0x7f040037;

    public static int addTextChangeListener = 0x7f040039;

    public static int airshipEmbeddedId = 0x7f04003a;

    public static int airshipInAnimation = 0x7f04003b;

    public static int airshipOutAnimation = 0x7f04003c;

    public static int airshipPlaceholder = 0x7f04003d;

    public static int alertDialogButtonGroupStyle = 0x7f04003e;

    public static int alertDialogCenterButtons = 0x7f04003f;

    public static int alertDialogStyle = 0x7f040040;

    public static int alertDialogTheme = 0x7f040041;

    public static int alignContent = 0x7f040042;

    public static int alignItems = 0x7f040043;

    public static int allowShortcuts = 0x7f040044;

    public static int allowStacking = 0x7f040045;

    public static int alpha = 0x7f040046;

    public static int alphabeticModifiers = 0x7f040047;

    public static int altSrc = 0x7f040048;

    public static int alwaysActive = 0x7f040049;

    public static int ambientEnabled = 0x7f04004a;

    public static int angle = 0x7f04004b;

    public static int animateCircleAngleTo = 0x7f04004c;

    public static int animateMenuItems = 0x7f04004d;

    public static int animateNavigationIcon = 0x7f04004e;

    public static int animateRelativeTo = 0x7f04004f;

    public static int animationMode = 0x7f040050;

    public static int animation_enabled = 0x7f040051;

    public static int appBarLayoutStyle = 0x7f040052;

    public static int applyMotionScene = 0x7f040054;

    public static int arcMode = 0x7f040055;

    public static int argType = 0x7f040056;

    public static int array_name = 0x7f040057;

    public static int arrowHeadLength = 0x7f040058;

    public static int arrowShaftLength = 0x7f040059;

    public static int attributeName = 0x7f04005a;

    public static int autoAdjustToWithinGrandparentBounds = 0x7f04005b;

    public static int autoCompleteMode = 0x7f04005c;

    public static int autoCompleteTextViewStyle = 0x7f04005d;

    public static int autoShowKeyboard = 0x7f04005e;

    public static int autoSizeMaxTextSize = 0x7f04005f;

    public static int autoSizeMinTextSize = 0x7f040060;

    public static int autoSizePresetSizes = 0x7f040061;

    public static int autoSizeStepGranularity = 0x7f040062;

    public static int autoSizeTextType = 0x7f040063;

    public static int autoTransition = 0x7f040064;

    public static int auto_show = 0x7f040065;

    public static int auto_start = 0x7f040066;

    public static int backHandlingEnabled = 0x7f040068;

    public static int background = 0x7f040069;

    public static int backgroundColor = 0x7f04006a;

    public static int backgroundImage = 0x7f04006b;

    public static int backgroundInsetBottom = 0x7f04006c;

    public static int backgroundInsetEnd = 0x7f04006d;

    public static int backgroundInsetStart = 0x7f04006e;

    public static int backgroundInsetTop = 0x7f04006f;

    public static int backgroundOverlayColorAlpha = 0x7f040070;

    public static int backgroundSplit = 0x7f040071;

    public static int backgroundStacked = 0x7f040072;

    public static int backgroundTint = 0x7f040073;

    public static int backgroundTintMode = 0x7f040074;

    public static int badgeGravity = 0x7f040075;

    public static int badgeHeight = 0x7f040076;

    public static int badgeIconMarginLeft = 0x7f040077;

    public static int badgeIconMarginRight = 0x7f040078;

    public static int badgeIconMarginTop = 0x7f040079;

    public static int badgeIconSize = 0x7f04007a;

    public static int badgeIconText = 0x7f04007b;

    public static int badgeIconTextStyle = 0x7f04007c;

    public static int badgeIconVisibility = 0x7f04007d;

    public static int badgeMarginTop = 0x7f04007e;

    public static int badgeMenuIconMarginLeft = 0x7f04007f;

    public static int badgeMenuIconMarginRight = 0x7f040080;

    public static int badgeRadius = 0x7f040081;

    public static int badgeShapeAppearance = 0x7f040082;

    public static int badgeShapeAppearanceOverlay = 0x7f040083;

    public static int badgeStyle = 0x7f040084;

    public static int badgeText = 0x7f040085;

    public static int badgeTextAppearance = 0x7f040086;

    public static int badgeTextColor = 0x7f040087;

    public static int badgeVerticalPadding = 0x7f040088;

    public static int badgeWidePadding = 0x7f040089;

    public static int badgeWidth = 0x7f04008a;

    public static int badgeWithTextHeight = 0x7f04008b;

    public static int badgeWithTextRadius = 0x7f04008c;

    public static int badgeWithTextShapeAppearance = 0x7f04008d;

    public static int badgeWithTextShapeAppearanceOverlay = 0x7f04008e;

    public static int badgeWithTextWidth = 0x7f04008f;

    public static int badge_icon_size = 0x7f040090;

    public static int badge_icon_text = 0x7f040091;

    public static int badge_icon_text_style = 0x7f040092;

    public static int barHeight = 0x7f040093;

    public static int barLength = 0x7f040094;

    public static int bar_gravity = 0x7f040095;

    public static int bar_height = 0x7f040096;

    public static int barrierAllowsGoneWidgets = 0x7f040097;

    public static int barrierDirection = 0x7f040098;

    public static int barrierMargin = 0x7f040099;

    public static int base_alpha = 0x7f04009a;

    public static int behavior_autoHide = 0x7f04009b;

    public static int behavior_autoShrink = 0x7f04009c;

    public static int behavior_draggable = 0x7f04009d;

    public static int behavior_expandedOffset = 0x7f04009e;

    public static int behavior_fitToContents = 0x7f04009f;

    public static int behavior_halfExpandedRatio = 0x7f0400a0;

    public static int behavior_hideable = 0x7f0400a1;

    public static int behavior_overlapTop = 0x7f0400a2;

    public static int behavior_peekHeight = 0x7f0400a3;

    public static int behavior_saveFlags = 0x7f0400a4;

    public static int behavior_significantVelocityThreshold = 0x7f0400a5;

    public static int behavior_skipCollapsed = 0x7f0400a6;

    public static int blendSrc = 0x7f0400a7;

    public static int borderRound = 0x7f0400a8;

    public static int borderRoundPercent = 0x7f0400a9;

    public static int borderWidth = 0x7f0400aa;

    public static int borderlessButtonStyle = 0x7f0400ab;

    public static int bottomAppBarStyle = 0x7f0400ac;

    public static int bottomEdgeSwipeOffset = 0x7f0400ad;

    public static int bottomInsetScrimEnabled = 0x7f0400ae;

    public static int bottomNavigationStyle = 0x7f0400af;

    public static int bottomSheetDialogTheme = 0x7f0400b0;

    public static int bottomSheetDragHandleStyle = 0x7f0400b1;

    public static int bottomSheetStyle = 0x7f0400b2;

    public static int bottomSheetStyle1 = 0x7f0400b3;

    public static int boxBackgroundColor = 0x7f0400b4;

    public static int boxBackgroundMode = 0x7f0400b5;

    public static int boxCollapsedPaddingTop = 0x7f0400b6;

    public static int boxCornerRadiusBottomEnd = 0x7f0400b7;

    public static int boxCornerRadiusBottomStart = 0x7f0400b8;

    public static int boxCornerRadiusTopEnd = 0x7f0400b9;

    public static int boxCornerRadiusTopStart = 0x7f0400ba;

    public static int boxStrokeColor = 0x7f0400bb;

    public static int boxStrokeErrorColor = 0x7f0400bc;

    public static int boxStrokeWidth = 0x7f0400bd;

    public static int boxStrokeWidthFocused = 0x7f0400be;

    public static int brightness = 0x7f0400bf;

    public static int bs_dialogBackground = 0x7f0400c0;

    public static int bs_dividerColor = 0x7f0400c1;

    public static int bs_drawSelectorOnTop = 0x7f0400c2;

    public static int bs_listSelector = 0x7f0400c3;

    public static int bs_numColumns = 0x7f0400c4;

    public static int buffered_color = 0x7f0400c5;

    public static int buttonBarButtonStyle = 0x7f0400c6;

    public static int buttonBarNegativeButtonStyle = 0x7f0400c7;

    public static int buttonBarNeutralButtonStyle = 0x7f0400c8;

    public static int buttonBarPositiveButtonStyle = 0x7f0400c9;

    public static int buttonBarStyle = 0x7f0400ca;

    public static int buttonCompat = 0x7f0400cb;

    public static int buttonGravity = 0x7f0400cc;

    public static int buttonIcon = 0x7f0400cd;

    public static int buttonIconDimen = 0x7f0400ce;

    public static int buttonIconTint = 0x7f0400cf;

    public static int buttonIconTintMode = 0x7f0400d0;

    public static int buttonPanelSideLayout = 0x7f0400d1;

    public static int buttonSize = 0x7f0400d2;

    public static int buttonStyle = 0x7f0400d3;

    public static int buttonStyleSmall = 0x7f0400d4;

    public static int buttonTint = 0x7f0400d6;

    public static int buttonTintMode = 0x7f0400d7;

    public static int cameraBearing = 0x7f0400de;

    public static int cameraMaxZoomPreference = 0x7f0400e1;

    public static int cameraMinZoomPreference = 0x7f0400e2;

    public static int cameraTargetLat = 0x7f0400e3;

    public static int cameraTargetLng = 0x7f0400e4;

    public static int cameraTilt = 0x7f0400e5;

    public static int cameraZoom = 0x7f0400e7;

    public static int cardBackgroundColor = 0x7f0400ea;

    public static int cardCornerRadius = 0x7f0400eb;

    public static int cardElevation = 0x7f0400ec;

    public static int cardForegroundColor = 0x7f0400ed;

    public static int cardMaxElevation = 0x7f0400ee;

    public static int cardPreventCornerOverlap = 0x7f0400ef;

    public static int cardUseCompatPadding = 0x7f0400f0;

    public static int cardViewStyle = 0x7f0400f1;

    public static int carousel_alignment = 0x7f0400f3;

    public static int carousel_backwardTransition = 0x7f0400f4;

    public static int carousel_emptyViewsBehavior = 0x7f0400f5;

    public static int carousel_firstView = 0x7f0400f6;

    public static int carousel_forwardTransition = 0x7f0400f7;

    public static int carousel_infinite = 0x7f0400f8;

    public static int carousel_nextState = 0x7f0400f9;

    public static int carousel_previousState = 0x7f0400fa;

    public static int carousel_touchUpMode = 0x7f0400fb;

    public static int carousel_touchUp_dampeningFactor = 0x7f0400fc;

    public static int carousel_touchUp_velocityThreshold = 0x7f0400fd;

    public static int centerIfNoTextEnabled = 0x7f0400fe;

    public static int centered = 0x7f0400ff;

    public static int chainUseRtl = 0x7f040100;

    public static int checkMarkCompat = 0x7f040101;

    public static int checkMarkTint = 0x7f040102;

    public static int checkMarkTintMode = 0x7f040103;

    public static int checkboxStyle = 0x7f040105;

    public static int checkedButton = 0x7f040106;

    public static int checkedChip = 0x7f040107;

    public static int checkedIcon = 0x7f040108;

    public static int checkedIconEnabled = 0x7f040109;

    public static int checkedIconGravity = 0x7f04010a;

    public static int checkedIconMargin = 0x7f04010b;

    public static int checkedIconSize = 0x7f04010c;

    public static int checkedIconTint = 0x7f04010d;

    public static int checkedIconVisible = 0x7f04010e;

    public static int checkedState = 0x7f04010f;

    public static int checkedTextViewStyle = 0x7f040110;

    public static int chipBackgroundColor = 0x7f040129;

    public static int chipCornerRadius = 0x7f04012a;

    public static int chipEndPadding = 0x7f04012b;

    public static int chipGroupStyle = 0x7f04012c;

    public static int chipIcon = 0x7f04012d;

    public static int chipIconEnabled = 0x7f04012e;

    public static int chipIconSize = 0x7f04012f;

    public static int chipIconTint = 0x7f040130;

    public static int chipIconVisible = 0x7f040131;

    public static int chipMinHeight = 0x7f040132;

    public static int chipMinTouchTargetSize = 0x7f040133;

    public static int chipSpacing = 0x7f040134;

    public static int chipSpacingHorizontal = 0x7f040135;

    public static int chipSpacingVertical = 0x7f040136;

    public static int chipStandaloneStyle = 0x7f040137;

    public static int chipStartPadding = 0x7f040138;

    public static int chipStrokeColor = 0x7f040139;

    public static int chipStrokeWidth = 0x7f04013a;

    public static int chipStyle = 0x7f04013b;

    public static int chipSurfaceColor = 0x7f04013c;

    public static int circleCrop = 0x7f04013d;

    public static int circlePageIndicatorStyle = 0x7f04013e;

    public static int circleRadius = 0x7f04013f;

    public static int circularProgressIndicatorStyle = 0x7f040140;

    public static int circularflow_angles = 0x7f040141;

    public static int circularflow_defaultAngle = 0x7f040142;

    public static int circularflow_defaultRadius = 0x7f040143;

    public static int circularflow_radiusInDP = 0x7f040144;

    public static int circularflow_viewCenter = 0x7f040145;

    public static int clearsTag = 0x7f04014a;

    public static int clickAction = 0x7f04014b;

    public static int clickToClose = 0x7f04014c;

    public static int clockFaceBackgroundColor = 0x7f04014d;

    public static int clockHandColor = 0x7f04014e;

    public static int clockIcon = 0x7f04014f;

    public static int clockNumberTextColor = 0x7f040150;

    public static int closeIcon = 0x7f040151;

    public static int closeIconEnabled = 0x7f040152;

    public static int closeIconEndPadding = 0x7f040153;

    public static int closeIconSize = 0x7f040154;

    public static int closeIconStartPadding = 0x7f040155;

    public static int closeIconTint = 0x7f040156;

    public static int closeIconVisible = 0x7f040157;

    public static int closeItemLayout = 0x7f040158;

    public static int close_icon = 0x7f040159;

    public static int collapseContainerLayout = 0x7f04015a;

    public static int collapseContentDescription = 0x7f04015b;

    public static int collapseDownArrow = 0x7f04015c;

    public static int collapseIcon = 0x7f04015d;

    public static int collapseTitle = 0x7f04015e;

    public static int collapseUpArrow = 0x7f04015f;

    public static int collapsedSize = 0x7f040160;

    public static int collapsedTitleGravity = 0x7f040161;

    public static int collapsedTitleTextAppearance = 0x7f040162;

    public static int collapsedTitleTextColor = 0x7f040163;

    public static int collapsingToolbarLayoutLargeSize = 0x7f040164;

    public static int collapsingToolbarLayoutLargeStyle = 0x7f040165;

    public static int collapsingToolbarLayoutMediumSize = 0x7f040166;

    public static int collapsingToolbarLayoutMediumStyle = 0x7f040167;

    public static int collapsingToolbarLayoutStyle = 0x7f040168;

    public static int color = 0x7f040169;

    public static int colorAccent = 0x7f04016a;

    public static int colorBackgroundFloating = 0x7f04016b;

    public static int colorButtonNormal = 0x7f04016c;

    public static int colorContainer = 0x7f04016d;

    public static int colorControlActivated = 0x7f04016e;

    public static int colorControlHighlight = 0x7f04016f;

    public static int colorControlNormal = 0x7f040170;

    public static int colorError = 0x7f040171;

    public static int colorErrorContainer = 0x7f040172;

    public static int colorOnBackground = 0x7f040173;

    public static int colorOnContainer = 0x7f040174;

    public static int colorOnContainerUnchecked = 0x7f040175;

    public static int colorOnError = 0x7f040176;

    public static int colorOnErrorContainer = 0x7f040177;

    public static int colorOnPrimary = 0x7f040178;

    public static int colorOnPrimaryContainer = 0x7f040179;

    public static int colorOnPrimaryFixed = 0x7f04017a;

    public static int colorOnPrimaryFixedVariant = 0x7f04017b;

    public static int colorOnPrimarySurface = 0x7f04017c;

    public static int colorOnSecondary = 0x7f04017d;

    public static int colorOnSecondaryContainer = 0x7f04017e;

    public static int colorOnSecondaryFixed = 0x7f04017f;

    public static int colorOnSecondaryFixedVariant = 0x7f040180;

    public static int colorOnSurface = 0x7f040181;

    public static int colorOnSurfaceInverse = 0x7f040182;

    public static int colorOnSurfaceVariant = 0x7f040183;

    public static int colorOnTertiary = 0x7f040184;

    public static int colorOnTertiaryContainer = 0x7f040185;

    public static int colorOnTertiaryFixed = 0x7f040186;

    public static int colorOnTertiaryFixedVariant = 0x7f040187;

    public static int colorOutline = 0x7f040188;

    public static int colorOutlineVariant = 0x7f040189;

    public static int colorPrimary = 0x7f04018a;

    public static int colorPrimaryContainer = 0x7f04018b;

    public static int colorPrimaryDark = 0x7f04018c;

    public static int colorPrimaryFixed = 0x7f04018d;

    public static int colorPrimaryFixedDim = 0x7f04018e;

    public static int colorPrimaryInverse = 0x7f04018f;

    public static int colorPrimarySurface = 0x7f040190;

    public static int colorPrimaryVariant = 0x7f040191;

    public static int colorScheme = 0x7f040192;

    public static int colorSecondary = 0x7f040193;

    public static int colorSecondaryContainer = 0x7f040194;

    public static int colorSecondaryFixed = 0x7f040195;

    public static int colorSecondaryFixedDim = 0x7f040196;

    public static int colorSecondaryVariant = 0x7f040197;

    public static int colorSurface = 0x7f040198;

    public static int colorSurfaceBright = 0x7f040199;

    public static int colorSurfaceContainer = 0x7f04019a;

    public static int colorSurfaceContainerHigh = 0x7f04019b;

    public static int colorSurfaceContainerHighest = 0x7f04019c;

    public static int colorSurfaceContainerLow = 0x7f04019d;

    public static int colorSurfaceContainerLowest = 0x7f04019e;

    public static int colorSurfaceDim = 0x7f04019f;

    public static int colorSurfaceInverse = 0x7f0401a0;

    public static int colorSurfaceVariant = 0x7f0401a1;

    public static int colorSwitchThumbNormal = 0x7f0401a2;

    public static int colorTertiary = 0x7f0401a3;

    public static int colorTertiaryContainer = 0x7f0401a4;

    public static int colorTertiaryFixed = 0x7f0401a5;

    public static int colorTertiaryFixedDim = 0x7f0401a6;

    public static int commitIcon = 0x7f0401a7;

    public static int compatShadowEnabled = 0x7f0401a8;

    public static int constraintRotate = 0x7f0401a9;

    public static int constraintSet = 0x7f0401aa;

    public static int constraintSetEnd = 0x7f0401ab;

    public static int constraintSetStart = 0x7f0401ac;

    public static int constraint_referenced_ids = 0x7f0401ad;

    public static int constraint_referenced_tags = 0x7f0401ae;

    public static int constraints = 0x7f0401af;

    public static int content = 0x7f0401b0;

    public static int contentDescription = 0x7f0401b2;

    public static int contentInsetEnd = 0x7f0401b3;

    public static int contentInsetEndWithActions = 0x7f0401b4;

    public static int contentInsetLeft = 0x7f0401b5;

    public static int contentInsetRight = 0x7f0401b6;

    public static int contentInsetStart = 0x7f0401b7;

    public static int contentInsetStartWithNavigation = 0x7f0401b8;

    public static int contentPadding = 0x7f0401b9;

    public static int contentPaddingBottom = 0x7f0401ba;

    public static int contentPaddingEnd = 0x7f0401bb;

    public static int contentPaddingLeft = 0x7f0401bc;

    public static int contentPaddingRight = 0x7f0401bd;

    public static int contentPaddingStart = 0x7f0401be;

    public static int contentPaddingTop = 0x7f0401bf;

    public static int contentProviderUri = 0x7f0401c0;

    public static int contentScrim = 0x7f0401c1;

    public static int contrast = 0x7f0401c4;

    public static int controlBackground = 0x7f0401c5;

    public static int controller_layout_id = 0x7f0401c6;

    public static int coordinatorLayoutStyle = 0x7f0401c7;

    public static int coplanarSiblingViewId = 0x7f0401c8;

    public static int cornerFamily = 0x7f0401c9;

    public static int cornerFamilyBottomLeft = 0x7f0401ca;

    public static int cornerFamilyBottomRight = 0x7f0401cb;

    public static int cornerFamilyTopLeft = 0x7f0401cc;

    public static int cornerFamilyTopRight = 0x7f0401cd;

    public static int cornerRadius = 0x7f0401ce;

    public static int cornerSize = 0x7f0401cf;

    public static int cornerSizeBottomLeft = 0x7f0401d0;

    public static int cornerSizeBottomRight = 0x7f0401d1;

    public static int cornerSizeTopLeft = 0x7f0401d2;

    public static int cornerSizeTopRight = 0x7f0401d3;

    public static int corpusId = 0x7f0401d4;

    public static int corpusVersion = 0x7f0401d5;

    public static int count_visiblity = 0x7f0401d6;

    public static int counterEnabled = 0x7f0401d7;

    public static int counterMaxLength = 0x7f0401d8;

    public static int counterOverflowTextAppearance = 0x7f0401d9;

    public static int counterOverflowTextColor = 0x7f0401da;

    public static int counterTextAppearance = 0x7f0401db;

    public static int counterTextColor = 0x7f0401dc;

    public static int crossfade = 0x7f0401dd;

    public static int currentState = 0x7f0401de;

    public static int cursorColor = 0x7f0401df;

    public static int cursorErrorColor = 0x7f0401e0;

    public static int curveFit = 0x7f0401e1;

    public static int customBoolean = 0x7f0401e2;

    public static int customColorDrawableValue = 0x7f0401e3;

    public static int customColorValue = 0x7f0401e4;

    public static int customDimension = 0x7f0401e5;

    public static int customFloatValue = 0x7f0401e6;

    public static int customFont = 0x7f0401e7;

    public static int customIntegerValue = 0x7f0401e8;

    public static int customNavigationLayout = 0x7f0401e9;

    public static int customPixelDimension = 0x7f0401ea;

    public static int customReference = 0x7f0401eb;

    public static int customStringValue = 0x7f0401ec;

    public static int data = 0x7f0401ee;

    public static int dataPattern = 0x7f0401ef;

    public static int dayInvalidStyle = 0x7f0401f0;

    public static int daySelectedStyle = 0x7f0401f1;

    public static int dayStyle = 0x7f0401f2;

    public static int dayTodayStyle = 0x7f0401f3;

    public static int defaultColor = 0x7f0401f4;

    public static int defaultDuration = 0x7f0401f5;

    public static int defaultIntentAction = 0x7f0401f7;

    public static int defaultIntentActivity = 0x7f0401f8;

    public static int defaultIntentData = 0x7f0401f9;

    public static int defaultMarginsEnabled = 0x7f0401fa;

    public static int defaultQueryHint = 0x7f0401fc;

    public static int defaultScrollFlagsEnabled = 0x7f0401fd;

    public static int defaultState = 0x7f0401fe;

    public static int default_artwork = 0x7f0401ff;

    public static int deltaPolarAngle = 0x7f040200;

    public static int deltaPolarRadius = 0x7f040201;

    public static int deriveConstraintsFrom = 0x7f040202;

    public static int destination = 0x7f040203;

    public static int dialogCornerRadius = 0x7f040204;

    public static int dialogPreferredPadding = 0x7f040205;

    public static int dialogTheme = 0x7f040206;

    public static int displayOptions = 0x7f040207;

    public static int divider = 0x7f040208;

    public static int dividerColor = 0x7f040209;

    public static int dividerDrawable = 0x7f04020a;

    public static int dividerDrawableHorizontal = 0x7f04020b;

    public static int dividerDrawableVertical = 0x7f04020c;

    public static int dividerHorizontal = 0x7f04020d;

    public static int dividerInsetEnd = 0x7f04020e;

    public static int dividerInsetStart = 0x7f04020f;

    public static int dividerPadding = 0x7f040210;

    public static int dividerThickness = 0x7f040211;

    public static int dividerVertical = 0x7f040212;

    public static int documentMaxAgeSecs = 0x7f040213;

    public static int dragDirection = 0x7f040214;

    public static int dragScale = 0x7f040215;

    public static int dragThreshold = 0x7f040216;

    public static int dragView = 0x7f040217;

    public static int drag_edge = 0x7f040218;

    public static int drawPath = 0x7f040219;

    public static int drawableBottomCompat = 0x7f04021a;

    public static int drawableEndCompat = 0x7f04021b;

    public static int drawableLeftCompat = 0x7f04021e;

    public static int drawableRightCompat = 0x7f04021f;

    public static int drawableSize = 0x7f040220;

    public static int drawableStartCompat = 0x7f040221;

    public static int drawableTint = 0x7f040222;

    public static int drawableTintMode = 0x7f040223;

    public static int drawableTopCompat = 0x7f040224;

    public static int drawerArrowStyle = 0x7f040225;

    public static int drawerLayoutCornerSize = 0x7f040226;

    public static int drawerLayoutStyle = 0x7f040227;

    public static int dropDownBackgroundTint = 0x7f040228;

    public static int dropDownListViewStyle = 0x7f040229;

    public static int dropdownListPreferredItemHeight = 0x7f04022a;

    public static int dropoff = 0x7f04022b;

    public static int duration = 0x7f04022d;

    public static int dynamicColorThemeOverlay = 0x7f04022e;

    public static int editTextBackground = 0x7f04022f;

    public static int editTextColor = 0x7f040230;

    public static int editTextStyle = 0x7f040231;

    public static int elevation = 0x7f040232;

    public static int elevationOverlayAccentColor = 0x7f040233;

    public static int elevationOverlayColor = 0x7f040234;

    public static int elevationOverlayEnabled = 0x7f040235;

    public static int emojiCompatEnabled = 0x7f040236;

    public static int enableEdgeToEdge = 0x7f040237;

    public static int endIconCheckable = 0x7f040238;

    public static int endIconContentDescription = 0x7f040239;

    public static int endIconDrawable = 0x7f04023a;

    public static int endIconMinSize = 0x7f04023b;

    public static int endIconMode = 0x7f04023c;

    public static int endIconScaleType = 0x7f04023d;

    public static int endIconTint = 0x7f04023e;

    public static int endIconTintMode = 0x7f04023f;

    public static int enforceMaterialTheme = 0x7f040240;

    public static int enforceTextAppearance = 0x7f040241;

    public static int ensureMinTouchTargetSize = 0x7f040242;

    public static int enterAnim = 0x7f040243;

    public static int entries = 0x7f040244;

    public static int errorAccessibilityLabel = 0x7f040246;

    public static int errorAccessibilityLiveRegion = 0x7f040247;

    public static int errorContentDescription = 0x7f040249;

    public static int errorEnabled = 0x7f04024a;

    public static int errorIconDrawable = 0x7f04024b;

    public static int errorIconTint = 0x7f04024c;

    public static int errorIconTintMode = 0x7f04024d;

    public static int errorShown = 0x7f04024e;

    public static int errorTextAppearance = 0x7f04024f;

    public static int errorTextColor = 0x7f040250;

    public static int error_icon = 0x7f040251;

    public static int exitAnim = 0x7f040252;

    public static int expandActivityOverflowButtonDrawable = 0x7f040253;

    public static int expanded = 0x7f040254;

    public static int expandedHintEnabled = 0x7f040255;

    public static int expandedTitleGravity = 0x7f040256;

    public static int expandedTitleMargin = 0x7f040257;

    public static int expandedTitleMarginBottom = 0x7f040258;

    public static int expandedTitleMarginEnd = 0x7f040259;

    public static int expandedTitleMarginStart = 0x7f04025a;

    public static int expandedTitleMarginTop = 0x7f04025b;

    public static int expandedTitleTextAppearance = 0x7f04025c;

    public static int expandedTitleTextColor = 0x7f04025d;

    public static int extendMotionSpec = 0x7f04025e;

    public static int extendStrategy = 0x7f04025f;

    public static int extendedFloatingActionButtonPrimaryStyle = 0x7f040260;

    public static int extendedFloatingActionButtonSecondaryStyle = 0x7f040261;

    public static int extendedFloatingActionButtonStyle = 0x7f040262;

    public static int extendedFloatingActionButtonSurfaceStyle = 0x7f040263;

    public static int extendedFloatingActionButtonTertiaryStyle = 0x7f040264;

    public static int extraMultilineHeightEnabled = 0x7f040265;

    public static int fabAlignmentMode = 0x7f040266;

    public static int fabAlignmentModeEndMargin = 0x7f040267;

    public static int fabAnchorMode = 0x7f040268;

    public static int fabAnimationMode = 0x7f040269;

    public static int fabCradleMargin = 0x7f04026a;

    public static int fabCradleRoundedCornerRadius = 0x7f04026b;

    public static int fabCradleVerticalOffset = 0x7f04026c;

    public static int fabCustomSize = 0x7f04026d;

    public static int fabSize = 0x7f04026e;

    public static int fab_colorNormal = 0x7f04026f;

    public static int fab_colorPressed = 0x7f040270;

    public static int fab_colorRipple = 0x7f040271;

    public static int fab_shadow = 0x7f040272;

    public static int fab_type = 0x7f040273;

    public static int fadeColor = 0x7f040274;

    public static int fastScrollEnabled = 0x7f040275;

    public static int fastScrollHorizontalThumbDrawable = 0x7f040276;

    public static int fastScrollHorizontalTrackDrawable = 0x7f040277;

    public static int fastScrollVerticalThumbDrawable = 0x7f040278;

    public static int fastScrollVerticalTrackDrawable = 0x7f040279;

    public static int featureType = 0x7f04027a;

    public static int fillColor = 0x7f04027b;

    public static int firstBaselineToTopHeight = 0x7f04027c;

    public static int fixed_divider_color = 0x7f04027d;

    public static int fixed_height = 0x7f04027e;

    public static int fixed_items = 0x7f04027f;

    public static int fixed_layout = 0x7f040280;

    public static int fixed_width = 0x7f040281;

    public static int flexDirection = 0x7f040282;

    public static int flexWrap = 0x7f040283;

    public static int flingVelocity = 0x7f040284;

    public static int floatingActionButtonLargePrimaryStyle = 0x7f040285;

    public static int floatingActionButtonLargeSecondaryStyle = 0x7f040286;

    public static int floatingActionButtonLargeStyle = 0x7f040287;

    public static int floatingActionButtonLargeSurfaceStyle = 0x7f040288;

    public static int floatingActionButtonLargeTertiaryStyle = 0x7f040289;

    public static int floatingActionButtonPrimaryStyle = 0x7f04028a;

    public static int floatingActionButtonSecondaryStyle = 0x7f04028b;

    public static int floatingActionButtonSmallPrimaryStyle = 0x7f04028c;

    public static int floatingActionButtonSmallSecondaryStyle = 0x7f04028d;

    public static int floatingActionButtonSmallStyle = 0x7f04028e;

    public static int floatingActionButtonSmallSurfaceStyle = 0x7f04028f;

    public static int floatingActionButtonSmallTertiaryStyle = 0x7f040290;

    public static int floatingActionButtonStyle = 0x7f040291;

    public static int floatingActionButtonSurfaceStyle = 0x7f040292;

    public static int floatingActionButtonTertiaryStyle = 0x7f040293;

    public static int flow_firstHorizontalBias = 0x7f040294;

    public static int flow_firstHorizontalStyle = 0x7f040295;

    public static int flow_firstVerticalBias = 0x7f040296;

    public static int flow_firstVerticalStyle = 0x7f040297;

    public static int flow_horizontalAlign = 0x7f040298;

    public static int flow_horizontalBias = 0x7f040299;

    public static int flow_horizontalGap = 0x7f04029a;

    public static int flow_horizontalStyle = 0x7f04029b;

    public static int flow_lastHorizontalBias = 0x7f04029c;

    public static int flow_lastHorizontalStyle = 0x7f04029d;

    public static int flow_lastVerticalBias = 0x7f04029e;

    public static int flow_lastVerticalStyle = 0x7f04029f;

    public static int flow_maxElementsWrap = 0x7f0402a0;

    public static int flow_padding = 0x7f0402a1;

    public static int flow_verticalAlign = 0x7f0402a2;

    public static int flow_verticalBias = 0x7f0402a3;

    public static int flow_verticalGap = 0x7f0402a4;

    public static int flow_verticalStyle = 0x7f0402a5;

    public static int flow_wrapMode = 0x7f0402a6;

    public static int font = 0x7f0402a8;

    public static int fontFamily = 0x7f0402a9;

    public static int fontProviderAuthority = 0x7f0402aa;

    public static int fontProviderCerts = 0x7f0402ab;

    public static int fontProviderFetchStrategy = 0x7f0402ac;

    public static int fontProviderFetchTimeout = 0x7f0402ad;

    public static int fontProviderPackage = 0x7f0402ae;

    public static int fontProviderQuery = 0x7f0402af;

    public static int fontProviderSystemFontFamily = 0x7f0402b0;

    public static int fontStyle = 0x7f0402b1;

    public static int fontVariationSettings = 0x7f0402b2;

    public static int fontWeight = 0x7f0402b3;

    public static int font_name = 0x7f0402b4;

    public static int font_path = 0x7f0402b5;

    public static int forceApplySystemWindowInsetTop = 0x7f0402b6;

    public static int forceDefaultNavigationOnClickListener = 0x7f0402b7;

    public static int foregroundInsidePadding = 0x7f0402b8;

    public static int framePosition = 0x7f0402bb;

    public static int gapBetweenBars = 0x7f0402bc;

    public static int gestureInsetBottomIgnored = 0x7f0402bd;

    public static int goIcon = 0x7f0402be;

    public static int graph = 0x7f0402bf;

    public static int guidelineUseRtl = 0x7f0402c0;

    public static int haloColor = 0x7f0402c1;

    public static int haloRadius = 0x7f0402c2;

    public static int headerLayout = 0x7f0402c4;

    public static int height = 0x7f0402c5;

    public static int helperText = 0x7f0402c6;

    public static int helperTextEnabled = 0x7f0402c7;

    public static int helperTextTextAppearance = 0x7f0402c8;

    public static int helperTextTextColor = 0x7f0402c9;

    public static int hideAnimationBehavior = 0x7f0402ca;

    public static int hideMotionSpec = 0x7f0402cb;

    public static int hideNavigationIcon = 0x7f0402cc;

    public static int hideOnContentScroll = 0x7f0402cd;

    public static int hideOnScroll = 0x7f0402ce;

    public static int hide_during_ads = 0x7f0402cf;

    public static int hide_on_touch = 0x7f0402d0;

    public static int hintAnimationEnabled = 0x7f0402d1;

    public static int hintEnabled = 0x7f0402d2;

    public static int hintTextAppearance = 0x7f0402d4;

    public static int hintTextColor = 0x7f0402d5;

    public static int homeAsUpIndicator = 0x7f0402d6;

    public static int homeLayout = 0x7f0402d7;

    public static int horizontalOffset = 0x7f0402d8;

    public static int horizontalOffsetWithText = 0x7f0402d9;

    public static int hoveredFocusedTranslationZ = 0x7f0402da;

    public static int icon = 0x7f0402db;

    public static int iconEndPadding = 0x7f0402dc;

    public static int iconGravity = 0x7f0402dd;

    public static int iconPadding = 0x7f0402df;

    public static int iconSize = 0x7f0402e0;

    public static int iconStartPadding = 0x7f0402e1;

    public static int iconTint = 0x7f0402e3;

    public static int iconTintMode = 0x7f0402e4;

    public static int iconValue = 0x7f0402e5;

    public static int icon_padding_bottom = 0x7f0402e6;

    public static int icon_padding_top = 0x7f0402e7;

    public static int iconifiedByDefault = 0x7f0402e8;

    public static int ifTagNotSet = 0x7f0402e9;

    public static int ifTagSet = 0x7f0402ea;

    public static int imageAspectRatio = 0x7f0402eb;

    public static int imageAspectRatioAdjust = 0x7f0402ec;

    public static int imageButtonStyle = 0x7f0402ed;

    public static int imagePanX = 0x7f0402ee;

    public static int imagePanY = 0x7f0402ef;

    public static int imageRotate = 0x7f0402f0;

    public static int imageZoom = 0x7f0402f1;

    public static int indeterminateAnimationType = 0x7f0402f2;

    public static int indeterminateProgressStyle = 0x7f0402f3;

    public static int indexPrefixes = 0x7f0402f4;

    public static int indicatorColor = 0x7f0402f5;

    public static int indicatorDirectionCircular = 0x7f0402f6;

    public static int indicatorDirectionLinear = 0x7f0402f7;

    public static int indicatorInset = 0x7f0402f9;

    public static int indicatorSize = 0x7f0402fa;

    public static int indicatorTrackGapSize = 0x7f0402fb;

    public static int initialActivityCount = 0x7f0402fc;

    public static int inputEnabled = 0x7f0402fd;

    public static int insetForeground = 0x7f0402fe;

    public static int intensity = 0x7f0402ff;

    public static int internalPadding = 0x7f040300;

    public static int isLightTheme = 0x7f040301;

    public static int isMaterial3DynamicColorApplied = 0x7f040302;

    public static int isMaterial3Theme = 0x7f040303;

    public static int isMaterialTheme = 0x7f040304;

    public static int itemActiveIndicatorStyle = 0x7f040308;

    public static int itemBackground = 0x7f040309;

    public static int itemFillColor = 0x7f04030a;

    public static int itemHorizontalPadding = 0x7f04030b;

    public static int itemHorizontalTranslationEnabled = 0x7f04030c;

    public static int itemIconPadding = 0x7f04030d;

    public static int itemIconSize = 0x7f04030e;

    public static int itemIconTint = 0x7f04030f;

    public static int itemMaxLines = 0x7f040310;

    public static int itemMinHeight = 0x7f040311;

    public static int itemPadding = 0x7f040312;

    public static int itemPaddingBottom = 0x7f040313;

    public static int itemPaddingTop = 0x7f040314;

    public static int itemRippleColor = 0x7f040315;

    public static int itemShapeAppearance = 0x7f040316;

    public static int itemShapeAppearanceOverlay = 0x7f040317;

    public static int itemShapeFillColor = 0x7f040318;

    public static int itemShapeInsetBottom = 0x7f040319;

    public static int itemShapeInsetEnd = 0x7f04031a;

    public static int itemShapeInsetStart = 0x7f04031b;

    public static int itemShapeInsetTop = 0x7f04031c;

    public static int itemSpacing = 0x7f04031d;

    public static int itemStrokeColor = 0x7f04031e;

    public static int itemStrokeWidth = 0x7f04031f;

    public static int itemTextAppearance = 0x7f040320;

    public static int itemTextAppearanceActive = 0x7f040321;

    public static int itemTextAppearanceActiveBoldEnabled = 0x7f040322;

    public static int itemTextAppearanceInactive = 0x7f040323;

    public static int itemTextColor = 0x7f040324;

    public static int itemVerticalPadding = 0x7f040325;

    public static int justifyContent = 0x7f040326;

    public static int keep_content_on_player_reset = 0x7f040327;

    public static int keyPositionType = 0x7f040328;

    public static int keyboardIcon = 0x7f040329;

    public static int keylines = 0x7f04032a;

    public static int klarnaButtonLabel = 0x7f04032b;

    public static int klarnaButtonShape = 0x7f04032c;

    public static int klarnaButtonTheme = 0x7f04032d;

    public static int klarnaEnvironment = 0x7f04032e;

    public static int klarnaExpressButtonClientId = 0x7f04032f;

    public static int klarnaExpressButtonLocale = 0x7f040330;

    public static int klarnaLoggingLevel = 0x7f040331;

    public static int klarnaOsmClientId = 0x7f040332;

    public static int klarnaOsmEnvironment = 0x7f040333;

    public static int klarnaOsmLocale = 0x7f040334;

    public static int klarnaOsmPlacementKey = 0x7f040335;

    public static int klarnaOsmPurchaseAmount = 0x7f040336;

    public static int klarnaOsmRegion = 0x7f040337;

    public static int klarnaOsmTheme = 0x7f040338;

    public static int klarnaRegion = 0x7f040339;

    public static int klarnaResourceEndpoint = 0x7f04033a;

    public static int klarnaReturnUrl = 0x7f04033b;

    public static int klarnaTheme = 0x7f04033c;

    public static int lStar = 0x7f04033d;

    public static int labelBehavior = 0x7f04033e;

    public static int labelStyle = 0x7f040341;

    public static int labelVisibilityMode = 0x7f040344;

    public static int label_style = 0x7f040346;

    public static int label_text = 0x7f040347;

    public static int largeFontVerticalOffsetAdjustment = 0x7f040348;

    public static int lastBaselineToBottomHeight = 0x7f040349;

    public static int lastItemDecorated = 0x7f04034a;

    public static int latLngBoundsNorthEastLatitude = 0x7f04034c;

    public static int latLngBoundsNorthEastLongitude = 0x7f04034d;

    public static int latLngBoundsSouthWestLatitude = 0x7f04034e;

    public static int latLngBoundsSouthWestLongitude = 0x7f04034f;

    public static int launchSingleTop = 0x7f040350;

    public static int layout = 0x7f040351;

    public static int layoutDescription = 0x7f040352;

    public static int layoutDuringTransition = 0x7f040353;

    public static int layoutManager = 0x7f040354;

    public static int layout_alignSelf = 0x7f040355;

    public static int layout_anchor = 0x7f040356;

    public static int layout_anchorGravity = 0x7f040357;

    public static int layout_behavior = 0x7f040358;

    public static int layout_collapseMode = 0x7f040359;

    public static int layout_collapseParallaxMultiplier = 0x7f04035a;

    public static int layout_constrainedHeight = 0x7f04035b;

    public static int layout_constrainedWidth = 0x7f04035c;

    public static int layout_constraintBaseline_creator = 0x7f04035d;

    public static int layout_constraintBaseline_toBaselineOf = 0x7f04035e;

    public static int layout_constraintBaseline_toBottomOf = 0x7f04035f;

    public static int layout_constraintBaseline_toTopOf = 0x7f040360;

    public static int layout_constraintBottom_creator = 0x7f040361;

    public static int layout_constraintBottom_toBottomOf = 0x7f040362;

    public static int layout_constraintBottom_toTopOf = 0x7f040363;

    public static int layout_constraintCircle = 0x7f040364;

    public static int layout_constraintCircleAngle = 0x7f040365;

    public static int layout_constraintCircleRadius = 0x7f040366;

    public static int layout_constraintDimensionRatio = 0x7f040367;

    public static int layout_constraintEnd_toEndOf = 0x7f040368;

    public static int layout_constraintEnd_toStartOf = 0x7f040369;

    public static int layout_constraintGuide_begin = 0x7f04036a;

    public static int layout_constraintGuide_end = 0x7f04036b;

    public static int layout_constraintGuide_percent = 0x7f04036c;

    public static int layout_constraintHeight = 0x7f04036d;

    public static int layout_constraintHeight_default = 0x7f04036e;

    public static int layout_constraintHeight_max = 0x7f04036f;

    public static int layout_constraintHeight_min = 0x7f040370;

    public static int layout_constraintHeight_percent = 0x7f040371;

    public static int layout_constraintHorizontal_bias = 0x7f040372;

    public static int layout_constraintHorizontal_chainStyle = 0x7f040373;

    public static int layout_constraintHorizontal_weight = 0x7f040374;

    public static int layout_constraintLeft_creator = 0x7f040375;

    public static int layout_constraintLeft_toLeftOf = 0x7f040376;

    public static int layout_constraintLeft_toRightOf = 0x7f040377;

    public static int layout_constraintRight_creator = 0x7f040378;

    public static int layout_constraintRight_toLeftOf = 0x7f040379;

    public static int layout_constraintRight_toRightOf = 0x7f04037a;

    public static int layout_constraintStart_toEndOf = 0x7f04037b;

    public static int layout_constraintStart_toStartOf = 0x7f04037c;

    public static int layout_constraintTag = 0x7f04037d;

    public static int layout_constraintTop_creator = 0x7f04037e;

    public static int layout_constraintTop_toBottomOf = 0x7f04037f;

    public static int layout_constraintTop_toTopOf = 0x7f040380;

    public static int layout_constraintVertical_bias = 0x7f040381;

    public static int layout_constraintVertical_chainStyle = 0x7f040382;

    public static int layout_constraintVertical_weight = 0x7f040383;

    public static int layout_constraintWidth = 0x7f040384;

    public static int layout_constraintWidth_default = 0x7f040385;

    public static int layout_constraintWidth_max = 0x7f040386;

    public static int layout_constraintWidth_min = 0x7f040387;

    public static int layout_constraintWidth_percent = 0x7f040388;

    public static int layout_dodgeInsetEdges = 0x7f040389;

    public static int layout_editor_absoluteX = 0x7f04038a;

    public static int layout_editor_absoluteY = 0x7f04038b;

    public static int layout_flexBasisPercent = 0x7f04038c;

    public static int layout_flexGrow = 0x7f04038d;

    public static int layout_flexShrink = 0x7f04038e;

    public static int layout_goneMarginBaseline = 0x7f04038f;

    public static int layout_goneMarginBottom = 0x7f040390;

    public static int layout_goneMarginEnd = 0x7f040391;

    public static int layout_goneMarginLeft = 0x7f040392;

    public static int layout_goneMarginRight = 0x7f040393;

    public static int layout_goneMarginStart = 0x7f040394;

    public static int layout_goneMarginTop = 0x7f040395;

    public static int layout_insetEdge = 0x7f040396;

    public static int layout_keyline = 0x7f040397;

    public static int layout_marginBaseline = 0x7f040398;

    public static int layout_maxHeight = 0x7f040399;

    public static int layout_maxWidth = 0x7f04039a;

    public static int layout_minHeight = 0x7f04039b;

    public static int layout_minWidth = 0x7f04039c;

    public static int layout_optimizationLevel = 0x7f04039d;

    public static int layout_order = 0x7f04039e;

    public static int layout_scrollEffect = 0x7f04039f;

    public static int layout_scrollFlags = 0x7f0403a0;

    public static int layout_scrollInterpolator = 0x7f0403a1;

    public static int layout_wrapBefore = 0x7f0403a2;

    public static int layout_wrapBehaviorInParent = 0x7f0403a3;

    public static int leftEdgeSwipeOffset = 0x7f0403a4;

    public static int left_swipe_enabled = 0x7f0403a7;

    public static int liftOnScroll = 0x7f0403a8;

    public static int liftOnScrollColor = 0x7f0403a9;

    public static int liftOnScrollTargetViewId = 0x7f0403aa;

    public static int limitBoundsTo = 0x7f0403ab;

    public static int lineHeight = 0x7f0403ac;

    public static int lineSpacing = 0x7f0403ad;

    public static int linearProgressIndicatorStyle = 0x7f0403ae;

    public static int listChoiceBackgroundIndicator = 0x7f0403af;

    public static int listChoiceIndicatorMultipleAnimated = 0x7f0403b0;

    public static int listChoiceIndicatorSingleAnimated = 0x7f0403b1;

    public static int listDividerAlertDialog = 0x7f0403b4;

    public static int listItemLayout = 0x7f0403b5;

    public static int listLayout = 0x7f0403b6;

    public static int listMenuViewStyle = 0x7f0403b9;

    public static int listPopupWindowStyle = 0x7f0403ba;

    public static int listPreferredItemHeight = 0x7f0403bb;

    public static int listPreferredItemHeightLarge = 0x7f0403bc;

    public static int listPreferredItemHeightSmall = 0x7f0403bd;

    public static int listPreferredItemPaddingEnd = 0x7f0403be;

    public static int listPreferredItemPaddingLeft = 0x7f0403bf;

    public static int listPreferredItemPaddingRight = 0x7f0403c0;

    public static int listPreferredItemPaddingStart = 0x7f0403c1;

    public static int liteMode = 0x7f0403c2;

    public static int load_icon = 0x7f0403c3;

    public static int load_icon_text = 0x7f0403c4;

    public static int load_icon_text_color = 0x7f0403c5;

    public static int load_icon_text_size = 0x7f0403c6;

    public static int logo = 0x7f0403c7;

    public static int logoAdjustViewBounds = 0x7f0403c8;

    public static int logoDescription = 0x7f0403c9;

    public static int logoScaleType = 0x7f0403ca;

    public static int lottieAnimationViewStyle = 0x7f0403cb;

    public static int lottie_autoPlay = 0x7f0403cc;

    public static int lottie_cacheComposition = 0x7f0403cd;

    public static int lottie_clipToCompositionBounds = 0x7f0403ce;

    public static int lottie_colorFilter = 0x7f0403cf;

    public static int lottie_enableMergePathsForKitKatAndAbove = 0x7f0403d0;

    public static int lottie_fallbackRes = 0x7f0403d1;

    public static int lottie_fileName = 0x7f0403d2;

    public static int lottie_ignoreDisabledSystemAnimations = 0x7f0403d3;

    public static int lottie_imageAssetsFolder = 0x7f0403d4;

    public static int lottie_loop = 0x7f0403d5;

    public static int lottie_progress = 0x7f0403d6;

    public static int lottie_rawRes = 0x7f0403d7;

    public static int lottie_renderMode = 0x7f0403d8;

    public static int lottie_repeatCount = 0x7f0403d9;

    public static int lottie_repeatMode = 0x7f0403da;

    public static int lottie_speed = 0x7f0403db;

    public static int lottie_url = 0x7f0403dc;

    public static int mapColorScheme = 0x7f0403dd;

    public static int mapId = 0x7f0403de;

    public static int mapType = 0x7f0403df;

    public static int marginHorizontal = 0x7f0403e0;

    public static int marginLeftSystemWindowInsets = 0x7f0403e1;

    public static int marginRightSystemWindowInsets = 0x7f0403e2;

    public static int marginTopSystemWindowInsets = 0x7f0403e3;

    public static int materialAlertDialogBodyTextStyle = 0x7f0403eb;

    public static int materialAlertDialogButtonSpacerVisibility = 0x7f0403ec;

    public static int materialAlertDialogTheme = 0x7f0403ed;

    public static int materialAlertDialogTitleIconStyle = 0x7f0403ee;

    public static int materialAlertDialogTitlePanelStyle = 0x7f0403ef;

    public static int materialAlertDialogTitleTextStyle = 0x7f0403f0;

    public static int materialButtonOutlinedStyle = 0x7f0403f1;

    public static int materialButtonStyle = 0x7f0403f2;

    public static int materialButtonToggleGroupStyle = 0x7f0403f3;

    public static int materialCalendarDay = 0x7f0403f4;

    public static int materialCalendarDayOfWeekLabel = 0x7f0403f5;

    public static int materialCalendarFullscreenTheme = 0x7f0403f6;

    public static int materialCalendarHeaderCancelButton = 0x7f0403f7;

    public static int materialCalendarHeaderConfirmButton = 0x7f0403f8;

    public static int materialCalendarHeaderDivider = 0x7f0403f9;

    public static int materialCalendarHeaderLayout = 0x7f0403fa;

    public static int materialCalendarHeaderSelection = 0x7f0403fb;

    public static int materialCalendarHeaderTitle = 0x7f0403fc;

    public static int materialCalendarHeaderToggleButton = 0x7f0403fd;

    public static int materialCalendarMonth = 0x7f0403fe;

    public static int materialCalendarMonthNavigationButton = 0x7f0403ff;

    public static int materialCalendarStyle = 0x7f040400;

    public static int materialCalendarTheme = 0x7f040401;

    public static int materialCalendarYearNavigationButton = 0x7f040402;

    public static int materialCardViewElevatedStyle = 0x7f040403;

    public static int materialCardViewFilledStyle = 0x7f040404;

    public static int materialCardViewOutlinedStyle = 0x7f040405;

    public static int materialCardViewStyle = 0x7f040406;

    public static int materialCircleRadius = 0x7f040407;

    public static int materialClockStyle = 0x7f040408;

    public static int materialDisplayDividerStyle = 0x7f040409;

    public static int materialDividerHeavyStyle = 0x7f04040a;

    public static int materialDividerStyle = 0x7f04040b;

    public static int materialIconButtonFilledStyle = 0x7f04040c;

    public static int materialIconButtonFilledTonalStyle = 0x7f04040d;

    public static int materialIconButtonOutlinedStyle = 0x7f04040e;

    public static int materialIconButtonStyle = 0x7f04040f;

    public static int materialSearchBarStyle = 0x7f040410;

    public static int materialSearchViewPrefixStyle = 0x7f040411;

    public static int materialSearchViewStyle = 0x7f040412;

    public static int materialSearchViewToolbarHeight = 0x7f040413;

    public static int materialSearchViewToolbarStyle = 0x7f040414;

    public static int materialSwitchStyle = 0x7f040415;

    public static int materialThemeOverlay = 0x7f040416;

    public static int materialTimePickerStyle = 0x7f040417;

    public static int materialTimePickerTheme = 0x7f040418;

    public static int materialTimePickerTitleStyle = 0x7f040419;

    public static int maxAcceleration = 0x7f04041a;

    public static int maxActionInlineWidth = 0x7f04041b;

    public static int maxButtonHeight = 0x7f04041c;

    public static int maxCharacterCount = 0x7f04041d;

    public static int maxHeight = 0x7f04041e;

    public static int maxHeightPct = 0x7f04041f;

    public static int maxImageSize = 0x7f040420;

    public static int maxLine = 0x7f040421;

    public static int maxLines = 0x7f040422;

    public static int maxNumber = 0x7f040423;

    public static int maxPercentHeight = 0x7f040424;

    public static int maxPercentWidth = 0x7f040425;

    public static int maxVelocity = 0x7f040426;

    public static int maxWidth = 0x7f040427;

    public static int maxWidthPct = 0x7f040428;

    public static int max_length = 0x7f04042a;

    public static int measureWithLargestChild = 0x7f04042b;

    public static int menu = 0x7f04042c;

    public static int menuAlignmentMode = 0x7f04042d;

    public static int menuGravity = 0x7f04042e;

    public static int menu_icon = 0x7f04042f;

    public static int messageCenterDividerColor = 0x7f040430;

    public static int messageCenterEmptyMessageText = 0x7f040431;

    public static int messageCenterEmptyMessageTextAppearance = 0x7f040432;

    public static int messageCenterItemBackground = 0x7f040433;

    public static int messageCenterItemDateTextAppearance = 0x7f040434;

    public static int messageCenterItemIconEnabled = 0x7f040435;

    public static int messageCenterItemIconPlaceholder = 0x7f040436;

    public static int messageCenterItemTitleTextAppearance = 0x7f040437;

    public static int messageCenterStyle = 0x7f040438;

    public static int messageNotSelectedText = 0x7f040439;

    public static int messageNotSelectedTextAppearance = 0x7f04043a;

    public static int methodName = 0x7f04043d;

    public static int mimeType = 0x7f04043e;

    public static int minHeight = 0x7f04043f;

    public static int minHideDelay = 0x7f040440;

    public static int minSeparation = 0x7f040441;

    public static int minTouchTargetSize = 0x7f040442;

    public static int minWidth = 0x7f040443;

    public static int min_length = 0x7f040444;

    public static int mixed_content_mode = 0x7f040445;

    public static int mock_diagonalsColor = 0x7f040446;

    public static int mock_label = 0x7f040447;

    public static int mock_labelBackgroundColor = 0x7f040448;

    public static int mock_labelColor = 0x7f040449;

    public static int mock_showDiagonals = 0x7f04044a;

    public static int mock_showLabel = 0x7f04044b;

    public static int motionDebug = 0x7f04044c;

    public static int motionDurationExtraLong1 = 0x7f04044d;

    public static int motionDurationExtraLong2 = 0x7f04044e;

    public static int motionDurationExtraLong3 = 0x7f04044f;

    public static int motionDurationExtraLong4 = 0x7f040450;

    public static int motionDurationLong1 = 0x7f040451;

    public static int motionDurationLong2 = 0x7f040452;

    public static int motionDurationLong3 = 0x7f040453;

    public static int motionDurationLong4 = 0x7f040454;

    public static int motionDurationMedium1 = 0x7f040455;

    public static int motionDurationMedium2 = 0x7f040456;

    public static int motionDurationMedium3 = 0x7f040457;

    public static int motionDurationMedium4 = 0x7f040458;

    public static int motionDurationShort1 = 0x7f040459;

    public static int motionDurationShort2 = 0x7f04045a;

    public static int motionDurationShort3 = 0x7f04045b;

    public static int motionDurationShort4 = 0x7f04045c;

    public static int motionEasingAccelerated = 0x7f04045d;

    public static int motionEasingDecelerated = 0x7f04045e;

    public static int motionEasingEmphasized = 0x7f04045f;

    public static int motionEasingEmphasizedAccelerateInterpolator = 0x7f040460;

    public static int motionEasingEmphasizedDecelerateInterpolator = 0x7f040461;

    public static int motionEasingEmphasizedInterpolator = 0x7f040462;

    public static int motionEasingLinear = 0x7f040463;

    public static int motionEasingLinearInterpolator = 0x7f040464;

    public static int motionEasingStandard = 0x7f040465;

    public static int motionEasingStandardAccelerateInterpolator = 0x7f040466;

    public static int motionEasingStandardDecelerateInterpolator = 0x7f040467;

    public static int motionEasingStandardInterpolator = 0x7f040468;

    public static int motionEffect_alpha = 0x7f040469;

    public static int motionEffect_end = 0x7f04046a;

    public static int motionEffect_move = 0x7f04046b;

    public static int motionEffect_start = 0x7f04046c;

    public static int motionEffect_strict = 0x7f04046d;

    public static int motionEffect_translationX = 0x7f04046e;

    public static int motionEffect_translationY = 0x7f04046f;

    public static int motionEffect_viewTransition = 0x7f040470;

    public static int motionInterpolator = 0x7f040471;

    public static int motionPath = 0x7f040472;

    public static int motionPathRotate = 0x7f040473;

    public static int motionProgress = 0x7f040474;

    public static int motionStagger = 0x7f040475;

    public static int motionTarget = 0x7f040476;

    public static int motion_postLayoutCollision = 0x7f040477;

    public static int motion_triggerOnCollision = 0x7f040478;

    public static int moveWhenScrollAtTop = 0x7f040479;

    public static int multiChoiceItemLayout = 0x7f04047a;

    public static int navGraph = 0x7f04047b;

    public static int navigationContentDescription = 0x7f04047c;

    public static int navigationIcon = 0x7f04047d;

    public static int navigationIconTint = 0x7f04047e;

    public static int navigationMode = 0x7f04047f;

    public static int navigationRailStyle = 0x7f040480;

    public static int navigationViewStyle = 0x7f040481;

    public static int nestedScrollFlags = 0x7f040482;

    public static int nestedScrollViewStyle = 0x7f040483;

    public static int nestedScrollable = 0x7f040484;

    public static int noIndex = 0x7f040485;

    public static int nullable = 0x7f040486;

    public static int number = 0x7f040487;

    public static int numericModifiers = 0x7f040488;

    public static int offsetAlignmentMode = 0x7f040489;

    public static int onCross = 0x7f04048b;

    public static int onHide = 0x7f04048c;

    public static int onNegativeCross = 0x7f04048d;

    public static int onPositiveCross = 0x7f04048e;

    public static int onShow = 0x7f04048f;

    public static int onStateTransition = 0x7f040490;

    public static int onTouchUp = 0x7f040491;

    public static int overlapAnchor = 0x7f040493;

    public static int overlay = 0x7f040494;

    public static int paddingBottomNoButtons = 0x7f040495;

    public static int paddingBottomSystemWindowInsets = 0x7f040496;

    public static int paddingEnd = 0x7f040497;

    public static int paddingLeftSystemWindowInsets = 0x7f040498;

    public static int paddingRightSystemWindowInsets = 0x7f040499;

    public static int paddingStart = 0x7f04049a;

    public static int paddingStartSystemWindowInsets = 0x7f04049b;

    public static int paddingTopNoTitle = 0x7f04049c;

    public static int paddingTopSystemWindowInsets = 0x7f04049d;

    public static int pageColor = 0x7f04049e;

    public static int panelBackground = 0x7f04049f;

    public static int panelHeight = 0x7f0404a0;

    public static int panelMenuListTheme = 0x7f0404a1;

    public static int panelMenuListWidth = 0x7f0404a2;

    public static int paralaxOffset = 0x7f0404a3;

    public static int paramName = 0x7f0404a4;

    public static int paramValue = 0x7f0404a5;

    public static int passwordToggleContentDescription = 0x7f0404a6;

    public static int passwordToggleDrawable = 0x7f0404a7;

    public static int passwordToggleEnabled = 0x7f0404a8;

    public static int passwordToggleTint = 0x7f0404a9;

    public static int passwordToggleTintMode = 0x7f0404aa;

    public static int pathMotionArc = 0x7f0404ab;

    public static int path_percent = 0x7f0404ac;

    public static int perAccountTemplate = 0x7f0404c9;

    public static int percentHeight = 0x7f0404ca;

    public static int percentWidth = 0x7f0404cb;

    public static int percentX = 0x7f0404cc;

    public static int percentY = 0x7f0404cd;

    public static int perpendicularPath_percent = 0x7f0404ce;

    public static int pivotAnchor = 0x7f0404cf;

    public static int placeholderText = 0x7f0404d0;

    public static int placeholderTextAppearance = 0x7f0404d1;

    public static int placeholderTextColor = 0x7f0404d2;

    public static int placeholder_emptyVisibility = 0x7f0404d3;

    public static int placesColorAttributionDarkTheme = 0x7f0404d4;

    public static int placesColorAttributionLightTheme = 0x7f0404d5;

    public static int placesColorInfo = 0x7f0404d6;

    public static int placesColorNegative = 0x7f0404d7;

    public static int placesColorOnSecondaryContainer = 0x7f0404d8;

    public static int placesColorOnSurface = 0x7f0404d9;

    public static int placesColorOnSurfaceVariant = 0x7f0404da;

    public static int placesColorOutlineDecorative = 0x7f0404db;

    public static int placesColorPositive = 0x7f0404dc;

    public static int placesColorPrimary = 0x7f0404dd;

    public static int placesColorSecondaryContainer = 0x7f0404de;

    public static int placesColorSurface = 0x7f0404df;

    public static int placesCornerRadius = 0x7f0404e0;

    public static int placesTextAppearanceBodyMedium = 0x7f0404e1;

    public static int placesTextAppearanceBodySmall = 0x7f0404e2;

    public static int placesTextAppearanceHeadlineMedium = 0x7f0404e3;

    public static int placesTextAppearanceLabelLarge = 0x7f0404e4;

    public static int played_ad_marker_color = 0x7f0404e5;

    public static int played_color = 0x7f0404e6;

    public static int player_layout_id = 0x7f0404e7;

    public static int polarRelativeTo = 0x7f0404e8;

    public static int popEnterAnim = 0x7f0404e9;

    public static int popExitAnim = 0x7f0404ea;

    public static int popUpTo = 0x7f0404eb;

    public static int popUpToInclusive = 0x7f0404ec;

    public static int popUpToSaveState = 0x7f0404ed;

    public static int popupMenuBackground = 0x7f0404ee;

    public static int popupMenuStyle = 0x7f0404ef;

    public static int popupTheme = 0x7f0404f0;

    public static int popupWindowStyle = 0x7f0404f1;

    public static int prefixText = 0x7f0404f3;

    public static int prefixTextAppearance = 0x7f0404f4;

    public static int prefixTextColor = 0x7f0404f5;

    public static int preserveIconSpacing = 0x7f0404f6;

    public static int pressedTranslationZ = 0x7f0404f7;

    public static int progressBarPadding = 0x7f0404f8;

    public static int progressBarStyle = 0x7f0404f9;

    public static int quantizeMotionInterpolator = 0x7f0404fa;

    public static int quantizeMotionPhase = 0x7f0404fb;

    public static int quantizeMotionSteps = 0x7f0404fc;

    public static int queryBackground = 0x7f0404fd;

    public static int queryHint = 0x7f0404fe;

    public static int queryPatterns = 0x7f0404ff;

    public static int radioButtonStyle = 0x7f040500;

    public static int radius = 0x7f040501;

    public static int rangeFillColor = 0x7f040502;

    public static int ratingBarStyle = 0x7f040503;

    public static int ratingBarStyleIndicator = 0x7f040504;

    public static int ratingBarStyleSmall = 0x7f040505;

    public static int reactiveGuide_animateChange = 0x7f040506;

    public static int reactiveGuide_applyToAllConstraintSets = 0x7f040507;

    public static int reactiveGuide_applyToConstraintSet = 0x7f040508;

    public static int reactiveGuide_valueId = 0x7f040509;

    public static int recyclerViewStyle = 0x7f04050a;

    public static int region_heightLessThan = 0x7f04050b;

    public static int region_heightMoreThan = 0x7f04050c;

    public static int region_widthLessThan = 0x7f04050d;

    public static int region_widthMoreThan = 0x7f04050e;

    public static int relative_height = 0x7f04050f;

    public static int relative_width = 0x7f040510;

    public static int removeEmbeddedFabElevation = 0x7f040511;

    public static int repeat_count = 0x7f040512;

    public static int repeat_delay = 0x7f040513;

    public static int repeat_mode = 0x7f040514;

    public static int repeat_toggle_modes = 0x7f040515;

    public static int resize_mode = 0x7f040516;

    public static int restoreState = 0x7f040517;

    public static int restrict_swipe_target_x = 0x7f040518;

    public static int reverseLayout = 0x7f040519;

    public static int rightEdgeSwipeOffset = 0x7f04051a;

    public static int right_swipe_enabled = 0x7f04051d;

    public static int rippleColor = 0x7f04051e;

    public static int rotationCenterId = 0x7f04051f;

    public static int round = 0x7f040520;

    public static int roundPercent = 0x7f040521;

    public static int route = 0x7f040523;

    public static int saturation = 0x7f040527;

    public static int scaleFromTextSize = 0x7f040528;

    public static int schemaOrgProperty = 0x7f040529;

    public static int schemaOrgType = 0x7f04052a;

    public static int scopeUris = 0x7f04052b;

    public static int scrimAnimationDuration = 0x7f04052c;

    public static int scrimBackground = 0x7f04052d;

    public static int scrimVisibleHeightTrigger = 0x7f04052e;

    public static int scrubber_color = 0x7f040530;

    public static int scrubber_disabled_size = 0x7f040531;

    public static int scrubber_dragged_size = 0x7f040532;

    public static int scrubber_drawable = 0x7f040533;

    public static int scrubber_enabled_size = 0x7f040534;

    public static int searchEnabled = 0x7f040535;

    public static int searchHintIcon = 0x7f040536;

    public static int searchIcon = 0x7f040537;

    public static int searchLabel = 0x7f040538;

    public static int searchPrefixText = 0x7f040539;

    public static int searchViewStyle = 0x7f04053a;

    public static int sectionContent = 0x7f04053b;

    public static int sectionFormat = 0x7f04053c;

    public static int sectionId = 0x7f04053d;

    public static int sectionType = 0x7f04053e;

    public static int sectionWeight = 0x7f04053f;

    public static int seekBarStyle = 0x7f040540;

    public static int selectableItemBackground = 0x7f040541;

    public static int selectableItemBackgroundBorderless = 0x7f040542;

    public static int selectedColor = 0x7f040543;

    public static int selectionRequired = 0x7f040544;

    public static int selectorSize = 0x7f040545;

    public static int semanticallySearchable = 0x7f040546;

    public static int sephiroth_absHListViewStyle = 0x7f040547;

    public static int sephiroth_listPreferredItemWidth = 0x7f040548;

    public static int sephiroth_listViewStyle = 0x7f040549;

    public static int setActionButtonText = 0x7f04054a;

    public static int setActionButtonVisibility = 0x7f04054b;

    public static int setActionImage = 0x7f04054c;

    public static int setInformationText = 0x7f04054f;

    public static int setInformationTextColor = 0x7f040550;

    public static int setSettingsContainerVisibility = 0x7f040558;

    public static int setTextSize = 0x7f04055a;

    public static int setsTag = 0x7f04055c;

    public static int settingsDescription = 0x7f04055d;

    public static int shadowHeight = 0x7f04055e;

    public static int shape = 0x7f04055f;

    public static int shapeAppearance = 0x7f040560;

    public static int shapeAppearanceCornerExtraLarge = 0x7f040561;

    public static int shapeAppearanceCornerExtraSmall = 0x7f040562;

    public static int shapeAppearanceCornerLarge = 0x7f040563;

    public static int shapeAppearanceCornerMedium = 0x7f040564;

    public static int shapeAppearanceCornerSmall = 0x7f040565;

    public static int shapeAppearanceLargeComponent = 0x7f040566;

    public static int shapeAppearanceMediumComponent = 0x7f040567;

    public static int shapeAppearanceOverlay = 0x7f040568;

    public static int shapeAppearanceSmallComponent = 0x7f040569;

    public static int shapeCornerFamily = 0x7f04056a;

    public static int shortcutMatchRequired = 0x7f04056b;

    public static int shouldRemoveExpandedCorners = 0x7f04056d;

    public static int showAnimationBehavior = 0x7f04056e;

    public static int showAsAction = 0x7f04056f;

    public static int showDelay = 0x7f040570;

    public static int showDivider = 0x7f040571;

    public static int showDividerHorizontal = 0x7f040572;

    public static int showDividerVertical = 0x7f040573;

    public static int showDividers = 0x7f040574;

    public static int showLabels = 0x7f040575;

    public static int showMarker = 0x7f040579;

    public static int showMotionSpec = 0x7f04057a;

    public static int showPaths = 0x7f04057b;

    public static int showText = 0x7f04057f;

    public static int showTitle = 0x7f040580;

    public static int show_buffering = 0x7f040581;

    public static int show_fastforward_button = 0x7f040582;

    public static int show_mode = 0x7f040584;

    public static int show_next_button = 0x7f040585;

    public static int show_previous_button = 0x7f040587;

    public static int show_rewind_button = 0x7f040588;

    public static int show_shuffle_button = 0x7f040589;

    public static int show_subtitle_button = 0x7f04058a;

    public static int show_timeout = 0x7f04058b;

    public static int show_vr_button = 0x7f04058c;

    public static int shrinkMotionSpec = 0x7f04058d;

    public static int shutter_background_color = 0x7f04058f;

    public static int sideSheetDialogTheme = 0x7f040590;

    public static int sideSheetModalStyle = 0x7f040591;

    public static int simpleItemLayout = 0x7f040592;

    public static int simpleItemSelectedColor = 0x7f040593;

    public static int simpleItemSelectedRippleColor = 0x7f040594;

    public static int simpleItems = 0x7f040595;

    public static int singleChoiceItemLayout = 0x7f040596;

    public static int singleLine = 0x7f040597;

    public static int singleSelection = 0x7f040598;

    public static int singleThumb = 0x7f040599;

    public static int sizePercent = 0x7f04059a;

    public static int sliderStyle = 0x7f04059b;

    public static int snackbarButtonStyle = 0x7f04059e;

    public static int snackbarStyle = 0x7f04059f;

    public static int snackbarTextViewStyle = 0x7f0405a0;

    public static int snap = 0x7f0405a1;

    public static int sourceClass = 0x7f0405a2;

    public static int spanCount = 0x7f0405a3;

    public static int spinBars = 0x7f0405a4;

    public static int spinnerDropDownItemStyle = 0x7f0405a5;

    public static int spinnerStyle = 0x7f0405a6;

    public static int splitTrack = 0x7f0405a8;

    public static int springBoundary = 0x7f0405a9;

    public static int springDamping = 0x7f0405aa;

    public static int springMass = 0x7f0405ab;

    public static int springStiffness = 0x7f0405ac;

    public static int springStopThreshold = 0x7f0405ad;

    public static int srcCompat = 0x7f0405ae;

    public static int stackFromEnd = 0x7f0405af;

    public static int staggered = 0x7f0405b0;

    public static int startDestination = 0x7f0405b1;

    public static int startIconCheckable = 0x7f0405b2;

    public static int startIconContentDescription = 0x7f0405b3;

    public static int startIconDrawable = 0x7f0405b4;

    public static int startIconMinSize = 0x7f0405b5;

    public static int startIconScaleType = 0x7f0405b6;

    public static int startIconTint = 0x7f0405b7;

    public static int startIconTintMode = 0x7f0405b8;

    public static int state_above_anchor = 0x7f0405b9;

    public static int state_collapsed = 0x7f0405ba;

    public static int state_collapsible = 0x7f0405bb;

    public static int state_dragged = 0x7f0405bc;

    public static int state_error = 0x7f0405bd;

    public static int state_indeterminate = 0x7f0405be;

    public static int state_liftable = 0x7f0405bf;

    public static int state_lifted = 0x7f0405c0;

    public static int state_with_icon = 0x7f0405c1;

    public static int statusBarBackground = 0x7f0405c2;

    public static int statusBarForeground = 0x7f0405c3;

    public static int statusBarScrim = 0x7f0405c4;

    public static int step = 0x7f0405c7;

    public static int sticky_sensitivity = 0x7f0405c8;

    public static int strokeColor = 0x7f0405c9;

    public static int strokeWidth = 0x7f0405ca;

    public static int subMenuArrow = 0x7f0405cb;

    public static int subheaderColor = 0x7f0405cc;

    public static int subheaderInsetEnd = 0x7f0405cd;

    public static int subheaderInsetStart = 0x7f0405ce;

    public static int subheaderTextAppearance = 0x7f0405cf;

    public static int submitBackground = 0x7f0405d0;

    public static int subsectionSeparator = 0x7f0405d1;

    public static int subtitle = 0x7f0405d2;

    public static int subtitleCentered = 0x7f0405d3;

    public static int subtitleTextAppearance = 0x7f0405d4;

    public static int subtitleTextColor = 0x7f0405d5;

    public static int subtitleTextStyle = 0x7f0405d6;

    public static int success_icon = 0x7f0405d7;

    public static int suffixText = 0x7f0405d8;

    public static int suffixTextAppearance = 0x7f0405d9;

    public static int suffixTextColor = 0x7f0405da;

    public static int suggestionRowLayout = 0x7f0405db;

    public static int surface_type = 0x7f0405dc;

    public static int swipeClamp = 0x7f0405dd;

    public static int swipeGravity = 0x7f0405de;

    public static int swipeRefreshLayoutProgressSpinnerBackgroundColor = 0x7f0405df;

    public static int swipeSticky = 0x7f0405e0;

    public static int swipe_bring_to_clamp = 0x7f0405e1;

    public static int swipe_enabled = 0x7f0405e2;

    public static int switchMinWidth = 0x7f0405e3;

    public static int switchPadding = 0x7f0405e4;

    public static int switchStyle = 0x7f0405e5;

    public static int switchTextAppearance = 0x7f0405e6;

    public static int tabBackground = 0x7f0405e7;

    public static int tabContentStart = 0x7f0405e9;

    public static int tabGravity = 0x7f0405ea;

    public static int tabIconTint = 0x7f0405eb;

    public static int tabIconTintMode = 0x7f0405ec;

    public static int tabIndicator = 0x7f0405ed;

    public static int tabIndicatorAnimationDuration = 0x7f0405ee;

    public static int tabIndicatorAnimationMode = 0x7f0405ef;

    public static int tabIndicatorColor = 0x7f0405f0;

    public static int tabIndicatorFullWidth = 0x7f0405f1;

    public static int tabIndicatorGravity = 0x7f0405f2;

    public static int tabIndicatorHeight = 0x7f0405f3;

    public static int tabInlineLabel = 0x7f0405f4;

    public static int tabMaxWidth = 0x7f0405f5;

    public static int tabMinWidth = 0x7f0405f6;

    public static int tabMode = 0x7f0405f7;

    public static int tabPadding = 0x7f0405f8;

    public static int tabPaddingBottom = 0x7f0405f9;

    public static int tabPaddingEnd = 0x7f0405fa;

    public static int tabPaddingStart = 0x7f0405fc;

    public static int tabPaddingTop = 0x7f0405fd;

    public static int tabRippleColor = 0x7f0405fe;

    public static int tabSecondaryStyle = 0x7f0405ff;

    public static int tabSelectedTextAppearance = 0x7f040600;

    public static int tabSelectedTextColor = 0x7f040601;

    public static int tabSelector = 0x7f040602;

    public static int tabStyle = 0x7f040603;

    public static int tabTextAppearance = 0x7f040604;

    public static int tabTextColor = 0x7f040605;

    public static int tabUnboundedRipple = 0x7f040606;

    public static int tab_titles = 0x7f040607;

    public static int targetId = 0x7f040608;

    public static int targetPackage = 0x7f040609;

    public static int telltales_tailColor = 0x7f04060a;

    public static int telltales_tailScale = 0x7f04060b;

    public static int telltales_velocityMode = 0x7f04060c;

    public static int textAboveThumbsColor = 0x7f04060e;

    public static int textAllCaps = 0x7f04060f;

    public static int textAppearanceBody1 = 0x7f040610;

    public static int textAppearanceBody2 = 0x7f040611;

    public static int textAppearanceBodyLarge = 0x7f040612;

    public static int textAppearanceBodyMedium = 0x7f040613;

    public static int textAppearanceBodySmall = 0x7f040614;

    public static int textAppearanceButton = 0x7f040615;

    public static int textAppearanceCaption = 0x7f040616;

    public static int textAppearanceDisplayLarge = 0x7f040617;

    public static int textAppearanceDisplayMedium = 0x7f040618;

    public static int textAppearanceDisplaySmall = 0x7f040619;

    public static int textAppearanceHeadline1 = 0x7f04061a;

    public static int textAppearanceHeadline2 = 0x7f04061b;

    public static int textAppearanceHeadline3 = 0x7f04061c;

    public static int textAppearanceHeadline4 = 0x7f04061d;

    public static int textAppearanceHeadline5 = 0x7f04061e;

    public static int textAppearanceHeadline6 = 0x7f04061f;

    public static int textAppearanceHeadlineLarge = 0x7f040620;

    public static int textAppearanceHeadlineMedium = 0x7f040621;

    public static int textAppearanceHeadlineSmall = 0x7f040622;

    public static int textAppearanceLabelLarge = 0x7f040623;

    public static int textAppearanceLabelMedium = 0x7f040624;

    public static int textAppearanceLabelSmall = 0x7f040625;

    public static int textAppearanceLargePopupMenu = 0x7f040626;

    public static int textAppearanceLineHeightEnabled = 0x7f040627;

    public static int textAppearanceListItem = 0x7f040628;

    public static int textAppearanceListItemSecondary = 0x7f040629;

    public static int textAppearanceListItemSmall = 0x7f04062a;

    public static int textAppearanceOverline = 0x7f04062b;

    public static int textAppearancePopupMenuHeader = 0x7f04062c;

    public static int textAppearanceSearchResultSubtitle = 0x7f04062d;

    public static int textAppearanceSearchResultTitle = 0x7f04062e;

    public static int textAppearanceSmallPopupMenu = 0x7f04062f;

    public static int textAppearanceSubtitle1 = 0x7f040630;

    public static int textAppearanceSubtitle2 = 0x7f040631;

    public static int textAppearanceTitleLarge = 0x7f040632;

    public static int textAppearanceTitleMedium = 0x7f040633;

    public static int textAppearanceTitleSmall = 0x7f040634;

    public static int textBackground = 0x7f040635;

    public static int textBackgroundPanX = 0x7f040636;

    public static int textBackgroundPanY = 0x7f040637;

    public static int textBackgroundRotate = 0x7f040638;

    public static int textBackgroundZoom = 0x7f040639;

    public static int textColorAlertDialogListItem = 0x7f04063a;

    public static int textColorSearchUrl = 0x7f04063b;

    public static int textEndPadding = 0x7f04063c;

    public static int textFillColor = 0x7f04063d;

    public static int textInputFilledDenseStyle = 0x7f04063e;

    public static int textInputFilledExposedDropdownMenuStyle = 0x7f04063f;

    public static int textInputFilledStyle = 0x7f040640;

    public static int textInputLayoutFocusedRectEnabled = 0x7f040641;

    public static int textInputOutlinedDenseStyle = 0x7f040642;

    public static int textInputOutlinedExposedDropdownMenuStyle = 0x7f040643;

    public static int textInputOutlinedStyle = 0x7f040644;

    public static int textInputStyle = 0x7f040645;

    public static int textLocale = 0x7f040646;

    public static int textOutlineColor = 0x7f040647;

    public static int textOutlineThickness = 0x7f040648;

    public static int textPanX = 0x7f040649;

    public static int textPanY = 0x7f04064a;

    public static int textStartPadding = 0x7f04064b;

    public static int text_font = 0x7f04064c;

    public static int text_size = 0x7f04064d;

    public static int textureBlurFactor = 0x7f04064e;

    public static int textureEffect = 0x7f04064f;

    public static int textureHeight = 0x7f040650;

    public static int textureWidth = 0x7f040651;

    public static int theme = 0x7f040652;

    public static int thickness = 0x7f040653;

    public static int thumbColor = 0x7f040654;

    public static int thumbDisabled = 0x7f040655;

    public static int thumbElevation = 0x7f040656;

    public static int thumbHeight = 0x7f040657;

    public static int thumbIcon = 0x7f040658;

    public static int thumbIconSize = 0x7f040659;

    public static int thumbIconTint = 0x7f04065a;

    public static int thumbIconTintMode = 0x7f04065b;

    public static int thumbNormal = 0x7f04065c;

    public static int thumbPressed = 0x7f04065d;

    public static int thumbRadius = 0x7f04065e;

    public static int thumbShadow = 0x7f04065f;

    public static int thumbShadowBlur = 0x7f040660;

    public static int thumbShadowColor = 0x7f040661;

    public static int thumbShadowXOffset = 0x7f040662;

    public static int thumbShadowYOffset = 0x7f040663;

    public static int thumbStrokeColor = 0x7f040664;

    public static int thumbStrokeWidth = 0x7f040665;

    public static int thumbTextPadding = 0x7f040666;

    public static int thumbTint = 0x7f040667;

    public static int thumbTintMode = 0x7f040668;

    public static int thumbTrackGapSize = 0x7f040669;

    public static int thumbWidth = 0x7f04066a;

    public static int tickColor = 0x7f04066b;

    public static int tickColorActive = 0x7f04066c;

    public static int tickColorInactive = 0x7f04066d;

    public static int tickMark = 0x7f04066e;

    public static int tickMarkTint = 0x7f04066f;

    public static int tickMarkTintMode = 0x7f040670;

    public static int tickRadiusActive = 0x7f040671;

    public static int tickRadiusInactive = 0x7f040672;

    public static int tickVisible = 0x7f040673;

    public static int tilt = 0x7f040674;

    public static int time_bar_min_update_interval = 0x7f040675;

    public static int tint = 0x7f040676;

    public static int tintColorStateList = 0x7f040677;

    public static int tintMode = 0x7f040678;

    public static int tintNavigationIcon = 0x7f040679;

    public static int title = 0x7f04067a;

    public static int titleCentered = 0x7f04067b;

    public static int titleCollapseMode = 0x7f04067c;

    public static int titleEnabled = 0x7f04067d;

    public static int titleMargin = 0x7f04067e;

    public static int titleMarginBottom = 0x7f04067f;

    public static int titleMarginEnd = 0x7f040680;

    public static int titleMarginStart = 0x7f040681;

    public static int titleMarginTop = 0x7f040682;

    public static int titleMargins = 0x7f040683;

    public static int titlePositionInterpolator = 0x7f040684;

    public static int titleTextAppearance = 0x7f040685;

    public static int titleTextColor = 0x7f040686;

    public static int titleTextEllipsize = 0x7f040687;

    public static int titleTextStyle = 0x7f040688;

    public static int toAddressesSection = 0x7f040689;

    public static int toggleCheckedStateOnClick = 0x7f04068a;

    public static int toolbarId = 0x7f04068b;

    public static int toolbarNavigationButtonStyle = 0x7f04068c;

    public static int toolbarStyle = 0x7f04068d;

    public static int toolbarSurfaceStyle = 0x7f04068e;

    public static int tooltipForegroundColor = 0x7f040690;

    public static int tooltipFrameBackground = 0x7f040691;

    public static int tooltipStyle = 0x7f040692;

    public static int tooltipText = 0x7f040693;

    public static int topEdgeSwipeOffset = 0x7f040694;

    public static int topInsetScrimEnabled = 0x7f040695;

    public static int touchAnchorId = 0x7f040696;

    public static int touchAnchorSide = 0x7f040697;

    public static int touchRegionId = 0x7f040698;

    public static int touch_target_height = 0x7f040699;

    public static int track = 0x7f04069a;

    public static int trackColor = 0x7f04069b;

    public static int trackColorActive = 0x7f04069c;

    public static int trackColorInactive = 0x7f04069d;

    public static int trackCornerRadius = 0x7f04069e;

    public static int trackDecoration = 0x7f04069f;

    public static int trackDecorationTint = 0x7f0406a0;

    public static int trackDecorationTintMode = 0x7f0406a1;

    public static int trackHeight = 0x7f0406a2;

    public static int trackInsideCornerSize = 0x7f0406a3;

    public static int trackStopIndicatorSize = 0x7f0406a4;

    public static int trackThickness = 0x7f0406a5;

    public static int trackTint = 0x7f0406a6;

    public static int trackTintMode = 0x7f0406a7;

    public static int transformPivotTarget = 0x7f0406a8;

    public static int transitionDisable = 0x7f0406a9;

    public static int transitionEasing = 0x7f0406aa;

    public static int transitionFlags = 0x7f0406ab;

    public static int transitionPathRotate = 0x7f0406ac;

    public static int transitionShapeAppearance = 0x7f0406ad;

    public static int triggerId = 0x7f0406ae;

    public static int triggerReceiver = 0x7f0406af;

    public static int triggerSlack = 0x7f0406b0;

    public static int trimmable = 0x7f0406b1;

    public static int ttcIndex = 0x7f0406b2;

    public static int txt_hint = 0x7f0406b3;

    public static int ua_state_highlighted = 0x7f0406b5;

    public static int uiCompass = 0x7f0406b6;

    public static int uiMapToolbar = 0x7f0406b7;

    public static int uiRotateGestures = 0x7f0406b8;

    public static int uiScrollGestures = 0x7f0406b9;

    public static int uiScrollGesturesDuringRotateOrZoom = 0x7f0406ba;

    public static int uiTiltGestures = 0x7f0406bb;

    public static int uiZoomControls = 0x7f0406bc;

    public static int uiZoomGestures = 0x7f0406bd;

    public static int underlineTextColor = 0x7f0406c0;

    public static int underlineTextPadding = 0x7f0406c1;

    public static int underlineTextWidth = 0x7f0406c2;

    public static int unplayed_color = 0x7f0406c3;

    public static int unselectedColor = 0x7f0406c4;

    public static int upDuration = 0x7f0406c5;

    public static int urbanAirshipButtonLayoutResourceId = 0x7f0406c6;

    public static int urbanAirshipMaxHeight = 0x7f0406c7;

    public static int urbanAirshipMaxWidth = 0x7f0406c8;

    public static int urbanAirshipSeparatedSpaceWidth = 0x7f0406c9;

    public static int urbanAirshipStackedSpaceHeight = 0x7f0406ca;

    public static int uri = 0x7f0406cb;

    public static int useCompatPadding = 0x7f0406cc;

    public static int useDrawerArrowDrawable = 0x7f0406cd;

    public static int useMaterialThemeColors = 0x7f0406ce;

    public static int useViewLifecycle = 0x7f0406cf;

    public static int use_artwork = 0x7f0406d0;

    public static int use_controller = 0x7f0406d1;

    public static int userInputSection = 0x7f0406d2;

    public static int userInputTag = 0x7f0406d3;

    public static int userInputValue = 0x7f0406d4;

    public static int values = 0x7f0406d5;

    public static int valuesAboveThumbs = 0x7f0406d6;

    public static int verticalOffset = 0x7f0406d7;

    public static int verticalOffsetWithText = 0x7f0406d8;

    public static int viewInflaterClass = 0x7f0406d9;

    public static int viewTransitionMode = 0x7f0406da;

    public static int viewTransitionOnCross = 0x7f0406db;

    public static int viewTransitionOnNegativeCross = 0x7f0406dc;

    public static int viewTransitionOnPositiveCross = 0x7f0406dd;

    public static int visibilityMode = 0x7f0406de;

    public static int voiceIcon = 0x7f0406df;

    public static int warmth = 0x7f0406e3;

    public static int waveDecay = 0x7f0406e4;

    public static int waveOffset = 0x7f0406e5;

    public static int wavePeriod = 0x7f0406e6;

    public static int wavePhase = 0x7f0406e7;

    public static int waveShape = 0x7f0406e8;

    public static int waveVariesBy = 0x7f0406e9;

    public static int windowActionBar = 0x7f0406ea;

    public static int windowActionBarOverlay = 0x7f0406eb;

    public static int windowActionModeOverlay = 0x7f0406ec;

    public static int windowFixedHeightMajor = 0x7f0406ee;

    public static int windowFixedHeightMinor = 0x7f0406ef;

    public static int windowFixedWidthMajor = 0x7f0406f0;

    public static int windowFixedWidthMinor = 0x7f0406f1;

    public static int windowMinWidthMajor = 0x7f0406f2;

    public static int windowMinWidthMinor = 0x7f0406f3;

    public static int windowNoTitle = 0x7f0406f4;

    public static int yearSelectedStyle = 0x7f0406fa;

    public static int yearStyle = 0x7f0406fb;

    public static int yearTodayStyle = 0x7f0406fc;

    public static int zOrderOnTop = 0x7f0406fd;

    private attr() {
    }
  }
}
