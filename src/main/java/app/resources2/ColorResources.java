/*
 * Holds a flat table of named int constants, one per color-style name, in a final class that
 * cannot be instantiated or subclassed. Most fields get their value from an inline initializer and
 * are compile-time constants. The other 33 are blank finals assigned once in the static block at
 * the end. Values climb down the file, mostly one step apart, and each static-block value fills
 * the slot between its declared neighbours. There are no methods and no mutable state, so the only
 * use of the class is reading its fields.
 */
package app.resources2;

/**
 * Being final with a private constructor leaves static field access as the only way in. A caller
 * gets a bare number, such as 2131099648 for Black00, and nothing more. The class stores no color
 * value and has no way to turn a number back into a field name.
 */
public final class ColorResources {
  /**
   * This is the lowest value in the table, and the fields below count up from it: Blackα10 is
   * 2131099649, and Blue00FFFF, six fields further down, is 2131099654. Like every field with an
   * inline initializer, it is a constant variable in Java terms. Code that reads it has 2131099648
   * copied in at compile time, so a new number here reaches callers only once they are recompiled
   * as well.
   */
  public static final int Black00 = 2131099648;

  /**
   * The name contains the Greek letter alpha, which Java accepts in identifiers. The source must
   * be compiled with an encoding that reads it as that character, such as UTF-8. Otherwise the
   * compiler may see a different name or reject the file. The same applies to every α-suffixed
   * field below, from Blackα40 through WhiteFFα80.
   */
  public static final int Blackα10 = 2131099649;

  public static final int Blackα40 = 2131099650;

  public static final int Blackα50 = 2131099651;

  public static final int Blackα60 = 2131099652;

  public static final int Blackα70 = 2131099653;

  public static final int Blue00FFFF = 2131099654;

  public static final int Blue3AC4B1 = 2131099655;

  public static final int Border_1 = 2131099656;

  public static final int Border_2 = 2131099657;

  /**
   * The six Button_ fields take 2131099658 to 2131099663: the background, its disabled and hover
   * forms, then the three text forms in the same order. The state is only part of each name.
   * Nothing in the class pairs a background id with its text id apart from the shared prefix.
   */
  public static final int Button_BG = 2131099658;

  public static final int Button_BG_Disabled = 2131099659;

  public static final int Button_BG_Hover = 2131099660;

  public static final int Button_Text = 2131099661;

  public static final int Button_Text_Disabled = 2131099662;

  public static final int Button_Text_Hover = 2131099663;

  /**
   * 2131099664 is skipped between Button_Text_Hover (2131099663) and this field, so no field in
   * the class holds that value. An id worked out as Button_Text_Hover plus one is therefore not
   * Green007A56, which is 2131099665.
   */
  public static final int Green007A56 = 2131099665;

  public static final int Green00FECF = 2131099666;

  public static final int Green00FFAE = 2131099667;

  public static final int Green10664B = 2131099668;

  public static final int Green126E51 = 2131099669;

  public static final int Green127354 = 2131099670;

  public static final int Green137A5A = 2131099671;

  public static final int Green168361 = 2131099672;

  public static final int Green17664E = 2131099673;

  public static final int Green189970 = 2131099674;

  /**
   * Declared without a value and set to 2131099675 in the static block, between Green189970
   * (2131099674) and Green189970α60 (2131099676). As a blank final rather than a constant
   * variable, it is read from the class at run time. Unlike its two neighbours, it cannot be used
   * as a switch case label or as an annotation element value.
   */
  public static final int Green189970α40;

  public static final int Green189970α60 = 2131099676;

  public static final int Green189A71 = 2131099677;

  public static final int Green27F2B2 = 2131099678;

  public static final int Green28A389 = 2131099679;

  /**
   * Set to 2131099680 in the static block, and its two α variants follow at 2131099681 and
   * 2131099682. The first read of this field from another class runs the static initializer of
   * ColorResources if it has not yet run. A read of an inline neighbour such as Green28A389 does
   * not, because that value was already copied into the caller when the caller was compiled.
   */
  public static final int Green28FFBB;

  public static final int Green28FFBBα20 = 2131099681;

  public static final int Green28FFBBα50 = 2131099682;

  public static final int Green2A8C7F = 2131099683;

  public static final int Green4BFFDE = 2131099684;

  public static final int Green58D7AF = 2131099685;

  public static final int Green5FE8BD = 2131099686;

  /**
   * The Grey fields run from 2131099687 here to GreyE4 at 2131099726 with no value skipped. The
   * suffix after Grey does not predict the id: Grey11 and its two α forms take 2131099690 to
   * 2131099692, so Grey1B lands at 2131099693 rather than straight after Grey00α30 (2131099689).
   */
  public static final int Grey00 = 2131099687;

  public static final int Grey00α10 = 2131099688;

  public static final int Grey00α30 = 2131099689;

  /**
   * Assigned 2131099690 in the static block. Grey11α0 (2131099691) and Grey11α80 (2131099692) are
   * independent inline constants, not derived from Grey11 anywhere here. Renumbering Grey11 alone
   * therefore leaves them as they are.
   */
  public static final int Grey11;

  public static final int Grey11α0 = 2131099691;

  public static final int Grey11α80 = 2131099692;

  public static final int Grey1B = 2131099693;

  public static final int Grey1C = 2131099694;

  public static final int Grey22 = 2131099695;

  public static final int Grey22α30 = 2131099696;

  public static final int Grey28 = 2131099697;

  public static final int Grey30 = 2131099698;

  /**
   * The static block gives it 2131099699, between Grey30 (2131099698) and Grey38 (2131099700).
   * Moving that value into an initializer on this line would make the field a compile-time
   * constant. Callers compiled afterwards would then hold a copied 2131099699 instead of reading
   * the field.
   */
  public static final int Grey33;

  public static final int Grey38 = 2131099700;

  public static final int Grey3B = 2131099701;

  public static final int Grey3F = 2131099702;

  public static final int Grey40 = 2131099703;

  public static final int Grey43 = 2131099704;

  public static final int Grey44 = 2131099705;

  /**
   * Set to 2131099706 in the static block, one above Grey44 (2131099705). A blank final must be
   * assigned exactly once before static initialization completes. Removing its assignment from the
   * block, or adding a second one, stops the class from compiling.
   */
  public static final int Grey47;

  public static final int Grey49 = 2131099707;

  public static final int Grey50 = 2131099708;

  public static final int Grey54 = 2131099709;

  public static final int Grey55 = 2131099710;

  public static final int Grey58 = 2131099711;

  public static final int Grey66 = 2131099712;

  public static final int Grey6E = 2131099713;

  public static final int Grey75 = 2131099714;

  public static final int Grey77 = 2131099715;

  public static final int Grey88 = 2131099716;

  public static final int Grey99 = 2131099717;

  public static final int Grey9C = 2131099718;

  /**
   * Has its own id, 2131099719, one after Grey9C (2131099718). The α60 suffix is only part of the
   * name; no value here is computed from Grey9C.
   */
  public static final int Grey9Cα60 = 2131099719;

  public static final int GreyA7 = 2131099720;

  public static final int GreyB5 = 2131099721;

  public static final int GreyBB = 2131099722;

  public static final int GreyCC = 2131099723;

  public static final int GreyD8 = 2131099724;

  public static final int GreyDD = 2131099725;

  public static final int GreyE4 = 2131099726;

  /**
   * Its value, 2131099727, comes from the static block and falls between GreyE4 (2131099726) and
   * PinkFF69B4 (2131099728). Names with a capital first letter fill the top of the file. The count
   * simply continues through them and on into the lower-case names further down.
   */
  public static final int Header_Text;

  public static final int PinkFF69B4 = 2131099728;

  /**
   * Product_BG_1 to Product_BG_6 take 2131099729 to 2131099734 in numeric order. They are not the
   * same as the sgp_Product_BG_ fields further down; sgp_Product_BG_1, for example, is 2131100758.
   * Switching a caller from one prefix to the other changes the id it gets.
   */
  public static final int Product_BG_1 = 2131099729;

  public static final int Product_BG_2 = 2131099730;

  public static final int Product_BG_3 = 2131099731;

  public static final int Product_BG_4 = 2131099732;

  public static final int Product_BG_5 = 2131099733;

  public static final int Product_BG_6 = 2131099734;

  public static final int Product_Primary = 2131099735;

  public static final int Product_Primary_α50 = 2131099736;

  public static final int Product_Search_BG = 2131099737;

  public static final int Product_Search_Bar = 2131099738;

  public static final int Purple523380 = 2131099739;

  public static final int Purple533380 = 2131099740;

  public static final int Purple633D99 = 2131099741;

  public static final int Purple998BFF = 2131099742;

  /**
   * The static block assigns 2131099743, the last value in the Purple run that starts with
   * Purple523380 (2131099739). RedA63838 follows at 2131099744.
   */
  public static final int PurpleDEC6FF;

  public static final int RedA63838 = 2131099744;

  public static final int RedCB4545 = 2131099745;

  public static final int SkipToSelected_BG = 2131099746;

  public static final int SkipToUnselected_BG = 2131099747;

  /**
   * The Text_ suffixes are ordered as strings, not as numbers. Text_1 is 2131099748, Text_10 to
   * Text_12 take 2131099749 to 2131099751, and Text_2 starts at 2131099752, running up to Text_9
   * at 2131099759. Working out Text_n as Text_1 plus n minus one gives the wrong field for every n
   * from 2 to 12; for n = 2 it lands on Text_10.
   */
  public static final int Text_1 = 2131099748;

  public static final int Text_10 = 2131099749;

  public static final int Text_11 = 2131099750;

  public static final int Text_12 = 2131099751;

  public static final int Text_2 = 2131099752;

  public static final int Text_3 = 2131099753;

  public static final int Text_4 = 2131099754;

  public static final int Text_5 = 2131099755;

  public static final int Text_6 = 2131099756;

  public static final int Text_7 = 2131099757;

  public static final int Text_8 = 2131099758;

  public static final int Text_9 = 2131099759;

  public static final int Text_Link = 2131099760;

  public static final int WhiteB5 = 2131099761;

  public static final int WhiteC3 = 2131099762;

  public static final int WhiteCACCCC = 2131099763;

  public static final int WhiteCE = 2131099764;

  public static final int WhiteD2D4D4 = 2131099765;

  public static final int WhiteD4 = 2131099766;

  public static final int WhiteDD = 2131099767;

  /**
   * Set to 2131099768 in the static block. The White run mixes short and long suffixes ordered as
   * strings, so WhiteE4 comes after WhiteDD (2131099767) and before WhiteE6E8E7 (2131099769).
   */
  public static final int WhiteE4;

  public static final int WhiteE6E8E7 = 2131099769;

  public static final int WhiteEBEDED = 2131099770;

  public static final int WhiteEE = 2131099771;

  public static final int WhiteF0 = 2131099772;

  public static final int WhiteF0F1F2 = 2131099773;

  public static final int WhiteF3F5F4 = 2131099774;

  public static final int WhiteF5 = 2131099775;

  public static final int WhiteF5F7F7 = 2131099776;

  public static final int WhiteF8 = 2131099777;

  public static final int WhiteF8F9FA = 2131099778;

  public static final int WhiteFA = 2131099779;

  public static final int WhiteFAFBFC = 2131099780;

  /**
   * The static block gives it 2131099781. Its α70 and α80 forms follow at 2131099782 and
   * 2131099783 as inline constants of their own.
   */
  public static final int WhiteFF;

  public static final int WhiteFFα70 = 2131099782;

  public static final int WhiteFFα80 = 2131099783;

  /**
   * The last name with a capital first letter, at 2131099784; the lower-case names begin on the
   * next value.
   */
  public static final int Why_Join_BG = 2131099784;

  /**
   * Names starting with abc_ take 25 consecutive values, 2131099785 through abc_tint_switch_track
   * at 2131099809, one per field in the order written.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099785;

  public static final int abc_background_cache_hint_selector_material_light = 2131099786;

  public static final int abc_btn_colored_borderless_text_material = 2131099787;

  public static final int abc_btn_colored_text_material = 2131099788;

  public static final int abc_color_highlight_material = 2131099789;

  public static final int abc_decor_view_status_guard = 2131099790;

  public static final int abc_decor_view_status_guard_light = 2131099791;

  public static final int abc_hint_foreground_material_dark = 2131099792;

  public static final int abc_hint_foreground_material_light = 2131099793;

  public static final int abc_primary_text_disable_only_material_dark = 2131099794;

  public static final int abc_primary_text_disable_only_material_light = 2131099795;

  public static final int abc_primary_text_material_dark = 2131099796;

  public static final int abc_primary_text_material_light = 2131099797;

  public static final int abc_search_url_text = 2131099798;

  public static final int abc_search_url_text_normal = 2131099799;

  public static final int abc_search_url_text_pressed = 2131099800;

  public static final int abc_search_url_text_selected = 2131099801;

  public static final int abc_secondary_text_material_dark = 2131099802;

  public static final int abc_secondary_text_material_light = 2131099803;

  public static final int abc_tint_btn_checkable = 2131099804;

  public static final int abc_tint_default = 2131099805;

  public static final int abc_tint_edittext = 2131099806;

  public static final int abc_tint_seek_thumb = 2131099807;

  public static final int abc_tint_spinner = 2131099808;

  public static final int abc_tint_switch_track = 2131099809;

  public static final int accent_material_dark = 2131099810;

  public static final int accent_material_light = 2131099811;

  /**
   * Both addToFavourites fields are blank finals, given 2131099812 and 2131099813 in the static
   * block. They sit between accent_material_light (2131099811) and
   * androidx_core_ripple_material_light (2131099814).
   */
  public static final int addToFavouritesDescriptionColor;

  public static final int addToFavouritesTitleColor;

  public static final int androidx_core_ripple_material_light = 2131099814;

  public static final int androidx_core_secondary_text_default_material_light = 2131099815;

  /**
   * The values jump from 2131099815 on the field above to 2131099848 here. The 32 numbers from
   * 2131099816 to 2131099847 belong to no field in the class, so searching these fields for one of
   * them finds nothing.
   */
  public static final int awesomeButtonDefault = 2131099848;

  public static final int awesomeButtonDisabled = 2131099849;

  public static final int awesomeButtonPressed = 2131099850;

  public static final int awesomeButtonTextColorDefault = 2131099851;

  public static final int awesomeButtonTextColorDisabled = 2131099852;

  public static final int awesomeButtonTextColorPressed = 2131099853;

  public static final int awesomeGameSubText = 2131099854;

  public static final int awesomeGameTitle = 2131099855;

  public static final int awesomeHeaderText = 2131099856;

  public static final int awesomeInfoText = 2131099857;

  /**
   * Set to 2131099858 in the static block, straight after awesomeInfoText (2131099857). It is a
   * separate id from awesomeButtonTextColorDefault and its disabled and pressed forms (2131099851
   * to 2131099853).
   */
  public static final int awesome_button_text_color;

  public static final int b365colorPrimaryText = 2131099859;

  public static final int b365colorPrimaryTextPressed = 2131099860;

  public static final int b365colorPrimaryTextSelected = 2131099861;

  public static final int background_floating_material_dark = 2131099862;

  public static final int background_floating_material_light = 2131099863;

  public static final int background_material_dark = 2131099864;

  public static final int background_material_light = 2131099865;

  public static final int bet365_buttongrey_ofdialog_v8_text_color_disabled = 2131099866;

  public static final int bet365_buttongrey_ofdialog_v8_text_color_enabled = 2131099867;

  public static final int bet365_dialog_subtext_v8 = 2131099868;

  public static final int bet365green = 2131099869;

  public static final int bet365yellow = 2131099870;

  public static final int bingoBottomNavBarNormTextColor = 2131099871;

  public static final int bingoNavBarPressedTxtColor = 2131099872;

  public static final int bingoNavBarSelectedTxtColor = 2131099873;

  public static final int bingoTopNavBarNormTextColor = 2131099874;

  public static final int bonusDialBarSecondaryColor = 2131099875;

  public static final int bonusDialProgressBarColor = 2131099876;

  /**
   * This name sorts before bonusDial alphabetically, yet it is declared after
   * bonusDialProgressBarColor (2131099876) and takes 2131099877. The ids follow where a field is
   * declared, not how its name is spelled.
   */
  public static final int belleRioTermsConditionsTextColor = 2131099877;

  public static final int border_highlight = 2131099878;

  public static final int border_highlight_auth = 2131099879;

  public static final int bottomNavBarBackground = 2131099880;

  public static final int bottomNavBarBorderColor = 2131099881;

  public static final int bottomNavBarNormTextColor = 2131099882;

  public static final int bottomNavBarPressedTxtColor = 2131099883;

  public static final int bottomNavBarSelectedTxtColor = 2131099884;

  public static final int bright_foreground_disabled_material_dark = 2131099885;

  public static final int bright_foreground_disabled_material_light = 2131099886;

  public static final int bright_foreground_inverse_material_dark = 2131099887;

  public static final int bright_foreground_inverse_material_light = 2131099888;

  public static final int bright_foreground_material_dark = 2131099889;

  public static final int bright_foreground_material_light = 2131099890;

  /**
   * Follows bright_foreground_material_light at 2131099890, so the four values 2131099891 to
   * 2131099894 are held by no field here.
   */
  public static final int button_green_text_state_colors = 2131099895;

  public static final int button_material_dark = 2131099896;

  public static final int button_material_light = 2131099897;

  public static final int button_text_v8 = 2131099898;

  public static final int cardview_dark_background = 2131099899;

  public static final int cardview_light_background = 2131099900;

  public static final int cardview_shadow_end_color = 2131099901;

  public static final int cardview_shadow_start_color = 2131099902;

  public static final int categoriesNavBarBackground = 2131099903;

  public static final int categoriesNavBarBorderColor = 2131099904;

  public static final int categoriesNavBarNormTextColor = 2131099905;

  public static final int categoriesNavBarPressedTxtColor = 2131099906;

  public static final int categoriesNavBarSelectedTxtColor = 2131099907;

  public static final int checkbox_themeable_attribute_color = 2131099908;

  public static final int chevronButtonBorder = 2131099909;

  public static final int chevron_tint = 2131099910;

  public static final int common_google_signin_btn_text_dark = 2131099911;

  public static final int common_google_signin_btn_text_dark_default = 2131099912;

  public static final int common_google_signin_btn_text_dark_disabled = 2131099913;

  public static final int common_google_signin_btn_text_dark_focused = 2131099914;

  public static final int common_google_signin_btn_text_dark_pressed = 2131099915;

  public static final int common_google_signin_btn_text_light = 2131099916;

  public static final int common_google_signin_btn_text_light_default = 2131099917;

  public static final int common_google_signin_btn_text_light_disabled = 2131099918;

  public static final int common_google_signin_btn_text_light_focused = 2131099919;

  public static final int common_google_signin_btn_text_light_pressed = 2131099920;

  public static final int common_google_signin_btn_tint = 2131099921;

  public static final int component_loading_dialog_text = 2131099922;

  public static final int darkRed = 2131099923;

  public static final int darkgreen_button = 2131099924;

  public static final int darkgreen_button_pressed = 2131099925;

  public static final int defaultAccentTextColor = 2131099926;

  public static final int defaultAccentTextPressedColor = 2131099927;

  public static final int defaultAccentTextSelectedColor = 2131099928;

  public static final int defaultTextColor = 2131099929;

  public static final int defaultTextColorDark = 2131099930;

  public static final int defaultTextColorWhite = 2131099931;

  public static final int design_bottom_navigation_shadow_color = 2131099932;

  public static final int design_box_stroke_color = 2131099933;

  /**
   * The design_dark_default_color_ fields (2131099934 to 2131099946) and the design_default_color_
   * fields (2131099947 to 2131099959) list the same 13 roles in the same order. Each dark id is
   * therefore exactly 13 below its counterpart: design_dark_default_color_primary is 2131099941
   * and design_default_color_primary is 2131099954.
   */
  public static final int design_dark_default_color_background = 2131099934;

  public static final int design_dark_default_color_error = 2131099935;

  public static final int design_dark_default_color_on_background = 2131099936;

  public static final int design_dark_default_color_on_error = 2131099937;

  public static final int design_dark_default_color_on_primary = 2131099938;

  public static final int design_dark_default_color_on_secondary = 2131099939;

  public static final int design_dark_default_color_on_surface = 2131099940;

  public static final int design_dark_default_color_primary = 2131099941;

  public static final int design_dark_default_color_primary_dark = 2131099942;

  public static final int design_dark_default_color_primary_variant = 2131099943;

  public static final int design_dark_default_color_secondary = 2131099944;

  public static final int design_dark_default_color_secondary_variant = 2131099945;

  public static final int design_dark_default_color_surface = 2131099946;

  public static final int design_default_color_background = 2131099947;

  public static final int design_default_color_error = 2131099948;

  public static final int design_default_color_on_background = 2131099949;

  public static final int design_default_color_on_error = 2131099950;

  public static final int design_default_color_on_primary = 2131099951;

  public static final int design_default_color_on_secondary = 2131099952;

  public static final int design_default_color_on_surface = 2131099953;

  public static final int design_default_color_primary = 2131099954;

  public static final int design_default_color_primary_dark = 2131099955;

  public static final int design_default_color_primary_variant = 2131099956;

  public static final int design_default_color_secondary = 2131099957;

  public static final int design_default_color_secondary_variant = 2131099958;

  public static final int design_default_color_surface = 2131099959;

  public static final int design_error = 2131099960;

  public static final int design_fab_shadow_end_color = 2131099961;

  public static final int design_fab_shadow_mid_color = 2131099962;

  public static final int design_fab_shadow_start_color = 2131099963;

  public static final int design_fab_stroke_end_inner_color = 2131099964;

  public static final int design_fab_stroke_end_outer_color = 2131099965;

  public static final int design_fab_stroke_top_inner_color = 2131099966;

  public static final int design_fab_stroke_top_outer_color = 2131099967;

  public static final int design_icon_tint = 2131099968;

  public static final int design_snackbar_background_color = 2131099969;

  public static final int dialogFragmentDimBackground = 2131099970;

  /**
   * A blank final set to 2131099971, one above dialogFragmentDimBackground (2131099970).
   * dialog_title_v8 is handled the same way at 2131099974. dialog_divider and dialog_text_v8
   * between them are inline constants at 2131099972 and 2131099973, so only the outer two are read
   * from the class at run time.
   */
  public static final int dialog_current_session_time;

  public static final int dialog_divider = 2131099972;

  public static final int dialog_text_v8 = 2131099973;

  public static final int dialog_title_v8;

  public static final int dim_foreground_disabled_material_dark = 2131099975;

  public static final int dim_foreground_disabled_material_light = 2131099976;

  public static final int dim_foreground_material_dark = 2131099977;

  public static final int dim_foreground_material_light = 2131099978;

  public static final int dropdown_text_balance_grey = 2131099979;

  public static final int dropdown_text_green = 2131099980;

  public static final int dropdown_text_title_grey = 2131099981;

  public static final int dropdown_text_username = 2131099982;

  public static final int editBox_background = 2131099983;

  public static final int editBox_background_border = 2131099984;

  public static final int eight_immortals_auth_button_text = 2131099985;

  public static final int eight_immortals_coming_soon_text = 2131099986;

  public static final int eight_immortals_game_info_text = 2131099987;

  public static final int eight_immortals_select_a_slot_text = 2131099988;

  public static final int elapsedTimeBackgroundColor = 2131099989;

  public static final int elapsedTimeDividerColor = 2131099990;

  public static final int elapsedTimeLinkColor = 2131099991;

  public static final int elapsedTimeLinkColorNormal = 2131099992;

  public static final int elapsedTimeLinkColorPressed = 2131099993;

  public static final int elapsedTimeSessionBackground = 2131099994;

  public static final int elapsedTimeSessionColor = 2131099995;

  public static final int elapsed_time_link_selector = 2131099996;

  /**
   * The static block gives it 2131099997. It is unrelated here to design_error (2131099960) and
   * mtrl_error (2131100595), which are separate ids despite the shared word.
   */
  public static final int errorTextRed;

  public static final int error_color_material_dark = 2131099998;

  public static final int error_color_material_light = 2131099999;

  /**
   * Four of the seven footer fields are blank finals set in the static block: 2131100000,
   * 2131100003, 2131100004 and 2131100006. The inline constants at 2131100001, 2131100002 and
   * 2131100005 sit between them. Only the inline ones can be used where Java requires a constant
   * expression.
   */
  public static final int footerCodeFiscaleTextColor;

  public static final int footerHelpLinkNormal = 2131100001;

  public static final int footerHelpLinkPressed = 2131100002;

  public static final int footerSocialIconText;

  public static final int footerTextColor;

  public static final int footerTextLinkColor = 2131100005;

  /**
   * Distinct from footerHelpLinkNormal (2131100001) and footerHelpLinkPressed (2131100002) despite
   * the similar name. Its own value, 2131100006, is set in the static block.
   */
  public static final int footer_help_link;

  public static final int foreground_material_dark = 2131100007;

  public static final int foreground_material_light = 2131100008;

  /**
   * Declared out of alphabetical order, between foreground_material_light (2131100008) and
   * gameInfoBackgroundColor (2131100013). It still continues the count. The four fields starting
   * with lanme take 2131100009 to 2131100012.
   */
  public static final int lanmeNoActionButtonTextColor = 2131100009;

  public static final int lanmeno365mReelBorder = 2131100010;

  public static final int lanmenoButtonDefault = 2131100011;

  public static final int lanmenoButtonPressed = 2131100012;

  public static final int gameInfoBackgroundColor = 2131100013;

  public static final int gameInfoCircleBackground = 2131100014;

  /**
   * The static block gives it 2131100015. Of the nine gameInfo fields, this one and
   * gameInfoJackpotValueTextColor (2131100020) are blank finals. The other seven, from 2131100013
   * to 2131100021, are inline constants.
   */
  public static final int gameInfoGameNameTextColor;

  public static final int gameInfoGradientEndColor = 2131100016;

  public static final int gameInfoGradientStartColor = 2131100017;

  public static final int gameInfoItemText = 2131100018;

  public static final int gameInfoJackpotTitleTextColor = 2131100019;

  public static final int gameInfoJackpotValueTextColor;

  public static final int gameInfoTopBarBackground = 2131100021;

  /**
   * The melneVel fields take 2131100022 to 2131100027. They are declared after the gameInfo run
   * and before the gradientColors run, and their ids follow that placement.
   */
  public static final int melneVelCopyrightTextColor = 2131100022;

  public static final int melneVelJackpotTextBackground = 2131100023;

  public static final int melneVelJackpotTextOffer = 2131100024;

  /**
   * Set to 2131100025 in the static block, one below melneVelTextSelected.
   */
  public static final int melneVelTextNormal;

  /**
   * Set to 2131100026 in the static block, one above melneVelTextNormal.
   */
  public static final int melneVelTextSelected;

  public static final int melneVelTitleColor = 2131100027;

  /**
   * The two header-text ids (2131100028, 2131100029) and the three jackpot ids (2131100030 to
   * 2131100032) are plain separate constants. Their numeric suffixes are part of the names, and
   * the class gathers them into no array.
   */
  public static final int gradientColorsHeaderText_1 = 2131100028;

  public static final int gradientColorsHeaderText_2 = 2131100029;

  public static final int gradientColorsJackpot_1 = 2131100030;

  public static final int gradientColorsJackpot_2 = 2131100031;

  public static final int gradientColorsJackpot_3 = 2131100032;

  public static final int green_button = 2131100033;

  public static final int green_button_outline = 2131100034;

  public static final int green_button_pressed = 2131100035;

  public static final int green_button_pressed_v8 = 2131100036;

  /**
   * Set to 2131100037 in the static block. green_button_text and green_button_v8 (2131100039) are
   * blank finals, while green_button_text_disabled between them is the inline constant 2131100038.
   */
  public static final int green_button_text;

  public static final int green_button_text_disabled = 2131100038;

  public static final int green_button_v8;

  public static final int grey = 2131100040;

  public static final int grey_button = 2131100041;

  public static final int grey_button_pressed = 2131100042;

  public static final int greybutton_text_selector = 2131100043;

  public static final int highlighted_text_material_dark = 2131100044;

  public static final int highlighted_text_material_light = 2131100045;

  /**
   * 2131100046 is skipped between highlighted_text_material_light (2131100045) and this field, so
   * no field in the class holds it.
   */
  public static final int inappbrowserNavbarBackground = 2131100047;

  public static final int inappbrowserTitleText = 2131100048;

  public static final int info_icon_tint = 2131100049;

  public static final int jackpotSliderMelnevelBorderColor = 2131100050;

  /**
   * Set to 2131100051 in the static block, one above jackpotSliderMelnevelBorderColor.
   */
  public static final int jackpotSliderTextColor;

  /**
   * legacyColorAccent and legacyColorPrimary get 2131100052 and 2131100053 from the static block,
   * while legacyColorPrimaryDark is the inline constant 2131100054. All three read the same at run
   * time, but only the last can be a switch case label.
   */
  public static final int legacyColorAccent;

  public static final int legacyColorPrimary;

  public static final int legacyColorPrimaryDark = 2131100054;

  public static final int login_dialog_error = 2131100055;

  public static final int login_dialog_error_background = 2131100056;

  public static final int login_dialog_error_text = 2131100057;

  public static final int login_dialog_kml_text = 2131100058;

  public static final int login_dialog_text = 2131100059;

  public static final int login_dialog_title = 2131100060;

  public static final int login_grey_button = 2131100061;

  public static final int login_grey_button_outline = 2131100062;

  public static final int login_grey_button_pressed = 2131100063;

  /**
   * Names starting with m3_ run from 2131100064 here to m3_tonal_button_ripple_color_selector at
   * 2131100381.
   */
  public static final int m3_appbar_overlay_color = 2131100064;

  public static final int m3_assist_chip_icon_tint_color = 2131100065;

  public static final int m3_assist_chip_stroke_color = 2131100066;

  public static final int m3_button_background_color_selector = 2131100067;

  public static final int m3_button_foreground_color_selector = 2131100068;

  public static final int m3_button_outline_color_selector = 2131100069;

  public static final int m3_button_ripple_color = 2131100070;

  public static final int m3_button_ripple_color_selector = 2131100071;

  public static final int m3_calendar_item_disabled_text = 2131100072;

  public static final int m3_calendar_item_stroke_color = 2131100073;

  public static final int m3_card_foreground_color = 2131100074;

  public static final int m3_card_ripple_color = 2131100075;

  public static final int m3_card_stroke_color = 2131100076;

  public static final int m3_chip_assist_text_color = 2131100077;

  public static final int m3_chip_background_color = 2131100078;

  public static final int m3_chip_ripple_color = 2131100079;

  public static final int m3_chip_stroke_color = 2131100080;

  public static final int m3_chip_text_color = 2131100081;

  public static final int m3_dark_default_color_primary_text = 2131100082;

  public static final int m3_dark_default_color_secondary_text = 2131100083;

  public static final int m3_dark_highlighted_text = 2131100084;

  public static final int m3_dark_hint_foreground = 2131100085;

  public static final int m3_dark_primary_text_disable_only = 2131100086;

  public static final int m3_default_color_primary_text = 2131100087;

  public static final int m3_default_color_secondary_text = 2131100088;

  public static final int m3_dynamic_dark_default_color_primary_text = 2131100089;

  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100090;

  public static final int m3_dynamic_dark_highlighted_text = 2131100091;

  public static final int m3_dynamic_dark_hint_foreground = 2131100092;

  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100093;

  public static final int m3_dynamic_default_color_primary_text = 2131100094;

  public static final int m3_dynamic_default_color_secondary_text = 2131100095;

  public static final int m3_dynamic_highlighted_text = 2131100096;

  public static final int m3_dynamic_hint_foreground = 2131100097;

  public static final int m3_dynamic_primary_text_disable_only = 2131100098;

  public static final int m3_elevated_chip_background_color = 2131100099;

  public static final int m3_highlighted_text = 2131100100;

  public static final int m3_hint_foreground = 2131100101;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100102;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100103;

  public static final int m3_navigation_bar_ripple_color_selector = 2131100104;

  public static final int m3_navigation_item_background_color = 2131100105;

  public static final int m3_navigation_item_icon_tint = 2131100106;

  public static final int m3_navigation_item_ripple_color = 2131100107;

  public static final int m3_navigation_item_text_color = 2131100108;

  public static final int m3_popupmenu_overlay_color = 2131100109;

  public static final int m3_primary_text_disable_only = 2131100110;

  public static final int m3_radiobutton_ripple_tint = 2131100111;

  public static final int m3_ref_palette_black = 2131100112;

  /**
   * Each palette run holds 13 tones ordered as strings, so 100 sits between 10 and 20: neutral10
   * is 2131100114, neutral100 is 2131100115 and neutral20 is 2131100116. The same tone in the next
   * run is 13 higher. For example, neutral0 is 2131100113 and neutral_variant0 is 2131100126.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100113;

  public static final int m3_ref_palette_dynamic_neutral10 = 2131100114;

  public static final int m3_ref_palette_dynamic_neutral100 = 2131100115;

  public static final int m3_ref_palette_dynamic_neutral20 = 2131100116;

  public static final int m3_ref_palette_dynamic_neutral30 = 2131100117;

  public static final int m3_ref_palette_dynamic_neutral40 = 2131100118;

  public static final int m3_ref_palette_dynamic_neutral50 = 2131100119;

  public static final int m3_ref_palette_dynamic_neutral60 = 2131100120;

  public static final int m3_ref_palette_dynamic_neutral70 = 2131100121;

  public static final int m3_ref_palette_dynamic_neutral80 = 2131100122;

  public static final int m3_ref_palette_dynamic_neutral90 = 2131100123;

  public static final int m3_ref_palette_dynamic_neutral95 = 2131100124;

  public static final int m3_ref_palette_dynamic_neutral99 = 2131100125;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100126;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100127;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100128;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100129;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100130;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100131;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100132;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100133;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100134;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100135;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100136;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100137;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100138;

  /**
   * The primary, secondary and tertiary dynamic runs repeat the 13-tone order, starting at
   * 2131100139, 2131100152 and 2131100165.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100139;

  public static final int m3_ref_palette_dynamic_primary10 = 2131100140;

  public static final int m3_ref_palette_dynamic_primary100 = 2131100141;

  public static final int m3_ref_palette_dynamic_primary20 = 2131100142;

  public static final int m3_ref_palette_dynamic_primary30 = 2131100143;

  public static final int m3_ref_palette_dynamic_primary40 = 2131100144;

  public static final int m3_ref_palette_dynamic_primary50 = 2131100145;

  public static final int m3_ref_palette_dynamic_primary60 = 2131100146;

  public static final int m3_ref_palette_dynamic_primary70 = 2131100147;

  public static final int m3_ref_palette_dynamic_primary80 = 2131100148;

  public static final int m3_ref_palette_dynamic_primary90 = 2131100149;

  public static final int m3_ref_palette_dynamic_primary95 = 2131100150;

  public static final int m3_ref_palette_dynamic_primary99 = 2131100151;

  public static final int m3_ref_palette_dynamic_secondary0 = 2131100152;

  public static final int m3_ref_palette_dynamic_secondary10 = 2131100153;

  public static final int m3_ref_palette_dynamic_secondary100 = 2131100154;

  public static final int m3_ref_palette_dynamic_secondary20 = 2131100155;

  public static final int m3_ref_palette_dynamic_secondary30 = 2131100156;

  public static final int m3_ref_palette_dynamic_secondary40 = 2131100157;

  public static final int m3_ref_palette_dynamic_secondary50 = 2131100158;

  public static final int m3_ref_palette_dynamic_secondary60 = 2131100159;

  public static final int m3_ref_palette_dynamic_secondary70 = 2131100160;

  public static final int m3_ref_palette_dynamic_secondary80 = 2131100161;

  public static final int m3_ref_palette_dynamic_secondary90 = 2131100162;

  public static final int m3_ref_palette_dynamic_secondary95 = 2131100163;

  public static final int m3_ref_palette_dynamic_secondary99 = 2131100164;

  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100165;

  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100166;

  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100167;

  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100168;

  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100169;

  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100170;

  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100171;

  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100172;

  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100173;

  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100174;

  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100175;

  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100176;

  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100177;

  /**
   * The non-dynamic palette runs start here with the same tone order: error at 2131100178, neutral
   * at 2131100191, neutral_variant at 2131100204, primary at 2131100217, secondary at 2131100230
   * and tertiary at 2131100243, each 13 apart.
   */
  public static final int m3_ref_palette_error0 = 2131100178;

  public static final int m3_ref_palette_error10 = 2131100179;

  public static final int m3_ref_palette_error100 = 2131100180;

  public static final int m3_ref_palette_error20 = 2131100181;

  public static final int m3_ref_palette_error30 = 2131100182;

  public static final int m3_ref_palette_error40 = 2131100183;

  public static final int m3_ref_palette_error50 = 2131100184;

  public static final int m3_ref_palette_error60 = 2131100185;

  public static final int m3_ref_palette_error70 = 2131100186;

  public static final int m3_ref_palette_error80 = 2131100187;

  public static final int m3_ref_palette_error90 = 2131100188;

  public static final int m3_ref_palette_error95 = 2131100189;

  public static final int m3_ref_palette_error99 = 2131100190;

  public static final int m3_ref_palette_neutral0 = 2131100191;

  public static final int m3_ref_palette_neutral10 = 2131100192;

  public static final int m3_ref_palette_neutral100 = 2131100193;

  public static final int m3_ref_palette_neutral20 = 2131100194;

  public static final int m3_ref_palette_neutral30 = 2131100195;

  public static final int m3_ref_palette_neutral40 = 2131100196;

  public static final int m3_ref_palette_neutral50 = 2131100197;

  public static final int m3_ref_palette_neutral60 = 2131100198;

  public static final int m3_ref_palette_neutral70 = 2131100199;

  public static final int m3_ref_palette_neutral80 = 2131100200;

  public static final int m3_ref_palette_neutral90 = 2131100201;

  public static final int m3_ref_palette_neutral95 = 2131100202;

  public static final int m3_ref_palette_neutral99 = 2131100203;

  public static final int m3_ref_palette_neutral_variant0 = 2131100204;

  public static final int m3_ref_palette_neutral_variant10 = 2131100205;

  public static final int m3_ref_palette_neutral_variant100 = 2131100206;

  public static final int m3_ref_palette_neutral_variant20 = 2131100207;

  public static final int m3_ref_palette_neutral_variant30 = 2131100208;

  public static final int m3_ref_palette_neutral_variant40 = 2131100209;

  public static final int m3_ref_palette_neutral_variant50 = 2131100210;

  public static final int m3_ref_palette_neutral_variant60 = 2131100211;

  public static final int m3_ref_palette_neutral_variant70 = 2131100212;

  public static final int m3_ref_palette_neutral_variant80 = 2131100213;

  public static final int m3_ref_palette_neutral_variant90 = 2131100214;

  public static final int m3_ref_palette_neutral_variant95 = 2131100215;

  public static final int m3_ref_palette_neutral_variant99 = 2131100216;

  public static final int m3_ref_palette_primary0 = 2131100217;

  public static final int m3_ref_palette_primary10 = 2131100218;

  public static final int m3_ref_palette_primary100 = 2131100219;

  public static final int m3_ref_palette_primary20 = 2131100220;

  public static final int m3_ref_palette_primary30 = 2131100221;

  public static final int m3_ref_palette_primary40 = 2131100222;

  public static final int m3_ref_palette_primary50 = 2131100223;

  public static final int m3_ref_palette_primary60 = 2131100224;

  public static final int m3_ref_palette_primary70 = 2131100225;

  public static final int m3_ref_palette_primary80 = 2131100226;

  public static final int m3_ref_palette_primary90 = 2131100227;

  public static final int m3_ref_palette_primary95 = 2131100228;

  public static final int m3_ref_palette_primary99 = 2131100229;

  public static final int m3_ref_palette_secondary0 = 2131100230;

  public static final int m3_ref_palette_secondary10 = 2131100231;

  public static final int m3_ref_palette_secondary100 = 2131100232;

  public static final int m3_ref_palette_secondary20 = 2131100233;

  public static final int m3_ref_palette_secondary30 = 2131100234;

  public static final int m3_ref_palette_secondary40 = 2131100235;

  public static final int m3_ref_palette_secondary50 = 2131100236;

  public static final int m3_ref_palette_secondary60 = 2131100237;

  public static final int m3_ref_palette_secondary70 = 2131100238;

  public static final int m3_ref_palette_secondary80 = 2131100239;

  public static final int m3_ref_palette_secondary90 = 2131100240;

  public static final int m3_ref_palette_secondary95 = 2131100241;

  public static final int m3_ref_palette_secondary99 = 2131100242;

  public static final int m3_ref_palette_tertiary0 = 2131100243;

  public static final int m3_ref_palette_tertiary10 = 2131100244;

  public static final int m3_ref_palette_tertiary100 = 2131100245;

  public static final int m3_ref_palette_tertiary20 = 2131100246;

  public static final int m3_ref_palette_tertiary30 = 2131100247;

  public static final int m3_ref_palette_tertiary40 = 2131100248;

  public static final int m3_ref_palette_tertiary50 = 2131100249;

  public static final int m3_ref_palette_tertiary60 = 2131100250;

  public static final int m3_ref_palette_tertiary70 = 2131100251;

  public static final int m3_ref_palette_tertiary80 = 2131100252;

  public static final int m3_ref_palette_tertiary90 = 2131100253;

  public static final int m3_ref_palette_tertiary95 = 2131100254;

  public static final int m3_ref_palette_tertiary99 = 2131100255;

  /**
   * m3_ref_palette_black is 2131100112, before the dynamic runs, while white lands here at
   * 2131100256, after the last tertiary tone. The two are placed by name order, not paired.
   */
  public static final int m3_ref_palette_white = 2131100256;

  public static final int m3_selection_control_button_tint = 2131100257;

  public static final int m3_selection_control_ripple_color_selector = 2131100258;

  public static final int m3_slider_active_track_color = 2131100259;

  public static final int m3_slider_halo_color = 2131100260;

  public static final int m3_slider_inactive_track_color = 2131100261;

  public static final int m3_slider_thumb_color = 2131100262;

  public static final int m3_switch_thumb_tint = 2131100263;

  public static final int m3_switch_track_tint = 2131100264;

  /**
   * The dark and plain light m3_sys_color_ sets have 26 roles each (2131100265 to 2131100290,
   * 2131100335 to 2131100360). The two dynamic sets have 22 each, because they lack the four error
   * roles. Matching roles are therefore unevenly spaced: dark_primary is 2131100283,
   * dynamic_dark_primary 2131100305, dynamic_light_primary 2131100327 and light_primary
   * 2131100353.
   */
  public static final int m3_sys_color_dark_background = 2131100265;

  public static final int m3_sys_color_dark_error = 2131100266;

  public static final int m3_sys_color_dark_error_container = 2131100267;

  public static final int m3_sys_color_dark_inverse_on_surface = 2131100268;

  public static final int m3_sys_color_dark_inverse_primary = 2131100269;

  public static final int m3_sys_color_dark_inverse_surface = 2131100270;

  public static final int m3_sys_color_dark_on_background = 2131100271;

  public static final int m3_sys_color_dark_on_error = 2131100272;

  public static final int m3_sys_color_dark_on_error_container = 2131100273;

  public static final int m3_sys_color_dark_on_primary = 2131100274;

  public static final int m3_sys_color_dark_on_primary_container = 2131100275;

  public static final int m3_sys_color_dark_on_secondary = 2131100276;

  public static final int m3_sys_color_dark_on_secondary_container = 2131100277;

  public static final int m3_sys_color_dark_on_surface = 2131100278;

  public static final int m3_sys_color_dark_on_surface_variant = 2131100279;

  public static final int m3_sys_color_dark_on_tertiary = 2131100280;

  public static final int m3_sys_color_dark_on_tertiary_container = 2131100281;

  public static final int m3_sys_color_dark_outline = 2131100282;

  public static final int m3_sys_color_dark_primary = 2131100283;

  public static final int m3_sys_color_dark_primary_container = 2131100284;

  public static final int m3_sys_color_dark_secondary = 2131100285;

  public static final int m3_sys_color_dark_secondary_container = 2131100286;

  public static final int m3_sys_color_dark_surface = 2131100287;

  public static final int m3_sys_color_dark_surface_variant = 2131100288;

  public static final int m3_sys_color_dark_tertiary = 2131100289;

  public static final int m3_sys_color_dark_tertiary_container = 2131100290;

  public static final int m3_sys_color_dynamic_dark_background = 2131100291;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100292;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100293;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100294;

  public static final int m3_sys_color_dynamic_dark_on_background = 2131100295;

  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100296;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100297;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100298;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100299;

  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100300;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100301;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100302;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100303;

  public static final int m3_sys_color_dynamic_dark_outline = 2131100304;

  public static final int m3_sys_color_dynamic_dark_primary = 2131100305;

  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100306;

  public static final int m3_sys_color_dynamic_dark_secondary = 2131100307;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100308;

  public static final int m3_sys_color_dynamic_dark_surface = 2131100309;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100310;

  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100311;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100312;

  public static final int m3_sys_color_dynamic_light_background = 2131100313;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100314;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100315;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100316;

  public static final int m3_sys_color_dynamic_light_on_background = 2131100317;

  public static final int m3_sys_color_dynamic_light_on_primary = 2131100318;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100319;

  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100320;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100321;

  public static final int m3_sys_color_dynamic_light_on_surface = 2131100322;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100323;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100324;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100325;

  public static final int m3_sys_color_dynamic_light_outline = 2131100326;

  public static final int m3_sys_color_dynamic_light_primary = 2131100327;

  public static final int m3_sys_color_dynamic_light_primary_container = 2131100328;

  public static final int m3_sys_color_dynamic_light_secondary = 2131100329;

  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100330;

  public static final int m3_sys_color_dynamic_light_surface = 2131100331;

  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100332;

  public static final int m3_sys_color_dynamic_light_tertiary = 2131100333;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100334;

  public static final int m3_sys_color_light_background = 2131100335;

  public static final int m3_sys_color_light_error = 2131100336;

  public static final int m3_sys_color_light_error_container = 2131100337;

  public static final int m3_sys_color_light_inverse_on_surface = 2131100338;

  public static final int m3_sys_color_light_inverse_primary = 2131100339;

  public static final int m3_sys_color_light_inverse_surface = 2131100340;

  public static final int m3_sys_color_light_on_background = 2131100341;

  public static final int m3_sys_color_light_on_error = 2131100342;

  public static final int m3_sys_color_light_on_error_container = 2131100343;

  public static final int m3_sys_color_light_on_primary = 2131100344;

  public static final int m3_sys_color_light_on_primary_container = 2131100345;

  public static final int m3_sys_color_light_on_secondary = 2131100346;

  public static final int m3_sys_color_light_on_secondary_container = 2131100347;

  public static final int m3_sys_color_light_on_surface = 2131100348;

  public static final int m3_sys_color_light_on_surface_variant = 2131100349;

  public static final int m3_sys_color_light_on_tertiary = 2131100350;

  public static final int m3_sys_color_light_on_tertiary_container = 2131100351;

  public static final int m3_sys_color_light_outline = 2131100352;

  public static final int m3_sys_color_light_primary = 2131100353;

  public static final int m3_sys_color_light_primary_container = 2131100354;

  public static final int m3_sys_color_light_secondary = 2131100355;

  public static final int m3_sys_color_light_secondary_container = 2131100356;

  public static final int m3_sys_color_light_surface = 2131100357;

  public static final int m3_sys_color_light_surface_variant = 2131100358;

  public static final int m3_sys_color_light_tertiary = 2131100359;

  public static final int m3_sys_color_light_tertiary_container = 2131100360;

  public static final int m3_tabs_icon_color = 2131100361;

  public static final int m3_tabs_ripple_color = 2131100362;

  public static final int m3_text_button_background_color_selector = 2131100363;

  public static final int m3_text_button_foreground_color_selector = 2131100364;

  public static final int m3_text_button_ripple_color_selector = 2131100365;

  public static final int m3_textfield_filled_background_color = 2131100366;

  public static final int m3_textfield_indicator_text_color = 2131100367;

  public static final int m3_textfield_input_text_color = 2131100368;

  public static final int m3_textfield_label_color = 2131100369;

  public static final int m3_textfield_stroke_color = 2131100370;

  public static final int m3_timepicker_button_background_color = 2131100371;

  public static final int m3_timepicker_button_ripple_color = 2131100372;

  public static final int m3_timepicker_button_text_color = 2131100373;

  public static final int m3_timepicker_clock_text_color = 2131100374;

  public static final int m3_timepicker_display_background_color = 2131100375;

  public static final int m3_timepicker_display_ripple_color = 2131100376;

  public static final int m3_timepicker_display_stroke_color = 2131100377;

  public static final int m3_timepicker_display_text_color = 2131100378;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100379;

  public static final int m3_timepicker_secondary_text_button_text_color = 2131100380;

  public static final int m3_tonal_button_ripple_color_selector = 2131100381;

  public static final int material_blue_grey_800 = 2131100382;

  public static final int material_blue_grey_900 = 2131100383;

  public static final int material_blue_grey_950 = 2131100384;

  public static final int material_cursor_color = 2131100385;

  public static final int material_deep_teal_200 = 2131100386;

  public static final int material_deep_teal_500 = 2131100387;

  public static final int material_divider_color = 2131100388;

  /**
   * The material_dynamic_ runs repeat the 13-tone order, starting at 2131100389 (neutral),
   * 2131100402 (neutral_variant), 2131100415 (primary), 2131100428 (secondary) and 2131100441
   * (tertiary). This set has no error run.
   */
  public static final int material_dynamic_neutral0 = 2131100389;

  public static final int material_dynamic_neutral10 = 2131100390;

  public static final int material_dynamic_neutral100 = 2131100391;

  public static final int material_dynamic_neutral20 = 2131100392;

  public static final int material_dynamic_neutral30 = 2131100393;

  public static final int material_dynamic_neutral40 = 2131100394;

  public static final int material_dynamic_neutral50 = 2131100395;

  public static final int material_dynamic_neutral60 = 2131100396;

  public static final int material_dynamic_neutral70 = 2131100397;

  public static final int material_dynamic_neutral80 = 2131100398;

  public static final int material_dynamic_neutral90 = 2131100399;

  public static final int material_dynamic_neutral95 = 2131100400;

  public static final int material_dynamic_neutral99 = 2131100401;

  public static final int material_dynamic_neutral_variant0 = 2131100402;

  public static final int material_dynamic_neutral_variant10 = 2131100403;

  public static final int material_dynamic_neutral_variant100 = 2131100404;

  public static final int material_dynamic_neutral_variant20 = 2131100405;

  public static final int material_dynamic_neutral_variant30 = 2131100406;

  public static final int material_dynamic_neutral_variant40 = 2131100407;

  public static final int material_dynamic_neutral_variant50 = 2131100408;

  public static final int material_dynamic_neutral_variant60 = 2131100409;

  public static final int material_dynamic_neutral_variant70 = 2131100410;

  public static final int material_dynamic_neutral_variant80 = 2131100411;

  public static final int material_dynamic_neutral_variant90 = 2131100412;

  public static final int material_dynamic_neutral_variant95 = 2131100413;

  public static final int material_dynamic_neutral_variant99 = 2131100414;

  public static final int material_dynamic_primary0 = 2131100415;

  public static final int material_dynamic_primary10 = 2131100416;

  public static final int material_dynamic_primary100 = 2131100417;

  public static final int material_dynamic_primary20 = 2131100418;

  public static final int material_dynamic_primary30 = 2131100419;

  public static final int material_dynamic_primary40 = 2131100420;

  public static final int material_dynamic_primary50 = 2131100421;

  public static final int material_dynamic_primary60 = 2131100422;

  public static final int material_dynamic_primary70 = 2131100423;

  public static final int material_dynamic_primary80 = 2131100424;

  public static final int material_dynamic_primary90 = 2131100425;

  public static final int material_dynamic_primary95 = 2131100426;

  public static final int material_dynamic_primary99 = 2131100427;

  public static final int material_dynamic_secondary0 = 2131100428;

  public static final int material_dynamic_secondary10 = 2131100429;

  public static final int material_dynamic_secondary100 = 2131100430;

  public static final int material_dynamic_secondary20 = 2131100431;

  public static final int material_dynamic_secondary30 = 2131100432;

  public static final int material_dynamic_secondary40 = 2131100433;

  public static final int material_dynamic_secondary50 = 2131100434;

  public static final int material_dynamic_secondary60 = 2131100435;

  public static final int material_dynamic_secondary70 = 2131100436;

  public static final int material_dynamic_secondary80 = 2131100437;

  public static final int material_dynamic_secondary90 = 2131100438;

  public static final int material_dynamic_secondary95 = 2131100439;

  public static final int material_dynamic_secondary99 = 2131100440;

  public static final int material_dynamic_tertiary0 = 2131100441;

  public static final int material_dynamic_tertiary10 = 2131100442;

  public static final int material_dynamic_tertiary100 = 2131100443;

  public static final int material_dynamic_tertiary20 = 2131100444;

  public static final int material_dynamic_tertiary30 = 2131100445;

  public static final int material_dynamic_tertiary40 = 2131100446;

  public static final int material_dynamic_tertiary50 = 2131100447;

  public static final int material_dynamic_tertiary60 = 2131100448;

  public static final int material_dynamic_tertiary70 = 2131100449;

  public static final int material_dynamic_tertiary80 = 2131100450;

  public static final int material_dynamic_tertiary90 = 2131100451;

  public static final int material_dynamic_tertiary95 = 2131100452;

  public static final int material_dynamic_tertiary99 = 2131100453;

  /**
   * These suffixes are ordered as strings too, so material_grey_100 (2131100454) and
   * material_grey_300 (2131100455) come before material_grey_50 (2131100456).
   */
  public static final int material_grey_100 = 2131100454;

  public static final int material_grey_300 = 2131100455;

  public static final int material_grey_50 = 2131100456;

  public static final int material_grey_600 = 2131100457;

  public static final int material_grey_800 = 2131100458;

  public static final int material_grey_850 = 2131100459;

  public static final int material_grey_900 = 2131100460;

  public static final int material_harmonized_color_error = 2131100461;

  public static final int material_harmonized_color_error_container = 2131100462;

  public static final int material_harmonized_color_on_error = 2131100463;

  public static final int material_harmonized_color_on_error_container = 2131100464;

  public static final int material_on_background_disabled = 2131100465;

  public static final int material_on_background_emphasis_high_type = 2131100466;

  public static final int material_on_background_emphasis_medium = 2131100467;

  public static final int material_on_primary_disabled = 2131100468;

  public static final int material_on_primary_emphasis_high_type = 2131100469;

  public static final int material_on_primary_emphasis_medium = 2131100470;

  public static final int material_on_surface_disabled = 2131100471;

  public static final int material_on_surface_emphasis_high_type = 2131100472;

  public static final int material_on_surface_emphasis_medium = 2131100473;

  public static final int material_on_surface_stroke = 2131100474;

  public static final int material_slider_active_tick_marks_color = 2131100475;

  public static final int material_slider_active_track_color = 2131100476;

  public static final int material_slider_halo_color = 2131100477;

  public static final int material_slider_inactive_tick_marks_color = 2131100478;

  public static final int material_slider_inactive_track_color = 2131100479;

  public static final int material_slider_thumb_color = 2131100480;

  public static final int material_timepicker_button_background = 2131100481;

  public static final int material_timepicker_button_stroke = 2131100482;

  public static final int material_timepicker_clock_text_color = 2131100483;

  public static final int material_timepicker_clockface = 2131100484;

  public static final int material_timepicker_modebutton_tint = 2131100485;

  /**
   * md_theme_dark_ and md_theme_light_ each hold 29 roles in the same order, starting at
   * 2131100486 and 2131100515. Each light field is therefore 29 above its dark counterpart;
   * md_theme_dark_primary is 2131100504 and md_theme_light_primary is 2131100533.
   */
  public static final int md_theme_dark_background = 2131100486;

  public static final int md_theme_dark_error = 2131100487;

  public static final int md_theme_dark_errorContainer = 2131100488;

  public static final int md_theme_dark_inverseOnSurface = 2131100489;

  public static final int md_theme_dark_inversePrimary = 2131100490;

  public static final int md_theme_dark_inverseSurface = 2131100491;

  public static final int md_theme_dark_onBackground = 2131100492;

  public static final int md_theme_dark_onError = 2131100493;

  public static final int md_theme_dark_onErrorContainer = 2131100494;

  public static final int md_theme_dark_onPrimary = 2131100495;

  public static final int md_theme_dark_onPrimaryContainer = 2131100496;

  public static final int md_theme_dark_onSecondary = 2131100497;

  public static final int md_theme_dark_onSecondaryContainer = 2131100498;

  public static final int md_theme_dark_onSurface = 2131100499;

  public static final int md_theme_dark_onSurfaceVariant = 2131100500;

  public static final int md_theme_dark_onTertiary = 2131100501;

  public static final int md_theme_dark_onTertiaryContainer = 2131100502;

  public static final int md_theme_dark_outline = 2131100503;

  public static final int md_theme_dark_primary = 2131100504;

  public static final int md_theme_dark_primaryContainer = 2131100505;

  public static final int md_theme_dark_secondary = 2131100506;

  public static final int md_theme_dark_secondaryContainer = 2131100507;

  public static final int md_theme_dark_shadow = 2131100508;

  public static final int md_theme_dark_surface = 2131100509;

  public static final int md_theme_dark_surfaceTint = 2131100510;

  public static final int md_theme_dark_surfaceTintColor = 2131100511;

  public static final int md_theme_dark_surfaceVariant = 2131100512;

  public static final int md_theme_dark_tertiary = 2131100513;

  public static final int md_theme_dark_tertiaryContainer = 2131100514;

  public static final int md_theme_light_background = 2131100515;

  public static final int md_theme_light_error = 2131100516;

  public static final int md_theme_light_errorContainer = 2131100517;

  public static final int md_theme_light_inverseOnSurface = 2131100518;

  public static final int md_theme_light_inversePrimary = 2131100519;

  public static final int md_theme_light_inverseSurface = 2131100520;

  public static final int md_theme_light_onBackground = 2131100521;

  public static final int md_theme_light_onError = 2131100522;

  public static final int md_theme_light_onErrorContainer = 2131100523;

  public static final int md_theme_light_onPrimary = 2131100524;

  public static final int md_theme_light_onPrimaryContainer = 2131100525;

  public static final int md_theme_light_onSecondary = 2131100526;

  public static final int md_theme_light_onSecondaryContainer = 2131100527;

  public static final int md_theme_light_onSurface = 2131100528;

  public static final int md_theme_light_onSurfaceVariant = 2131100529;

  public static final int md_theme_light_onTertiary = 2131100530;

  public static final int md_theme_light_onTertiaryContainer = 2131100531;

  public static final int md_theme_light_outline = 2131100532;

  public static final int md_theme_light_primary = 2131100533;

  public static final int md_theme_light_primaryContainer = 2131100534;

  public static final int md_theme_light_secondary = 2131100535;

  public static final int md_theme_light_secondaryContainer = 2131100536;

  public static final int md_theme_light_shadow = 2131100537;

  public static final int md_theme_light_surface = 2131100538;

  public static final int md_theme_light_surfaceTint = 2131100539;

  public static final int md_theme_light_surfaceTintColor = 2131100540;

  public static final int md_theme_light_surfaceVariant = 2131100541;

  public static final int md_theme_light_tertiary = 2131100542;

  public static final int md_theme_light_tertiaryContainer = 2131100543;

  /**
   * The members fields span 2131100544 to 2131100575. The lower-case
   * members_menu_deposit_button_text (2131100574) and members_tab_textcolor_selector (2131100575)
   * are separate from membersMenuDepositButtonTextColor (2131100551) and membersMenuTabTextColor
   * (2131100570).
   */
  public static final int membersMenuAltLoginTextColor = 2131100544;

  public static final int membersMenuBackgroundColor = 2131100545;

  public static final int membersMenuBalanceCellBalanceTextColor = 2131100546;

  public static final int membersMenuBalanceCellTitleColor = 2131100547;

  public static final int membersMenuBalanceSectionBackgroundColor = 2131100548;

  public static final int membersMenuBalancesTopBorder = 2131100549;

  public static final int membersMenuCellTitleTextColor = 2131100550;

  public static final int membersMenuDepositButtonTextColor = 2131100551;

  public static final int membersMenuDepositButtonTextColorSelected = 2131100552;

  public static final int membersMenuItemBackgroundColor = 2131100553;

  public static final int membersMenuMessageCounterTextColor = 2131100554;

  public static final int membersMenuMessageNumberColor = 2131100555;

  public static final int membersMenuMyOffersRowDivider = 2131100556;

  public static final int membersMenuPopupInfoTextColor = 2131100557;

  public static final int membersMenuRegulatoryLinksBackgroundColor = 2131100558;

  public static final int membersMenuRowBonusTextColor = 2131100559;

  public static final int membersMenuRowBorderColor = 2131100560;

  public static final int membersMenuRowDescriptiveTextColor = 2131100561;

  public static final int membersMenuRowDivider = 2131100562;

  public static final int membersMenuRowDividerPreferences = 2131100563;

  public static final int membersMenuRowTextColor = 2131100564;

  public static final int membersMenuServicesRowBackgroundColor = 2131100565;

  public static final int membersMenuServicesRowTopBorder = 2131100566;

  public static final int membersMenuTabBackgroundColor = 2131100567;

  public static final int membersMenuTabIndicatorColor = 2131100568;

  public static final int membersMenuTabRowBorder = 2131100569;

  public static final int membersMenuTabTextColor = 2131100570;

  public static final int membersMenuTabTextColorSelected = 2131100571;

  public static final int membersMenuUsernameTextColor = 2131100572;

  public static final int membersTabBackgroundCheckedColor = 2131100573;

  public static final int members_menu_deposit_button_text = 2131100574;

  public static final int members_tab_textcolor_selector = 2131100575;

  /**
   * Names starting with mtrl_ take 2131100576 here through mtrl_textinput_hovered_box_stroke_color
   * at 2131100626.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100576;

  public static final int mtrl_btn_ripple_color = 2131100577;

  public static final int mtrl_btn_stroke_color_selector = 2131100578;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100579;

  public static final int mtrl_btn_text_btn_ripple_color = 2131100580;

  public static final int mtrl_btn_text_color_disabled = 2131100581;

  public static final int mtrl_btn_text_color_selector = 2131100582;

  public static final int mtrl_btn_transparent_bg_color = 2131100583;

  public static final int mtrl_calendar_item_stroke_color = 2131100584;

  public static final int mtrl_calendar_selected_range = 2131100585;

  public static final int mtrl_card_view_foreground = 2131100586;

  public static final int mtrl_card_view_ripple = 2131100587;

  public static final int mtrl_chip_background_color = 2131100588;

  public static final int mtrl_chip_close_icon_tint = 2131100589;

  public static final int mtrl_chip_surface_color = 2131100590;

  public static final int mtrl_chip_text_color = 2131100591;

  public static final int mtrl_choice_chip_background_color = 2131100592;

  public static final int mtrl_choice_chip_ripple_color = 2131100593;

  public static final int mtrl_choice_chip_text_color = 2131100594;

  public static final int mtrl_error = 2131100595;

  public static final int mtrl_fab_bg_color_selector = 2131100596;

  public static final int mtrl_fab_icon_text_color_selector = 2131100597;

  public static final int mtrl_fab_ripple_color = 2131100598;

  public static final int mtrl_filled_background_color = 2131100599;

  public static final int mtrl_filled_icon_tint = 2131100600;

  public static final int mtrl_filled_stroke_color = 2131100601;

  public static final int mtrl_indicator_text_color = 2131100602;

  public static final int mtrl_navigation_bar_colored_item_tint = 2131100603;

  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100604;

  public static final int mtrl_navigation_bar_item_tint = 2131100605;

  public static final int mtrl_navigation_bar_ripple_color = 2131100606;

  public static final int mtrl_navigation_item_background_color = 2131100607;

  public static final int mtrl_navigation_item_icon_tint = 2131100608;

  public static final int mtrl_navigation_item_text_color = 2131100609;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100610;

  public static final int mtrl_on_surface_ripple_color = 2131100611;

  public static final int mtrl_outlined_icon_tint = 2131100612;

  public static final int mtrl_outlined_stroke_color = 2131100613;

  public static final int mtrl_popupmenu_overlay_color = 2131100614;

  public static final int mtrl_scrim_color = 2131100615;

  public static final int mtrl_tabs_colored_ripple_color = 2131100616;

  public static final int mtrl_tabs_icon_color_selector = 2131100617;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131100618;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131100619;

  public static final int mtrl_tabs_ripple_color = 2131100620;

  public static final int mtrl_text_btn_text_color_selector = 2131100621;

  public static final int mtrl_textinput_default_box_stroke_color = 2131100622;

  public static final int mtrl_textinput_disabled_color = 2131100623;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131100624;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131100625;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100626;

  public static final int myOffersAvailableButtonAcceptBorderColor = 2131100627;

  public static final int myOffersBackgroundColor = 2131100628;

  public static final int myOffersHeaderTextColor = 2131100629;

  public static final int myOffersProgressBarTextColor = 2131100630;

  /**
   * The digits at the end of these three names are only part of the names. The values are the
   * consecutive ids 2131100631 to 2131100633.
   */
  public static final int myOffersTextColor666 = 2131100631;

  public static final int myOffersTextColor888 = 2131100632;

  public static final int myOffersTextColor999 = 2131100633;

  public static final int myOffersTextColorCancel = 2131100634;

  public static final int myOffersTextColorTCs = 2131100635;

  public static final int navBarBackground = 2131100636;

  public static final int navBarLogoUnderline = 2131100637;

  public static final int navBarText = 2131100638;

  public static final int navBarTextLogin = 2131100639;

  public static final int navigationItemTextNormColor = 2131100640;

  public static final int notification_action_color_filter = 2131100641;

  public static final int notification_icon_bg_color = 2131100642;

  public static final int notification_material_background_media_default_color = 2131100643;

  public static final int pageBackgroundColor = 2131100644;

  /**
   * The static block gives it 2131100645, between pageBackgroundColor (2131100644) and
   * passcode_dialog_circle_empty_border (2131100646).
   */
  public static final int paragraph_link_auth;

  public static final int passcode_dialog_circle_empty_border = 2131100646;

  public static final int passcode_dialog_circle_full = 2131100647;

  public static final int passcode_dialog_circle_full_border = 2131100648;

  public static final int pin_dialog_circle_empty = 2131100649;

  public static final int pin_dialog_text = 2131100650;

  public static final int pin_dialog_title = 2131100651;

  public static final int play_button = 2131100652;

  public static final int play_button_pressed = 2131100653;

  public static final int play_button_text = 2131100654;

  public static final int preGameDialogBackground = 2131100655;

  public static final int preGameDialogBackgroundTransparent = 2131100656;

  public static final int preGameDialogDescriptionTextColor = 2131100657;

  public static final int preGameDialogDividerColor = 2131100658;

  public static final int preGameDialogTermsConditionsBackground = 2131100659;

  public static final int preGameDialogTermsConditionsScrollbarColor = 2131100660;

  public static final int preGameDialogTermsConditionsTextColor = 2131100661;

  public static final int preGameDialogTextViewEligibleGames = 2131100662;

  public static final int preGameDialogTextViewOfferClaimed = 2131100663;

  public static final int preGameDialogTextViewViewAll = 2131100664;

  public static final int preGameDialogTitleTextColor = 2131100665;

  public static final int primary_dark_material_dark = 2131100666;

  public static final int primary_dark_material_light = 2131100667;

  public static final int primary_material_dark = 2131100668;

  public static final int primary_material_light = 2131100669;

  public static final int primary_text_default_material_dark = 2131100670;

  public static final int primary_text_default_material_light = 2131100671;

  public static final int primary_text_disabled_material_dark = 2131100672;

  public static final int primary_text_disabled_material_light = 2131100673;

  public static final int progressIndicatorBackground = 2131100674;

  /**
   * The eight miriZo fields take 2131100675 to 2131100682, right after progressIndicatorBackground
   * (2131100674). Their place in the count comes from where they are declared, not from
   * alphabetical order.
   */
  public static final int miriZoActionButtonText = 2131100675;

  public static final int miriZoActionButtonTextPressed = 2131100676;

  public static final int miriZoGradientBlackTransparent = 2131100677;

  public static final int miriZoGradientEndColor = 2131100678;

  public static final int miriZoGradientStartColor = 2131100679;

  public static final int miriZoTcText = 2131100680;

  public static final int miriZoTcTextPressed = 2131100681;

  public static final int miriZoTitleText = 2131100682;

  /**
   * This is a separate id from miriZoActionButtonText (2131100675), despite the
   * near-identical name.
   */
  public static final int promo_header_action_button_text = 2131100683;

  /**
   * This is a separate id from miriZoTcText (2131100680) and miriZoTcTextPressed.
   */
  public static final int promo_header_tc_text = 2131100684;

  public static final int radiobutton_themeable_attribute_color = 2131100685;

  public static final int refresh_button_tint = 2131100686;

  public static final int ripple_material_dark = 2131100687;

  public static final int ripple_material_light = 2131100688;

  public static final int searchFragmentBackground = 2131100689;

  public static final int searchNavBarCancelButton = 2131100690;

  public static final int searchNavbarBackground = 2131100691;

  public static final int searchNavbarEditTextColor = 2131100692;

  public static final int searchPanelBackground = 2131100693;

  /**
   * Set to 2131100694 in the static block. It sits between searchPanelBackground (2131100693) and
   * secondary_text_default_material_dark (2131100695).
   */
  public static final int searchResultTextColor;

  public static final int secondary_text_default_material_dark = 2131100695;

  public static final int secondary_text_default_material_light = 2131100696;

  public static final int secondary_text_disabled_material_dark = 2131100697;

  public static final int secondary_text_disabled_material_light = 2131100698;

  public static final int seed = 2131100699;

  public static final int semiTransparentOverlayColor = 2131100700;

  public static final int sessionHeaderBackground = 2131100701;

  public static final int sessionHeaderBottomBorder = 2131100702;

  /**
   * Its value, 2131100703, comes from the static block. It falls between sessionHeaderBottomBorder
   * (2131100702) and settings_switch_color_selector (2131100704).
   */
  public static final int sessionLimitReachedSubTitle;

  public static final int settings_switch_color_selector = 2131100704;

  /**
   * The sgp_ fields run from 2131100705 here to 2131100797 and share no values with the similarly
   * named fields near the top. sgp_Grey_11 is 2131100720 while Grey11 is 2131099690, and
   * sgp_Text_1 is 2131100790 while Text_1 is 2131099748.
   */
  public static final int sgp_Black = 2131100705;

  public static final int sgp_Blue_1 = 2131100706;

  public static final int sgp_Blue_2 = 2131100707;

  public static final int sgp_Generic_1 = 2131100708;

  public static final int sgp_Generic_2 = 2131100709;

  public static final int sgp_Generic_3 = 2131100710;

  public static final int sgp_Generic_4 = 2131100711;

  public static final int sgp_Green_Tooltip = 2131100712;

  public static final int sgp_Green_bet365 = 2131100713;

  /**
   * The minus and plus forms are named ids, not offsets. sgp_Green_minus10 is 2131100714 and
   * sgp_Green_plus10 is 2131100717, and the class does no arithmetic between them or with
   * sgp_Green_Tooltip.
   */
  public static final int sgp_Green_minus10 = 2131100714;

  public static final int sgp_Green_minus5 = 2131100715;

  public static final int sgp_Green_minus8 = 2131100716;

  public static final int sgp_Green_plus10 = 2131100717;

  public static final int sgp_Green_plus5 = 2131100718;

  public static final int sgp_Green_plus8 = 2131100719;

  public static final int sgp_Grey_11 = 2131100720;

  public static final int sgp_Grey_19 = 2131100721;

  public static final int sgp_Grey_22 = 2131100722;

  public static final int sgp_Grey_26 = 2131100723;

  public static final int sgp_Grey_28 = 2131100724;

  public static final int sgp_Grey_2b = 2131100725;

  public static final int sgp_Grey_2d = 2131100726;

  public static final int sgp_Grey_30 = 2131100727;

  public static final int sgp_Grey_33 = 2131100728;

  public static final int sgp_Grey_37 = 2131100729;

  public static final int sgp_Grey_3b = 2131100730;

  public static final int sgp_Grey_40 = 2131100731;

  public static final int sgp_Grey_44 = 2131100732;

  public static final int sgp_Grey_47 = 2131100733;

  public static final int sgp_Grey_50 = 2131100734;

  public static final int sgp_Grey_54 = 2131100735;

  public static final int sgp_Grey_55 = 2131100736;

  public static final int sgp_Grey_5e = 2131100737;

  public static final int sgp_Grey_66 = 2131100738;

  public static final int sgp_Grey_75 = 2131100739;

  public static final int sgp_Grey_77 = 2131100740;

  public static final int sgp_Grey_88 = 2131100741;

  public static final int sgp_Grey_99 = 2131100742;

  public static final int sgp_Grey_a7 = 2131100743;

  public static final int sgp_Grey_aa = 2131100744;

  public static final int sgp_Grey_bb = 2131100745;

  public static final int sgp_Grey_c7 = 2131100746;

  public static final int sgp_Grey_cc = 2131100747;

  public static final int sgp_Grey_d8 = 2131100748;

  public static final int sgp_Grey_dd = 2131100749;

  public static final int sgp_Grey_e4 = 2131100750;

  public static final int sgp_Grey_e8 = 2131100751;

  public static final int sgp_Grey_ee = 2131100752;

  /**
   * The only sgp_ field set in the static block, at 2131100753. It sits between sgp_Grey_ee
   * (2131100752) and sgp_Jackpot_Ticker (2131100754).
   */
  public static final int sgp_Grey_f0;

  public static final int sgp_Jackpot_Ticker = 2131100754;

  public static final int sgp_Pod_Promotion_BG = 2131100755;

  public static final int sgp_Product_Accessible_Tones = 2131100756;

  public static final int sgp_Product_Accordion_Link = 2131100757;

  public static final int sgp_Product_BG_1 = 2131100758;

  public static final int sgp_Product_BG_1_CTA = 2131100759;

  public static final int sgp_Product_BG_2 = 2131100760;

  public static final int sgp_Product_BG_3 = 2131100761;

  public static final int sgp_Product_BG_4 = 2131100762;

  public static final int sgp_Product_BG_5 = 2131100763;

  public static final int sgp_Product_BG_6 = 2131100764;

  public static final int sgp_Product_BG_7 = 2131100765;

  public static final int sgp_Product_BG_Hover_1 = 2131100766;

  public static final int sgp_Product_CTA_1 = 2131100767;

  public static final int sgp_Product_CTA_2 = 2131100768;

  public static final int sgp_Product_Light = 2131100769;

  public static final int sgp_Product_Primary = 2131100770;

  public static final int sgp_Product_Primary2 = 2131100771;

  public static final int sgp_Product_Primary2_CTA = 2131100772;

  public static final int sgp_Product_Search_Bar = 2131100773;

  public static final int sgp_Product_Special_Tone = 2131100774;

  public static final int sgp_Product_Special_Tone_2 = 2131100775;

  public static final int sgp_Product_Sub_1 = 2131100776;

  public static final int sgp_Product_Sub_2 = 2131100777;

  public static final int sgp_Product_Sub_3 = 2131100778;

  public static final int sgp_Product_Sub_4 = 2131100779;

  public static final int sgp_Product_Sub_5 = 2131100780;

  public static final int sgp_Red_9C = 2131100781;

  public static final int sgp_Red_B9 = 2131100782;

  public static final int sgp_Red_C8 = 2131100783;

  public static final int sgp_Red_E8 = 2131100784;

  public static final int sgp_Special_Green = 2131100785;

  public static final int sgp_Special_Green_minus10 = 2131100786;

  public static final int sgp_Special_Green_minus20 = 2131100787;

  public static final int sgp_Special_Green_plus10 = 2131100788;

  public static final int sgp_Special_Green_plus20 = 2131100789;

  public static final int sgp_Text_1 = 2131100790;

  public static final int sgp_Text_2 = 2131100791;

  public static final int sgp_Text_3 = 2131100792;

  public static final int sgp_Text_4 = 2131100793;

  public static final int sgp_Text_5 = 2131100794;

  public static final int sgp_White = 2131100795;

  public static final int sgp_Yellow_bet365 = 2131100796;

  public static final int sgp_Yellow_bet365_CTA = 2131100797;

  /**
   * 2131100798 is skipped after the last sgp_ field at 2131100797, so no field holds it.
   */
  public static final int sliderTitle = 2131100799;

  public static final int splashScreenBackground = 2131100800;

  public static final int splashScreenButtonDark = 2131100801;

  public static final int splashScreenButtonLight = 2131100802;

  /**
   * The last assignment in the static block gives it 2131100803. It follows
   * splashScreenButtonLight (2131100802) and comes before splash_screen_button_text (2131100804),
   * which is a different constant despite the similar words.
   */
  public static final int splashScreenText;

  public static final int splash_screen_button_text = 2131100804;

  public static final int switch_regular_text_color = 2131100805;

  public static final int switch_selected_text_color = 2131100806;

  public static final int switch_thumb_disabled_material_dark = 2131100807;

  public static final int switch_thumb_disabled_material_light = 2131100808;

  public static final int switch_thumb_material_dark = 2131100809;

  public static final int switch_thumb_material_light = 2131100810;

  public static final int switch_thumb_normal_material_dark = 2131100811;

  public static final int switch_thumb_normal_material_light = 2131100812;

  /**
   * switcherThumb, switcherTrackChecked and switcherTrackUnchecked take 2131100813 to 2131100815.
   * They are separate from the switch_thumb_ fields above (2131100807 to 2131100812).
   */
  public static final int switcherThumb = 2131100813;

  public static final int switcherTrackChecked = 2131100814;

  public static final int switcherTrackUnchecked = 2131100815;

  public static final int test_color = 2131100816;

  public static final int test_mtrl_calendar_day = 2131100817;

  public static final int test_mtrl_calendar_day_selected = 2131100818;

  public static final int tooltip_background_dark = 2131100819;

  public static final int tooltip_background_light = 2131100820;

  public static final int topicDetailBackground = 2131100821;

  public static final int topicText = 2131100822;

  public static final int topicTextSelected = 2131100823;

  /**
   * Distinct from topicText (2131100822) and topicTextSelected (2131100823); only the underscore
   * form has 2131100824.
   */
  public static final int topic_text = 2131100824;

  public static final int username_dialog_hint_text = 2131100825;

  public static final int username_dialog_text = 2131100826;

  public static final int username_error_hint_text = 2131100827;

  public static final int videoBackground = 2131100828;

  public static final int wallet_bright_foreground_disabled_holo_light = 2131100829;

  public static final int wallet_bright_foreground_holo_dark = 2131100830;

  public static final int wallet_bright_foreground_holo_light = 2131100831;

  public static final int wallet_dim_foreground_disabled_holo_dark = 2131100832;

  public static final int wallet_dim_foreground_holo_dark = 2131100833;

  public static final int wallet_highlighted_text_holo_dark = 2131100834;

  public static final int wallet_highlighted_text_holo_light = 2131100835;

  public static final int wallet_hint_foreground_holo_dark = 2131100836;

  public static final int wallet_hint_foreground_holo_light = 2131100837;

  public static final int wallet_holo_blue_light = 2131100838;

  public static final int wallet_link_text_light = 2131100839;

  public static final int wallet_primary_text_holo_light = 2131100840;

  public static final int wallet_secondary_text_holo_dark = 2131100841;

  public static final int win_loss_section_amount = 2131100842;

  public static final int win_loss_section_row_header = 2131100843;

  /**
   * yellow_button_pressed, one line down at 2131100845, holds the highest value in the class.
   */
  public static final int yellow_button = 2131100844;

  public static final int yellow_button_pressed = 2131100845;

  static {
    // Assigns the 33 blank finals declared above, each exactly once as the language requires. No
    // line here reads another field, so the order of these lines does not matter. The block runs
    // once, when the class is initialized, which happens on the first outside read of one of these
    // fields. Reading an inline constant does not trigger it, because that value was copied into
    // the caller when the caller was compiled.
    Green189970α40 = 2131099675;
    Green28FFBB = 2131099680;
    Grey11 = 2131099690;
    Grey33 = 2131099699;
    Grey47 = 2131099706;
    Header_Text = 2131099727;
    PurpleDEC6FF = 2131099743;
    WhiteE4 = 2131099768;
    WhiteFF = 2131099781;
    addToFavouritesDescriptionColor = 2131099812;
    addToFavouritesTitleColor = 2131099813;
    awesome_button_text_color = 2131099858;
    dialog_current_session_time = 2131099971;
    dialog_title_v8 = 2131099974;
    errorTextRed = 2131099997;
    footerCodeFiscaleTextColor = 2131100000;
    footerSocialIconText = 2131100003;
    footerTextColor = 2131100004;
    footer_help_link = 2131100006;
    gameInfoGameNameTextColor = 2131100015;
    gameInfoJackpotValueTextColor = 2131100020;
    melneVelTextNormal = 2131100025;
    melneVelTextSelected = 2131100026;
    green_button_text = 2131100037;
    green_button_v8 = 2131100039;
    jackpotSliderTextColor = 2131100051;
    legacyColorAccent = 2131100052;
    legacyColorPrimary = 2131100053;
    paragraph_link_auth = 2131100645;
    searchResultTextColor = 2131100694;
    sessionLimitReachedSubTitle = 2131100703;
    sgp_Grey_f0 = 2131100753;
    splashScreenText = 2131100803;
  }

  /**
   * Private and empty, so no instance can be made from outside the class. Every field is static,
   * so an instance would carry nothing of its own anyway.
   */
  private ColorResources() {
  }
}
