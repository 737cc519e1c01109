/*
 * Declares 1106 named int constants in one final class that cannot be instantiated, so callers
 * only ever read them by field name. The class has no methods and no mutable state, so no call
 * order applies. Each field is a static final int set from a literal, which makes it a
 * compile-time constant: javac copies the value into every class that reads it. That means code
 * compiled against an older value keeps using it until it is rebuilt. No two fields share a value,
 * and the values mostly ascend from top to bottom, with gaps between some neighbours.
 */
package app.resources2;

/**
 * Marked final so it cannot be subclassed; together with the private constructor at the end, the
 * class works purely as a namespace. Callers write ViewIds.someName or use a static import, and
 * nothing here depends on instance state or initialisation order.
 */
public final class ViewIds {
    /**
     * This is the lowest value in the class, 2131361793; the highest is zero_corner_chip at
     * 2131363007. That span holds 1215 possible values, and 1106 fields use 1106 of them, so 109
     * values inside the range belong to no field. Because each field is a constant variable, it
     * can also serve as a switch case label.
     */
    public static final int BOTTOM_END = 2131361793;
    /**
     * This is exactly BOTTOM_END plus one, but adjacent declarations are not always one apart.
     * Code should name the field it needs rather than step from a neighbour.
     */
    public static final int BOTTOM_START = 2131361794;
    /**
     * The value 2131361795, which would sit between BOTTOM_START (2131361794) and this field
     * (2131361796), belongs to no field. Adding one to BOTTOM_START therefore does not reach
     * DualDrop. Java names are case-sensitive, so this field and dualDropContainer further down
     * are unrelated constants with different values.
     */
    public static final int DualDrop = 2131361796;
    /**
     * This pair starts with a capital L and has the values 2131361799 and 2131361800. They are
     * separate from the lowercase lanmeNo and lanmeno fields further down, such as lanmeNoLayout
     * at 2131362194, so a one-letter case slip picks a different number and still compiles.
     */
    public static final int LanmeNoHeader = 2131361799;
    public static final int LanmeNoReel = 2131361800;
    /**
     * NO_DEBUG is 2131361803, and the next field jumps to 2131361805. The value 2131361804 is
     * unused, just as 2131361801 and 2131361802 are before this line. All four of these names are
     * upper case.
     */
    public static final int NO_DEBUG = 2131361803;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361805 to 2131361807 in a row. They are
     * distinct from showAllButton and showButtons in the lowercase part of the class.
     */
    public static final int SHOW_ALL = 2131361805;
    public static final int SHOW_PATH = 2131361806;
    public static final int SHOW_PROGRESS = 2131361807;
    /**
     * These two TAG_ fields are 2131361809 and 2131361810, with 2131361808 unused before them.
     * They differ from the lowercase tag_ family starting at tag_accessibility_actions, whose
     * values begin at 2131362780.
     */
    public static final int TAG_INSUFFICIENT_VIEW_DIALOG = 2131361809;
    public static final int TAG_LOGGED_IN_VIEW_DIALOG = 2131361810;
    /**
     * TOP_END and TOP_START (2131361811 and 2131361812) are separate from the lowercase fields top
     * (2131362901) and start (2131362760). Similarly, BOTTOM_END and BOTTOM_START are separate
     * from bottom (2131361924).
     */
    public static final int TOP_END = 2131361811;
    public static final int TOP_START = 2131361812;
    /**
     * This is the last capitalised name, at 2131361813. Every field from accelerate onward begins
     * with a lowercase letter, so the capitalised group occupies only the bottom of the value
     * range.
     */
    public static final int VideoIdFrame = 2131361813;
    /**
     * From here on, each field's value is larger than the one before it. The single exception is
     * the textinput_ and text_input_ run near the end, where file order and numeric order
     * disagree.
     */
    public static final int accelerate = 2131361814;
    public static final int accessibility_action_clickable_span = 2131361815;
    /**
     * The 32 accessibility_custom_action fields fill 2131361816 to 2131361847 with no gaps. They
     * are numbered in text order of their suffix, not numeric order: _0, _1, _10, _11 … _19, _2,
     * _20 … _29, _3, _30, _31, _4 … _9. Computing action N as 2131361816 + N therefore fails for
     * most N. For N = 2 it gives 2131361818, which is _10; N = 0 and N = 1 happen to match.
     */
    public static final int accessibility_custom_action_0 = 2131361816;
    public static final int accessibility_custom_action_1 = 2131361817;
    public static final int accessibility_custom_action_10 = 2131361818;
    public static final int accessibility_custom_action_11 = 2131361819;
    public static final int accessibility_custom_action_12 = 2131361820;
    public static final int accessibility_custom_action_13 = 2131361821;
    public static final int accessibility_custom_action_14 = 2131361822;
    public static final int accessibility_custom_action_15 = 2131361823;
    public static final int accessibility_custom_action_16 = 2131361824;
    public static final int accessibility_custom_action_17 = 2131361825;
    public static final int accessibility_custom_action_18 = 2131361826;
    public static final int accessibility_custom_action_19 = 2131361827;
    /**
     * Worked check of the ordering: _19 is 2131361827 and _2 is 2131361828, so _2 comes right
     * after the whole teens run rather than right after _1 (2131361817). Any index-to-id mapping
     * should list the fields explicitly.
     */
    public static final int accessibility_custom_action_2 = 2131361828;
    public static final int accessibility_custom_action_20 = 2131361829;
    public static final int accessibility_custom_action_21 = 2131361830;
    public static final int accessibility_custom_action_22 = 2131361831;
    public static final int accessibility_custom_action_23 = 2131361832;
    public static final int accessibility_custom_action_24 = 2131361833;
    public static final int accessibility_custom_action_25 = 2131361834;
    public static final int accessibility_custom_action_26 = 2131361835;
    public static final int accessibility_custom_action_27 = 2131361836;
    public static final int accessibility_custom_action_28 = 2131361837;
    public static final int accessibility_custom_action_29 = 2131361838;
    /**
     * _3 sits at 2131361839, after _29 at 2131361838 and before _30 at 2131361840. This is the
     * same text-order layout; _3 is not 2131361816 + 3.
     */
    public static final int accessibility_custom_action_3 = 2131361839;
    public static final int accessibility_custom_action_30 = 2131361840;
    /**
     * _31 at 2131361841 is followed by _4 at 2131361842. The single-digit suffixes 4 to 9 close
     * the block, ending with _9 at 2131361847. That is 32 values for suffixes 0 to 31, counted as
     * 2131361847 − 2131361816 + 1.
     */
    public static final int accessibility_custom_action_31 = 2131361841;
    public static final int accessibility_custom_action_4 = 2131361842;
    public static final int accessibility_custom_action_5 = 2131361843;
    public static final int accessibility_custom_action_6 = 2131361844;
    public static final int accessibility_custom_action_7 = 2131361845;
    public static final int accessibility_custom_action_8 = 2131361846;
    public static final int accessibility_custom_action_9 = 2131361847;
    public static final int accountViewBalanceContainer = 2131361848;
    /**
     * action0 (2131361849) and actionDown, actionDownUp and actionUp (2131361850 to 2131361852)
     * are consecutive. None of them can be derived from action_bar or the other underscore-style
     * action_ fields that follow.
     */
    public static final int action0 = 2131361849;
    public static final int actionDown = 2131361850;
    public static final int actionDownUp = 2131361851;
    public static final int actionUp = 2131361852;
    /**
     * The seven action_bar fields run 2131361853 to 2131361859 without gaps. They are followed
     * directly by action_container at 2131361860, so the run continues through action_text and
     * actions.
     */
    public static final int action_bar = 2131361853;
    public static final int action_bar_activity_content = 2131361854;
    public static final int action_bar_container = 2131361855;
    public static final int action_bar_root = 2131361856;
    public static final int action_bar_spinner = 2131361857;
    public static final int action_bar_subtitle = 2131361858;
    public static final int action_bar_title = 2131361859;
    public static final int action_container = 2131361860;
    public static final int action_context_bar = 2131361861;
    public static final int action_divider = 2131361862;
    public static final int action_image = 2131361863;
    public static final int action_menu_divider = 2131361864;
    public static final int action_menu_presenter = 2131361865;
    public static final int action_mode_bar = 2131361866;
    public static final int action_mode_bar_stub = 2131361867;
    public static final int action_mode_close_button = 2131361868;
    public static final int action_text = 2131361869;
    public static final int actions = 2131361870;
    public static final int activeCategoriesRecycler = 2131361871;
    public static final int activityReminderSpinner = 2131361872;
    public static final int activity_chooser_view_content = 2131361873;
    public static final int add = 2131361874;
    public static final int addToFavouritesDescription = 2131361875;
    public static final int addToFavouritesTitle = 2131361876;
    public static final int addToFavouritesView = 2131361877;
    public static final int adjust_height = 2131361878;
    public static final int adjust_width = 2131361879;
    public static final int alertTitle = 2131361880;
    public static final int aligned = 2131361881;
    /**
     * allStates is 2131361883 while aligned is 2131361881, so 2131361882 is unused. The four
     * android_pay fields start at 2131361885, leaving 2131361884 unused as well.
     */
    public static final int allStates = 2131361883;
    public static final int android_pay = 2131361885;
    public static final int android_pay_dark = 2131361886;
    public static final int android_pay_light = 2131361887;
    public static final int android_pay_light_with_border = 2131361888;
    public static final int animateToEnd = 2131361889;
    public static final int animateToStart = 2131361890;
    public static final int antiClockwise = 2131361891;
    public static final int anticipate = 2131361892;
    public static final int arc = 2131361893;
    public static final int asConfigured = 2131361894;
    public static final int async = 2131361895;
    public static final int authDialogContainer = 2131361896;
    public static final int authDialogContainerShade = 2131361897;
    /**
     * auto (2131361901) follows authDialogContainerShade (2131361897), leaving 2131361898 to
     * 2131361900 unused. The authDialogContainer pair and the generic dialogContainer pair further
     * down are distinct values.
     */
    public static final int auto = 2131361901;
    public static final int autoComplete = 2131361902;
    public static final int autoCompleteToEnd = 2131361903;
    public static final int autoCompleteToStart = 2131361904;
    public static final int backgroundLayout = 2131361905;
    public static final int backgroundShade = 2131361906;
    public static final int backgroundVideoContainer = 2131361907;
    public static final int backgroundVideoFrame = 2131361908;
    public static final int balancesContainer = 2131361909;
    public static final int barrier = 2131361910;
    public static final int baseline = 2131361911;
    /**
     * bestChoice jumps from baseline's 2131361911 to 2131361914. Further on, bonusDial skips from
     * blocking's 2131361915 to 2131361917. Small gaps like these recur throughout, so neighbouring
     * fields should never be treated as offsets of one another.
     */
    public static final int bestChoice = 2131361914;
    public static final int blocking = 2131361915;
    public static final int bonusDial = 2131361917;
    public static final int bonusFundsInfo = 2131361918;
    public static final int bonusFundsLayout = 2131361919;
    public static final int bonusFundsTitle = 2131361920;
    public static final int bonusFundsValue = 2131361921;
    public static final int bonusTextRow = 2131361922;
    public static final int book_now = 2131361923;
    public static final int bottom = 2131361924;
    public static final int bottomBorderView = 2131361925;
    public static final int bottomLine = 2131361926;
    public static final int bottomNavItemsContainer = 2131361927;
    public static final int bounce = 2131361928;
    /**
     * btnJoin (2131361938) comes nine values after bounce (2131361928). Within the btn fields,
     * each step is two: btnLogin 2131361940, btnNegative 2131361942, btnPositive 2131361944.
     */
    public static final int btnJoin = 2131361938;
    public static final int btnLogin = 2131361940;
    /**
     * btnNegative (2131361942) and buttonNegative (2131361957) are different constants, as are
     * btnPositive (2131361944) and buttonPositive (2131361964). A lookup using the other spelling
     * compiles but targets a different number.
     */
    public static final int btnNegative = 2131361942;
    public static final int btnPositive = 2131361944;
    /**
     * bttContinue (2131361946) and buttonContinue (2131361953) are two separate values. The button
     * fields from buttonAccept (2131361947) to buttonsContainer (2131361972) are consecutive with
     * no gaps.
     */
    public static final int bttContinue = 2131361946;
    public static final int buttonAccept = 2131361947;
    public static final int buttonAccountHistory = 2131361948;
    public static final int buttonAction = 2131361949;
    public static final int buttonCancel = 2131361950;
    public static final int buttonChangeInactivityTime = 2131361951;
    public static final int buttonConfirmAge = 2131361952;
    public static final int buttonContinue = 2131361953;
    public static final int buttonDeposit = 2131361954;
    public static final int buttonForgotPasscode = 2131361955;
    public static final int buttonLogout = 2131361956;
    /**
     * This is the button-prefixed twin of btnNegative higher up. The value 2131361957 is unrelated
     * to 2131361942 and cannot be derived from it.
     */
    public static final int buttonNegative = 2131361957;
    public static final int buttonNext = 2131361958;
    public static final int buttonNoOffersLink = 2131361959;
    public static final int buttonOK = 2131361960;
    public static final int buttonPanel = 2131361961;
    public static final int buttonPlay = 2131361962;
    public static final int buttonPlayDemo = 2131361963;
    public static final int buttonPositive = 2131361964;
    public static final int buttonRemainLoggedIn = 2131361965;
    public static final int buttonResponsibleGambling = 2131361966;
    public static final int buttonStayLoggedIn = 2131361967;
    public static final int buttonTryAgain = 2131361968;
    public static final int buttonUpdateNow = 2131361969;
    public static final int button_settings = 2131361970;
    public static final int buttonsArea = 2131361971;
    public static final int buttonsContainer = 2131361972;
    public static final int buyButton = 2131361973;
    public static final int buy_now = 2131361974;
    public static final int buy_with = 2131361975;
    public static final int buy_with_google = 2131361976;
    /**
     * callMeasure (2131361978) follows buy_with_google (2131361976), leaving 2131361977 unused.
     * buyButton and buy_now are also separate fields, at 2131361973 and 2131361974.
     */
    public static final int callMeasure = 2131361978;
    public static final int cancel_action = 2131361979;
    public static final int cancel_button = 2131361980;
    public static final int cardCostImageViewInfoPod = 2131361981;
    public static final int cardCostItem = 2131361982;
    public static final int cardCostTextViewInfoPod = 2131361983;
    public static final int carryVelocity = 2131361984;
    public static final int casinoGamesPageRecyclerView = 2131361985;
    public static final int casinoInAppOffersTopBar = 2131361986;
    public static final int casinoPodJackpot = 2131361987;
    public static final int casinoRecentTopBar = 2131361988;
    /**
     * The categories fields from categoriesBlurView (2131361989) through categoriesTitleText
     * (2131361999) are consecutive. The underscore forms categories_navbar_inlcude and
     * category_page_containerInclude are separate values, not aliases of the camel-case names.
     */
    public static final int categoriesBlurView = 2131361989;
    public static final int categoriesDrawer = 2131361990;
    public static final int categoriesDrawerHeader = 2131361991;
    public static final int categoriesDrawerInclude = 2131361992;
    public static final int categoriesList = 2131361993;
    public static final int categoriesListScrollView = 2131361994;
    public static final int categoriesNavBar = 2131361995;
    public static final int categoriesNavBarContainer = 2131361996;
    public static final int categoriesNavBarContainerView = 2131361997;
    public static final int categoriesPageContainer = 2131361998;
    public static final int categoriesTitleText = 2131361999;
    public static final int categories_navbar_inlcude = 2131362000;
    public static final int categoryCheckbox = 2131362001;
    public static final int categoryIcon = 2131362002;
    public static final int categoryName = 2131362003;
    public static final int categoryRecyclerView = 2131362004;
    public static final int categoryRowRoot = 2131362005;
    public static final int categoryTextView = 2131362006;
    public static final int category_page_containerInclude = 2131362007;
    public static final int center = 2131362008;
    public static final int centerCrop = 2131362009;
    public static final int centerGuideline = 2131362010;
    public static final int centerInside = 2131362011;
    public static final int centerPadding = 2131362012;
    public static final int centerView = 2131362013;
    /**
     * chain is 2131362016 and centerView is 2131362013, so 2131362014 and 2131362015 are unused.
     * chain2 follows at 2131362017.
     */
    public static final int chain = 2131362016;
    public static final int chain2 = 2131362017;
    public static final int characterImage = 2131362019;
    public static final int checkBoxFavourite = 2131362020;
    public static final int checkbox = 2131362021;
    public static final int checked = 2131362022;
    public static final int chevronButton = 2131362023;
    public static final int childErrorContainer = 2131362024;
    /**
     * chip is 2131362025, and chip1, chip2 and chip3 take 2131362026 to 2131362028, so chipN
     * equals chip + N for these three only. chip_group comes next at 2131362029, and the next
     * field, chronometer, skips to 2131362032.
     */
    public static final int chip = 2131362025;
    public static final int chip1 = 2131362026;
    public static final int chip2 = 2131362027;
    public static final int chip3 = 2131362028;
    public static final int chip_group = 2131362029;
    public static final int chronometer = 2131362032;
    public static final int circle_center = 2131362033;
    public static final int circlesGroup = 2131362034;
    public static final int claimedHeaderTextView = 2131362035;
    public static final int claimedReelsView = 2131362036;
    public static final int claimedSpinsTextView = 2131362037;
    public static final int classic = 2131362038;
    public static final int clear_text = 2131362039;
    public static final int clockIcon = 2131362042;
    public static final int clockwise = 2131362043;
    public static final int closeBtn = 2131362044;
    public static final int closeCategoriesButton = 2131362045;
    public static final int closest = 2131362046;
    /**
     * communityJackpotPod and communityJackpotTicketsPod (2131362048 and 2131362049) differ from
     * weeklyJackpotPod and weeklyJackpotTicketsPod near the end (2131362992 and 2131362993). The
     * two pairs have the same shape but no numeric relation.
     */
    public static final int communityJackpotPod = 2131362048;
    public static final int communityJackpotTicketsPod = 2131362049;
    public static final int compress = 2131362050;
    public static final int confirm_button = 2131362051;
    public static final int constraint = 2131362052;
    public static final int container = 2131362053;
    public static final int content = 2131362054;
    public static final int contentPanel = 2131362055;
    public static final int contiguous = 2131362057;
    public static final int continuePlayingButton = 2131362058;
    public static final int continuousVelocity = 2131362059;
    public static final int controlsContainer = 2131362060;
    public static final int controlsWhenClosedContainer = 2131362061;
    public static final int controlsWhenOpenContainer = 2131362062;
    public static final int coordinator = 2131362063;
    public static final int cos = 2131362064;
    public static final int countdownContainerView = 2131362065;
    public static final int countdownTextView = 2131362066;
    public static final int counterclockwise = 2131362067;
    public static final int currentState = 2131362068;
    public static final int custom = 2131362069;
    public static final int customPanel = 2131362070;
    /**
     * cut is 2131362073, two past customPanel's 2131362070. The dark, date_picker_actions and
     * decelerate fields continue from there one at a time.
     */
    public static final int cut = 2131362073;
    public static final int dark = 2131362074;
    public static final int date_picker_actions = 2131362075;
    public static final int decelerate = 2131362076;
    public static final int decelerateAndComplete = 2131362077;
    public static final int decor_content_parent = 2131362078;
    public static final int default_activity_button = 2131362079;
    public static final int deltaRelative = 2131362080;
    /**
     * design_bottom_sheet is 2131362082 while deltaRelative is 2131362080, so 2131362081 is
     * unused. The four fields after it continue without a break.
     */
    public static final int design_bottom_sheet = 2131362082;
    public static final int design_menu_item_action_area = 2131362083;
    public static final int design_menu_item_action_area_stub = 2131362084;
    public static final int design_menu_item_text = 2131362085;
    public static final int design_navigation_view = 2131362086;
    public static final int dialogContainer = 2131362087;
    public static final int dialogContainerShade = 2131362088;
    public static final int dialog_button = 2131362089;
    /**
     * disjoint (2131362096) follows dialog_button (2131362089), leaving the six values 2131362090
     * to 2131362095 unused. That is one of the wider gaps in the class.
     */
    public static final int disjoint = 2131362096;
    public static final int div_line = 2131362097;
    public static final int donate_with = 2131362098;
    public static final int donate_with_google = 2131362099;
    /**
     * The eight drag fields run 2131362100 to 2131362107, ordered by name: dragAnticlockwise,
     * dragClockwise, dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp. Opposite
     * directions are therefore not adjacent pairs.
     */
    public static final int dragAnticlockwise = 2131362100;
    public static final int dragClockwise = 2131362101;
    public static final int dragDown = 2131362102;
    public static final int dragEnd = 2131362103;
    public static final int dragLeft = 2131362104;
    public static final int dragRight = 2131362105;
    public static final int dragStart = 2131362106;
    public static final int dragUp = 2131362107;
    public static final int drawerMainBody = 2131362108;
    public static final int dropDownMenu = 2131362109;
    public static final int dropdownRow = 2131362110;
    /**
     * dropdown_editable and dropdown_noneditable (2131362111 and 2131362113) are distinct from
     * edittext_dropdown_editable and edittext_dropdown_noneditable (2131362130 and 2131362131).
     * dropDownMenu and dropdown_menu are likewise two different values.
     */
    public static final int dropdown_editable = 2131362111;
    public static final int dropdown_menu = 2131362112;
    public static final int dropdown_noneditable = 2131362113;
    public static final int dualDropContainer = 2131362114;
    public static final int dualDrop_jackpot_club = 2131362115;
    public static final int dummyPlayPauseButton = 2131362116;
    public static final int easeIn = 2131362117;
    public static final int easeInOut = 2131362118;
    public static final int easeOut = 2131362119;
    public static final int east = 2131362120;
    /**
     * editText1 to editText4 take 2131362121 to 2131362124 in a row, so editTextN equals
     * 2131362120 + N for N from 1 to 4. The relation holds only inside this run: editTextPin
     * follows at 2131362125, and edit_query skips to 2131362129.
     */
    public static final int editText1 = 2131362121;
    public static final int editText2 = 2131362122;
    public static final int editText3 = 2131362123;
    public static final int editText4 = 2131362124;
    public static final int editTextPin = 2131362125;
    public static final int editTextSearch = 2131362126;
    public static final int edit_query = 2131362129;
    public static final int edittext_dropdown_editable = 2131362130;
    public static final int edittext_dropdown_noneditable = 2131362131;
    public static final int elapsed_time_link = 2131362132;
    public static final int elapsed_time_session_textview = 2131362133;
    public static final int elastic = 2131362134;
    /**
     * eligibleGame1 to eligibleGame4 occupy 2131362135 to 2131362138, so eligibleGameN is
     * 2131362134 + N for N from 1 to 4. eligibleGamesArea takes the next value, 2131362139.
     */
    public static final int eligibleGame1 = 2131362135;
    public static final int eligibleGame2 = 2131362136;
    public static final int eligibleGame3 = 2131362137;
    public static final int eligibleGame4 = 2131362138;
    public static final int eligibleGamesArea = 2131362139;
    public static final int end = 2131362140;
    public static final int endGuideline = 2131362141;
    public static final int endSessionButton = 2131362142;
    public static final int endSessionTextView = 2131362143;
    public static final int endToStart = 2131362144;
    public static final int end_padder = 2131362145;
    /**
     * errorContainer (2131362148) and childErrorContainer (2131362024) are separate, and so are
     * errorMessage and the spinnerError fields. end_padder is 2131362145, which leaves 2131362146
     * and 2131362147 unused.
     */
    public static final int errorContainer = 2131362148;
    public static final int errorMessage = 2131362149;
    public static final int errorRedLine = 2131362150;
    public static final int expand_activities_button = 2131362152;
    public static final int expanded_menu = 2131362153;
    public static final int fade = 2131362155;
    public static final int fallbackBackgroundImage = 2131362156;
    public static final int fallbackBackgroundShade = 2131362157;
    public static final int favLayout = 2131362158;
    public static final int favTitle = 2131362159;
    public static final int favouritesGridRecyclerView = 2131362160;
    public static final int favouritesPageContainer = 2131362161;
    public static final int favouritesPageRecyclerView = 2131362162;
    /**
     * This field sits between the favourites and features fields. Its value, 2131362163, still
     * follows the numeric order of its neighbours, so the file is sorted by value here even though
     * the names are not alphabetical.
     */
    public static final int elleRiaRecyclerView = 2131362163;
    public static final int featuresContainerFlow = 2131362164;
    public static final int featuresTextView = 2131362165;
    public static final int fill = 2131362166;
    public static final int filled = 2131362169;
    public static final int fitCenter = 2131362170;
    public static final int fitEnd = 2131362171;
    public static final int fitStart = 2131362172;
    public static final int fitXY = 2131362174;
    public static final int fixed = 2131362175;
    public static final int flip = 2131362176;
    public static final int floating = 2131362177;
    public static final int flowLayoutHelpLinks = 2131362178;
    public static final int flowLayoutRegulatedFooterLinks = 2131362179;
    public static final int flowLayoutSocialLinks = 2131362180;
    public static final int footer = 2131362181;
    public static final int footerContainer = 2131362182;
    public static final int footerGreeceContainer = 2131362183;
    public static final int footerImage = 2131362184;
    public static final int footerPageIndicator = 2131362185;
    public static final int footerText = 2131362186;
    public static final int forever = 2131362187;
    public static final int fragmentPagerContainer = 2131362188;
    public static final int fragment_container_view_tag = 2131362189;
    public static final int frameLayoutPinBox = 2131362190;
    /**
     * The eight lanmeNo and lanmeno fields, 2131362191 to 2131362198, sit between
     * frameLayoutPinBox and frost. Searching alphabetically from the l section will not find them.
     * Their case differs from field to field (lanmeNoLayout, lanmenoArmFlipper), and each spelling
     * is its own constant.
     */
    public static final int lanmeNoActionButton = 2131362191;
    public static final int lanmeNoClaimedViews = 2131362192;
    public static final int lanmeNoContentViews = 2131362193;
    public static final int lanmeNoLayout = 2131362194;
    public static final int lanmeNoResultViews = 2131362195;
    /**
     * lanmenoArmFlipper, lanmenoContentFrame and lanmenoTnCFrame use a lowercase n, unlike the
     * lanmeNo fields just above. They are still part of the same consecutive run that ends at
     * 2131362198.
     */
    public static final int lanmenoArmFlipper = 2131362196;
    public static final int lanmenoContentFrame = 2131362197;
    public static final int lanmenoTnCFrame = 2131362198;
    public static final int frost = 2131362199;
    public static final int fullscreen_header = 2131362200;
    public static final int gamblingContent = 2131362201;
    public static final int gamblingContentTwo = 2131362202;
    public static final int gambling_authority_link = 2131362203;
    public static final int gameFeatureText = 2131362204;
    public static final int gameInfoItem = 2131362205;
    public static final int gameInfoPagerContainer = 2131362206;
    public static final int gameInfoText1 = 2131362207;
    public static final int gameInfoText2 = 2131362208;
    public static final int gameInfoText2Percentage = 2131362209;
    public static final int gameNameTextView = 2131362210;
    /**
     * The eight melneVel fields, 2131362211 to 2131362218, sit between gameNameTextView and
     * gamePreloadingContainer. They continue the numeric sequence, with melneVelContainer first
     * and melneVelTitleTextView last.
     */
    public static final int melneVelContainer = 2131362211;
    public static final int melneVelCopyrightTextView = 2131362212;
    public static final int melneVelElement = 2131362213;
    public static final int melneVelExclusiveImageView = 2131362214;
    public static final int melneVelImageView = 2131362215;
    public static final int melneVelInfoButton = 2131362216;
    public static final int melneVelNewImageView = 2131362217;
    public static final int melneVelTitleTextView = 2131362218;
    public static final int gamePreloadingContainer = 2131362219;
    public static final int gamePrizeImageViewInfoPod = 2131362220;
    public static final int gamePrizeItem = 2131362221;
    public static final int gamePrizeTextViewInfoPod = 2131362222;
    /**
     * melnevelDetails (2131362223) and melnevelDetailsGroup (2131362224) use a lowercase v. They
     * are different fields from the melneVel run above, separated from it by the four
     * gamePreloading and gamePrize values.
     */
    public static final int melnevelDetails = 2131362223;
    public static final int melnevelDetailsGroup = 2131362224;
    public static final int ghost_view = 2131362225;
    public static final int ghost_view_holder = 2131362226;
    public static final int givenAwayTextView = 2131362227;
    public static final int gone = 2131362229;
    public static final int googleMaterial2 = 2131362230;
    public static final int google_wallet_classic = 2131362231;
    public static final int google_wallet_grayscale = 2131362232;
    public static final int google_wallet_monochrome = 2131362233;
    public static final int grayscale = 2131362236;
    public static final int group1 = 2131362237;
    public static final int groupCodiceFiscaleTelebet = 2131362238;
    public static final int group_divider = 2131362239;
    /**
     * The guideline family mixes spellings. guidelineLogos (2131362245) and guideline_logos
     * (2131362248) are different constants, and guidelineStart and guidelineEnd are separate from
     * startGuideline and endGuideline. The reference must match the exact name.
     */
    public static final int guideline = 2131362242;
    public static final int guidelineCenterVertical = 2131362243;
    public static final int guidelineEnd = 2131362244;
    public static final int guidelineLogos = 2131362245;
    public static final int guidelineStart = 2131362246;
    public static final int guideline_image_switcher = 2131362247;
    public static final int guideline_logos = 2131362248;
    public static final int guideline_message_end = 2131362249;
    public static final int guideline_message_start = 2131362250;
    public static final int guideline_messages_viewGroup = 2131362251;
    public static final int headerPlayButton = 2131362252;
    public static final int headerTextView = 2131362253;
    public static final int headerTitleOverlapSpacer = 2131362254;
    public static final int header_title = 2131362255;
    public static final int holo_dark = 2131362257;
    public static final int holo_light = 2131362258;
    public static final int home = 2131362259;
    public static final int homeScreenChildContainer = 2131362261;
    public static final int homeScreenMainContainer = 2131362262;
    public static final int honorRequest = 2131362263;
    public static final int horizontalScrollView = 2131362264;
    public static final int horizontal_only = 2131362265;
    public static final int hybrid = 2131362266;
    public static final int icon = 2131362267;
    public static final int icon_group = 2131362268;
    public static final int icon_only = 2131362269;
    public static final int ignore = 2131362271;
    public static final int ignoreRequest = 2131362272;
    public static final int image = 2131362273;
    public static final int imageButtonBack = 2131362274;
    public static final int imageButtonClose = 2131362275;
    public static final int imageButtonRefreshBalance = 2131362276;
    public static final int imageGroup = 2131362277;
    /**
     * imageView (2131362278) starts the consecutive imageView fields, which end at imageViewTitle
     * (2131362303). image_switcher follows at 2131362305, leaving 2131362304 unused.
     */
    public static final int imageView = 2131362278;
    public static final int imageViewBackground = 2131362279;
    public static final int imageViewBet365Logo = 2131362280;
    public static final int imageViewBonusTicked = 2131362281;
    public static final int imageViewBtn = 2131362282;
    public static final int imageViewCharacterLeft = 2131362283;
    public static final int imageViewCharacterRight = 2131362284;
    public static final int imageViewChevron = 2131362285;
    public static final int imageViewClear = 2131362286;
    public static final int imageViewClose = 2131362287;
    public static final int imageViewExclusiveIcon = 2131362288;
    public static final int imageViewGamePreview = 2131362289;
    public static final int imageViewGamePreviewGradient = 2131362290;
    public static final int imageViewGradient = 2131362291;
    public static final int imageViewJackpotSliderBackground = 2131362292;
    /**
     * imageViewLogo (2131362293) and imgViewLogo (2131362307) are different constants, as are
     * imageViewSearchIcon (2131362300) and imgViewSearchIcon (2131362311). Swapping the prefix
     * compiles and returns a different number.
     */
    public static final int imageViewLogo = 2131362293;
    public static final int imageViewOffer = 2131362294;
    public static final int imageViewOfferClaimed = 2131362295;
    public static final int imageViewOrderAz = 2131362296;
    public static final int imageViewOrderZa = 2131362297;
    public static final int imageViewProductLogo = 2131362298;
    public static final int imageViewPromoPod = 2131362299;
    public static final int imageViewSearchIcon = 2131362300;
    public static final int imageViewSplash = 2131362301;
    public static final int imageViewTermsConditionsChev = 2131362302;
    public static final int imageViewTitle = 2131362303;
    public static final int image_switcher = 2131362305;
    /**
     * The imgView fields run 2131362306 to 2131362313 without gaps. immediateStop follows at
     * 2131362315, leaving 2131362314 unused.
     */
    public static final int imgViewAccountDropdown = 2131362306;
    public static final int imgViewLogo = 2131362307;
    public static final int imgViewOffersIcon = 2131362308;
    public static final int imgViewRecentIcon = 2131362309;
    public static final int imgViewRegulatoryIcon = 2131362310;
    public static final int imgViewSearchIcon = 2131362311;
    public static final int imgViewSocialIcon = 2131362312;
    public static final int imgViewWarning = 2131362313;
    public static final int immediateStop = 2131362315;
    public static final int includeButtonsArea = 2131362316;
    public static final int includeCodiceFiscaleTelebet = 2131362317;
    public static final int includeFooterHelpLinkContainer = 2131362318;
    public static final int includeGameInfoItemsContainer = 2131362319;
    public static final int includeJackpotContainer = 2131362320;
    public static final int includeSocialIconContainer = 2131362321;
    public static final int includeTopBar = 2131362322;
    public static final int included = 2131362323;
    public static final int info = 2131362324;
    public static final int infoContainerFlow = 2131362325;
    public static final int infoContainerRoot = 2131362326;
    public static final int infoTextContainer = 2131362327;
    public static final int invisible = 2131362329;
    public static final int inward = 2131362330;
    public static final int italic = 2131362331;
    public static final int itemRoot = 2131362332;
    public static final int item_touch_helper_previous_elevation = 2131362333;
    public static final int jackpotTextView = 2131362334;
    /**
     * The jackpot column fields take 2131362335 to 2131362340 in name order, so the top and bottom
     * halves are not adjacent: bottom_half is 2131362335 and top_half is 2131362340. The slider
     * variants sit between them.
     */
    public static final int jackpot_bottom_half_column = 2131362335;
    public static final int jackpot_medium_col = 2131362336;
    public static final int jackpot_slider_jackpot_bottom_half_column = 2131362337;
    public static final int jackpot_slider_jackpot_jackpot_column = 2131362338;
    public static final int jackpot_small_col = 2131362339;
    public static final int jackpot_top_half_column = 2131362340;
    /**
     * prisatiaGroup (2131362341) sits between the jackpot fields and jsgps (2131362342). Its value
     * continues the sequence even though the name breaks the alphabetical run.
     */
    public static final int prisatiaGroup = 2131362341;
    public static final int jsgps = 2131362342;
    public static final int jumpToEnd = 2131362343;
    public static final int jumpToStart = 2131362344;
    public static final int labelTextView = 2131362345;
    public static final int labeled = 2131362346;
    public static final int layout = 2131362347;
    public static final int layoutRoomsPodInfoContainer = 2131362348;
    public static final int layoutSupplementary = 2131362349;
    public static final int layoutTermsConditions = 2131362350;
    public static final int layoutTextViewPlayAgain = 2131362351;
    public static final int lblAmountTitle = 2131362352;
    public static final int lblCurrentDespositLimitsTitle = 2131362353;
    /**
     * Most lbl-prefixed fields have a txt-prefixed partner with a different value. For example,
     * lblCurrentMaximumBalance is 2131362354 and txtCurrentMaximumBalance is 2131362926, and
     * lblSevenDay is 2131362365 while txtSevenDay is 2131362930. The offset between partners
     * varies, so one cannot be computed from the other.
     */
    public static final int lblCurrentMaximumBalance = 2131362354;
    public static final int lblCurrentSessionLimitDaily = 2131362355;
    public static final int lblCurrentSessionLimitMonthy = 2131362356;
    public static final int lblCurrentSessionLimitWeekly = 2131362357;
    public static final int lblCurrentSessionLimitsTitle = 2131362358;
    public static final int lblDurationTitle = 2131362359;
    public static final int lblDurationTitle2 = 2131362360;
    public static final int lblLimitTitle = 2131362361;
    public static final int lblResponsibleGamblingLink = 2131362362;
    public static final int lblSessionLimitTitle = 2131362363;
    public static final int lblSessionLimitsAdvice = 2131362364;
    public static final int lblSevenDay = 2131362365;
    public static final int lblThirtyDay = 2131362366;
    public static final int lblTwentyForHour = 2131362367;
    public static final int leftText = 2131362369;
    public static final int leftToRight = 2131362370;
    public static final int light = 2131362372;
    /**
     * line1 is 2131362373 and line3 is 2131362374; no field is named line2. Adding one to line1
     * reaches line3, which holds only because of this layout.
     */
    public static final int line1 = 2131362373;
    public static final int line3 = 2131362374;
    public static final int linear = 2131362375;
    public static final int linearLayoutBalancesSection = 2131362376;
    public static final int linearLayoutBonusBalance = 2131362377;
    public static final int linearLayoutEditBoxes = 2131362378;
    public static final int linearLayoutImageClose = 2131362379;
    public static final int linearLayoutJackpotSlider = 2131362380;
    public static final int linearLayoutNonWithdrawableBalance = 2131362381;
    public static final int linearLayoutTotalBalance = 2131362382;
    public static final int linearLayoutWinLoss = 2131362383;
    public static final int linearLayoutWithdrawableBalance = 2131362384;
    public static final int linkButtonDualDropTextView = 2131362385;
    public static final int listMode = 2131362386;
    public static final int list_item = 2131362387;
    public static final int lnLayoutGamesInfoItemsContainer = 2131362388;
    public static final int lnLayoutInactivityDialog = 2131362389;
    /**
     * lnLayoutRCDialog (2131362391) follows lnLayoutInactivityDialog (2131362389), leaving
     * 2131362390 unused. loadingDialog later jumps from lnNavBar's 2131362395 to 2131362399.
     */
    public static final int lnLayoutRCDialog = 2131362391;
    public static final int lnLayoutSearchPanel = 2131362392;
    public static final int lnLayoutSearchPanelContainer = 2131362393;
    public static final int lnLayoutTopNavBar = 2131362394;
    public static final int lnNavBar = 2131362395;
    public static final int loadingDialog = 2131362399;
    public static final int logOutLoadingWrapper = 2131362400;
    public static final int logo_only = 2131362403;
    public static final int mainContainer = 2131362404;
    public static final int mainLayout = 2131362405;
    public static final int makeDeposit = 2131362407;
    public static final int masked = 2131362408;
    public static final int match_constraint = 2131362409;
    public static final int match_parent = 2131362410;
    public static final int material = 2131362411;
    /**
     * The material_clock, material_hour, material_minute and material_timepicker fields, together
     * with material_label and material_value_index, form one unbroken run from 2131362412 to
     * 2131362430. They come after material at 2131362411.
     */
    public static final int material_clock_display = 2131362412;
    public static final int material_clock_face = 2131362413;
    public static final int material_clock_hand = 2131362414;
    public static final int material_clock_period_am_button = 2131362415;
    public static final int material_clock_period_pm_button = 2131362416;
    public static final int material_clock_period_toggle = 2131362417;
    public static final int material_hour_text_input = 2131362418;
    public static final int material_hour_tv = 2131362419;
    public static final int material_label = 2131362420;
    public static final int material_minute_text_input = 2131362421;
    public static final int material_minute_tv = 2131362422;
    public static final int material_textinput_timepicker = 2131362423;
    public static final int material_timepicker_cancel_button = 2131362424;
    public static final int material_timepicker_container = 2131362425;
    public static final int material_timepicker_edit_text = 2131362426;
    public static final int material_timepicker_mode_button = 2131362427;
    public static final int material_timepicker_ok_button = 2131362428;
    public static final int material_timepicker_view = 2131362429;
    public static final int material_value_index = 2131362430;
    public static final int matrix = 2131362431;
    public static final int maxBalanceLabel = 2131362432;
    public static final int maxSessionLabel = 2131362433;
    public static final int maximumBalance = 2131362434;
    public static final int media_actions = 2131362435;
    /**
     * The membersMenu fields run 2131362436 to 2131362459 without gaps, and
     * membersMyOffersIndicator continues at 2131362460. Switch-type handlers can list any of these
     * together because no two share a value.
     */
    public static final int membersMenuAccountGridRecyclerView = 2131362436;
    public static final int membersMenuAccountLinksRecyclerView = 2131362437;
    public static final int membersMenuAltLoginDivider = 2131362438;
    public static final int membersMenuBalancesSection = 2131362439;
    public static final int membersMenuCellIcon = 2131362440;
    public static final int membersMenuCellIconContainer = 2131362441;
    public static final int membersMenuCellTitle = 2131362442;
    public static final int membersMenuContainerLayout = 2131362443;
    public static final int membersMenuDynamicCellLayout = 2131362444;
    public static final int membersMenuFingerprintSwitch = 2131362445;
    public static final int membersMenuGuide = 2131362446;
    public static final int membersMenuHeaderRow = 2131362447;
    public static final int membersMenuListView = 2131362448;
    public static final int membersMenuLogoutLayout = 2131362449;
    public static final int membersMenuLogoutTitle = 2131362450;
    public static final int membersMenuMessagesCounter = 2131362451;
    public static final int membersMenuMessagesCounterContainer = 2131362452;
    public static final int membersMenuParentLayout = 2131362453;
    public static final int membersMenuPasscodeSwitch = 2131362454;
    public static final int membersMenuRegulatoryLinkCellIcon = 2131362455;
    public static final int membersMenuRegulatoryLinkCellLayout = 2131362456;
    public static final int membersMenuRegulatoryLinksRecyclerView = 2131362457;
    public static final int membersMenuShowBalanceDivider = 2131362458;
    public static final int membersMenuShowBalanceSwitch = 2131362459;
    public static final int membersMyOffersIndicator = 2131362460;
    public static final int menuLinksContainer = 2131362461;
    public static final int message = 2131362462;
    public static final int message_text = 2131362463;
    public static final int middle = 2131362464;
    public static final int mini = 2131362465;
    public static final int monochrome = 2131362466;
    /**
     * The six month_ fields take 2131362467 to 2131362472, and the mtrl_ fields continue from
     * 2131362474 to 2131362496. motion_base sits between them at 2131362473.
     */
    public static final int month_grid = 2131362467;
    public static final int month_navigation_bar = 2131362468;
    public static final int month_navigation_fragment_toggle = 2131362469;
    public static final int month_navigation_next = 2131362470;
    public static final int month_navigation_previous = 2131362471;
    public static final int month_title = 2131362472;
    public static final int motion_base = 2131362473;
    public static final int mtrl_anchor_parent = 2131362474;
    public static final int mtrl_calendar_day_selector_frame = 2131362475;
    public static final int mtrl_calendar_days_of_week = 2131362476;
    public static final int mtrl_calendar_frame = 2131362477;
    public static final int mtrl_calendar_main_pane = 2131362478;
    public static final int mtrl_calendar_months = 2131362479;
    public static final int mtrl_calendar_selection_frame = 2131362480;
    public static final int mtrl_calendar_text_input_frame = 2131362481;
    public static final int mtrl_calendar_year_selector_frame = 2131362482;
    public static final int mtrl_card_checked_layer_id = 2131362483;
    public static final int mtrl_child_content_container = 2131362484;
    public static final int mtrl_internal_children_alpha_tag = 2131362485;
    public static final int mtrl_motion_snapshot_view = 2131362486;
    public static final int mtrl_picker_fullscreen = 2131362487;
    public static final int mtrl_picker_header = 2131362488;
    public static final int mtrl_picker_header_selection_text = 2131362489;
    public static final int mtrl_picker_header_title_and_selection = 2131362490;
    public static final int mtrl_picker_header_toggle = 2131362491;
    public static final int mtrl_picker_text_input_date = 2131362492;
    public static final int mtrl_picker_text_input_range_end = 2131362493;
    public static final int mtrl_picker_text_input_range_start = 2131362494;
    public static final int mtrl_picker_title_text = 2131362495;
    public static final int mtrl_view_tag_bottom_padding = 2131362496;
    public static final int multiply = 2131362497;
    public static final int myFundsInfo = 2131362498;
    public static final int myFundsLayout = 2131362499;
    public static final int myFundsTitle = 2131362500;
    public static final int myFundsValue = 2131362501;
    public static final int myOffersMenuGamesArea = 2131362502;
    public static final int myOffersTabBonus = 2131362503;
    /**
     * navBarItemFavourites through navBarItemRooms take 2131362504 to 2131362508, in alphabetical
     * order rather than any on-screen order. The navBar container fields continue from 2131362509
     * to 2131362515.
     */
    public static final int navBarItemFavourites = 2131362504;
    public static final int navBarItemFeatured = 2131362505;
    public static final int navBarItemGames = 2131362506;
    public static final int navBarItemOffers = 2131362507;
    public static final int navBarItemRooms = 2131362508;
    public static final int navBarLoggedInContainer = 2131362509;
    public static final int navBarLoggedOutContainer = 2131362510;
    public static final int navBarLowerContainer = 2131362511;
    public static final int navBarSessionCheckContainer = 2131362512;
    public static final int navBarSortMenuContainer = 2131362513;
    public static final int navBarUpperContainer = 2131362514;
    public static final int navBarUpperPreferencesContainer = 2131362515;
    public static final int navigationItemImageView = 2131362516;
    public static final int navigationItemTextView = 2131362517;
    public static final int navigation_bar_item_active_indicator_view = 2131362518;
    public static final int navigation_bar_item_icon_container = 2131362519;
    public static final int navigation_bar_item_icon_view = 2131362520;
    public static final int navigation_bar_item_labels_group = 2131362521;
    public static final int navigation_bar_item_large_label_view = 2131362522;
    public static final int navigation_bar_item_small_label_view = 2131362523;
    public static final int navigation_header_container = 2131362524;
    public static final int netPositionAmountIcon = 2131362525;
    public static final int netPositionAmountLayout = 2131362526;
    public static final int netPositionAmountTextView = 2131362527;
    public static final int neverCompleteToEnd = 2131362529;
    public static final int neverCompleteToStart = 2131362530;
    public static final int noCategoriesSelectedHeader = 2131362531;
    public static final int noState = 2131362533;
    public static final int none = 2131362534;
    public static final int normal = 2131362535;
    public static final int north = 2131362536;
    /**
     * notification_background (2131362542) follows north (2131362536), leaving the five values
     * 2131362537 to 2131362541 unused. The three notification fields are consecutive.
     */
    public static final int notification_background = 2131362542;
    public static final int notification_main_column = 2131362543;
    public static final int notification_main_column_container = 2131362544;
    public static final int off = 2131362545;
    public static final int offerClaimedArea = 2131362546;
    public static final int okBtn = 2131362547;
    public static final int on = 2131362548;
    public static final int openCategoriesButton = 2131362550;
    public static final int outline = 2131362551;
    public static final int outward = 2131362552;
    public static final int overshoot = 2131362553;
    public static final int packed = 2131362554;
    public static final int pageIndicator = 2131362555;
    public static final int pageIndicatorNext = 2131362556;
    public static final int pageIndicatorPrev = 2131362557;
    public static final int parallax = 2131362558;
    public static final int parent = 2131362559;
    public static final int parentPanel = 2131362560;
    public static final int parentRelative = 2131362561;
    public static final int parent_matrix = 2131362562;
    public static final int password_toggle = 2131362564;
    public static final int path = 2131362565;
    public static final int pathRelative = 2131362566;
    public static final int percent = 2131362568;
    public static final int pin = 2131362569;
    /**
     * pinAndErrorContainer and pinSpinnerLayout (2131362570 and 2131362571) follow pin at
     * 2131362569. They are separate from editTextPin and frameLayoutPinBox earlier in the class.
     */
    public static final int pinAndErrorContainer = 2131362570;
    public static final int pinSpinnerLayout = 2131362571;
    public static final int placeHolder = 2131362572;
    public static final int playAgainOkBtn = 2131362573;
    public static final int playBingoHeader = 2131362574;
    public static final int playButton = 2131362575;
    public static final int playPauseButton = 2131362576;
    public static final int playSlotContent = 2131362577;
    public static final int playersInRoomImageViewInfoPod = 2131362578;
    public static final int playersInRoomItem = 2131362579;
    public static final int playersInRoomTextViewInfoPod = 2131362580;
    public static final int pod = 2131362581;
    public static final int popupAnchor = 2131362582;
    public static final int popupInfoTextView = 2131362583;
    public static final int popupLinkTextView = 2131362584;
    public static final int position = 2131362585;
    public static final int postLayout = 2131362586;
    public static final int problemGamblingHelpline = 2131362587;
    public static final int problemGamblingSection = 2131362588;
    public static final int production = 2131362589;
    public static final int progressBar = 2131362590;
    public static final int progressBarButtonPlay = 2131362591;
    public static final int progressBarContainer = 2131362592;
    public static final int progressBarSpinner = 2131362593;
    public static final int progressBarWrapperView = 2131362594;
    public static final int progress_circular = 2131362595;
    public static final int progress_horizontal = 2131362596;
    /**
     * miriZoGradient and miriZoGradientGuideline (2131362597 and 2131362598) sit between
     * progress_horizontal and radio. The related recyclerViewMiriZo (2131362603) is filed under
     * the r section, so the three are not adjacent.
     */
    public static final int miriZoGradient = 2131362597;
    public static final int miriZoGradientGuideline = 2131362598;
    public static final int radio = 2131362599;
    public static final int rectangles = 2131362601;
    public static final int recyclerView = 2131362602;
    public static final int recyclerViewMiriZo = 2131362603;
    public static final int recyclerViewRowFeatured = 2131362604;
    public static final int recyclerViewSearchResults = 2131362605;
    /**
     * reel1, reel2 and reel3 take 2131362606 to 2131362608, so reelN is 2131362605 + N for N from
     * 1 to 3. reelFrame, reelItemContainer, reelShadow and reelsView follow without gaps.
     */
    public static final int reel1 = 2131362606;
    public static final int reel2 = 2131362607;
    public static final int reel3 = 2131362608;
    public static final int reelFrame = 2131362609;
    public static final int reelItemContainer = 2131362610;
    public static final int reelShadow = 2131362611;
    public static final int reelsView = 2131362612;
    public static final int regulatoryItemDetail = 2131362613;
    public static final int regulatoryItemDetailValue = 2131362614;
    public static final int regulatoryToastClosingLabel = 2131362615;
    public static final int regulatoryToastContainer = 2131362616;
    public static final int regulatoryToastDialog = 2131362617;
    public static final int regulatoryToastRecyclerView = 2131362618;
    public static final int regulatoryToastTitle = 2131362619;
    public static final int relativeLayoutBalanceColumn = 2131362620;
    public static final int relativeLayoutChevronButton = 2131362621;
    public static final int relativeLayoutJackpotSlider = 2131362622;
    public static final int remainingTimeSessionTextView = 2131362623;
    public static final int restrictAccessContent = 2131362624;
    public static final int restrictAccessLabel = 2131362625;
    public static final int restrictAccessLayout = 2131362626;
    public static final int restrictFutureSession = 2131362627;
    public static final int restrictTimeLabel = 2131362628;
    public static final int restrictTimeSpinner = 2131362629;
    public static final int resultAttemptsTextView = 2131362630;
    /**
     * resultLanmeNoTextView (2131362631) sits between resultAttemptsTextView and
     * resultHeaderTextView. Its capital L distinguishes it from no other field, but the LanmeNo
     * fields at the top of the class are unrelated values.
     */
    public static final int resultLanmeNoTextView = 2131362631;
    public static final int resultHeaderTextView = 2131362632;
    public static final int resultNumberTextView = 2131362633;
    public static final int resultsNextTryTextView = 2131362634;
    public static final int resultsUseOnTextView = 2131362635;
    public static final int reverseSawtooth = 2131362636;
    public static final int rg_link = 2131362637;
    public static final int right = 2131362638;
    public static final int rightGroup = 2131362639;
    public static final int rightText = 2131362640;
    public static final int rightToLeft = 2131362641;
    public static final int right_icon = 2131362642;
    public static final int right_side = 2131362643;
    public static final int rlLoading = 2131362645;
    public static final int rlOuterWrapper = 2131362646;
    public static final int roomPodItem = 2131362647;
    public static final int roomPodTagContainer = 2131362648;
    public static final int roomPodTagImageView = 2131362649;
    public static final int roomsPageGridRecycler = 2131362650;
    public static final int roomsPageSortHeader = 2131362651;
    public static final int roomsPodCardView = 2131362652;
    public static final int roomsPodContainer = 2131362653;
    public static final int roomsPodImageView = 2131362654;
    public static final int roomsPodRecyclerView = 2131362655;
    public static final int roomsRecyclerView = 2131362656;
    public static final int roomsSliderRowContainer = 2131362657;
    public static final int rounded = 2131362658;
    public static final int roundedButton = 2131362659;
    public static final int row_index_key = 2131362660;
    public static final int sandbox = 2131362661;
    public static final int satellite = 2131362662;
    public static final int save_non_transition_alpha = 2131362663;
    public static final int save_overlay_view = 2131362664;
    public static final int sawtooth = 2131362665;
    public static final int scale = 2131362666;
    public static final int screen = 2131362667;
    public static final int scrollIndicatorDown = 2131362669;
    public static final int scrollIndicatorUp = 2131362670;
    public static final int scrollView = 2131362671;
    public static final int scrollViewTermsConditions = 2131362672;
    public static final int scrollable = 2131362673;
    public static final int searchItemViewContainer = 2131362674;
    public static final int searchNavbar = 2131362675;
    public static final int search_badge = 2131362676;
    public static final int search_bar = 2131362677;
    public static final int search_button = 2131362678;
    public static final int search_close_btn = 2131362679;
    public static final int search_edit_frame = 2131362680;
    public static final int search_go_btn = 2131362681;
    public static final int search_mag_icon = 2131362682;
    public static final int search_plate = 2131362683;
    public static final int search_src_text = 2131362684;
    public static final int search_voice_btn = 2131362685;
    public static final int select_dialog_listview = 2131362686;
    public static final int selected = 2131362687;
    public static final int selectionDetails = 2131362688;
    public static final int selection_type = 2131362689;
    /**
     * The session fields from sessionBalanceLabel (2131362690) to sessionWinsTextView (2131362707)
     * are consecutive. endSessionButton, startSessionBtn and startNewSessionBtn are filed
     * elsewhere with their own values.
     */
    public static final int sessionBalanceLabel = 2131362690;
    public static final int sessionBalanceTextView = 2131362691;
    public static final int sessionBalanceValue = 2131362692;
    public static final int sessionDialogCloseBtn = 2131362693;
    public static final int sessionDurationIcon = 2131362694;
    public static final int sessionDurationLayout = 2131362695;
    public static final int sessionDurationTextView = 2131362696;
    public static final int sessionHeaderBar = 2131362697;
    public static final int sessionHeaderBarInline = 2131362698;
    public static final int sessionHeaderBarOverlay = 2131362699;
    public static final int sessionHeaderBarTopOverlay = 2131362700;
    public static final int sessionHeaderTopBar = 2131362701;
    public static final int sessionLengthSpinner = 2131362702;
    public static final int sessionLinkTextView = 2131362703;
    public static final int sessionOverTitle = 2131362704;
    public static final int sessionReminderLabel = 2131362705;
    public static final int sessionStakesTextView = 2131362706;
    public static final int sessionWinsTextView = 2131362707;
    public static final int setupCloseBtn = 2131362708;
    public static final int setupSessionTitle = 2131362709;
    public static final int sharedValueSet = 2131362710;
    public static final int sharedValueUnset = 2131362711;
    public static final int shortcut = 2131362712;
    public static final int showAllButton = 2131362713;
    public static final int showButtons = 2131362714;
    public static final int showSelectedButton = 2131362717;
    public static final int sin = 2131362719;
    public static final int sizeSwitch = 2131362720;
    public static final int skipVideoTextView = 2131362722;
    public static final int skipped = 2131362723;
    public static final int slide = 2131362724;
    public static final int sliderRowContainer = 2131362725;
    public static final int slot_again_title = 2131362726;
    public static final int snackbar_action = 2131362727;
    public static final int snackbar_text = 2131362728;
    public static final int socialLinkInnerContainer = 2131362731;
    public static final int socialLinkOuterContainer = 2131362732;
    public static final int sortButton = 2131362733;
    public static final int sortByText = 2131362734;
    public static final int sortIconSwitcher = 2131362735;
    public static final int sortItemText = 2131362736;
    public static final int sortOptionsList = 2131362737;
    public static final int sortOptionsRoot = 2131362738;
    public static final int sortSpinnerButton = 2131362739;
    public static final int sortingGroup = 2131362740;
    public static final int south = 2131362741;
    public static final int spacer = 2131362742;
    public static final int spacerContainer = 2131362743;
    public static final int sparkleContainer = 2131362744;
    public static final int sparkleImageView = 2131362745;
    public static final int special_effects_controller_view_tag = 2131362746;
    public static final int spinnerContainer = 2131362747;
    public static final int spinnerErrorLine = 2131362748;
    public static final int spinnerErrorText = 2131362749;
    public static final int spline = 2131362750;
    public static final int split_action_bar = 2131362751;
    public static final int spread = 2131362752;
    public static final int spread_inside = 2131362753;
    public static final int spring = 2131362754;
    public static final int square = 2131362755;
    public static final int src_atop = 2131362756;
    public static final int src_in = 2131362757;
    public static final int src_over = 2131362758;
    public static final int standard = 2131362759;
    public static final int start = 2131362760;
    public static final int startGuideline = 2131362761;
    public static final int startHorizontal = 2131362762;
    public static final int startNewSessionBtn = 2131362763;
    public static final int startSessionBtn = 2131362764;
    public static final int startToEnd = 2131362765;
    public static final int startVertical = 2131362766;
    public static final int staticLayout = 2131362767;
    public static final int staticPostLayout = 2131362768;
    public static final int status_bar_latest_event_content = 2131362769;
    public static final int stop = 2131362770;
    public static final int stopwatchImageView = 2131362771;
    public static final int stretch = 2131362772;
    public static final int strict_sandbox = 2131362773;
    public static final int submenuarrow = 2131362774;
    public static final int submit_area = 2131362775;
    public static final int tabLayout = 2131362777;
    public static final int tabMode = 2131362778;
    public static final int tabParentLayout = 2131362779;
    /**
     * The thirteen tag_ fields run 2131362780 to 2131362792 with no gaps. They are unrelated to
     * the capitalised TAG_ pair at the top of the class.
     */
    public static final int tag_accessibility_actions = 2131362780;
    public static final int tag_accessibility_clickable_spans = 2131362781;
    public static final int tag_accessibility_heading = 2131362782;
    public static final int tag_accessibility_pane_title = 2131362783;
    public static final int tag_on_apply_window_listener = 2131362784;
    public static final int tag_on_receive_content_listener = 2131362785;
    public static final int tag_on_receive_content_mime_types = 2131362786;
    public static final int tag_screen_reader_focusable = 2131362787;
    public static final int tag_state_description = 2131362788;
    public static final int tag_transition_group = 2131362789;
    public static final int tag_unhandled_key_event_manager = 2131362790;
    public static final int tag_unhandled_key_listeners = 2131362791;
    public static final int tag_window_insets_animation_callback = 2131362792;
    public static final int termsAndConditionsTextView = 2131362793;
    public static final int terrain = 2131362794;
    public static final int test = 2131362795;
    public static final int test_checkbox_android_button_tint = 2131362796;
    public static final int test_checkbox_app_button_tint = 2131362797;
    public static final int test_radiobutton_android_button_tint = 2131362798;
    public static final int test_radiobutton_app_button_tint = 2131362799;
    public static final int text = 2131362800;
    public static final int text2 = 2131362801;
    /**
     * textInput is 2131362803 while text2 is 2131362801, so 2131362802 is unused. textView later
     * jumps from textSpacerNoTitle's 2131362805 to 2131362808.
     */
    public static final int textInput = 2131362803;
    public static final int textSpacerNoButtons = 2131362804;
    public static final int textSpacerNoTitle = 2131362805;
    public static final int textView = 2131362808;
    public static final int textView3 = 2131362809;
    public static final int textViewBalance = 2131362810;
    public static final int textViewBonusBalance = 2131362811;
    public static final int textViewBonusText = 2131362812;
    public static final int textViewCancelOffer = 2131362813;
    public static final int textViewCancellationText = 2131362814;
    public static final int textViewChevron = 2131362815;
    public static final int textViewCommunityDescription = 2131362816;
    public static final int textViewConfirmAge = 2131362817;
    public static final int textViewCopyright = 2131362818;
    public static final int textViewDesc = 2131362819;
    public static final int textViewDescription = 2131362820;
    public static final int textViewDownload = 2131362821;
    public static final int textViewDualDropHeader = 2131362822;
    public static final int textViewDualDropSubHeader = 2131362823;
    public static final int textViewEligibleGames = 2131362824;
    public static final int textViewErrorDescription = 2131362825;
    public static final int textViewErrorTitle = 2131362826;
    public static final int textViewExpired = 2131362827;
    public static final int textViewGameName = 2131362828;
    public static final int textViewHeader = 2131362829;
    public static final int textViewHeaderValue = 2131362830;
    public static final int textViewIncorrectPinAttempts = 2131362831;
    public static final int textViewJackpotGoal = 2131362832;
    public static final int textViewJackpotLarge = 2131362833;
    public static final int textViewJackpotLargeValue = 2131362834;
    public static final int textViewJackpotMedium = 2131362835;
    public static final int textViewJackpotMediumValue = 2131362836;
    public static final int textViewJackpotSmall = 2131362837;
    public static final int textViewJackpotSmallValue = 2131362838;
    public static final int textViewJackpotTickets = 2131362839;
    public static final int textViewJackpotTimestamp = 2131362840;
    public static final int textViewJackpotTitle = 2131362841;
    public static final int textViewJackpotValue = 2131362842;
    public static final int textViewMaximumInactivityTime = 2131362843;
    public static final int textViewMessage = 2131362844;
    public static final int textViewMoreDetails = 2131362845;
    public static final int textViewNewVersion = 2131362846;
    public static final int textViewNoOffersText = 2131362847;
    public static final int textViewNonWithdrawableBalance = 2131362848;
    public static final int textViewOC = 2131362849;
    public static final int textViewOfferClaimed = 2131362850;
    public static final int textViewOfferExpires = 2131362851;
    public static final int textViewPlayAgainText = 2131362852;
    public static final int textViewPlayAgainValue = 2131362853;
    public static final int textViewProductLogo = 2131362854;
    public static final int textViewRollOn = 2131362855;
    public static final int textViewRoomName = 2131362856;
    public static final int textViewRoomType = 2131362857;
    public static final int textViewSliderTitle = 2131362858;
    /**
     * textViewTCLink is 2131362860 while textViewSliderTitle is 2131362858, so 2131362859 is
     * unused. The similar txtViewTC (2131362951) is a different field.
     */
    public static final int textViewTCLink = 2131362860;
    public static final int textViewTCSummary = 2131362861;
    public static final int textViewTabLabel = 2131362862;
    public static final int textViewTermsConditions = 2131362863;
    public static final int textViewTermsConditionsTitle = 2131362864;
    /**
     * textViewTitle (2131362865), txtViewTitle (2131362953), title (2131362894), titleTextView
     * (2131362897) and title_text (2131362899) are five distinct constants. Choosing one by a
     * near-match of its name compiles but gives a different value.
     */
    public static final int textViewTitle = 2131362865;
    public static final int textViewTitleBtn = 2131362866;
    public static final int textViewTopic = 2131362867;
    public static final int textViewTotalBalance = 2131362868;
    public static final int textViewUnavailable = 2131362869;
    public static final int textViewUsername = 2131362870;
    public static final int textViewValueRemaining = 2131362871;
    public static final int textViewValueTitle = 2131362872;
    public static final int textViewViewAll = 2131362873;
    public static final int textViewWageringProgress = 2131362874;
    public static final int textViewWeeklyDescription = 2131362875;
    public static final int textViewWinLossGaming = 2131362876;
    public static final int textViewWinLossSports = 2131362877;
    public static final int textViewWithdrawable = 2131362878;
    public static final int textViewXToGo = 2131362879;
    public static final int textViewYouWillBeLoggedOutAt = 2131362880;
    /**
     * The six textinput_ fields hold 2131362885 to 2131362890, yet they are declared before the
     * four text_input_ fields, which hold 2131362881 to 2131362884. This is the one place where
     * file order and numeric order disagree. A list built in declaration order is therefore not
     * sorted by value here.
     */
    public static final int textinput_counter = 2131362885;
    public static final int textinput_error = 2131362886;
    public static final int textinput_helper_text = 2131362887;
    public static final int textinput_placeholder = 2131362888;
    public static final int textinput_prefix_text = 2131362889;
    public static final int textinput_suffix_text = 2131362890;
    /**
     * text_input_end_icon, text_input_error_icon, text_input_start_icon and text_switcher take
     * 2131362881 to 2131362884. Those values are lower than the textinput_ fields above, and
     * theSwitch resumes the ascending order at 2131362891.
     */
    public static final int text_input_end_icon = 2131362881;
    public static final int text_input_error_icon = 2131362882;
    public static final int text_input_start_icon = 2131362883;
    public static final int text_switcher = 2131362884;
    public static final int theSwitch = 2131362891;
    public static final int time = 2131362892;
    public static final int timeStamp = 2131362893;
    public static final int title = 2131362894;
    public static final int titleDividerNoCustom = 2131362895;
    public static final int titleRow = 2131362896;
    public static final int titleTextView = 2131362897;
    public static final int title_template = 2131362898;
    public static final int title_text = 2131362899;
    /**
     * top (2131362901) follows title_text (2131362899), leaving 2131362900 unused. The top fields
     * then run consecutively through topicRecyclerView at 2131362910.
     */
    public static final int top = 2131362901;
    public static final int topBar = 2131362902;
    public static final int topBorderView = 2131362903;
    public static final int topInfoContainer = 2131362904;
    public static final int topPanel = 2131362905;
    public static final int topicDetail = 2131362906;
    public static final int topicHeaderFrame = 2131362907;
    public static final int topicHeaderFrameInclude = 2131362908;
    public static final int topicName = 2131362909;
    public static final int topicRecyclerView = 2131362910;
    public static final int totalStakesLabel = 2131362911;
    public static final int totalStakesValue = 2131362912;
    public static final int totalWinsLabel = 2131362913;
    public static final int totalWinsValue = 2131362914;
    public static final int touch_outside = 2131362915;
    /**
     * transition_current_scene is 2131362918 while touch_outside is 2131362915, leaving 2131362916
     * and 2131362917 unused. The five transition_ fields are consecutive.
     */
    public static final int transition_current_scene = 2131362918;
    public static final int transition_layout_save = 2131362919;
    public static final int transition_position = 2131362920;
    public static final int transition_scene_layoutid_cache = 2131362921;
    public static final int transition_transform = 2131362922;
    public static final int triangle = 2131362923;
    public static final int tvRow = 2131362924;
    public static final int txtBonusValue = 2131362925;
    public static final int txtCurrentMaximumBalance = 2131362926;
    public static final int txtCurrentSessionLimitDaily = 2131362927;
    public static final int txtCurrentSessionLimitMonthy = 2131362928;
    public static final int txtCurrentSessionLimitWeekly = 2131362929;
    public static final int txtSevenDay = 2131362930;
    public static final int txtThirtyDay = 2131362931;
    public static final int txtTwentyForHour = 2131362932;
    public static final int txtViewAccountBalanceValue = 2131362933;
    public static final int txtViewActionButton = 2131362934;
    public static final int txtViewCodeFiscale = 2131362935;
    public static final int txtViewCopyright = 2131362936;
    public static final int txtViewDivider = 2131362937;
    public static final int txtViewFooterHelpLink = 2131362938;
    public static final int txtViewGameItemPoints = 2131362939;
    public static final int txtViewGameItemText = 2131362940;
    public static final int txtViewLegalText = 2131362941;
    /**
     * txtViewMsg (2131362943) skips 2131362942 after txtViewLegalText. txtViewAlraDorMessage
     * (2131362946) skips 2131362945 after txtViewNoResultsFound.
     */
    public static final int txtViewMsg = 2131362943;
    public static final int txtViewNoResultsFound = 2131362944;
    public static final int txtViewAlraDorMessage = 2131362946;
    public static final int txtViewRealityChecks = 2131362947;
    public static final int txtViewSearchTerm = 2131362948;
    public static final int txtViewSessionMessage = 2131362949;
    public static final int txtViewSocialIcon = 2131362950;
    public static final int txtViewTC = 2131362951;
    public static final int txtViewTelebet = 2131362952;
    public static final int txtViewTitle = 2131362953;
    public static final int txtViewTitleInAppBrowser = 2131362954;
    public static final int txtViewTitleRecent = 2131362955;
    public static final int txtViewWinLossGamingAmount = 2131362956;
    public static final int txtViewWinLossHeader = 2131362957;
    public static final int txtViewWinLossSportsAmount = 2131362958;
    public static final int txtViewZeroLost = 2131362959;
    public static final int txtView_header = 2131362960;
    public static final int txtView_txt = 2131362961;
    public static final int unchecked = 2131362962;
    public static final int uniform = 2131362963;
    public static final int unlabeled = 2131362964;
    public static final int up = 2131362965;
    /**
     * utilityContainer (2131362968) comes after up (2131362965), leaving 2131362966 and 2131362967
     * unused. viewGroupLogos later skips 2131362975.
     */
    public static final int utilityContainer = 2131362968;
    public static final int verticalDivLine = 2131362969;
    public static final int vertical_only = 2131362970;
    public static final int videoLayout = 2131362971;
    public static final int videoView = 2131362972;
    public static final int viewDivider = 2131362973;
    public static final int viewFlipperNavBarLoggedInOut = 2131362974;
    public static final int viewGroupLogos = 2131362976;
    public static final int viewGroup_messages = 2131362977;
    public static final int viewPagerCopyright = 2131362978;
    public static final int viewText = 2131362979;
    public static final int view_offset_helper = 2131362980;
    public static final int view_transition = 2131362981;
    public static final int view_tree_lifecycle_owner = 2131362982;
    public static final int view_tree_saved_state_registry_owner = 2131362983;
    public static final int view_tree_view_model_store_owner = 2131362984;
    public static final int visible = 2131362985;
    public static final int visible_removing_fragment_view_tag = 2131362986;
    public static final int web_view_layout = 2131362987;
    public static final int webviewContainer = 2131362988;
    public static final int webviewContainerParent = 2131362989;
    public static final int webviewLayout = 2131362990;
    public static final int webviewProgressBar = 2131362991;
    public static final int weeklyJackpotPod = 2131362992;
    public static final int weeklyJackpotTicketsPod = 2131362993;
    public static final int west = 2131362994;
    public static final int wide = 2131362995;
    public static final int winLossContainer = 2131362996;
    /**
     * withinBounds (2131362998) skips 2131362997 after winLossContainer. The remaining fields run
     * without gaps up to the last one.
     */
    public static final int withinBounds = 2131362998;
    public static final int wrap = 2131362999;
    public static final int wrap_content = 2131363000;
    public static final int wrap_content_constrained = 2131363001;
    public static final int wrappedTextView = 2131363002;
    public static final int wrapper_layout = 2131363003;
    public static final int x_left = 2131363004;
    public static final int x_right = 2131363005;
    public static final int yourSessionTitle = 2131363006;
    /**
     * This is the highest value in the class, 2131363007. A new field given a larger value would
     * extend the range past this end; a value inside the range could reuse one of the 109 unused
     * gaps.
     */
    public static final int zero_corner_chip = 2131363007;

    /**
     * The private constructor stops code outside the class from creating instances. Since every
     * member is static, an instance would have nothing to hold.
     */
    private ViewIds() {}
}
