/*
 * Maps each drawable name to a fixed int id, with one public static final field per name, no
 * methods and no state that changes at run time. The 590 values lie between 0x7f08000e and
 * 0x7f08025b and share the upper half 0x7f08. Each value is exactly one more than the one on the
 * field before it. The names run in ascending character-code order, so a value is decided by a
 * name's place in that sort, not by any number inside the name. Callers read the fields directly
 * by name, and nothing here has to be called or set up first.
 */
package cn.com.obdarix.ikebang;

/**
 * Every field is a constant variable in the Java sense: a static final int set from a literal. Any
 * class that names a field gets the number copied into its own bytecode when it is compiled,
 * instead of reading it from here at run time. A class compiled against an older copy of these
 * numbers keeps them until that class is itself recompiled. Because the fields are constant
 * expressions, they can also serve as case labels in a switch.
 */
public final class R$drawable {
  /**
   * This is the first and smallest value, and its low half starts at 0x000e, not 0x0000, so a
   * field's position in this list is its low half minus 14. In decimal, 0x7f08000e is 2131230734
   * (0x7f080000 is 2131230720, plus 14), which is how the int appears when printed. No value here
   * is 0, the platform's null resource id, so 0 never collides with any field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;

  /**
   * This shows the step rule, since 0x7f08000f is 0x7f08000e plus one. The numbering is dense and
   * follows name order. If a name that sorts earlier is added and the numbering stays dense, every
   * later value moves up by one, so a raw int kept from one build can name a different drawable in
   * another. Refer to these by field name, not by number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08000f;

  public static final int abc_btn_borderless_material = 0x7f080010;

  public static final int abc_btn_check_material = 0x7f080011;

  /**
   * The _000 and _015 suffixes are part of the name, not a spacing: _000 is 0x7f080012 and _015 is
   * 0x7f080013, one apart. The radio pair sits the same way at 0x17 and 0x18, and the switch pair
   * _00001 and _00012 at 0x19 and 0x1a.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_colored_material = 0x7f080014;

  public static final int abc_btn_default_mtrl_shape = 0x7f080015;

  public static final int abc_btn_radio_material = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080018;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080019;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001a;

  public static final int abc_cab_background_internal_bg = 0x7f08001b;

  public static final int abc_cab_background_top_material = 0x7f08001c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001d;

  public static final int abc_control_background_material = 0x7f08001e;

  public static final int abc_dialog_material_background = 0x7f08001f;

  public static final int abc_edit_text_material = 0x7f080020;

  public static final int abc_ic_ab_back_material = 0x7f080021;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080022;

  public static final int abc_ic_clear_material = 0x7f080023;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_go_search_api_material = 0x7f080025;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_overflow_material = 0x7f080028;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080029;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_search_api_material = 0x7f08002c;

  /**
   * The three sizes 16dp, 36dp and 48dp sit at 0x2d, 0x2e and 0x2f. The half variants follow at
   * 0x30, 0x31 and 0x32, because star_b sorts before star_h. In this listing a half icon is its
   * full counterpart plus 3; for the 16dp pair, 0x2d + 3 = 0x30. That holds only while no other
   * name sorts between them.
   */
  public static final int abc_ic_star_black_16dp = 0x7f08002d;

  public static final int abc_ic_star_black_36dp = 0x7f08002e;

  public static final int abc_ic_star_black_48dp = 0x7f08002f;

  public static final int abc_ic_star_half_black_16dp = 0x7f080030;

  public static final int abc_ic_star_half_black_36dp = 0x7f080031;

  public static final int abc_ic_star_half_black_48dp = 0x7f080032;

  public static final int abc_ic_voice_search_api_material = 0x7f080033;

  public static final int abc_item_background_holo_dark = 0x7f080034;

  public static final int abc_item_background_holo_light = 0x7f080035;

  public static final int abc_list_divider_material = 0x7f080036;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080037;

  public static final int abc_list_focused_holo = 0x7f080038;

  public static final int abc_list_longpressed_holo = 0x7f080039;

  public static final int abc_list_pressed_holo_dark = 0x7f08003a;

  public static final int abc_list_pressed_holo_light = 0x7f08003b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003f;

  public static final int abc_list_selector_holo_dark = 0x7f080040;

  public static final int abc_list_selector_holo_light = 0x7f080041;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080042;

  public static final int abc_popup_background_mtrl_mult = 0x7f080043;

  public static final int abc_ratingbar_indicator_material = 0x7f080044;

  public static final int abc_ratingbar_material = 0x7f080045;

  public static final int abc_ratingbar_small_material = 0x7f080046;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080047;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080048;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080049;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_seekbar_thumb_material = 0x7f08004c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004d;

  public static final int abc_seekbar_track_material = 0x7f08004e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004f;

  public static final int abc_spinner_textfield_background_material = 0x7f080050;

  public static final int abc_switch_thumb_material = 0x7f080051;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080052;

  public static final int abc_tab_indicator_material = 0x7f080053;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080054;

  public static final int abc_text_cursor_material = 0x7f080055;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080057;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080058;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080059;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005a;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f08005b;

  /**
   * Every abc_text_ name comes before the abc_textfield_ names because the underscore (0x5f) sorts
   * before f (0x66). So abc_text_select_handle_right_mtrl_light at 0x5b is directly followed by
   * this field at 0x5c.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;

  public static final int abc_textfield_search_material = 0x7f080060;

  /**
   * This is the last abc_ field. That group runs from 0x7f08000e to 0x7f080061, which is 0x61 -
   * 0x0e + 1 = 84 constants with no gap. about_bg takes the next value, 0x62, because abc sorts
   * before abo.
   */
  public static final int abc_vector_test = 0x7f080061;

  public static final int about_bg = 0x7f080062;

  public static final int about_ikb_logo = 0x7f080063;

  public static final int anniu3x = 0x7f080064;

  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  public static final int checkbox = 0x7f080067;

  public static final int chengshibg3x = 0x7f080068;

  /**
   * corner0_ and corner5_ sort before every corners name because the digits 0 and 5 (0x30, 0x35)
   * come before s (0x73). For the same reason, corners25_ comes before corners4_, since 2 precedes
   * 4. corners_449bfa_oval_shape at 0x7f starts with an underscore after corners, and the
   * underscore sorts after the digit 8, so it follows corners8_white_shape at 0x7e.
   */
  public static final int corner0_c9c9c9_border_shape = 0x7f080069;

  public static final int corner5_white_shape = 0x7f08006a;

  public static final int corners0_border_blue_shape = 0x7f08006b;

  public static final int corners0_border_c6c6c6_shape = 0x7f08006c;

  public static final int corners0_gradient_blue_shape = 0x7f08006d;

  public static final int corners0_gray2_shape = 0x7f08006e;

  public static final int corners0_orange_shape = 0x7f08006f;

  public static final int corners10_blue_shape = 0x7f080070;

  public static final int corners10_ff6464_shape = 0x7f080071;

  public static final int corners12_blue_shape = 0x7f080072;

  public static final int corners12_border_c6c6c6_shape = 0x7f080073;

  public static final int corners22_blue_shape = 0x7f080074;

  public static final int corners22_dadada_shape = 0x7f080075;

  public static final int corners22_gray2_shape = 0x7f080076;

  public static final int corners22_orange_shape = 0x7f080077;

  public static final int corners25_blue_gradient_shape = 0x7f080078;

  public static final int corners25_e5e5e5_shape = 0x7f080079;

  public static final int corners4_8e8e8e_shape = 0x7f08007a;

  public static final int corners4_c8c8c8_border_shape = 0x7f08007b;

  public static final int corners4_e2e2e2_shape = 0x7f08007c;

  public static final int corners4_f9f9f9_shape = 0x7f08007d;

  public static final int corners8_white_shape = 0x7f08007e;

  public static final int corners_449bfa_oval_shape = 0x7f08007f;

  public static final int corners_border_oval_449bfa_shape = 0x7f080080;

  public static final int corners_white_bg = 0x7f080081;

  public static final int design_bottom_navigation_item_background = 0x7f080082;

  public static final int design_fab_background = 0x7f080083;

  public static final int design_ic_visibility = 0x7f080084;

  public static final int design_ic_visibility_off = 0x7f080085;

  public static final int design_password_eye = 0x7f080086;

  public static final int design_snackbar_background = 0x7f080087;

  public static final int dialog_centerbtn_bg = 0x7f080088;

  public static final int dialog_leftbtn_bg = 0x7f080089;

  public static final int dialog_onebtn_bg = 0x7f08008a;

  public static final int dialog_rightbtn_bg = 0x7f08008b;

  public static final int duanxin3x = 0x7f08008c;

  /**
   * The exo_ prefix covers 0x8d through 0xb3, which is 39 constants. They split into 14
   * exo_controls_ names, the single exo_edit_mode_logo, 16 exo_icon_ names and 8 exo_notification_
   * names, laid out in that order.
   */
  public static final int exo_controls_fastforward = 0x7f08008d;

  public static final int exo_controls_fullscreen_enter = 0x7f08008e;

  public static final int exo_controls_fullscreen_exit = 0x7f08008f;

  public static final int exo_controls_next = 0x7f080090;

  public static final int exo_controls_pause = 0x7f080091;

  public static final int exo_controls_play = 0x7f080092;

  public static final int exo_controls_previous = 0x7f080093;

  public static final int exo_controls_repeat_all = 0x7f080094;

  public static final int exo_controls_repeat_off = 0x7f080095;

  public static final int exo_controls_repeat_one = 0x7f080096;

  public static final int exo_controls_rewind = 0x7f080097;

  public static final int exo_controls_shuffle_off = 0x7f080098;

  public static final int exo_controls_shuffle_on = 0x7f080099;

  public static final int exo_controls_vr = 0x7f08009a;

  public static final int exo_edit_mode_logo = 0x7f08009b;

  /**
   * Matching names in the controls and icon groups have no fixed offset. For each name from
   * fastforward through shuffle_on the icon value is the controls value plus 0x10; for example,
   * play goes from 0x92 to 0xa2. vr goes from 0x9a to 0xab, which is plus 0x11, because stop sorts
   * in just before it and circular_play at the head adds one more. Look each id up by name.
   */
  public static final int exo_icon_circular_play = 0x7f08009c;

  public static final int exo_icon_fastforward = 0x7f08009d;

  public static final int exo_icon_fullscreen_enter = 0x7f08009e;

  public static final int exo_icon_fullscreen_exit = 0x7f08009f;

  public static final int exo_icon_next = 0x7f0800a0;

  public static final int exo_icon_pause = 0x7f0800a1;

  public static final int exo_icon_play = 0x7f0800a2;

  public static final int exo_icon_previous = 0x7f0800a3;

  public static final int exo_icon_repeat_all = 0x7f0800a4;

  public static final int exo_icon_repeat_off = 0x7f0800a5;

  public static final int exo_icon_repeat_one = 0x7f0800a6;

  public static final int exo_icon_rewind = 0x7f0800a7;

  public static final int exo_icon_shuffle_off = 0x7f0800a8;

  public static final int exo_icon_shuffle_on = 0x7f0800a9;

  public static final int exo_icon_stop = 0x7f0800aa;

  public static final int exo_icon_vr = 0x7f0800ab;

  public static final int exo_notification_fastforward = 0x7f0800ac;

  public static final int exo_notification_next = 0x7f0800ad;

  public static final int exo_notification_pause = 0x7f0800ae;

  public static final int exo_notification_play = 0x7f0800af;

  public static final int exo_notification_previous = 0x7f0800b0;

  public static final int exo_notification_rewind = 0x7f0800b1;

  public static final int exo_notification_small_icon = 0x7f0800b2;

  public static final int exo_notification_stop = 0x7f0800b3;

  /**
   * guide_image_one, guide_image_three and guide_image_two get 0xb5, 0xb6 and 0xb7. The words are
   * sorted as text, so three falls before two, and the order is not the counting order the words
   * suggest.
   */
  public static final int guide_experience_button_bg = 0x7f0800b4;

  public static final int guide_image_one = 0x7f0800b5;

  public static final int guide_image_three = 0x7f0800b6;

  public static final int guide_image_two = 0x7f0800b7;

  /**
   * The ic_ prefix spans 0xb8 through 0x117, which is 96 constants. The upper half stays 0x7f08
   * across the whole range, because the low half never passes 0xffff here.
   */
  public static final int ic_account_safe = 0x7f0800b8;

  public static final int ic_analysis = 0x7f0800b9;

  /**
   * input_0 through input_3 happen to be consecutive at 0xba to 0xbd, and ic_audio_input_finished
   * follows at 0xbe because the digits sort before f. Adding an index to input_0 works in this
   * listing only because all four suffixes are single digits and no other name sorts between them.
   */
  public static final int ic_audio_input_0 = 0x7f0800ba;

  public static final int ic_audio_input_1 = 0x7f0800bb;

  public static final int ic_audio_input_2 = 0x7f0800bc;

  public static final int ic_audio_input_3 = 0x7f0800bd;

  public static final int ic_audio_input_finished = 0x7f0800be;

  /**
   * output1 through output3 take 0xbf, 0xc0 and 0xc1. ic_audio_play and ic_audio_stop follow at
   * 0xc2 and 0xc3, because input sorts before output and output sorts before play.
   */
  public static final int ic_audio_output1 = 0x7f0800bf;

  public static final int ic_audio_output2 = 0x7f0800c0;

  public static final int ic_audio_output3 = 0x7f0800c1;

  public static final int ic_audio_play = 0x7f0800c2;

  public static final int ic_audio_stop = 0x7f0800c3;

  public static final int ic_auth_teacher = 0x7f0800c4;

  public static final int ic_brightness_2 = 0x7f0800c5;

  /**
   * A name that extends another sorts directly after it, so ic_check_box_selected at 0xc6 is
   * followed by ic_check_box_selected_blue at 0xc7, and then by unselected at 0xc8.
   */
  public static final int ic_check_box_selected = 0x7f0800c6;

  public static final int ic_check_box_selected_blue = 0x7f0800c7;

  public static final int ic_check_box_unselected = 0x7f0800c8;

  public static final int ic_clip_video_background_shadows = 0x7f0800c9;

  public static final int ic_collection_off = 0x7f0800ca;

  public static final int ic_collection_on = 0x7f0800cb;

  public static final int ic_default_album_art2 = 0x7f0800cc;

  public static final int ic_drag = 0x7f0800cd;

  public static final int ic_dvaluation_bg = 0x7f0800ce;

  public static final int ic_float_close = 0x7f0800cf;

  public static final int ic_ikebang_author = 0x7f0800d0;

  public static final int ic_launcher = 0x7f0800d1;

  public static final int ic_launcher_background = 0x7f0800d2;

  public static final int ic_launcher_foreground = 0x7f0800d3;

  public static final int ic_list = 0x7f0800d4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800d7;

  /**
   * The eight ic_multi_ names fill 0xd8 to 0xdf. Each _small variant sits directly after its base
   * name, for example ignore at 0xd8 and ignore_small at 0xd9.
   */
  public static final int ic_multi_ignore = 0x7f0800d8;

  public static final int ic_multi_ignore_small = 0x7f0800d9;

  public static final int ic_multi_right = 0x7f0800da;

  public static final int ic_multi_right_small = 0x7f0800db;

  public static final int ic_multi_selected = 0x7f0800dc;

  public static final int ic_multi_unselected = 0x7f0800dd;

  public static final int ic_multi_wrong = 0x7f0800de;

  public static final int ic_multi_wrong_small = 0x7f0800df;

  public static final int ic_pause_white_24dp = 0x7f0800e0;

  public static final int ic_play_arrow_white_24dp = 0x7f0800e1;

  public static final int ic_points_bg = 0x7f0800e2;

  public static final int ic_praise_off = 0x7f0800e3;

  public static final int ic_praise_on = 0x7f0800e4;

  public static final int ic_pre_resouse = 0x7f0800e5;

  public static final int ic_school_arrow = 0x7f0800e6;

  public static final int ic_school_flag = 0x7f0800e7;

  public static final int ic_score_bg = 0x7f0800e8;

  /**
   * ic_single_right is 0xe9 while ic_multi_right is 0xda, 0x0f apart. The multi and single groups
   * have different members, so one group's id cannot be derived from the other by a fixed offset.
   */
  public static final int ic_single_right = 0x7f0800e9;

  public static final int ic_single_selected = 0x7f0800ea;

  public static final int ic_single_unselected = 0x7f0800eb;

  public static final int ic_single_wrong = 0x7f0800ec;

  /**
   * off sorts before on, so each off icon is followed by its on icon: big_off 0xed and big_on
   * 0xee, small_off 0xef and small_on 0xf0. In both pairs on is off plus one.
   */
  public static final int ic_star_big_off = 0x7f0800ed;

  public static final int ic_star_big_on = 0x7f0800ee;

  public static final int ic_star_small_off = 0x7f0800ef;

  public static final int ic_star_small_on = 0x7f0800f0;

  public static final int ic_table_doing = 0x7f0800f1;

  public static final int ic_table_down = 0x7f0800f2;

  public static final int ic_table_finished = 0x7f0800f3;

  public static final int ic_table_not_finish = 0x7f0800f4;

  public static final int ic_table_plus = 0x7f0800f5;

  public static final int ic_table_reduce = 0x7f0800f6;

  public static final int ic_table_submit = 0x7f0800f7;

  public static final int ic_table_unsubmit = 0x7f0800f8;

  /**
   * The ic_task_detail_ names run from 0xf9 to 0x108, which is 16 constants.
   */
  public static final int ic_task_detail_class_video = 0x7f0800f9;

  public static final int ic_task_detail_design = 0x7f0800fa;

  public static final int ic_task_detail_doing = 0x7f0800fb;

  public static final int ic_task_detail_finished = 0x7f0800fc;

  public static final int ic_task_detail_info = 0x7f0800fd;

  public static final int ic_task_detail_item_bg = 0x7f0800fe;

  public static final int ic_task_detail_item_not_upload = 0x7f0800ff;

  /**
   * Here the low byte wraps: the field before is 0x7f0800ff, and adding one gives 0x7f080100. The
   * carry stays inside the low half, so the 0x7f08 upper half is unchanged.
   */
  public static final int ic_task_detail_item_uploaded = 0x7f080100;

  public static final int ic_task_detail_item_write = 0x7f080101;

  public static final int ic_task_detail_item_wrote = 0x7f080102;

  public static final int ic_task_detail_record_video = 0x7f080103;

  public static final int ic_task_detail_report = 0x7f080104;

  public static final int ic_task_detail_table = 0x7f080105;

  public static final int ic_task_detail_timeout = 0x7f080106;

  public static final int ic_task_detail_todo = 0x7f080107;

  public static final int ic_task_detail_write_table = 0x7f080108;

  public static final int ic_task_list_doing = 0x7f080109;

  public static final int ic_task_list_finished = 0x7f08010a;

  public static final int ic_task_list_timeout = 0x7f08010b;

  public static final int ic_task_list_todo = 0x7f08010c;

  public static final int ic_teach_task = 0x7f08010d;

  public static final int ic_timer = 0x7f08010e;

  public static final int ic_title_flag = 0x7f08010f;

  public static final int ic_tool_bar_bg = 0x7f080110;

  /**
   * ic_tranlate_close sorts before ic_translate because l (0x6c) comes before s (0x73) at the
   * sixth letter. The names are used as they are spelled.
   */
  public static final int ic_tranlate_close = 0x7f080111;

  public static final int ic_translate = 0x7f080112;

  public static final int ic_video = 0x7f080113;

  public static final int ic_video_default = 0x7f080114;

  public static final int ic_video_delete = 0x7f080115;

  public static final int ic_volume_1 = 0x7f080116;

  public static final int ic_volume_2 = 0x7f080117;

  /**
   * The ijkplayer_custom_ prefix spans 0x118 through 0x126, which is 15 constants. input_anim
   * takes 0x127 right after, because ij sorts before in.
   */
  public static final int ijkplayer_custom_gesture_seekbar_drawable = 0x7f080118;

  public static final int ijkplayer_custom_ic_back = 0x7f080119;

  public static final int ijkplayer_custom_ic_lock = 0x7f08011a;

  public static final int ijkplayer_custom_ic_more = 0x7f08011b;

  public static final int ijkplayer_custom_ic_unlock = 0x7f08011c;

  public static final int ijkplayer_custom_myseekbar_drawable = 0x7f08011d;

  public static final int ijkplayer_custom_player_dialog_bg = 0x7f08011e;

  public static final int ijkplayer_custom_player_offline_bg = 0x7f08011f;

  public static final int ijkplayer_custom_progressbar_anim = 0x7f080120;

  public static final int ijkplayer_custom_seekbar_thumb_bg = 0x7f080121;

  public static final int ijkplayer_custom_vector_fullscreen = 0x7f080122;

  public static final int ijkplayer_custom_vector_fullscreen_exit = 0x7f080123;

  public static final int ijkplayer_custom_vector_pause = 0x7f080124;

  public static final int ijkplayer_custom_vector_play = 0x7f080125;

  public static final int ijkplayer_custom_vector_round_red = 0x7f080126;

  public static final int input_anim = 0x7f080127;

  /**
   * The jz_ prefix spans 0x128 through 0x155, which is 46 constants.
   */
  public static final int jz_add_volume = 0x7f080128;

  public static final int jz_back_normal = 0x7f080129;

  public static final int jz_back_pressed = 0x7f08012a;

  public static final int jz_back_tiny_normal = 0x7f08012b;

  public static final int jz_back_tiny_pressed = 0x7f08012c;

  public static final int jz_backward_icon = 0x7f08012d;

  /**
   * The battery levels are sorted as text, not as numbers: 10 is 0x12e, 100 is 0x12f, and 30, 50,
   * 70 and 90 follow at 0x130 to 0x133. A level cannot be turned into an id by arithmetic on the
   * number in its name.
   */
  public static final int jz_battery_level_10 = 0x7f08012e;

  public static final int jz_battery_level_100 = 0x7f08012f;

  public static final int jz_battery_level_30 = 0x7f080130;

  public static final int jz_battery_level_50 = 0x7f080131;

  public static final int jz_battery_level_70 = 0x7f080132;

  public static final int jz_battery_level_90 = 0x7f080133;

  public static final int jz_bottom_bg = 0x7f080134;

  public static final int jz_bottom_progress = 0x7f080135;

  public static final int jz_bottom_seek_poster = 0x7f080136;

  public static final int jz_bottom_seek_progress = 0x7f080137;

  public static final int jz_brightness_video = 0x7f080138;

  public static final int jz_clarity_popwindow_bg = 0x7f080139;

  public static final int jz_click_back_selector = 0x7f08013a;

  public static final int jz_click_back_tiny_selector = 0x7f08013b;

  public static final int jz_click_pause_selector = 0x7f08013c;

  public static final int jz_click_play_selector = 0x7f08013d;

  public static final int jz_click_replay_selector = 0x7f08013e;

  public static final int jz_click_share_selector = 0x7f08013f;

  public static final int jz_close_volume = 0x7f080140;

  public static final int jz_dialog_progress = 0x7f080141;

  public static final int jz_dialog_progress_bg = 0x7f080142;

  public static final int jz_enlarge = 0x7f080143;

  public static final int jz_forward_icon = 0x7f080144;

  public static final int jz_loading = 0x7f080145;

  public static final int jz_loading_bg = 0x7f080146;

  /**
   * Each normal and pressed pair is adjacent, with pressed one above normal. This holds for all
   * seven pairs in this group: back, back_tiny, pause, play, restart, seek_poster and share. For
   * example, pause_normal is 0x147 and pause_pressed is 0x148.
   */
  public static final int jz_pause_normal = 0x7f080147;

  public static final int jz_pause_pressed = 0x7f080148;

  public static final int jz_play_normal = 0x7f080149;

  public static final int jz_play_pressed = 0x7f08014a;

  public static final int jz_restart_normal = 0x7f08014b;

  public static final int jz_restart_pressed = 0x7f08014c;

  public static final int jz_retry = 0x7f08014d;

  public static final int jz_seek_poster_normal = 0x7f08014e;

  public static final int jz_seek_poster_pressed = 0x7f08014f;

  public static final int jz_share_normal = 0x7f080150;

  public static final int jz_share_pressed = 0x7f080151;

  public static final int jz_shrink = 0x7f080152;

  public static final int jz_title_bg = 0x7f080153;

  public static final int jz_volume_icon = 0x7f080154;

  public static final int jz_volume_progress_bg = 0x7f080155;

  public static final int laoshi_weizhong3x = 0x7f080156;

  public static final int laoshi_xuanzhong3x = 0x7f080157;

  public static final int layer_rattingbar_big = 0x7f080158;

  public static final int layer_rattingbar_small = 0x7f080159;

  public static final int load_more_empty = 0x7f08015a;

  public static final int load_more_loading = 0x7f08015b;

  public static final int login_phone_icon = 0x7f08015c;

  public static final int logo3x = 0x7f08015d;

  /**
   * The main_ prefix spans 0x15e through 0x169, which is 12 constants. Its me, prepare and search
   * icons come as normal and selected pairs at 0x15e and 0x15f, 0x160 and 0x161, and 0x162 and
   * 0x163. In each of these three pairs, selected is normal plus one.
   */
  public static final int main_me_normal = 0x7f08015e;

  public static final int main_me_selected = 0x7f08015f;

  public static final int main_prepare_normal = 0x7f080160;

  public static final int main_prepare_selected = 0x7f080161;

  public static final int main_search_normal = 0x7f080162;

  public static final int main_search_selected = 0x7f080163;

  public static final int main_subject_name_bg = 0x7f080164;

  public static final int main_subtitle_me_bg = 0x7f080165;

  public static final int main_subtitle_prepare_bg = 0x7f080166;

  public static final int main_subtitle_search_bg = 0x7f080167;

  public static final int main_tab_layer_shadow = 0x7f080168;

  public static final int main_update_dialog_top_image = 0x7f080169;

  public static final int mima3x = 0x7f08016a;

  public static final int mtrl_snackbar_background = 0x7f08016b;

  public static final int mtrl_tabs_default_indicator = 0x7f08016c;

  /**
   * navgation_btn_bg_selector at 0x16d sorts before navigation_empty_icon at 0x16e, because g
   * comes before i at the fourth letter.
   */
  public static final int navgation_btn_bg_selector = 0x7f08016d;

  public static final int navigation_empty_icon = 0x7f08016e;

  public static final int notification_action_background = 0x7f08016f;

  /**
   * The notification_ prefix spans 0x16f through 0x179, which is 11 constants.
   * notify_panel_notification_icon_bg follows at 0x17a, because notifi sorts before notify.
   */
  public static final int notification_bg = 0x7f080170;

  public static final int notification_bg_low = 0x7f080171;

  public static final int notification_bg_low_normal = 0x7f080172;

  public static final int notification_bg_low_pressed = 0x7f080173;

  public static final int notification_bg_normal = 0x7f080174;

  public static final int notification_bg_normal_pressed = 0x7f080175;

  public static final int notification_icon_background = 0x7f080176;

  public static final int notification_template_icon_bg = 0x7f080177;

  public static final int notification_template_icon_low_bg = 0x7f080178;

  public static final int notification_tile_bg = 0x7f080179;

  public static final int notify_panel_notification_icon_bg = 0x7f08017a;

  public static final int output_anim = 0x7f08017b;

  public static final int player_buffering_bg = 0x7f08017c;

  public static final int point_selecter = 0x7f08017d;

  /**
   * The prepare_ prefix spans 0x17e through 0x188, which is 11 constants. progressbar_bg takes
   * 0x189 next, because pre sorts before pro.
   */
  public static final int prepare_banner_default_image = 0x7f08017e;

  public static final int prepare_book_catalog_bg = 0x7f08017f;

  public static final int prepare_book_cover_default_icon = 0x7f080180;

  public static final int prepare_book_item_bottom_banner = 0x7f080181;

  public static final int prepare_book_layer_shadow = 0x7f080182;

  public static final int prepare_component_msg_point = 0x7f080183;

  public static final int prepare_corners_white_bg_no_border_shape = 0x7f080184;

  public static final int prepare_corners_white_bg_shape = 0x7f080185;

  public static final int prepare_ikb_logo_icon = 0x7f080186;

  public static final int prepare_message_icon = 0x7f080187;

  public static final int prepare_white_back_icon = 0x7f080188;

  public static final int progressbar_bg = 0x7f080189;

  public static final int qq3x = 0x7f08018a;

  /**
   * refresh_default_image takes 0x18b, directly before the head frames, because d sorts before h.
   */
  public static final int refresh_default_image = 0x7f08018b;

  /**
   * The 56 head frames are sorted as text, not by frame number. _0 is 0x18c, _1 is 0x18d, and _10
   * through _19 follow at 0x18e to 0x197 before _2 appears. A frame's id is therefore not
   * refresh_head_image_0 plus its number; use each field by name or build the order from the
   * names.
   */
  public static final int refresh_head_image_0 = 0x7f08018c;

  public static final int refresh_head_image_1 = 0x7f08018d;

  public static final int refresh_head_image_10 = 0x7f08018e;

  public static final int refresh_head_image_11 = 0x7f08018f;

  public static final int refresh_head_image_12 = 0x7f080190;

  public static final int refresh_head_image_13 = 0x7f080191;

  public static final int refresh_head_image_14 = 0x7f080192;

  public static final int refresh_head_image_15 = 0x7f080193;

  public static final int refresh_head_image_16 = 0x7f080194;

  public static final int refresh_head_image_17 = 0x7f080195;

  public static final int refresh_head_image_18 = 0x7f080196;

  public static final int refresh_head_image_19 = 0x7f080197;

  /**
   * Frame 2 is 0x198, which is 0x0c above frame 0, not 2. Ten two-digit names starting with 1 sort
   * between frame 1 and frame 2.
   */
  public static final int refresh_head_image_2 = 0x7f080198;

  public static final int refresh_head_image_20 = 0x7f080199;

  public static final int refresh_head_image_21 = 0x7f08019a;

  public static final int refresh_head_image_22 = 0x7f08019b;

  public static final int refresh_head_image_23 = 0x7f08019c;

  public static final int refresh_head_image_24 = 0x7f08019d;

  public static final int refresh_head_image_25 = 0x7f08019e;

  public static final int refresh_head_image_26 = 0x7f08019f;

  public static final int refresh_head_image_27 = 0x7f0801a0;

  public static final int refresh_head_image_28 = 0x7f0801a1;

  public static final int refresh_head_image_29 = 0x7f0801a2;

  public static final int refresh_head_image_3 = 0x7f0801a3;

  public static final int refresh_head_image_30 = 0x7f0801a4;

  public static final int refresh_head_image_31 = 0x7f0801a5;

  public static final int refresh_head_image_32 = 0x7f0801a6;

  public static final int refresh_head_image_33 = 0x7f0801a7;

  public static final int refresh_head_image_34 = 0x7f0801a8;

  public static final int refresh_head_image_35 = 0x7f0801a9;

  public static final int refresh_head_image_36 = 0x7f0801aa;

  public static final int refresh_head_image_37 = 0x7f0801ab;

  public static final int refresh_head_image_38 = 0x7f0801ac;

  public static final int refresh_head_image_39 = 0x7f0801ad;

  public static final int refresh_head_image_4 = 0x7f0801ae;

  public static final int refresh_head_image_40 = 0x7f0801af;

  public static final int refresh_head_image_41 = 0x7f0801b0;

  public static final int refresh_head_image_42 = 0x7f0801b1;

  public static final int refresh_head_image_43 = 0x7f0801b2;

  public static final int refresh_head_image_44 = 0x7f0801b3;

  public static final int refresh_head_image_45 = 0x7f0801b4;

  public static final int refresh_head_image_46 = 0x7f0801b5;

  public static final int refresh_head_image_47 = 0x7f0801b6;

  public static final int refresh_head_image_48 = 0x7f0801b7;

  public static final int refresh_head_image_49 = 0x7f0801b8;

  public static final int refresh_head_image_5 = 0x7f0801b9;

  public static final int refresh_head_image_50 = 0x7f0801ba;

  public static final int refresh_head_image_51 = 0x7f0801bb;

  public static final int refresh_head_image_52 = 0x7f0801bc;

  public static final int refresh_head_image_53 = 0x7f0801bd;

  public static final int refresh_head_image_54 = 0x7f0801be;

  public static final int refresh_head_image_55 = 0x7f0801bf;

  public static final int refresh_head_image_6 = 0x7f0801c0;

  public static final int refresh_head_image_7 = 0x7f0801c1;

  public static final int refresh_head_image_8 = 0x7f0801c2;

  /**
   * Frame 9 is the last one, at 0x1c3, so the frames cover 0x18c to 0x1c3 (55 + 1 = 56 values).
   * refresh_head_image_background takes 0x1c4, because the digits sort before b.
   */
  public static final int refresh_head_image_9 = 0x7f0801c3;

  public static final int refresh_head_image_background = 0x7f0801c4;

  /**
   * The resource_component_ prefix spans 0x1c5 through 0x214, which is 80 constants.
   */
  public static final int resource_component_announcement_icon = 0x7f0801c5;

  public static final int resource_component_back_round_bg = 0x7f0801c6;

  public static final int resource_component_blue_bg_btn_shape = 0x7f0801c7;

  public static final int resource_component_blue_bg_btn_shape_activate = 0x7f0801c8;

  public static final int resource_component_blue_circle_bg_btn_shape = 0x7f0801c9;

  public static final int resource_component_blue_circle_corner_shape = 0x7f0801ca;

  public static final int resource_component_blue_light_bg_btn_shape = 0x7f0801cb;

  public static final int resource_component_blue_light_cornor_4_alpha10_shape = 0x7f0801cc;

  public static final int resource_component_close_round_bg = 0x7f0801cd;

  public static final int resource_component_content_empty = 0x7f0801ce;

  public static final int resource_component_corners15_333333_shape = 0x7f0801cf;

  public static final int resource_component_corners8_blue_light_shape = 0x7f0801d0;

  public static final int resource_component_corners8_white_shape = 0x7f0801d1;

  public static final int resource_component_corners_white_bg_shape = 0x7f0801d2;

  public static final int resource_component_default_photo = 0x7f0801d3;

  public static final int resource_component_divider_line_drawable = 0x7f0801d4;

  public static final int resource_component_freshing = 0x7f0801d5;

  public static final int resource_component_funnel_vector_icon = 0x7f0801d6;

  public static final int resource_component_gray_bg_btn_shape = 0x7f0801d7;

  public static final int resource_component_gray_circle_corner_shape = 0x7f0801d8;

  public static final int resource_component_gray_edge_square_bg_shape = 0x7f0801d9;

  public static final int resource_component_gray_edge_square_bg_shape_activate = 0x7f0801da;

  public static final int resource_component_gray_one_cornor_4_alpha96_shape = 0x7f0801db;

  public static final int resource_component_gray_two_bg_btn_shape = 0x7f0801dc;

  public static final int resource_component_icon_right_arrow = 0x7f0801dd;

  public static final int resource_component_icon_smail = 0x7f0801de;

  public static final int resource_component_light_circle15_blue_bg_btn_shape = 0x7f0801df;

  public static final int resource_component_light_yellow_round_bg_shape = 0x7f0801e0;

  public static final int resource_component_no_network = 0x7f0801e1;

  public static final int resource_component_pre_fresh = 0x7f0801e2;

  /**
   * These 30 frames are zero-padded, so text order matches number order. progress_00 at 0x1e3 plus
   * n gives progress_n for n from 0 to 29; for example, 0x1e3 + 15 = 0x1f2 is progress_15, and
   * 0x1e3 + 29 = 0x200 is progress_29.
   */
  public static final int resource_component_progress_00 = 0x7f0801e3;

  public static final int resource_component_progress_01 = 0x7f0801e4;

  public static final int resource_component_progress_02 = 0x7f0801e5;

  public static final int resource_component_progress_03 = 0x7f0801e6;

  public static final int resource_component_progress_04 = 0x7f0801e7;

  public static final int resource_component_progress_05 = 0x7f0801e8;

  public static final int resource_component_progress_06 = 0x7f0801e9;

  public static final int resource_component_progress_07 = 0x7f0801ea;

  public static final int resource_component_progress_08 = 0x7f0801eb;

  public static final int resource_component_progress_09 = 0x7f0801ec;

  public static final int resource_component_progress_10 = 0x7f0801ed;

  public static final int resource_component_progress_11 = 0x7f0801ee;

  public static final int resource_component_progress_12 = 0x7f0801ef;

  public static final int resource_component_progress_13 = 0x7f0801f0;

  public static final int resource_component_progress_14 = 0x7f0801f1;

  public static final int resource_component_progress_15 = 0x7f0801f2;

  public static final int resource_component_progress_16 = 0x7f0801f3;

  public static final int resource_component_progress_17 = 0x7f0801f4;

  public static final int resource_component_progress_18 = 0x7f0801f5;

  public static final int resource_component_progress_19 = 0x7f0801f6;

  public static final int resource_component_progress_20 = 0x7f0801f7;

  public static final int resource_component_progress_21 = 0x7f0801f8;

  public static final int resource_component_progress_22 = 0x7f0801f9;

  public static final int resource_component_progress_23 = 0x7f0801fa;

  public static final int resource_component_progress_24 = 0x7f0801fb;

  public static final int resource_component_progress_25 = 0x7f0801fc;

  public static final int resource_component_progress_26 = 0x7f0801fd;

  public static final int resource_component_progress_27 = 0x7f0801fe;

  public static final int resource_component_progress_28 = 0x7f0801ff;

  public static final int resource_component_progress_29 = 0x7f080200;

  /**
   * progress_loading takes 0x201, right after progress_29, because l (0x6c) sorts after every
   * digit. It is not part of the 00 to 29 numbered run.
   */
  public static final int resource_component_progress_loading = 0x7f080201;

  public static final int resource_component_release_fresh = 0x7f080202;

  public static final int resource_component_ripple_background = 0x7f080203;

  public static final int resource_component_round_default = 0x7f080204;

  public static final int resource_component_tag_bg_selector = 0x7f080205;

  public static final int resource_component_vector_add = 0x7f080206;

  public static final int resource_component_vector_back = 0x7f080207;

  public static final int resource_component_vector_back_icon = 0x7f080208;

  public static final int resource_component_vector_clear_icon = 0x7f080209;

  public static final int resource_component_vector_clear_round_icon = 0x7f08020a;

  public static final int resource_component_vector_close = 0x7f08020b;

  public static final int resource_component_vector_close_big = 0x7f08020c;

  public static final int resource_component_vector_collected = 0x7f08020d;

  public static final int resource_component_vector_right_arraow = 0x7f08020e;

  public static final int resource_component_vector_round_white = 0x7f08020f;

  public static final int resource_component_vector_un_collected = 0x7f080210;

  public static final int resource_component_vector_waiting = 0x7f080211;

  public static final int resource_component_video_state_bg = 0x7f080212;

  public static final int resource_component_white_corner_shape = 0x7f080213;

  public static final int resource_component_white_share_icon = 0x7f080214;

  public static final int search_component_search_icon = 0x7f080215;

  public static final int search_down_arrow_active_icon = 0x7f080216;

  public static final int search_down_arrow_normal_icon = 0x7f080217;

  /**
   * selected_point is 0x218 and un_selected_point is 0x246, which is 46 apart. Each is placed by
   * its whole name, so the two are nowhere near each other.
   */
  public static final int selected_point = 0x7f080218;

  public static final int selector_pickerview_btn = 0x7f080219;

  public static final int send_state_bg2 = 0x7f08021a;

  public static final int shouji3x = 0x7f08021b;

  public static final int splash_bottom_image = 0x7f08021c;

  public static final int splash_skip_button_bg = 0x7f08021d;

  public static final int splash_top_high_image = 0x7f08021e;

  public static final int splash_top_image = 0x7f08021f;

  public static final int support_action_sheet_item_divider = 0x7f080220;

  public static final int support_video_bright_tip = 0x7f080221;

  public static final int support_video_close_tip = 0x7f080222;

  public static final int support_video_voice_tip = 0x7f080223;

  public static final int tooltip_frame_dark = 0x7f080224;

  public static final int tooltip_frame_light = 0x7f080225;

  /**
   * The ucrop_ prefix spans 0x226 through 0x231, which is 12 constants.
   */
  public static final int ucrop_ic_angle = 0x7f080226;

  public static final int ucrop_ic_crop = 0x7f080227;

  public static final int ucrop_ic_cross = 0x7f080228;

  public static final int ucrop_ic_done = 0x7f080229;

  public static final int ucrop_ic_next = 0x7f08022a;

  public static final int ucrop_ic_reset = 0x7f08022b;

  public static final int ucrop_ic_rotate = 0x7f08022c;

  public static final int ucrop_ic_scale = 0x7f08022d;

  public static final int ucrop_shadow_upside = 0x7f08022e;

  public static final int ucrop_vector_ic_crop = 0x7f08022f;

  public static final int ucrop_vector_loader = 0x7f080230;

  public static final int ucrop_vector_loader_animated = 0x7f080231;

  /**
   * The umeng_socialize_ prefix spans 0x232 through 0x245, which is 20 constants. qq2 follows qq
   * at 0x23b and 0x23c, and sina2 follows sina at 0x241 and 0x242, because a name that extends
   * another sorts directly after it.
   */
  public static final int umeng_socialize_back_icon = 0x7f080232;

  public static final int umeng_socialize_btn_bg = 0x7f080233;

  public static final int umeng_socialize_copy = 0x7f080234;

  public static final int umeng_socialize_copy_url = 0x7f080235;

  public static final int umeng_socialize_delete = 0x7f080236;

  public static final int umeng_socialize_edit_bg = 0x7f080237;

  public static final int umeng_socialize_fav = 0x7f080238;

  public static final int umeng_socialize_menu_default = 0x7f080239;

  public static final int umeng_socialize_more = 0x7f08023a;

  public static final int umeng_socialize_qq = 0x7f08023b;

  public static final int umeng_socialize_qq2 = 0x7f08023c;

  public static final int umeng_socialize_qzone = 0x7f08023d;

  public static final int umeng_socialize_share_music = 0x7f08023e;

  public static final int umeng_socialize_share_video = 0x7f08023f;

  public static final int umeng_socialize_share_web = 0x7f080240;

  public static final int umeng_socialize_sina = 0x7f080241;

  public static final int umeng_socialize_sina2 = 0x7f080242;

  public static final int umeng_socialize_wechat = 0x7f080243;

  public static final int umeng_socialize_wx2 = 0x7f080244;

  public static final int umeng_socialize_wxcircle = 0x7f080245;

  public static final int un_selected_point = 0x7f080246;

  /**
   * The user_component_ prefix spans 0x247 through 0x250, which is 10 constants.
   * user_corners_blue_bg takes 0x251, because comp sorts before corn.
   */
  public static final int user_component_authentition_btn_shape = 0x7f080247;

  public static final int user_component_ems_icon = 0x7f080248;

  public static final int user_component_hide_pwd_icon = 0x7f080249;

  public static final int user_component_invite_icon = 0x7f08024a;

  public static final int user_component_pwd_icon = 0x7f08024b;

  public static final int user_component_register_vector_bg = 0x7f08024c;

  public static final int user_component_scan_code_login_vector_image = 0x7f08024d;

  public static final int user_component_setting_dash_border_bg = 0x7f08024e;

  public static final int user_component_show_pwd_icon = 0x7f08024f;

  public static final int user_component_white_bg_gray_circle_corner_shape = 0x7f080250;

  public static final int user_corners_blue_bg = 0x7f080251;

  public static final int user_settings_icon_add = 0x7f080252;

  public static final int vector_arrow_drop_down = 0x7f080253;

  public static final int view_component_loading_more_anim = 0x7f080254;

  public static final int view_component_toast_corners_bg = 0x7f080255;

  public static final int weixin3x = 0x7f080256;

  public static final int xinlang3x = 0x7f080257;

  /**
   * xuesheng3x at 0x258 comes before the underscore names at 0x259 and 0x25a, and xueshengma3x at
   * 0x25b comes last. In character code, 3 (0x33) sorts before _ (0x5f), and _ sorts before m
   * (0x6d).
   */
  public static final int xuesheng3x = 0x7f080258;

  public static final int xuesheng_weizhong3x = 0x7f080259;

  public static final int xuesheng_xuanzhong3x = 0x7f08025a;

  /**
   * This is the largest value, 0x7f08025b, which is 2131231323 in decimal (2131230720 + 603). It
   * closes a run of 590 consecutive ids that starts at 0x7f08000e.
   */
  public static final int xueshengma3x = 0x7f08025b;
}
