/*
 * Maps each string name to a fixed int id, so other code can name a piece of text by a constant
 * instead of by the text itself. Every value is 0x7f0f0000 plus a 16-bit entry index, and the
 * indexes run without a gap from 0x0000 to 0x045f, which gives 1120 fields. The indexes follow the
 * names in order of their character codes. The class holds no state and no logic: each field is a
 * compile-time constant, and an id of this form is what Android lookups such as
 * Context.getString(int) accept.
 */
package cn.net.vellazo.portal;

/**
 * Holds only static final int fields and declares no methods or constructor, so the language's
 * default constructor is its only one. Being final, it cannot be subclassed, and no field needs an
 * instance to be read.
 */
public final class R$string {
  /**
   * In Android's resource id layout, the top byte 0x7f is the package id, the next byte 0x0f is
   * the type id shared by every field here, and the low 16 bits are the entry index. This name
   * takes index 0 because it starts with an uppercase letter, and uppercase codes 65 to 90 sort
   * below the underscore (95) and below every lowercase letter (97 to 122).
   */
  public static final int Illegal_info = 0x7f0f0000;

  /**
   * A Java identifier may not begin with a digit; the leading underscore keeps this name legal.
   * Its code, 95, places the name after Illegal_info and before every name that starts with a
   * lowercase letter, which gives it index 1.
   */
  public static final int _1verity_id = 0x7f0f0001;

  /**
   * This name comes before _322 because names are compared character by character. At the second
   * character, '2' (50) is lower than '3' (51), so the characters after it are never examined.
   */
  public static final int _2_set_pwd = 0x7f0f0002;

  /**
   * Index 3 is the last of the four names ranked ahead of the lowercase ones, so the first
   * lowercase name that follows receives index 4.
   */
  public static final int _322 = 0x7f0f0003;

  /**
   * As a signed Java int, 0x7f0f0004 is 2131689476. With a top byte of 0x7f, below 0x80, the sign
   * bit stays clear, so every id in this class is a positive number.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0004;

  /**
   * This name ranks after abc_action_bar_home_description because, once the shared prefix
   * abc_action_bar_ is passed, 'u' (117) is higher than 'h' (104).
   */
  public static final int abc_action_bar_up_description = 0x7f0f0005;

  public static final int abc_action_menu_overflow_description = 0x7f0f0006;

  public static final int abc_action_mode_done = 0x7f0f0007;

  /**
   * This name sorts ahead of abc_activitychooserview_choose_application. Both begin with
   * abc_activity, and then '_' (95) is lower than 'c' (99). Its index is 0x08, that is 8.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0008;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0009;

  /**
   * Here 'f' (102) is lower than 'n' (110), so abc_capital_off takes index 0x0a (10) and
   * abc_capital_on takes index 0x0b (11).
   */
  public static final int abc_capital_off = 0x7f0f000a;

  public static final int abc_capital_on = 0x7f0f000b;

  /**
   * The twelve names that begin with abc_font_family_ sit together at indexes 0x0c through 0x17,
   * that is 12 to 23, because a shared prefix keeps names next to each other in the order. Inside
   * the run, body_1 comes before body_2 because the digit codes differ by one.
   */
  public static final int abc_font_family_body_1_material = 0x7f0f000c;

  public static final int abc_font_family_body_2_material = 0x7f0f000d;

  public static final int abc_font_family_button_material = 0x7f0f000e;

  public static final int abc_font_family_caption_material = 0x7f0f000f;

  /**
   * The four display_ entries sort by their final digit, which gives indexes 0x10 to 0x13, that is
   * 16 to 19. Digits compare by character code, so one-digit suffixes keep their numeric order.
   */
  public static final int abc_font_family_display_1_material = 0x7f0f0010;

  public static final int abc_font_family_display_2_material = 0x7f0f0011;

  public static final int abc_font_family_display_3_material = 0x7f0f0012;

  public static final int abc_font_family_display_4_material = 0x7f0f0013;

  public static final int abc_font_family_headline_material = 0x7f0f0014;

  public static final int abc_font_family_menu_material = 0x7f0f0015;

  public static final int abc_font_family_subhead_material = 0x7f0f0016;

  public static final int abc_font_family_title_material = 0x7f0f0017;

  /**
   * Index 0x18 is 1 × 16 + 8 = 24. Adding it to 0x7f0f0000 gives the value 0x7f0f0018, because the
   * entry index only ever changes the low 16 bits.
   */
  public static final int abc_search_hint = 0x7f0f0018;

  public static final int abc_searchview_description_clear = 0x7f0f0019;

  public static final int abc_searchview_description_query = 0x7f0f001a;

  public static final int abc_searchview_description_search = 0x7f0f001b;

  public static final int abc_searchview_description_submit = 0x7f0f001c;

  public static final int abc_searchview_description_voice = 0x7f0f001d;

  public static final int abc_shareactionprovider_share_with = 0x7f0f001e;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f001f;

  /**
   * Index 0x20 is 2 × 16 = 32. This is the last name that begins with abc_, because the next name,
   * account, differs at its second character: 'b' (98) is lower than 'c' (99).
   */
  public static final int abc_toolbar_collapse_description = 0x7f0f0020;

  public static final int account = 0x7f0f0021;

  /**
   * A name that is the whole prefix of another sorts first. For that reason account (0x21, 33)
   * comes before account_login (0x22, 34).
   */
  public static final int account_login = 0x7f0f0022;

  public static final int ack_msg_info = 0x7f0f0023;

  public static final int activity_extreact = 0x7f0f0024;

  /**
   * By the same prefix rule, ad takes 0x25 (37) and add takes 0x26 (38). Every name that starts
   * with add_ follows those two.
   */
  public static final int ad = 0x7f0f0025;

  public static final int add = 0x7f0f0026;

  /**
   * After the shared add_b, 'g' (103) is lower than 'u' (117). So add_bg takes index 0x27 and
   * add_buddy takes 0x28.
   */
  public static final int add_bg = 0x7f0f0027;

  public static final int add_buddy = 0x7f0f0028;

  public static final int add_circle = 0x7f0f0029;

  /**
   * This name follows add_circle because it extends add_circle; its index is 0x2a, that is 42.
   */
  public static final int add_circle_known = 0x7f0f002a;

  public static final int add_friend = 0x7f0f002b;

  public static final int add_friend_self_tip = 0x7f0f002c;

  public static final int add_friend_verify_tip = 0x7f0f002d;

  public static final int add_role = 0x7f0f002e;

  public static final int add_theme_category = 0x7f0f002f;

  /**
   * Every add_ name comes before this one. After the shared "add", '_' (95) is lower than 'r'
   * (114), so address_tips lands at index 0x30, that is 48.
   */
  public static final int address_tips = 0x7f0f0030;

  /**
   * After address_tips comes this name, since "addr" and "addu" differ at the fourth character and
   * 'r' (114) is lower than 'u' (117). Its index is 0x31, that is 49.
   */
  public static final int adduserguide = 0x7f0f0031;

  public static final int advanced_team = 0x7f0f0032;

  public static final int aitdec = 0x7f0f0033;

  /**
   * The value here is 0x7f0f0034, so the entry index is 0x34, that is 3 × 16 + 4 = 52.
   */
  public static final int album_name_all = 0x7f0f0034;

  public static final int ali_auth_sms_code_success_hint = 0x7f0f0035;

  public static final int ali_auth_sms_veri_title = 0x7f0f0036;

  public static final int ali_auth_verification_reGetCode = 0x7f0f0037;

  public static final int alias = 0x7f0f0038;

  /**
   * Each numbered code in this group has up to four names, ending in _action, _message, _name and
   * _type. They sort in that order because 'a' < 'm' < 'n' < 't', which puts code 10008 at indexes
   * 0x39 to 0x3c, that is 57 to 60.
   */
  public static final int alisdk_message_10008_action = 0x7f0f0039;

  public static final int alisdk_message_10008_message = 0x7f0f003a;

  public static final int alisdk_message_10008_name = 0x7f0f003b;

  public static final int alisdk_message_10008_type = 0x7f0f003c;

  public static final int alisdk_message_10009_action = 0x7f0f003d;

  public static final int alisdk_message_10009_message = 0x7f0f003e;

  public static final int alisdk_message_10009_name = 0x7f0f003f;

  public static final int alisdk_message_10009_type = 0x7f0f0040;

  /**
   * Codes 10008 and 10009 come before 14 because the comparison is by character, not by number:
   * after the leading '1', '0' (48) is lower than '4' (52). Code 14 has only a _message name, so
   * index 0x41 (65) stands alone.
   */
  public static final int alisdk_message_14_message = 0x7f0f0041;

  /**
   * Code 17 follows 14 because '7' (55) is higher than '4' (52), and its four suffixes take
   * indexes 0x42 to 0x45, that is 66 to 69.
   */
  public static final int alisdk_message_17_action = 0x7f0f0042;

  public static final int alisdk_message_17_message = 0x7f0f0043;

  public static final int alisdk_message_17_name = 0x7f0f0044;

  public static final int alisdk_message_17_type = 0x7f0f0045;

  /**
   * A leading '8' (56) ranks above '1' (49), so codes 801 to 809 come after every code that begins
   * with '1'. This entry takes index 0x46, that is 70.
   */
  public static final int alisdk_message_801_action = 0x7f0f0046;

  public static final int alisdk_message_801_message = 0x7f0f0047;

  public static final int alisdk_message_801_name = 0x7f0f0048;

  public static final int alisdk_message_801_type = 0x7f0f0049;

  public static final int alisdk_message_802_action = 0x7f0f004a;

  public static final int alisdk_message_802_message = 0x7f0f004b;

  public static final int alisdk_message_802_name = 0x7f0f004c;

  public static final int alisdk_message_802_type = 0x7f0f004d;

  public static final int alisdk_message_803_action = 0x7f0f004e;

  public static final int alisdk_message_803_message = 0x7f0f004f;

  public static final int alisdk_message_803_name = 0x7f0f0050;

  public static final int alisdk_message_803_type = 0x7f0f0051;

  public static final int alisdk_message_804_action = 0x7f0f0052;

  public static final int alisdk_message_804_message = 0x7f0f0053;

  public static final int alisdk_message_804_name = 0x7f0f0054;

  public static final int alisdk_message_804_type = 0x7f0f0055;

  public static final int alisdk_message_805_action = 0x7f0f0056;

  public static final int alisdk_message_805_message = 0x7f0f0057;

  public static final int alisdk_message_805_name = 0x7f0f0058;

  public static final int alisdk_message_805_type = 0x7f0f0059;

  public static final int alisdk_message_806_action = 0x7f0f005a;

  public static final int alisdk_message_806_message = 0x7f0f005b;

  public static final int alisdk_message_806_name = 0x7f0f005c;

  public static final int alisdk_message_806_type = 0x7f0f005d;

  public static final int alisdk_message_807_action = 0x7f0f005e;

  public static final int alisdk_message_807_message = 0x7f0f005f;

  public static final int alisdk_message_807_name = 0x7f0f0060;

  public static final int alisdk_message_807_type = 0x7f0f0061;

  public static final int alisdk_message_808_action = 0x7f0f0062;

  public static final int alisdk_message_808_message = 0x7f0f0063;

  public static final int alisdk_message_808_name = 0x7f0f0064;

  public static final int alisdk_message_808_type = 0x7f0f0065;

  /**
   * Code 809 has only a _message name, at index 0x66 (102). The next index, 0x67, therefore goes
   * to the next name in order, aliuser_cancel.
   */
  public static final int alisdk_message_809_message = 0x7f0f0066;

  /**
   * The names starting alisdk_ come before this one because "alis" and "aliu" differ at the fourth
   * character, and 's' (115) is lower than 'u' (117).
   */
  public static final int aliuser_cancel = 0x7f0f0067;

  public static final int aliuser_common_ok = 0x7f0f0068;

  public static final int aliuser_network_error = 0x7f0f0069;

  public static final int aliuser_param_invalid = 0x7f0f006a;

  public static final int aliuser_ssl_error_info = 0x7f0f006b;

  public static final int aliuser_ssl_error_title = 0x7f0f006c;

  /**
   * This name comes after every aliuser_ name. Once "aliuser" is passed, '_' (95) is lower than
   * 's' (115). Its index is 0x6d, that is 109.
   */
  public static final int aliusersdk_api_unauthorized = 0x7f0f006d;

  public static final int aliusersdk_network_error = 0x7f0f006e;

  public static final int aliusersdk_session_error = 0x7f0f006f;

  /**
   * The names starting "ali" all come before this one because the third characters differ, and 'i'
   * (105) is lower than 'l' (108). Its index is 0x70, that is 112.
   */
  public static final int all_bean_vermicelli = 0x7f0f0070;

  public static final int all_circle = 0x7f0f0071;

  public static final int all_read = 0x7f0f0072;

  public static final int all_sort = 0x7f0f0073;

  public static final int app_desc = 0x7f0f0074;

  /**
   * As a static final int with a constant value, this field is copied by Java into each class that
   * reads it. Changing 0x7f0f0075 here only reaches classes compiled again against this one. The
   * index is 0x75, that is 117.
   */
  public static final int app_name = 0x7f0f0075;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0076;

  /**
   * This name follows appbar_scrolling_view_behavior because the second characters differ and 'p'
   * (112) is lower than 's' (115). Its index is 0x77, that is 119.
   */
  public static final int asc = 0x7f0f0077;

  public static final int attention_count = 0x7f0f0078;

  /**
   * This name follows attention_count because, at the third character, 't' (116) is lower than 'u'
   * (117). Its four suffixes take indexes 0x79 to 0x7c, that is 121 to 124.
   */
  public static final int auth_sdk_message_10003_action = 0x7f0f0079;

  public static final int auth_sdk_message_10003_message = 0x7f0f007a;

  public static final int auth_sdk_message_10003_name = 0x7f0f007b;

  public static final int auth_sdk_message_10003_type = 0x7f0f007c;

  public static final int auth_sdk_message_10004_action = 0x7f0f007d;

  public static final int auth_sdk_message_10004_message = 0x7f0f007e;

  public static final int auth_sdk_message_10004_name = 0x7f0f007f;

  public static final int auth_sdk_message_10004_type = 0x7f0f0080;

  public static final int auth_sdk_message_10005_action = 0x7f0f0081;

  public static final int auth_sdk_message_10005_message = 0x7f0f0082;

  public static final int auth_sdk_message_10005_name = 0x7f0f0083;

  public static final int auth_sdk_message_10005_type = 0x7f0f0084;

  public static final int auth_sdk_message_10010_action = 0x7f0f0085;

  public static final int auth_sdk_message_10010_message = 0x7f0f0086;

  public static final int auth_sdk_message_10010_name = 0x7f0f0087;

  public static final int auth_sdk_message_10010_type = 0x7f0f0088;

  public static final int auth_sdk_message_10015_action = 0x7f0f0089;

  public static final int auth_sdk_message_10015_message = 0x7f0f008a;

  public static final int auth_sdk_message_10015_name = 0x7f0f008b;

  public static final int auth_sdk_message_10015_type = 0x7f0f008c;

  /**
   * Code 10101 follows 10015 because their third characters differ and '1' (49) is higher than '0'
   * (48). The values in between never come into it.
   */
  public static final int auth_sdk_message_10101_action = 0x7f0f008d;

  public static final int auth_sdk_message_10101_message = 0x7f0f008e;

  public static final int auth_sdk_message_10101_name = 0x7f0f008f;

  public static final int auth_sdk_message_10101_type = 0x7f0f0090;

  /**
   * Code 15 comes after every 10xxx code because its second character '5' (53) is higher than '0'
   * (48). Its index is 0x91, that is 145.
   */
  public static final int auth_sdk_message_15_action = 0x7f0f0091;

  public static final int auth_sdk_message_15_message = 0x7f0f0092;

  public static final int auth_sdk_message_15_name = 0x7f0f0093;

  public static final int auth_sdk_message_15_type = 0x7f0f0094;

  /**
   * The qr_ names come after every numbered code, because digits (48 to 57) sort below every
   * lowercase letter. This entry takes index 0x95, that is 149.
   */
  public static final int auth_sdk_message_qr_expired = 0x7f0f0095;

  /**
   * Under the prefix rule, qr_expired comes before qr_expired_sub, giving indexes 0x95 and 0x96,
   * that is 149 and 150.
   */
  public static final int auth_sdk_message_qr_expired_sub = 0x7f0f0096;

  public static final int auth_sdk_message_qr_login_success = 0x7f0f0097;

  public static final int auth_sdk_message_qr_refresh = 0x7f0f0098;

  public static final int auth_sdk_message_qr_scaned = 0x7f0f0099;

  public static final int auth_sdk_message_qr_scaned_sub = 0x7f0f009a;

  /**
   * Index 0x9b is 9 × 16 + 11 = 155, and the full value as a signed int is 2131689472 + 155 =
   * 2131689627.
   */
  public static final int begin_chat = 0x7f0f009b;

  public static final int bind_phone_num = 0x7f0f009c;

  public static final int bind_success = 0x7f0f009d;

  public static final int birthday = 0x7f0f009e;

  public static final int black_list = 0x7f0f009f;

  public static final int black_list_send_tip = 0x7f0f00a0;

  public static final int black_list_tip = 0x7f0f00a1;

  public static final int bottom_sheet_behavior = 0x7f0f00a2;

  /**
   * The three brvah_ names run from 0xa3 to 0xa5, that is 163 to 165. Within them, load_end and
   * load_failed come before loading because '_' (95) is lower than 'i' (105).
   */
  public static final int brvah_load_end = 0x7f0f00a3;

  public static final int brvah_load_failed = 0x7f0f00a4;

  public static final int brvah_loading = 0x7f0f00a5;

  public static final int btn_text_send = 0x7f0f00a6;

  public static final int btn_text_speak = 0x7f0f00a7;

  public static final int button_back = 0x7f0f00a8;

  public static final int button_ok = 0x7f0f00a9;

  public static final int button_original = 0x7f0f00aa;

  public static final int button_preview = 0x7f0f00ab;

  public static final int button_sure = 0x7f0f00ac;

  public static final int button_sure_default = 0x7f0f00ad;

  /**
   * The value here is 0x7f0f00ae, so the entry index is 10 × 16 + 14 = 174.
   */
  public static final int cancel = 0x7f0f00ae;

  public static final int cancel_follow_failure = 0x7f0f00af;

  public static final int cancel_follow_success = 0x7f0f00b0;

  public static final int cancel_global_top = 0x7f0f00b1;

  public static final int cancel_recommend = 0x7f0f00b2;

  public static final int cancel_sort_top = 0x7f0f00b3;

  public static final int cancel_team_admin = 0x7f0f00b4;

  /**
   * The kb suffix sorts before the mb suffix because 'k' (107) is lower than 'm' (109), so the two
   * take indexes 0xb5 and 0xb6, that is 181 and 182.
   */
  public static final int capture_video_size_in_kb = 0x7f0f00b5;

  public static final int capture_video_size_in_mb = 0x7f0f00b6;

  public static final int category_edit = 0x7f0f00b7;

  public static final int category_list = 0x7f0f00b8;

  public static final int change = 0x7f0f00b9;

  public static final int change_channel_order = 0x7f0f00ba;

  public static final int change_diamond_coin = 0x7f0f00bb;

  public static final int change_psd_tips = 0x7f0f00bc;

  public static final int change_pwd = 0x7f0f00bd;

  public static final int change_rule = 0x7f0f00be;

  public static final int change_sort = 0x7f0f00bf;

  public static final int change_to_topic = 0x7f0f00c0;

  public static final int change_topic = 0x7f0f00c1;

  public static final int character_counter_pattern = 0x7f0f00c2;

  public static final int chat_msg = 0x7f0f00c3;

  public static final int choose = 0x7f0f00c4;

  public static final int choose_from_photo_album = 0x7f0f00c5;

  /**
   * This bare name comes before every circle_ name under the prefix rule. Its index is 0xc6, that
   * is 198.
   */
  public static final int circle = 0x7f0f00c6;

  public static final int circle_category_sort = 0x7f0f00c7;

  public static final int circle_desc = 0x7f0f00c8;

  public static final int circle_detail_attention = 0x7f0f00c9;

  public static final int circle_detail_thread_inner = 0x7f0f00ca;

  public static final int circle_info_manage_firstpage = 0x7f0f00cb;

  /**
   * This name comes before circle_jointype because, after "circle_join", '_' (95) is lower than
   * 't' (116). Both names stay distinct fields with distinct ids, 0xcc and 0xcd.
   */
  public static final int circle_join_type = 0x7f0f00cc;

  public static final int circle_jointype = 0x7f0f00cd;

  public static final int circle_logo = 0x7f0f00ce;

  public static final int circle_main_push_failure = 0x7f0f00cf;

  public static final int circle_manage = 0x7f0f00d0;

  public static final int circle_member = 0x7f0f00d1;

  public static final int circle_member_number = 0x7f0f00d2;

  public static final int circle_my_context_sort = 0x7f0f00d3;

  public static final int circle_name = 0x7f0f00d4;

  public static final int circle_nickname = 0x7f0f00d5;

  public static final int circle_notice_issue = 0x7f0f00d6;

  public static final int circle_notice_issue_des = 0x7f0f00d7;

  public static final int circle_notice_issue_hint = 0x7f0f00d8;

  public static final int circle_of_friend = 0x7f0f00d9;

  /**
   * The name is used as it stands. Its place follows circle_of_friend because, after "circle_o",
   * 'f' (102) is lower than 't' (116), which gives index 0xda, that is 218.
   */
  public static final int circle_other_pepple_main = 0x7f0f00da;

  public static final int circle_other_pepple_more = 0x7f0f00db;

  public static final int circle_other_pepple_private_letter = 0x7f0f00dc;

  public static final int circle_other_pepple_title = 0x7f0f00dd;

  public static final int circle_style_edit = 0x7f0f00de;

  public static final int circle_style_nav_title = 0x7f0f00df;

  public static final int circle_style_tag = 0x7f0f00e0;

  public static final int circle_style_tv_des = 0x7f0f00e1;

  public static final int circle_style_tv_msg_num = 0x7f0f00e2;

  public static final int circle_style_tv_name = 0x7f0f00e3;

  public static final int circle_style_tv_stick = 0x7f0f00e4;

  public static final int circle_style_tv_text = 0x7f0f00e5;

  public static final int circle_style_tv_time = 0x7f0f00e6;

  public static final int circle_style_tv_title = 0x7f0f00e7;

  public static final int circle_theme_color = 0x7f0f00e8;

  /**
   * This name follows circle_theme_color because the third characters differ and 'i' (105) is
   * lower than 'e'... rather, "ci" and "cl" differ at the second character, where 'i' (105) is
   * lower than 'l' (108). Its index is 0xe9, that is 233.
   */
  public static final int clear_empty = 0x7f0f00e9;

  public static final int click_set = 0x7f0f00ea;

  public static final int close_message_notification = 0x7f0f00eb;

  public static final int close_wornning = 0x7f0f00ec;

  public static final int collect = 0x7f0f00ed;

  /**
   * The com_ names come after collect because the third characters differ and 'l' (108) is lower
   * than 'm' (109). This group starts at 0xee, that is 238.
   */
  public static final int com_alibc_auth_actiivty_auth_ok = 0x7f0f00ee;

  public static final int com_alibc_auth_actiivty_cancel = 0x7f0f00ef;

  public static final int com_alibc_auth_actiivty_get = 0x7f0f00f0;

  public static final int com_taobao_nb_sdk_loading_progress_message = 0x7f0f00f1;

  public static final int com_taobao_tae_sdk_alert_message = 0x7f0f00f2;

  public static final int com_taobao_tae_sdk_authorize_title = 0x7f0f00f3;

  public static final int com_taobao_tae_sdk_bind_title = 0x7f0f00f4;

  public static final int com_taobao_tae_sdk_confirm = 0x7f0f00f5;

  public static final int com_taobao_tae_sdk_confirm_cancel = 0x7f0f00f6;

  public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f0f00f7;

  public static final int com_taobao_tae_sdk_logout_fail_message = 0x7f0f00f8;

  public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f0f00f9;

  public static final int com_taobao_tae_sdk_ssl_error_info = 0x7f0f00fa;

  public static final int com_taobao_tae_sdk_ssl_error_title = 0x7f0f00fb;

  public static final int com_taobao_tae_sdk_system_exception = 0x7f0f00fc;

  /**
   * This name ranks after every com_ name, since after "com", '_' (95) is lower than 'e' (101).
   * Its index is 0xfd, that is 253.
   */
  public static final int come_from_circle = 0x7f0f00fd;

  public static final int comment = 0x7f0f00fe;

  /**
   * Index 0xff, that is 255, is the largest value that fits in the low byte. The next entry
   * carries into the second byte of the 16-bit index.
   */
  public static final int comment_at = 0x7f0f00ff;

  /**
   * At 0x7f0f0100 the low byte wraps to 0x00 and a carry moves into the next byte, giving index
   * 256. The package byte 0x7f and the type byte 0x0f stay the same.
   */
  public static final int comment_detail = 0x7f0f0100;

  public static final int comment_dialog_copy = 0x7f0f0101;

  public static final int comment_dialog_edit_hint = 0x7f0f0102;

  public static final int comment_dialog_edit_hint_short = 0x7f0f0103;

  public static final int comment_dialog_reply = 0x7f0f0104;

  public static final int comment_dialog_report = 0x7f0f0105;

  public static final int comment_reply = 0x7f0f0106;

  public static final int comment_reply_new = 0x7f0f0107;

  /**
   * This name follows the comment names because "comme" and "commo" differ at the fifth character,
   * and 'e' (101) is lower than 'o' (111). Its index is 0x108, that is 264.
   */
  public static final int commodity = 0x7f0f0108;

  public static final int common_concern = 0x7f0f0109;

  public static final int common_extreact = 0x7f0f010a;

  public static final int common_questions = 0x7f0f010b;

  public static final int concern = 0x7f0f010c;

  public static final int concern_more = 0x7f0f010d;

  public static final int confirm = 0x7f0f010e;

  public static final int connect_vedio_device_fail = 0x7f0f010f;

  public static final int contact_selector = 0x7f0f0110;

  public static final int copy = 0x7f0f0111;

  public static final int copy_has_blank = 0x7f0f0112;

  public static final int copy_id = 0x7f0f0113;

  public static final int copy_link = 0x7f0f0114;

  /**
   * The value here is 0x7f0f0115, so the entry index is 0x115, that is 256 + 16 + 5 = 277.
   */
  public static final int create = 0x7f0f0115;

  public static final int create_group = 0x7f0f0116;

  public static final int create_normal_team = 0x7f0f0117;

  public static final int create_team_failed = 0x7f0f0118;

  public static final int create_team_success = 0x7f0f0119;

  public static final int crop = 0x7f0f011a;

  public static final int data_stat = 0x7f0f011b;

  /**
   * Under the prefix rule, delete_ sorts before delete_has_blank, at indexes 0x11c and 0x11d, that
   * is 284 and 285.
   */
  public static final int delete_ = 0x7f0f011c;

  public static final int delete_has_blank = 0x7f0f011d;

  public static final int desc = 0x7f0f011e;

  public static final int dialog_user_bind_phone_commit = 0x7f0f011f;

  public static final int dialog_user_bind_phone_title = 0x7f0f0120;

  public static final int dialog_user_loginout_success = 0x7f0f0121;

  public static final int diamond_mall = 0x7f0f0122;

  public static final int diamond_manager = 0x7f0f0123;

  public static final int diamond_rule = 0x7f0f0124;

  public static final int dismiss_team = 0x7f0f0125;

  public static final int dismiss_team_failed = 0x7f0f0126;

  public static final int dismiss_team_success = 0x7f0f0127;

  public static final int download_picture_fail = 0x7f0f0128;

  public static final int download_progress_description = 0x7f0f0129;

  public static final int download_video = 0x7f0f012a;

  public static final int download_video_fail = 0x7f0f012b;

  public static final int drop_out = 0x7f0f012c;

  /**
   * The name is used as it stands. It follows drop_out because their second characters differ and
   * 'r' (114) is lower than 'z' (122). Its index is 0x12d, that is 301.
   */
  public static final int dzhqzmk = 0x7f0f012d;

  public static final int each_other = 0x7f0f012e;

  public static final int edit = 0x7f0f012f;

  public static final int edit_post = 0x7f0f0130;

  public static final int edit_profile = 0x7f0f0131;

  public static final int edit_sort = 0x7f0f0132;

  public static final int edit_topic = 0x7f0f0133;

  public static final int email = 0x7f0f0134;

  /**
   * This bare name precedes the six empty_ names that follow it, so they take indexes 0x135
   * through 0x13c, that is 309 to 316.
   */
  public static final int empty = 0x7f0f0135;

  public static final int empty_net_hint = 0x7f0f0136;

  public static final int empty_net_loadding = 0x7f0f0137;

  public static final int empty_net_no_data = 0x7f0f0138;

  public static final int empty_net_nonet = 0x7f0f0139;

  public static final int empty_net_retry = 0x7f0f013a;

  public static final int empty_no_data = 0x7f0f013b;

  public static final int empty_text = 0x7f0f013c;

  public static final int error_file_type = 0x7f0f013d;

  public static final int error_over_count = 0x7f0f013e;

  public static final int error_over_original_count = 0x7f0f013f;

  public static final int error_over_original_size = 0x7f0f0140;

  public static final int error_type_conflict = 0x7f0f0141;

  public static final int et_address = 0x7f0f0142;

  public static final int et_detail_address = 0x7f0f0143;

  public static final int et_receipter = 0x7f0f0144;

  public static final int et_remark = 0x7f0f0145;

  public static final int exit_group = 0x7f0f0146;

  /**
   * The exo_ names come after exit_group because, at the third character, 'i' (105) is lower than
   * 'o' (111). This first entry takes index 0x147, that is 327.
   */
  public static final int exo_controls_fastforward_description = 0x7f0f0147;

  public static final int exo_controls_fullscreen_description = 0x7f0f0148;

  public static final int exo_controls_next_description = 0x7f0f0149;

  public static final int exo_controls_pause_description = 0x7f0f014a;

  public static final int exo_controls_play_description = 0x7f0f014b;

  public static final int exo_controls_previous_description = 0x7f0f014c;

  public static final int exo_controls_repeat_all_description = 0x7f0f014d;

  public static final int exo_controls_repeat_off_description = 0x7f0f014e;

  public static final int exo_controls_repeat_one_description = 0x7f0f014f;

  public static final int exo_controls_rewind_description = 0x7f0f0150;

  public static final int exo_controls_shuffle_description = 0x7f0f0151;

  public static final int exo_controls_stop_description = 0x7f0f0152;

  /**
   * The exo_download_ names follow the exo_controls_ names because 'c' (99) is lower than 'd'
   * (100). This one takes index 0x153, that is 339.
   */
  public static final int exo_download_completed = 0x7f0f0153;

  public static final int exo_download_description = 0x7f0f0154;

  public static final int exo_download_downloading = 0x7f0f0155;

  public static final int exo_download_failed = 0x7f0f0156;

  public static final int exo_download_notification_channel_name = 0x7f0f0157;

  public static final int exo_download_removing = 0x7f0f0158;

  public static final int exo_item_list = 0x7f0f0159;

  public static final int exo_track_bitrate = 0x7f0f015a;

  public static final int exo_track_mono = 0x7f0f015b;

  public static final int exo_track_resolution = 0x7f0f015c;

  public static final int exo_track_selection_auto = 0x7f0f015d;

  public static final int exo_track_selection_none = 0x7f0f015e;

  public static final int exo_track_selection_title_audio = 0x7f0f015f;

  public static final int exo_track_selection_title_text = 0x7f0f0160;

  public static final int exo_track_selection_title_video = 0x7f0f0161;

  public static final int exo_track_stereo = 0x7f0f0162;

  public static final int exo_track_surround = 0x7f0f0163;

  /**
   * This name comes after exo_track_surround under the prefix rule, and it comes before the
   * _7_point_1 name because '5' (53) is lower than '7' (55). That gives indexes 0x163, 0x164 and
   * 0x165.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f0f0164;

  public static final int exo_track_surround_7_point_1 = 0x7f0f0165;

  public static final int exo_track_unknown = 0x7f0f0166;

  public static final int expand = 0x7f0f0167;

  /**
   * The value here is 0x7f0f0168, so the entry index is 0x168, that is 360. As a signed int the
   * full value is 2131689832.
   */
  public static final int fans = 0x7f0f0168;

  public static final int female = 0x7f0f0169;

  public static final int file_transfer_state_downloaded = 0x7f0f016a;

  public static final int file_transfer_state_undownload = 0x7f0f016b;

  public static final int find_more_circle = 0x7f0f016c;

  public static final int finish = 0x7f0f016d;

  public static final int follow_failure = 0x7f0f016e;

  public static final int follow_success = 0x7f0f016f;

  public static final int format_mylocation = 0x7f0f0170;

  public static final int forward_to_person = 0x7f0f0171;

  public static final int forward_to_team = 0x7f0f0172;

  public static final int friends_map_navigation_web = 0x7f0f0173;

  /**
   * This name comes before gallery_invalid because '_' (95) is lower than 'a' (97), and that puts
   * it at index 0x174, that is 372.
   */
  public static final int g_change = 0x7f0f0174;

  public static final int g_coin_tips = 0x7f0f0175;

  public static final int gallery_invalid = 0x7f0f0176;

  /**
   * The name is used as it stands. It follows gallery_invalid because their second characters
   * differ and 'a' (97) is lower than 'd' (100). Its index is 0x177, that is 375.
   */
  public static final int gdjh = 0x7f0f0177;

  public static final int gender = 0x7f0f0178;

  public static final int generate_save_failure = 0x7f0f0179;

  public static final int generate_save_success = 0x7f0f017a;

  public static final int get_imei = 0x7f0f017b;

  public static final int get_more = 0x7f0f017c;

  public static final int get_price = 0x7f0f017d;

  /**
   * This name comes before the gfan_ names, since after "gf", '_' (95) is lower than 'a' (97). Its
   * index is 0x17e, that is 382.
   */
  public static final int gf_raffle = 0x7f0f017e;

  public static final int gf_raffle_has_applied_for = 0x7f0f017f;

  public static final int gfan_carefully = 0x7f0f0180;

  public static final int gfan_change = 0x7f0f0181;

  public static final int gfan_evaluation = 0x7f0f0182;

  public static final int gfan_only_price = 0x7f0f0183;

  public static final int gfan_price = 0x7f0f0184;

  public static final int gfan_short_review = 0x7f0f0185;

  public static final int gfan_short_review_2 = 0x7f0f0186;

  public static final int give_up_affirm = 0x7f0f0187;

  public static final int give_up_goon = 0x7f0f0188;

  public static final int give_up_message = 0x7f0f0189;

  public static final int give_up_title = 0x7f0f018a;

  public static final int gkqzhzxy = 0x7f0f018b;

  public static final int gkqzysmqy = 0x7f0f018c;

  public static final int gksq = 0x7f0f018d;

  public static final int global_top = 0x7f0f018e;

  public static final int gltx = 0x7f0f018f;

  public static final int glzdht = 0x7f0f0190;

  public static final int go_to_see = 0x7f0f0191;

  public static final int good_goods = 0x7f0f0192;

  public static final int good_goods_jd = 0x7f0f0193;

  /**
   * The value here is 0x7f0f0194, so the entry index is 0x194, that is 256 + 144 + 4 = 404.
   */
  public static final int group_ban_send = 0x7f0f0194;

  public static final int group_chat = 0x7f0f0195;

  public static final int group_list = 0x7f0f0196;

  public static final int group_manage = 0x7f0f0197;

  public static final int group_members = 0x7f0f0198;

  public static final int group_name = 0x7f0f0199;

  public static final int group_setting = 0x7f0f019a;

  public static final int group_user_num = 0x7f0f019b;

  public static final int group_users = 0x7f0f019c;

  public static final int groupchat_usernum = 0x7f0f019d;

  public static final int has_collect = 0x7f0f019e;

  public static final int has_ready_attention = 0x7f0f019f;

  public static final int head = 0x7f0f01a0;

  public static final int head_update_failed = 0x7f0f01a1;

  public static final int head_update_success = 0x7f0f01a2;

  /**
   * The value here is 0x7f0f01a3, so the entry index is 0x1a3, that is 419.
   */
  public static final int hello_blank_fragment = 0x7f0f01a3;

  public static final int history = 0x7f0f01a4;

  public static final int home_about_item_my_circle = 0x7f0f01a5;

  public static final int home_recommend_more = 0x7f0f01a6;

  public static final int home_recommend_not_join = 0x7f0f01a7;

  public static final int home_topic_more = 0x7f0f01a8;

  public static final int hot_circle = 0x7f0f01a9;

  public static final int hot_thing = 0x7f0f01aa;

  public static final int hot_topic = 0x7f0f01ab;

  public static final int htssqz = 0x7f0f01ac;

  public static final int idcard = 0x7f0f01ad;

  public static final int ijkplayer_dummy = 0x7f0f01ae;

  public static final int iknow = 0x7f0f01af;

  public static final int im_choose_video = 0x7f0f01b0;

  public static final int im_choose_video_file_size_too_large = 0x7f0f01b1;

  public static final int image_compressed_size = 0x7f0f01b2;

  public static final int image_show_error = 0x7f0f01b3;

  public static final int incom_detail = 0x7f0f01b4;

  public static final int init_success = 0x7f0f01b5;

  public static final int input_account = 0x7f0f01b6;

  public static final int input_panel_file = 0x7f0f01b7;

  public static final int input_panel_location = 0x7f0f01b8;

  public static final int input_panel_photo = 0x7f0f01b9;

  public static final int input_panel_take = 0x7f0f01ba;

  public static final int input_panel_video = 0x7f0f01bb;

  public static final int input_tb_commodity_name = 0x7f0f01bc;

  public static final int insert_test = 0x7f0f01bd;

  public static final int install_now = 0x7f0f01be;

  public static final int inter_msg = 0x7f0f01bf;

  public static final int interact_manage = 0x7f0f01c0;

  public static final int invate_add_circle = 0x7f0f01c1;

  public static final int invite_member = 0x7f0f01c2;

  public static final int invite_member_failed = 0x7f0f01c3;

  public static final int invite_member_success = 0x7f0f01c4;

  public static final int is_send_image = 0x7f0f01c5;

  public static final int is_send_multi_image = 0x7f0f01c6;

  public static final int is_send_video = 0x7f0f01c7;

  public static final int jbgyh = 0x7f0f01c8;

  public static final int jbly = 0x7f0f01c9;

  public static final int jewel_tips = 0x7f0f01ca;

  public static final int join_person = 0x7f0f01cb;

  public static final int jrqzbxtx = 0x7f0f01cc;

  public static final int jump_ad = 0x7f0f01cd;

  public static final int jump_login = 0x7f0f01ce;

  public static final int kepler_check_net = 0x7f0f01cf;

  /**
   * The value here is 0x7f0f01d0, so the entry index is 0x1d0, that is 464. The two like names
   * that follow it under the prefix rule sit beside it.
   */
  public static final int like = 0x7f0f01d0;

  public static final int like_collection = 0x7f0f01d1;

  public static final int llgx = 0x7f0f01d2;

  public static final int load_end = 0x7f0f01d3;

  public static final int load_failed = 0x7f0f01d4;

  public static final int load_no_data = 0x7f0f01d5;

  public static final int load_now = 0x7f0f01d6;

  public static final int loading = 0x7f0f01d7;

  public static final int location_address_fail = 0x7f0f01d8;

  public static final int location_address_unkown = 0x7f0f01d9;

  public static final int location_info = 0x7f0f01da;

  public static final int location_loading = 0x7f0f01db;

  public static final int location_map = 0x7f0f01dc;

  public static final int location_navigate = 0x7f0f01dd;

  public static final int location_open_map_error = 0x7f0f01de;

  public static final int login_bind = 0x7f0f01df;

  public static final int login_bind_phone = 0x7f0f01e0;

  public static final int login_bind_tips = 0x7f0f01e1;

  public static final int login_forget_pwd = 0x7f0f01e2;

  /**
   * The six login_hint_tips_ names use two-digit suffixes, 01 to 06, so character order and
   * numeric order agree. They take indexes 0x1e3 to 0x1e8, that is 483 to 488.
   */
  public static final int login_hint_tips_01 = 0x7f0f01e3;

  public static final int login_hint_tips_02 = 0x7f0f01e4;

  public static final int login_hint_tips_03 = 0x7f0f01e5;

  public static final int login_hint_tips_04 = 0x7f0f01e6;

  public static final int login_hint_tips_05 = 0x7f0f01e7;

  public static final int login_hint_tips_06 = 0x7f0f01e8;

  public static final int login_name = 0x7f0f01e9;

  public static final int login_phone_login = 0x7f0f01ea;

  public static final int login_third = 0x7f0f01eb;

  public static final int login_titile_old_psd = 0x7f0f01ec;

  public static final int login_title = 0x7f0f01ed;

  public static final int login_title_account = 0x7f0f01ee;

  public static final int login_verity = 0x7f0f01ef;

  public static final int login_waring_tips = 0x7f0f01f0;

  /**
   * This name follows every login_ name because, after "login", '_' (95) is lower than 'o' (111).
   * Its index is 0x1f1, that is 497.
   */
  public static final int loginout = 0x7f0f01f1;

  public static final int loginout_success = 0x7f0f01f2;

  public static final int look_all_order = 0x7f0f01f3;

  public static final int look_more = 0x7f0f01f4;

  public static final int look_more_circle_friend = 0x7f0f01f5;

  public static final int look_more_group_members = 0x7f0f01f6;

  public static final int look_more_no_narrow = 0x7f0f01f7;

  public static final int look_number_reply = 0x7f0f01f8;

  public static final int look_persom_number = 0x7f0f01f9;

  public static final int look_video_fail = 0x7f0f01fa;

  public static final int look_video_fail_try_again = 0x7f0f01fb;

  public static final int lucky_lottery = 0x7f0f01fc;

  public static final int main_circle_login = 0x7f0f01fd;

  public static final int main_item_comment = 0x7f0f01fe;

  /**
   * Index 0x1ff, that is 511, fills the lowest nine bits of the entry index. The next name causes
   * another carry.
   */
  public static final int main_msg_list_clear_sticky_on_top = 0x7f0f01ff;

  /**
   * At 0x7f0f0200 the index reaches 512, that is 2 × 256. The high two bytes stay 0x7f0f, as they
   * do for every id in this class.
   */
  public static final int main_msg_list_delete_chatting = 0x7f0f0200;

  public static final int main_msg_list_sticky_on_top = 0x7f0f0201;

  public static final int make_image = 0x7f0f0202;

  public static final int male = 0x7f0f0203;

  public static final int manager_setting = 0x7f0f0204;

  public static final int medal_center = 0x7f0f0205;

  public static final int media_track = 0x7f0f0206;

  public static final int memory_out = 0x7f0f0207;

  public static final int menu = 0x7f0f0208;

  public static final int mes_title = 0x7f0f0209;

  /**
   * This bare name precedes the message_ names under the prefix rule, at index 0x20a, that is 522.
   */
  public static final int message = 0x7f0f020a;

  public static final int message_history_query = 0x7f0f020b;

  public static final int message_info = 0x7f0f020c;

  public static final int message_notice = 0x7f0f020d;

  public static final int message_notification = 0x7f0f020e;

  public static final int message_search_no_result = 0x7f0f020f;

  public static final int mine_all_attention = 0x7f0f0210;

  public static final int mine_as_gf_private = 0x7f0f0211;

  public static final int mine_as_gf_servuce = 0x7f0f0212;

  public static final int mine_as_gf_update = 0x7f0f0213;

  public static final int mine_bean_vermicelli = 0x7f0f0214;

  public static final int mine_collect = 0x7f0f0215;

  public static final int mine_gf_advise = 0x7f0f0216;

  public static final int mine_gf_as_app = 0x7f0f0217;

  public static final int mine_gf_as_gf = 0x7f0f0218;

  public static final int mine_gf_browse_set = 0x7f0f0219;

  public static final int mine_gf_clear_cache = 0x7f0f021a;

  /**
   * This name follows mine_gf_clear_cache because it extends that name, which gives indexes 0x21a
   * and 0x21b, that is 538 and 539.
   */
  public static final int mine_gf_clear_cache_num = 0x7f0f021b;

  public static final int mine_gf_drafts = 0x7f0f021c;

  public static final int mine_gf_hearten = 0x7f0f021d;

  public static final int mine_gf_log_out = 0x7f0f021e;

  public static final int mine_gf_my_issue = 0x7f0f021f;

  public static final int mine_gf_praise_num = 0x7f0f0220;

  public static final int mine_gf_price_set = 0x7f0f0221;

  public static final int mine_gf_push_msg_set = 0x7f0f0222;

  public static final int mine_gf_safety = 0x7f0f0223;

  public static final int mine_gf_setting_advise = 0x7f0f0224;

  public static final int mine_gf_setting_advise_desc = 0x7f0f0225;

  public static final int mine_gf_setting_black_list = 0x7f0f0226;

  public static final int mine_gf_setting_browse = 0x7f0f0227;

  public static final int mine_gf_setting_crash = 0x7f0f0228;

  public static final int mine_gf_setting_issue = 0x7f0f0229;

  public static final int mine_gf_setting_nav_title = 0x7f0f022a;

  public static final int mine_gf_setting_notice_push = 0x7f0f022b;

  public static final int mine_gf_setting_privacy_set = 0x7f0f022c;

  /**
   * This name extends mine_gf_setting_privacy_set, so it takes the next index, 0x22d, that is 557.
   */
  public static final int mine_gf_setting_privacy_set_refuse_stranger_letter_hint = 0x7f0f022d;

  public static final int mine_gf_setting_push_msg = 0x7f0f022e;

  public static final int mine_gf_setting_push_msg_interact_push = 0x7f0f022f;

  public static final int mine_gf_setting_push_msg_name_inform = 0x7f0f0230;

  public static final int mine_gf_setting_push_msg_notification = 0x7f0f0231;

  public static final int mine_gf_setting_push_msg_take_info_circle_push = 0x7f0f0232;

  public static final int mine_gf_setting_push_msg_take_push = 0x7f0f0233;

  /**
   * Under the prefix rule, this name follows mine_gf_setting_push_msg_take_push and comes before
   * mine_gf_setting_push_msg_warn, because 't' (116) is lower than 'w' (119).
   */
  public static final int mine_gf_setting_push_msg_take_push_warn = 0x7f0f0234;

  public static final int mine_gf_setting_push_msg_warn = 0x7f0f0235;

  public static final int mine_gf_setting_refuse_stranger_letter = 0x7f0f0236;

  public static final int mine_gf_setting_scene = 0x7f0f0237;

  public static final int mine_gf_setting_suggest = 0x7f0f0238;

  public static final int mine_gf_user_gb = 0x7f0f0239;

  public static final int mine_gf_user_gb_num = 0x7f0f023a;

  public static final int mine_golden_diamond_convert = 0x7f0f023b;

  public static final int mine_golden_diamond_earnings = 0x7f0f023c;

  public static final int mine_golden_diamond_my = 0x7f0f023d;

  public static final int mine_golden_diamond_task_title = 0x7f0f023e;

  public static final int mine_golden_diamond_title = 0x7f0f023f;

  public static final int mine_golden_diamond_today = 0x7f0f0240;

  public static final int mine_golden_diamond_wait = 0x7f0f0241;

  public static final int mine_my_circle = 0x7f0f0242;

  public static final int mine_my_user_msg = 0x7f0f0243;

  public static final int mine_my_wallet = 0x7f0f0244;

  public static final int mine_phone_commit_edit = 0x7f0f0245;

  public static final int mine_phone_commit_hint = 0x7f0f0246;

  public static final int mine_pop_cancel = 0x7f0f0247;

  public static final int mine_pop_del = 0x7f0f0248;

  public static final int mine_pop_edit = 0x7f0f0249;

  public static final int mine_pop_set_lock = 0x7f0f024a;

  public static final int mine_pop_title = 0x7f0f024b;

  public static final int mine_pop_update_classify = 0x7f0f024c;

  public static final int mine_pop_update_topic = 0x7f0f024d;

  public static final int mine_setting_my_phone = 0x7f0f024e;

  public static final int mine_task_desc = 0x7f0f024f;

  public static final int mine_task_tab = 0x7f0f0250;

  public static final int mine_topic = 0x7f0f0251;

  public static final int mine_update_birthday = 0x7f0f0252;

  public static final int mine_update_gf_id = 0x7f0f0253;

  public static final int mine_update_head_portrait = 0x7f0f0254;

  public static final int mine_update_location = 0x7f0f0255;

  public static final int mine_update_re_time = 0x7f0f0256;

  public static final int mine_update_sex = 0x7f0f0257;

  public static final int mine_update_sing = 0x7f0f0258;

  public static final int mine_update_user_name = 0x7f0f0259;

  public static final int mine_update_user_sign = 0x7f0f025a;

  public static final int mine_user_not_circle = 0x7f0f025b;

  public static final int mine_warn_please_user_name = 0x7f0f025c;

  public static final int mine_warn_please_user_sing = 0x7f0f025d;

  public static final int mine_warn_user_name = 0x7f0f025e;

  public static final int mine_warn_user_save = 0x7f0f025f;

  /**
   * This name follows every mine_ name because "mine" and "minu" differ at the fourth character,
   * and 'e' (101) is lower than 'u' (117). Its index is 0x260, that is 608.
   */
  public static final int minute = 0x7f0f0260;

  public static final int more_operating = 0x7f0f0261;

  public static final int more_topic = 0x7f0f0262;

  public static final int most_hot = 0x7f0f0263;

  public static final int most_new = 0x7f0f0264;

  public static final int msg_camera_framework_bug = 0x7f0f0265;

  public static final int msg_mall = 0x7f0f0266;

  public static final int msg_notice = 0x7f0f0267;

  public static final int msg_tv_push = 0x7f0f0268;

  public static final int multi_image_compressed_size = 0x7f0f0269;

  public static final int multiple = 0x7f0f026a;

  public static final int mute_msg = 0x7f0f026b;

  public static final int my_card = 0x7f0f026c;

  public static final int my_concerned = 0x7f0f026d;

  public static final int my_content = 0x7f0f026e;

  public static final int my_context_lock = 0x7f0f026f;

  public static final int my_g_coin = 0x7f0f0270;

  public static final int my_gb_account = 0x7f0f0271;

  public static final int my_gb_go_conversion = 0x7f0f0272;

  public static final int my_gcoin = 0x7f0f0273;

  public static final int my_location = 0x7f0f0274;

  public static final int my_order = 0x7f0f0275;

  public static final int my_order_time_tip = 0x7f0f0276;

  public static final int my_phone_edit = 0x7f0f0277;

  public static final int my_phone_ensure = 0x7f0f0278;

  public static final int my_phone_rate = 0x7f0f0279;

  public static final int my_phone_type_name = 0x7f0f027a;

  public static final int my_phone_use_ing = 0x7f0f027b;

  public static final int my_product_library_act_name = 0x7f0f027c;

  public static final int my_product_library_act_text = 0x7f0f027d;

  public static final int my_product_library_beat = 0x7f0f027e;

  public static final int my_product_library_beat_percent = 0x7f0f027f;

  public static final int my_product_library_beat_user = 0x7f0f0280;

  public static final int my_product_library_gf_phone_total_list = 0x7f0f0281;

  public static final int my_product_library_gf_play_phone_total_list = 0x7f0f0282;

  public static final int my_product_library_local_tyrant = 0x7f0f0283;

  public static final int my_product_library_my_comment = 0x7f0f0284;

  public static final int my_product_library_my_comment_hint = 0x7f0f0285;

  public static final int my_product_library_phone_grade = 0x7f0f0286;

  public static final int my_product_library_phone_grade_stars = 0x7f0f0287;

  public static final int my_product_library_phone_screen = 0x7f0f0288;

  public static final int my_product_library_publish = 0x7f0f0289;

  public static final int my_product_library_service = 0x7f0f028a;

  public static final int my_product_library_title = 0x7f0f028b;

  public static final int my_product_library_ver = 0x7f0f028c;

  public static final int my_role = 0x7f0f028d;

  public static final int my_team_card = 0x7f0f028e;

  public static final int name = 0x7f0f028f;

  /**
   * The name is used as it stands. It follows name because their second characters differ and 'a'
   * (97) is lower than 'd' (100). Its index is 0x290, that is 656.
   */
  public static final int ndsfxxybjm = 0x7f0f0290;

  public static final int network_is_not_available = 0x7f0f0291;

  public static final int new_product = 0x7f0f0292;

  public static final int new_psd = 0x7f0f0293;

  public static final int new_psd_ok = 0x7f0f0294;

  public static final int next_step = 0x7f0f0295;

  public static final int nhmyszxgj = 0x7f0f0296;

  public static final int nickname = 0x7f0f0297;

  public static final int nickname_empty = 0x7f0f0298;

  public static final int no_net = 0x7f0f0299;

  public static final int no_normal_team = 0x7f0f029a;

  public static final int no_permission = 0x7f0f029b;

  public static final int no_reply_put_reply = 0x7f0f029c;

  public static final int no_team = 0x7f0f029d;

  public static final int no_url = 0x7f0f029e;

  public static final int normal_team = 0x7f0f029f;

  public static final int normal_team_invalid_tip = 0x7f0f02a0;

  public static final int normal_team_name = 0x7f0f02a1;

  public static final int normal_team_not_exist = 0x7f0f02a2;

  public static final int not_allow_empty = 0x7f0f02a3;

  public static final int not_login = 0x7f0f02a4;

  public static final int not_support = 0x7f0f02a5;

  public static final int notification = 0x7f0f02a6;

  public static final int notification_msg = 0x7f0f02a7;

  public static final int now_allow_space = 0x7f0f02a8;

  public static final int nrgl = 0x7f0f02a9;

  /**
   * These five names follow character order, not numeric order: num100, num1000, num200, num2000,
   * num500. They take indexes 0x2aa to 0x2ae, that is 682 to 686. So num1000 sits between num100
   * and num200.
   */
  public static final int num100 = 0x7f0f02aa;

  public static final int num1000 = 0x7f0f02ab;

  public static final int num200 = 0x7f0f02ac;

  public static final int num2000 = 0x7f0f02ad;

  public static final int num500 = 0x7f0f02ae;

  /**
   * The value here is 0x7f0f02af, so the entry index is 0x2af, that is 687.
   */
  public static final int ok = 0x7f0f02af;

  public static final int onekey_open = 0x7f0f02b0;

  public static final int onekey_taobao_auth = 0x7f0f02b1;

  public static final int only_see_have_quan = 0x7f0f02b2;

  public static final int open_gfan = 0x7f0f02b3;

  public static final int open_in_brower = 0x7f0f02b4;

  public static final int open_lottery = 0x7f0f02b5;

  public static final int order = 0x7f0f02b6;

  public static final int order_detail = 0x7f0f02b7;

  public static final int order_detail_jd_tips = 0x7f0f02b8;

  public static final int order_detail_tips = 0x7f0f02b9;

  public static final int order_info = 0x7f0f02ba;

  public static final int other = 0x7f0f02bb;

  public static final int other_app_open = 0x7f0f02bc;

  public static final int over_team_capacity = 0x7f0f02bd;

  public static final int over_team_member_capacity = 0x7f0f02be;

  public static final int overall_rating = 0x7f0f02bf;

  /**
   * The value here is 0x7f0f02c0, so the entry index is 0x2c0, that is 704, which is 11 × 64.
   */
  public static final int password_toggle_content_description = 0x7f0f02c0;

  public static final int path_password_eye = 0x7f0f02c1;

  public static final int path_password_eye_mask_strike_through = 0x7f0f02c2;

  public static final int path_password_eye_mask_visible = 0x7f0f02c3;

  public static final int path_password_strike_through = 0x7f0f02c4;

  public static final int permiss_location_content = 0x7f0f02c5;

  public static final int permiss_manage = 0x7f0f02c6;

  public static final int permiss_storage_content = 0x7f0f02c7;

  public static final int permiss_tip_desc = 0x7f0f02c8;

  public static final int permission_location = 0x7f0f02c9;

  public static final int permission_read_write = 0x7f0f02ca;

  public static final int phone = 0x7f0f02cb;

  public static final int phone_number = 0x7f0f02cc;

  public static final int phone_permiss = 0x7f0f02cd;

  public static final int photo_grid_capture = 0x7f0f02ce;

  public static final int photo_grid_video = 0x7f0f02cf;

  public static final int pic_and_video = 0x7f0f02d0;

  public static final int picker_image_album_empty = 0x7f0f02d1;

  public static final int picker_image_album_loading = 0x7f0f02d2;

  public static final int picker_image_error = 0x7f0f02d3;

  public static final int picker_image_exceed_max_image_select = 0x7f0f02d4;

  public static final int picker_image_folder = 0x7f0f02d5;

  public static final int picker_image_folder_info = 0x7f0f02d6;

  public static final int picker_image_preview = 0x7f0f02d7;

  public static final int picker_image_preview_original = 0x7f0f02d8;

  public static final int picker_image_preview_original_select = 0x7f0f02d9;

  public static final int picker_image_send = 0x7f0f02da;

  public static final int picker_image_send_select = 0x7f0f02db;

  /**
   * The picker_image_ names come before these because, after "picker", '_' (95) is lower than 'v'
   * (118). This first pickerview_ entry takes index 0x2dc, that is 732.
   */
  public static final int pickerview_cancel = 0x7f0f02dc;

  public static final int pickerview_day = 0x7f0f02dd;

  public static final int pickerview_hours = 0x7f0f02de;

  /**
   * The time units sort by letter, not by size, so minutes comes before month because 'i' (105) is
   * lower than 'o' (111). The sequence runs day, hours, minutes, month, seconds, submit, year.
   */
  public static final int pickerview_minutes = 0x7f0f02df;

  public static final int pickerview_month = 0x7f0f02e0;

  public static final int pickerview_seconds = 0x7f0f02e1;

  public static final int pickerview_submit = 0x7f0f02e2;

  public static final int pickerview_year = 0x7f0f02e3;

  public static final int picture_save_fail = 0x7f0f02e4;

  public static final int picture_save_to = 0x7f0f02e5;

  public static final int post_about_hint_link_title = 0x7f0f02e6;

  public static final int post_about_hint_link_url = 0x7f0f02e7;

  public static final int post_about_hint_search = 0x7f0f02e8;

  public static final int post_camera = 0x7f0f02e9;

  public static final int post_cancle = 0x7f0f02ea;

  public static final int post_edit_add_tag = 0x7f0f02eb;

  public static final int post_edit_content_hint = 0x7f0f02ec;

  public static final int post_edit_hint = 0x7f0f02ed;

  public static final int post_edit_insert_link = 0x7f0f02ee;

  public static final int post_edit_insert_link_cancle = 0x7f0f02ef;

  public static final int post_edit_insert_link_sure = 0x7f0f02f0;

  public static final int post_edit_location = 0x7f0f02f1;

  public static final int post_edit_pop_content_draft = 0x7f0f02f2;

  public static final int post_edit_pop_title_draft = 0x7f0f02f3;

  public static final int post_edit_title_hint = 0x7f0f02f4;

  public static final int post_hide_title = 0x7f0f02f5;

  public static final int post_hide_title_visb = 0x7f0f02f6;

  public static final int post_media = 0x7f0f02f7;

  public static final int post_media_record = 0x7f0f02f8;

  public static final int post_media_sure = 0x7f0f02f9;

  public static final int post_right_post = 0x7f0f02fa;

  public static final int post_select_circle = 0x7f0f02fb;

  public static final int posting_now = 0x7f0f02fc;

  public static final int price = 0x7f0f02fd;

  public static final int price_of_quan = 0x7f0f02fe;

  public static final int public_circle_apply = 0x7f0f02ff;

  /**
   * Index 0x300 is 3 × 256 = 768, and the full signed value is 2131689472 + 768 = 2131690240.
   */
  public static final int publish = 0x7f0f0300;

  public static final int publish_add_title = 0x7f0f0301;

  public static final int publish_circle_info = 0x7f0f0302;

  public static final int publish_comment = 0x7f0f0303;

  public static final int publish_hide_title = 0x7f0f0304;

  public static final int publish_title = 0x7f0f0305;

  public static final int publish_topic = 0x7f0f0306;

  public static final int pwd_login = 0x7f0f0307;

  public static final int pwd_next = 0x7f0f0308;

  /**
   * The name is used as it stands. It is the first name that begins with 'q', at index 0x309, that
   * is 777.
   */
  public static final int qbqljy = 0x7f0f0309;

  public static final int qlmczdsr = 0x7f0f030a;

  public static final int qq = 0x7f0f030b;

  public static final int qq_login = 0x7f0f030c;

  public static final int qsrjbly = 0x7f0f030d;

  public static final int qsrqlmc = 0x7f0f030e;

  public static final int qsrqlrs = 0x7f0f030f;

  public static final int qsrzssfzh = 0x7f0f0310;

  public static final int qsrzsxm = 0x7f0f0311;

  public static final int quick_login = 0x7f0f0312;

  public static final int quit_normal_team = 0x7f0f0313;

  public static final int quit_normal_team_failed = 0x7f0f0314;

  public static final int quit_normal_team_success = 0x7f0f0315;

  public static final int quit_team = 0x7f0f0316;

  public static final int quit_team_failed = 0x7f0f0317;

  public static final int quit_team_success = 0x7f0f0318;

  public static final int qxgl = 0x7f0f0319;

  public static final int qzgk = 0x7f0f031a;

  public static final int qzmczdsr = 0x7f0f031b;

  /**
   * The value here is 0x7f0f031c, so the entry index is 0x31c, that is 796.
   */
  public static final int rank = 0x7f0f031c;

  public static final int rate = 0x7f0f031d;

  public static final int rationale_ask = 0x7f0f031e;

  public static final int rationale_ask_again = 0x7f0f031f;

  public static final int reach_team_member_capacity = 0x7f0f0320;

  public static final int readed = 0x7f0f0321;

  public static final int recapture = 0x7f0f0322;

  public static final int recent_income = 0x7f0f0323;

  public static final int recent_sticky = 0x7f0f0324;

  public static final int recommend_simple = 0x7f0f0325;

  public static final int recommend_to_hot = 0x7f0f0326;

  public static final int recommend_to_main = 0x7f0f0327;

  public static final int recommended = 0x7f0f0328;

  public static final int record_audio = 0x7f0f0329;

  public static final int record_audio_end = 0x7f0f032a;

  public static final int recording_cancel = 0x7f0f032b;

  public static final int recording_cancel_tip = 0x7f0f032c;

  public static final int recording_error = 0x7f0f032d;

  public static final int recording_max_time = 0x7f0f032e;

  public static final int refuse_join = 0x7f0f032f;

  public static final int related_topic = 0x7f0f0330;

  public static final int releated_recommend = 0x7f0f0331;

  public static final int reminder = 0x7f0f0332;

  public static final int remove = 0x7f0f0333;

  public static final int remove_friend = 0x7f0f0334;

  public static final int remove_friend_success = 0x7f0f0335;

  public static final int remove_friend_tip = 0x7f0f0336;

  public static final int remove_member = 0x7f0f0337;

  public static final int remove_member_failed = 0x7f0f0338;

  public static final int remove_member_success = 0x7f0f0339;

  public static final int repeat_download_message = 0x7f0f033a;

  public static final int repeat_send_has_blank = 0x7f0f033b;

  public static final int repeat_send_message = 0x7f0f033c;

  /**
   * The value here is 0x7f0f033d, so the entry index is 0x33d, that is 829.
   */
  public static final int report = 0x7f0f033d;

  public static final int report_failure = 0x7f0f033e;

  public static final int report_success = 0x7f0f033f;

  public static final int reset_pwd = 0x7f0f0340;

  public static final int retrieve_email = 0x7f0f0341;

  public static final int retrieve_pwd = 0x7f0f0342;

  public static final int retrieve_pwd_tips_01 = 0x7f0f0343;

  public static final int revoke_failed = 0x7f0f0344;

  public static final int rich_text_file_large = 0x7f0f0345;

  public static final int rich_text_unsupport_file_type = 0x7f0f0346;

  public static final int role_league = 0x7f0f0347;

  public static final int role_list = 0x7f0f0348;

  public static final int role_manage = 0x7f0f0349;

  public static final int role_name = 0x7f0f034a;

  public static final int round_star = 0x7f0f034b;

  public static final int rqshxytxyzxx = 0x7f0f034c;

  public static final int rqtx = 0x7f0f034d;

  /**
   * The value here is 0x7f0f034e, so the entry index is 0x34e, that is 846.
   */
  public static final int save = 0x7f0f034e;

  public static final int save_to_device = 0x7f0f034f;

  public static final int save_to_phone = 0x7f0f0350;

  public static final int say_something = 0x7f0f0351;

  public static final int scan_one_scan = 0x7f0f0352;

  public static final int scsfzz = 0x7f0f0353;

  public static final int sdcard_not_enough_error = 0x7f0f0354;

  public static final int sdcard_not_enough_head_error = 0x7f0f0355;

  public static final int sdcard_not_exist_error = 0x7f0f0356;

  /**
   * This bare name comes before the search_ names under the prefix rule. Its index is 0x357, that
   * is 855.
   */
  public static final int search = 0x7f0f0357;

  public static final int search_about = 0x7f0f0358;

  public static final int search_cancle = 0x7f0f0359;

  public static final int search_commodity_hint = 0x7f0f035a;

  public static final int search_grade = 0x7f0f035b;

  public static final int search_has_about = 0x7f0f035c;

  public static final int search_jion = 0x7f0f035d;

  public static final int search_keyboard = 0x7f0f035e;

  public static final int search_menu_title = 0x7f0f035f;

  public static final int search_more = 0x7f0f0360;

  public static final int select_circle_category = 0x7f0f0361;

  public static final int select_well = 0x7f0f0362;

  public static final int send = 0x7f0f0363;

  public static final int set_head_image = 0x7f0f0364;

  public static final int set_private = 0x7f0f0365;

  public static final int set_public = 0x7f0f0366;

  public static final int set_team_admin = 0x7f0f0367;

  public static final int setting_advise_commit = 0x7f0f0368;

  public static final int setting_advise_desc = 0x7f0f0369;

  public static final int sfzzfm = 0x7f0f036a;

  public static final int sfzzzm = 0x7f0f036b;

  public static final int share = 0x7f0f036c;

  public static final int share_order = 0x7f0f036d;

  public static final int share_to = 0x7f0f036e;

  public static final int shop_income = 0x7f0f036f;

  public static final int shop_list = 0x7f0f0370;

  public static final int shop_msg = 0x7f0f0371;

  public static final int sign_in = 0x7f0f0372;

  public static final int signature = 0x7f0f0373;

  public static final int sina = 0x7f0f0374;

  public static final int sina_login = 0x7f0f0375;

  public static final int sjgj = 0x7f0f0376;

  public static final int smrz = 0x7f0f0377;

  public static final int sold_num = 0x7f0f0378;

  public static final int sort_top = 0x7f0f0379;

  public static final int specail_setting = 0x7f0f037a;

  public static final int sqrz = 0x7f0f037b;

  public static final int srl_component_falsify = 0x7f0f037c;

  public static final int srl_content_empty = 0x7f0f037d;

  public static final int srqtjbly = 0x7f0f037e;

  /**
   * This name comes before start_camera_to_record_failed under the prefix rule, so the two take
   * 0x37f (895) and 0x380 (896). Again a carry moves into the index's second hex digit.
   */
  public static final int star = 0x7f0f037f;

  public static final int start_camera_to_record_failed = 0x7f0f0380;

  public static final int status_bar_notification_info_overflow = 0x7f0f0381;

  public static final int stay_tuned = 0x7f0f0382;

  public static final int stop_fail_maybe_stopped = 0x7f0f0383;

  public static final int storage_space = 0x7f0f0384;

  public static final int support = 0x7f0f0385;

  public static final int sure_pwd = 0x7f0f0386;

  public static final int take_more = 0x7f0f0387;

  public static final int taking_now = 0x7f0f0388;

  public static final int taobaoke_share_content_copy = 0x7f0f0389;

  public static final int taobaoke_share_content_copy_jd = 0x7f0f038a;

  /**
   * The value here is 0x7f0f038b, so the entry index is 0x38b, that is 907.
   */
  public static final int team_admin = 0x7f0f038b;

  public static final int team_admin_invite = 0x7f0f038c;

  public static final int team_admin_update = 0x7f0f038d;

  public static final int team_allow_anyone_join = 0x7f0f038e;

  public static final int team_announce_content = 0x7f0f038f;

  public static final int team_announce_hint = 0x7f0f0390;

  public static final int team_announce_notice = 0x7f0f0391;

  public static final int team_announce_title = 0x7f0f0392;

  public static final int team_annourcement = 0x7f0f0393;

  public static final int team_authentication = 0x7f0f0394;

  public static final int team_creator = 0x7f0f0395;

  public static final int team_everyone_invite = 0x7f0f0396;

  public static final int team_everyone_update = 0x7f0f0397;

  public static final int team_extension = 0x7f0f0398;

  public static final int team_extension_hint = 0x7f0f0399;

  public static final int team_identity = 0x7f0f039a;

  public static final int team_info_update = 0x7f0f039b;

  public static final int team_introduce = 0x7f0f039c;

  public static final int team_introduce_hint = 0x7f0f039d;

  public static final int team_invalid_tip = 0x7f0f039e;

  public static final int team_invite = 0x7f0f039f;

  public static final int team_invite_members_success = 0x7f0f03a0;

  public static final int team_invitee_authentication = 0x7f0f03a1;

  public static final int team_invitee_need_authen = 0x7f0f03a2;

  public static final int team_invitee_not_need_authen = 0x7f0f03a3;

  public static final int team_member = 0x7f0f03a4;

  public static final int team_member_info = 0x7f0f03a5;

  public static final int team_member_remove_confirm = 0x7f0f03a6;

  public static final int team_name = 0x7f0f03a7;

  public static final int team_name_toast = 0x7f0f03a8;

  public static final int team_need_authentication = 0x7f0f03a9;

  public static final int team_nickname = 0x7f0f03aa;

  public static final int team_nickname_none = 0x7f0f03ab;

  public static final int team_not_allow_anyone_join = 0x7f0f03ac;

  public static final int team_not_exist = 0x7f0f03ad;

  public static final int team_notification_config = 0x7f0f03ae;

  public static final int team_notify_all = 0x7f0f03af;

  public static final int team_notify_manager = 0x7f0f03b0;

  public static final int team_notify_mute = 0x7f0f03b1;

  public static final int team_send_message_not_allow = 0x7f0f03b2;

  public static final int team_settings_name = 0x7f0f03b3;

  public static final int team_settings_set_name = 0x7f0f03b4;

  public static final int team_transfer_failed = 0x7f0f03b5;

  public static final int team_transfer_success = 0x7f0f03b6;

  public static final int team_transfer_without_member = 0x7f0f03b7;

  public static final int team_update_cancel = 0x7f0f03b8;

  public static final int team_update_failed = 0x7f0f03b9;

  public static final int text_circle_camera = 0x7f0f03ba;

  public static final int text_circle_create_commit = 0x7f0f03bb;

  public static final int text_circle_create_commit_protocol = 0x7f0f03bc;

  public static final int text_circle_create_commit_readlabel = 0x7f0f03bd;

  public static final int text_circle_create_inputcirclename = 0x7f0f03be;

  public static final int text_circle_create_inputgroupname = 0x7f0f03bf;

  public static final int text_circle_create_inputrolename = 0x7f0f03c0;

  public static final int text_circle_createcircle = 0x7f0f03c1;

  public static final int text_circle_createnotice = 0x7f0f03c2;

  public static final int text_circle_lable_themecolor = 0x7f0f03c3;

  /**
   * This name follows every text_circle_ name because, after "text_", 'c' (99) is lower than 's'
   * (115). Its index is 0x3c4, that is 964.
   */
  public static final int text_size = 0x7f0f03c4;

  public static final int theme_category = 0x7f0f03c5;

  public static final int think_again = 0x7f0f03c6;

  public static final int thread = 0x7f0f03c7;

  public static final int thread_has_delete = 0x7f0f03c8;

  public static final int timer_default = 0x7f0f03c9;

  public static final int tip_rule = 0x7f0f03ca;

  public static final int tips_not_wifi = 0x7f0f03cb;

  public static final int tips_not_wifi_cancel = 0x7f0f03cc;

  public static final int tips_not_wifi_confirm = 0x7f0f03cd;

  public static final int title_post_draft = 0x7f0f03ce;

  public static final int title_post_tz = 0x7f0f03cf;

  public static final int title_settings_dialog = 0x7f0f03d0;

  public static final int tjxgjsz = 0x7f0f03d1;

  public static final int toast_add_content = 0x7f0f03d2;

  public static final int toast_circle_add_circle = 0x7f0f03d3;

  public static final int toast_circle_login = 0x7f0f03d4;

  public static final int toast_edit_add_content = 0x7f0f03d5;

  public static final int toast_link_url_add = 0x7f0f03d6;

  public static final int toast_link_url_error = 0x7f0f03d7;

  public static final int toast_msg_location_fail = 0x7f0f03d8;

  public static final int toast_msg_post_add_title = 0x7f0f03d9;

  public static final int toast_msg_post_jurisdiction = 0x7f0f03da;

  public static final int toast_msg_pro_cir_no_exit = 0x7f0f03db;

  public static final int toast_msg_search_user_about_success = 0x7f0f03dc;

  public static final int toast_msg_search_user_unabout_success = 0x7f0f03dd;

  public static final int toast_network_exception = 0x7f0f03de;

  public static final int toast_photo_fail = 0x7f0f03df;

  public static final int toast_photo_max_count = 0x7f0f03e0;

  public static final int toast_recording = 0x7f0f03e1;

  public static final int toast_sdcard_availablesize = 0x7f0f03e2;

  public static final int toast_sdcard_normal = 0x7f0f03e3;

  public static final int toast_upload_fail = 0x7f0f03e4;

  public static final int toast_upload_fail_draft = 0x7f0f03e5;

  public static final int toast_upload_success = 0x7f0f03e6;

  public static final int toast_video_min_time = 0x7f0f03e7;

  /**
   * Index 0x3e8 is exactly 1000, so the full signed value is 2131689472 + 1000 = 2131690472.
   */
  public static final int today_goods = 0x7f0f03e8;

  public static final int tools_selected = 0x7f0f03e9;

  public static final int top = 0x7f0f03ea;

  public static final int top_placard = 0x7f0f03eb;

  public static final int top_topic = 0x7f0f03ec;

  public static final int topic_handpicked_app = 0x7f0f03ed;

  public static final int topic_head = 0x7f0f03ee;

  public static final int topic_hot_recomend = 0x7f0f03ef;

  public static final int topic_link = 0x7f0f03f0;

  public static final int topic_list = 0x7f0f03f1;

  public static final int topic_name = 0x7f0f03f2;

  public static final int topic_related_circle = 0x7f0f03f3;

  public static final int topic_search_top = 0x7f0f03f4;

  public static final int topic_square = 0x7f0f03f5;

  public static final int topicandchat = 0x7f0f03f6;

  public static final int topping = 0x7f0f03f7;

  public static final int total_assets = 0x7f0f03f8;

  public static final int total_reply = 0x7f0f03f9;

  public static final int touch_code_to_known_more = 0x7f0f03fa;

  public static final int trans_voice_failed = 0x7f0f03fb;

  public static final int transfer_team = 0x7f0f03fc;

  public static final int trends = 0x7f0f03fd;

  public static final int tv_detail = 0x7f0f03fe;

  public static final int tv_diamond = 0x7f0f03ff;

  /**
   * At 0x400 the index reaches 1024, the first value that needs eleven bits. It is still far below
   * the 16-bit limit of 0xffff, that is 65535 entries.
   */
  public static final int tv_enjoy_privileges = 0x7f0f0400;

  public static final int tv_exalted_logo = 0x7f0f0401;

  public static final int tv_extreact = 0x7f0f0402;

  public static final int tv_grand_total = 0x7f0f0403;

  public static final int tv_jewel = 0x7f0f0404;

  public static final int tv_jewel_ranking = 0x7f0f0405;

  public static final int tv_kown = 0x7f0f0406;

  public static final int tv_make_money_faster = 0x7f0f0407;

  public static final int tv_member = 0x7f0f0408;

  public static final int tv_members_only = 0x7f0f0409;

  public static final int tv_mine_dimaond = 0x7f0f040a;

  public static final int tv_modify = 0x7f0f040b;

  public static final int tv_my_prize = 0x7f0f040c;

  public static final int tv_one_key_get = 0x7f0f040d;

  public static final int tv_open_gfan_vip = 0x7f0f040e;

  public static final int tv_open_sure = 0x7f0f040f;

  public static final int tv_order_detail = 0x7f0f0410;

  public static final int tv_priority_experience = 0x7f0f0411;

  /**
   * Here seven comes before thirty because 's' (115) is lower than 't' (116). The names sort by
   * letters, not by the number of days the text might name.
   */
  public static final int tv_recent_seven = 0x7f0f0412;

  public static final int tv_recent_thirty = 0x7f0f0413;

  public static final int tv_rule_tips = 0x7f0f0414;

  public static final int tv_self_forecast_income = 0x7f0f0415;

  public static final int tv_self_service_order = 0x7f0f0416;

  public static final int tv_share_forecast_order_income = 0x7f0f0417;

  public static final int tv_share_order = 0x7f0f0418;

  public static final int tv_sign_tip = 0x7f0f0419;

  public static final int tv_submint = 0x7f0f041a;

  public static final int tv_task_center_tip = 0x7f0f041b;

  public static final int tv_team = 0x7f0f041c;

  public static final int tv_team_forecast_order_income = 0x7f0f041d;

  public static final int tv_team_order = 0x7f0f041e;

  public static final int tv_tips = 0x7f0f041f;

  public static final int tv_today = 0x7f0f0420;

  public static final int tv_transaction_notification = 0x7f0f0421;

  public static final int tv_vip_self_income = 0x7f0f0422;

  public static final int tv_wait_diamond = 0x7f0f0423;

  public static final int tv_welfare_title = 0x7f0f0424;

  public static final int tv_withdarw_now = 0x7f0f0425;

  /**
   * The name is used as it stands. It follows the tv_ names because "tv" and "tx" differ at the
   * second character, and 'v' (118) is lower than 'x' (120).
   */
  public static final int txmczdsr = 0x7f0f0426;

  /**
   * The value here is 0x7f0f0427, so the entry index is 0x427, that is 1063.
   */
  public static final int uncomment = 0x7f0f0427;

  public static final int ungold = 0x7f0f0428;

  public static final int unknow_size = 0x7f0f0429;

  public static final int unpay = 0x7f0f042a;

  public static final int unread = 0x7f0f042b;

  public static final int unreceive = 0x7f0f042c;

  public static final int unsupport_desc = 0x7f0f042d;

  public static final int unsupport_title = 0x7f0f042e;

  public static final int update_failed = 0x7f0f042f;

  public static final int update_success = 0x7f0f0430;

  public static final int upload = 0x7f0f0431;

  public static final int use_latest = 0x7f0f0432;

  public static final int use_now = 0x7f0f0433;

  public static final int user = 0x7f0f0434;

  public static final int user_guide = 0x7f0f0435;

  public static final int user_info_update_cancel = 0x7f0f0436;

  public static final int user_info_update_failed = 0x7f0f0437;

  public static final int user_info_update_success = 0x7f0f0438;

  public static final int user_information = 0x7f0f0439;

  public static final int user_list_title = 0x7f0f043a;

  public static final int user_not_exsit = 0x7f0f043b;

  public static final int user_profile = 0x7f0f043c;

  public static final int user_tips = 0x7f0f043d;

  public static final int verity = 0x7f0f043e;

  public static final int video_exception = 0x7f0f043f;

  public static final int video_play = 0x7f0f0440;

  public static final int video_record = 0x7f0f0441;

  public static final int video_record_short = 0x7f0f0442;

  public static final int view_full_list = 0x7f0f0443;

  public static final int view_original = 0x7f0f0444;

  public static final int voice_to_text = 0x7f0f0445;

  public static final int vote = 0x7f0f0446;

  public static final int waitfor_image_local = 0x7f0f0447;

  /**
   * This name comes before wechat because, after "we", '_' (95) is lower than 'c' (99). The two
   * get distinct ids, 0x448 and 0x449.
   */
  public static final int we_chat_login = 0x7f0f0448;

  public static final int wechat = 0x7f0f0449;

  public static final int win_diamond = 0x7f0f044a;

  public static final int withdraw = 0x7f0f044b;

  public static final int withdraw_record = 0x7f0f044c;

  public static final int withdrawn_msg = 0x7f0f044d;

  public static final int without_content = 0x7f0f044e;

  public static final int write_some_comment = 0x7f0f044f;

  public static final int wyfk = 0x7f0f0450;

  public static final int wyydbtyzs = 0x7f0f0451;

  /**
   * Inside this name, the digit '5' sorts below letters, but only the first character decides its
   * place among the w names: 'x' (120) follows 'w' (119). Its index is 0x452, that is 1106.
   */
  public static final int x5web_app_name = 0x7f0f0452;

  public static final int xjzdhf = 0x7f0f0453;

  public static final int xysfrz = 0x7f0f0454;

  public static final int ydb = 0x7f0f0455;

  public static final int yxrhrjr = 0x7f0f0456;

  public static final int yzappsdk_save_image = 0x7f0f0457;

  public static final int yzappsdk_save_image_failed = 0x7f0f0458;

  public static final int yzappsdk_save_image_succeed = 0x7f0f0459;

  public static final int zdhfnr = 0x7f0f045a;

  /**
   * This name follows zdhfnr because their second characters differ and 'd' (100) is lower than
   * 'i' (105). Its index is 0x45b, that is 1115.
   */
  public static final int zing_button_ok = 0x7f0f045b;

  public static final int znxgjsz = 0x7f0f045c;

  public static final int zwcy = 0x7f0f045d;

  public static final int zwrqxztx = 0x7f0f045e;

  /**
   * Index 0x45f is 1119, the last of 1120 ids, which span 0x7f0f0000 to 0x7f0f045f, that is
   * 2131689472 to 2131690591. Because indexes follow name order with no gap, a name placed
   * anywhere in this order would take the index of the name it precedes. Each later index would
   * then rise by one.
   */
  public static final int zwszqx = 0x7f0f045f;
}
