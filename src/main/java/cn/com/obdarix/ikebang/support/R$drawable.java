/*
 * Maps drawable names to fixed int identifiers through a table of public static final int
 * constants, with no methods and no state that changes. Other code reads a field by name to get
 * the id for that drawable. Every field is a compile-time constant, so the compiler copies its
 * value into the referencing class, and such reads never run this class or touch it at run time.
 * The fields are listed in ascending name order, and each value is strictly greater than the one
 * above it, so name order and numeric order agree throughout. The values are not contiguous: runs
 * of consecutive numbers are broken by skipped values that no field here holds.
 */
package cn.com.obdarix.ikebang.support;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated from
 * other classes, and it serves only as a namespace for the constants. The $ in the name is an
 * ordinary identifier character in Java, and it matches the binary name that a nested class
 * drawable inside a class R would carry.
 */
public final class R$drawable {
    /**
     * First and smallest value in the table, 2131230734. The abc_ entries that follow rise by
     * exactly one per field up to abc_vector_test at 2131230817, a run of 84 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
    public static final int abc_action_bar_item_background_material = 2131230735;
    public static final int abc_btn_borderless_material = 2131230736;
    public static final int abc_btn_check_material = 2131230737;
    /**
     * The _000 and _015 suffixes are compared as text, and the pair takes the adjacent values
     * 2131230738 and 2131230739. The suffix numbers are not offsets: 15 minus 0 is 15, while the
     * ids differ by 1.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
    /**
     * Same pattern with five-digit suffixes: _00001 is 2131230745 and _00012 is 2131230746, so the
     * id gap is 1 even though the suffix gap is 11.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230746;
    public static final int abc_cab_background_internal_bg = 2131230747;
    public static final int abc_cab_background_top_material = 2131230748;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230749;
    public static final int abc_control_background_material = 2131230750;
    public static final int abc_dialog_material_background = 2131230751;
    public static final int abc_edit_text_material = 2131230752;
    public static final int abc_ic_ab_back_material = 2131230753;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230754;
    public static final int abc_ic_clear_material = 2131230755;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230756;
    public static final int abc_ic_go_search_api_material = 2131230757;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_overflow_material = 2131230760;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230763;
    public static final int abc_ic_search_api_material = 2131230764;
    /**
     * Text ordering puts all full-star sizes (2131230765 to 2131230767) before all half-star sizes
     * (2131230768 to 2131230770). In this table the half-star id for a size is the full-star id
     * plus 3, for example 2131230765 + 3 = 2131230768 for 16dp, but only while no other entry
     * sorts between the two groups.
     */
    public static final int abc_ic_star_black_16dp = 2131230765;
    public static final int abc_ic_star_black_36dp = 2131230766;
    public static final int abc_ic_star_black_48dp = 2131230767;
    public static final int abc_ic_star_half_black_16dp = 2131230768;
    public static final int abc_ic_star_half_black_36dp = 2131230769;
    public static final int abc_ic_star_half_black_48dp = 2131230770;
    public static final int abc_ic_voice_search_api_material = 2131230771;
    public static final int abc_item_background_holo_dark = 2131230772;
    public static final int abc_item_background_holo_light = 2131230773;
    public static final int abc_list_divider_material = 2131230774;
    public static final int abc_list_divider_mtrl_alpha = 2131230775;
    public static final int abc_list_focused_holo = 2131230776;
    public static final int abc_list_longpressed_holo = 2131230777;
    public static final int abc_list_pressed_holo_dark = 2131230778;
    public static final int abc_list_pressed_holo_light = 2131230779;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230780;
    public static final int abc_list_selector_background_transition_holo_light = 2131230781;
    public static final int abc_list_selector_disabled_holo_dark = 2131230782;
    public static final int abc_list_selector_disabled_holo_light = 2131230783;
    public static final int abc_list_selector_holo_dark = 2131230784;
    public static final int abc_list_selector_holo_light = 2131230785;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230786;
    public static final int abc_popup_background_mtrl_mult = 2131230787;
    public static final int abc_ratingbar_indicator_material = 2131230788;
    public static final int abc_ratingbar_material = 2131230789;
    public static final int abc_ratingbar_small_material = 2131230790;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230793;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230794;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230795;
    public static final int abc_seekbar_thumb_material = 2131230796;
    public static final int abc_seekbar_tick_mark_material = 2131230797;
    public static final int abc_seekbar_track_material = 2131230798;
    public static final int abc_spinner_mtrl_am_alpha = 2131230799;
    public static final int abc_spinner_textfield_background_material = 2131230800;
    public static final int abc_switch_thumb_material = 2131230801;
    public static final int abc_switch_track_mtrl_alpha = 2131230802;
    public static final int abc_tab_indicator_material = 2131230803;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230804;
    public static final int abc_text_cursor_material = 2131230805;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230807;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230808;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230809;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230810;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    /**
     * Last of the abc_ run. The next field is 2131230821, so 2131230818 through 2131230820 are
     * held by no constant here, and stepping from one id to the next by adding 1 fails across this
     * boundary.
     */
    public static final int abc_vector_test = 2131230817;
    /**
     * The two avd_ fields are adjacent, 2131230821 and 2131230822, because hide sorts before show.
     */
    public static final int avd_hide_password = 2131230821;
    public static final int avd_show_password = 2131230822;
    /**
     * The design_ entries form their own consecutive run of six values, 2131230850 to 2131230855,
     * after 27 unused values following avd_show_password at 2131230822.
     */
    public static final int design_bottom_navigation_item_background = 2131230850;
    public static final int design_fab_background = 2131230851;
    public static final int design_ic_visibility = 2131230852;
    public static final int design_ic_visibility_off = 2131230853;
    public static final int design_password_eye = 2131230854;
    public static final int design_snackbar_background = 2131230855;
    /**
     * The exo_ fields run without a break from 2131230861 to 2131230899, 39 ids, grouped by the
     * text order of their second word: controls, then edit_mode, icon and notification.
     */
    public static final int exo_controls_fastforward = 2131230861;
    public static final int exo_controls_fullscreen_enter = 2131230862;
    public static final int exo_controls_fullscreen_exit = 2131230863;
    public static final int exo_controls_next = 2131230864;
    public static final int exo_controls_pause = 2131230865;
    public static final int exo_controls_play = 2131230866;
    public static final int exo_controls_previous = 2131230867;
    public static final int exo_controls_repeat_all = 2131230868;
    public static final int exo_controls_repeat_off = 2131230869;
    public static final int exo_controls_repeat_one = 2131230870;
    public static final int exo_controls_rewind = 2131230871;
    public static final int exo_controls_shuffle_off = 2131230872;
    public static final int exo_controls_shuffle_on = 2131230873;
    public static final int exo_controls_vr = 2131230874;
    public static final int exo_edit_mode_logo = 2131230875;
    public static final int exo_icon_circular_play = 2131230876;
    public static final int exo_icon_fastforward = 2131230877;
    public static final int exo_icon_fullscreen_enter = 2131230878;
    public static final int exo_icon_fullscreen_exit = 2131230879;
    public static final int exo_icon_next = 2131230880;
    public static final int exo_icon_pause = 2131230881;
    public static final int exo_icon_play = 2131230882;
    public static final int exo_icon_previous = 2131230883;
    public static final int exo_icon_repeat_all = 2131230884;
    public static final int exo_icon_repeat_off = 2131230885;
    public static final int exo_icon_repeat_one = 2131230886;
    public static final int exo_icon_rewind = 2131230887;
    public static final int exo_icon_shuffle_off = 2131230888;
    public static final int exo_icon_shuffle_on = 2131230889;
    public static final int exo_icon_stop = 2131230890;
    public static final int exo_icon_vr = 2131230891;
    public static final int exo_notification_fastforward = 2131230892;
    public static final int exo_notification_next = 2131230893;
    public static final int exo_notification_pause = 2131230894;
    public static final int exo_notification_play = 2131230895;
    public static final int exo_notification_previous = 2131230896;
    public static final int exo_notification_rewind = 2131230897;
    public static final int exo_notification_small_icon = 2131230898;
    public static final int exo_notification_stop = 2131230899;
    /**
     * From here the ic_ entries are sparse: 2131230917, 2131230921, 2131230924, 2131230928,
     * 2131230929 and so on. Neighbouring names in this block are not neighbouring numbers, so one
     * ic_ id cannot be derived from another by arithmetic.
     */
    public static final int ic_brightness_2 = 2131230917;
    public static final int ic_clip_video_background_shadows = 2131230921;
    public static final int ic_default_album_art2 = 2131230924;
    public static final int ic_ikebang_author = 2131230928;
    /**
     * As a constant expression, this value can serve as a case label in a switch over drawable
     * ids. Referencing classes hold the literal 2131230929 rather than a link to this field, so a
     * change here reaches them only after they are recompiled.
     */
    public static final int ic_launcher = 2131230929;
    public static final int ic_mtrl_chip_checked_black = 2131230933;
    public static final int ic_mtrl_chip_checked_circle = 2131230934;
    public static final int ic_mtrl_chip_close_circle = 2131230935;
    public static final int ic_pause_white_24dp = 2131230944;
    public static final int ic_play_arrow_white_24dp = 2131230945;
    /**
     * ic_volume_1 and ic_volume_2 are adjacent at 2131230998 and 2131230999. The next field, at
     * 2131231000, continues the count directly even though its prefix differs.
     */
    public static final int ic_volume_1 = 2131230998;
    public static final int ic_volume_2 = 2131230999;
    /**
     * The ijkplayer_custom_ run covers 2131231000 to 2131231014, 15 consecutive ids ordered by the
     * text after the prefix.
     */
    public static final int ijkplayer_custom_gesture_seekbar_drawable = 2131231000;
    public static final int ijkplayer_custom_ic_back = 2131231001;
    public static final int ijkplayer_custom_ic_lock = 2131231002;
    public static final int ijkplayer_custom_ic_more = 2131231003;
    public static final int ijkplayer_custom_ic_unlock = 2131231004;
    public static final int ijkplayer_custom_myseekbar_drawable = 2131231005;
    public static final int ijkplayer_custom_player_dialog_bg = 2131231006;
    public static final int ijkplayer_custom_player_offline_bg = 2131231007;
    public static final int ijkplayer_custom_progressbar_anim = 2131231008;
    public static final int ijkplayer_custom_seekbar_thumb_bg = 2131231009;
    public static final int ijkplayer_custom_vector_fullscreen = 2131231010;
    public static final int ijkplayer_custom_vector_fullscreen_exit = 2131231011;
    public static final int ijkplayer_custom_vector_pause = 2131231012;
    public static final int ijkplayer_custom_vector_play = 2131231013;
    public static final int ijkplayer_custom_vector_round_red = 2131231014;
    /**
     * The jz_ entries run consecutively from 2131231016 to 2131231061. The one value before this
     * field, 2131231015, is assigned to no name here.
     */
    public static final int jz_add_volume = 2131231016;
    public static final int jz_back_normal = 2131231017;
    public static final int jz_back_pressed = 2131231018;
    public static final int jz_back_tiny_normal = 2131231019;
    public static final int jz_back_tiny_pressed = 2131231020;
    public static final int jz_backward_icon = 2131231021;
    /**
     * Battery levels sort as text, so level_100 lands between level_10 and level_30: the order is
     * 10, 100, 30, 50, 70, 90, with ids 2131231022 through 2131231027. Code that picks an icon by
     * level must map each level to its named field, because level_10 + 1 gives 2131231023, which
     * is level_100, not level_30.
     */
    public static final int jz_battery_level_10 = 2131231022;
    public static final int jz_battery_level_100 = 2131231023;
    public static final int jz_battery_level_30 = 2131231024;
    public static final int jz_battery_level_50 = 2131231025;
    public static final int jz_battery_level_70 = 2131231026;
    public static final int jz_battery_level_90 = 2131231027;
    public static final int jz_bottom_bg = 2131231028;
    public static final int jz_bottom_progress = 2131231029;
    public static final int jz_bottom_seek_poster = 2131231030;
    public static final int jz_bottom_seek_progress = 2131231031;
    public static final int jz_brightness_video = 2131231032;
    public static final int jz_clarity_popwindow_bg = 2131231033;
    public static final int jz_click_back_selector = 2131231034;
    public static final int jz_click_back_tiny_selector = 2131231035;
    public static final int jz_click_pause_selector = 2131231036;
    public static final int jz_click_play_selector = 2131231037;
    public static final int jz_click_replay_selector = 2131231038;
    public static final int jz_click_share_selector = 2131231039;
    public static final int jz_close_volume = 2131231040;
    public static final int jz_dialog_progress = 2131231041;
    public static final int jz_dialog_progress_bg = 2131231042;
    public static final int jz_enlarge = 2131231043;
    public static final int jz_forward_icon = 2131231044;
    public static final int jz_loading = 2131231045;
    public static final int jz_loading_bg = 2131231046;
    /**
     * Each normal/pressed pair sits on adjacent ids because pressed sorts directly after normal,
     * for example jz_pause_normal at 2131231047 and jz_pause_pressed at 2131231048. The same holds
     * for play, restart, seek_poster and share, and for back and back_tiny above.
     */
    public static final int jz_pause_normal = 2131231047;
    public static final int jz_pause_pressed = 2131231048;
    public static final int jz_play_normal = 2131231049;
    public static final int jz_play_pressed = 2131231050;
    public static final int jz_restart_normal = 2131231051;
    public static final int jz_restart_pressed = 2131231052;
    public static final int jz_retry = 2131231053;
    public static final int jz_seek_poster_normal = 2131231054;
    public static final int jz_seek_poster_pressed = 2131231055;
    public static final int jz_share_normal = 2131231056;
    public static final int jz_share_pressed = 2131231057;
    public static final int jz_shrink = 2131231058;
    public static final int jz_title_bg = 2131231059;
    public static final int jz_volume_icon = 2131231060;
    public static final int jz_volume_progress_bg = 2131231061;
    /**
     * load_more_empty and load_more_loading take 2131231066 and 2131231067, after four unused
     * values following jz_volume_progress_bg at 2131231061.
     */
    public static final int load_more_empty = 2131231066;
    public static final int load_more_loading = 2131231067;
    /**
     * The mtrl_ entries at 2131231083 and 2131231084 are followed by navigation_empty_icon at
     * 2131231086, leaving 2131231085 unused.
     */
    public static final int mtrl_snackbar_background = 2131231083;
    public static final int mtrl_tabs_default_indicator = 2131231084;
    public static final int navigation_empty_icon = 2131231086;
    /**
     * The notification_ and notify_ fields form one unbroken run from 2131231087 to 2131231098.
     * notification_bg_low sorts before notification_bg_low_normal because a prefix orders ahead of
     * its longer extensions.
     */
    public static final int notification_action_background = 2131231087;
    public static final int notification_bg = 2131231088;
    public static final int notification_bg_low = 2131231089;
    public static final int notification_bg_low_normal = 2131231090;
    public static final int notification_bg_low_pressed = 2131231091;
    public static final int notification_bg_normal = 2131231092;
    public static final int notification_bg_normal_pressed = 2131231093;
    public static final int notification_icon_background = 2131231094;
    public static final int notification_template_icon_bg = 2131231095;
    public static final int notification_template_icon_low_bg = 2131231096;
    public static final int notification_tile_bg = 2131231097;
    public static final int notify_panel_notification_icon_bg = 2131231098;
    /**
     * player_buffering_bg sits alone at 2131231100, one past the unused 2131231099, and qq3x below
     * jumps to 2131231114.
     */
    public static final int player_buffering_bg = 2131231100;
    public static final int qq3x = 2131231114;
    /**
     * refresh_default_image at 2131231115 directly precedes the numbered refresh_head_image_
     * fields, with no gap.
     */
    public static final int refresh_default_image = 2131231115;
    /**
     * The 56 refresh_head_image_ fields, suffixes 0 to 55, fill 2131231116 through 2131231171 in
     * the text order of their suffixes, not numeric order. Frame 0 is 2131231116 and frame 1 is
     * 2131231117, but _10 through _19 sort between _1 and _2 and take 2131231118 to 2131231127.
     */
    public static final int refresh_head_image_0 = 2131231116;
    public static final int refresh_head_image_1 = 2131231117;
    public static final int refresh_head_image_10 = 2131231118;
    public static final int refresh_head_image_11 = 2131231119;
    public static final int refresh_head_image_12 = 2131231120;
    public static final int refresh_head_image_13 = 2131231121;
    public static final int refresh_head_image_14 = 2131231122;
    public static final int refresh_head_image_15 = 2131231123;
    public static final int refresh_head_image_16 = 2131231124;
    public static final int refresh_head_image_17 = 2131231125;
    public static final int refresh_head_image_18 = 2131231126;
    public static final int refresh_head_image_19 = 2131231127;
    /**
     * _2 is 2131231128, eleven above _1. A lookup written as refresh_head_image_0 + n returns the
     * right field only for n of 0 and 1; for n = 2 it gives 2131231118, which is
     * refresh_head_image_10.
     */
    public static final int refresh_head_image_2 = 2131231128;
    public static final int refresh_head_image_20 = 2131231129;
    public static final int refresh_head_image_21 = 2131231130;
    public static final int refresh_head_image_22 = 2131231131;
    public static final int refresh_head_image_23 = 2131231132;
    public static final int refresh_head_image_24 = 2131231133;
    public static final int refresh_head_image_25 = 2131231134;
    public static final int refresh_head_image_26 = 2131231135;
    public static final int refresh_head_image_27 = 2131231136;
    public static final int refresh_head_image_28 = 2131231137;
    public static final int refresh_head_image_29 = 2131231138;
    /**
     * _3 at 2131231139 follows _29, and _4, _5 and the single-digit tail _6 to _9 close the run at
     * 2131231168 to 2131231171. The highest suffix, _55 at 2131231167, therefore does not hold the
     * highest id, which belongs to _9.
     */
    public static final int refresh_head_image_3 = 2131231139;
    public static final int refresh_head_image_30 = 2131231140;
    public static final int refresh_head_image_31 = 2131231141;
    public static final int refresh_head_image_32 = 2131231142;
    public static final int refresh_head_image_33 = 2131231143;
    public static final int refresh_head_image_34 = 2131231144;
    public static final int refresh_head_image_35 = 2131231145;
    public static final int refresh_head_image_36 = 2131231146;
    public static final int refresh_head_image_37 = 2131231147;
    public static final int refresh_head_image_38 = 2131231148;
    public static final int refresh_head_image_39 = 2131231149;
    public static final int refresh_head_image_4 = 2131231150;
    public static final int refresh_head_image_40 = 2131231151;
    public static final int refresh_head_image_41 = 2131231152;
    public static final int refresh_head_image_42 = 2131231153;
    public static final int refresh_head_image_43 = 2131231154;
    public static final int refresh_head_image_44 = 2131231155;
    public static final int refresh_head_image_45 = 2131231156;
    public static final int refresh_head_image_46 = 2131231157;
    public static final int refresh_head_image_47 = 2131231158;
    public static final int refresh_head_image_48 = 2131231159;
    public static final int refresh_head_image_49 = 2131231160;
    public static final int refresh_head_image_5 = 2131231161;
    public static final int refresh_head_image_50 = 2131231162;
    public static final int refresh_head_image_51 = 2131231163;
    public static final int refresh_head_image_52 = 2131231164;
    public static final int refresh_head_image_53 = 2131231165;
    public static final int refresh_head_image_54 = 2131231166;
    public static final int refresh_head_image_55 = 2131231167;
    public static final int refresh_head_image_6 = 2131231168;
    public static final int refresh_head_image_7 = 2131231169;
    public static final int refresh_head_image_8 = 2131231170;
    public static final int refresh_head_image_9 = 2131231171;
    /**
     * refresh_head_image_background at 2131231172 sorts after every numbered frame because a
     * letter orders after the digits, and it continues the same run without a gap.
     */
    public static final int refresh_head_image_background = 2131231172;
    /**
     * resource_component_ fields run from 2131231173 to 2131231238 without a break, then skip
     * 2131231239 before vector_back_icon.
     */
    public static final int resource_component_announcement_icon = 2131231173;
    public static final int resource_component_back_round_bg = 2131231174;
    public static final int resource_component_blue_bg_btn_shape = 2131231175;
    public static final int resource_component_blue_bg_btn_shape_activate = 2131231176;
    public static final int resource_component_blue_circle_bg_btn_shape = 2131231177;
    public static final int resource_component_blue_circle_corner_shape = 2131231178;
    public static final int resource_component_blue_light_bg_btn_shape = 2131231179;
    public static final int resource_component_blue_light_cornor_4_alpha10_shape = 2131231180;
    public static final int resource_component_close_round_bg = 2131231181;
    public static final int resource_component_content_empty = 2131231182;
    public static final int resource_component_corners15_333333_shape = 2131231183;
    public static final int resource_component_corners8_blue_light_shape = 2131231184;
    public static final int resource_component_corners8_white_shape = 2131231185;
    public static final int resource_component_corners_white_bg_shape = 2131231186;
    public static final int resource_component_default_photo = 2131231187;
    public static final int resource_component_divider_line_drawable = 2131231188;
    public static final int resource_component_freshing = 2131231189;
    public static final int resource_component_funnel_vector_icon = 2131231190;
    public static final int resource_component_gray_bg_btn_shape = 2131231191;
    public static final int resource_component_gray_circle_corner_shape = 2131231192;
    public static final int resource_component_gray_edge_square_bg_shape = 2131231193;
    public static final int resource_component_gray_edge_square_bg_shape_activate = 2131231194;
    public static final int resource_component_gray_one_cornor_4_alpha96_shape = 2131231195;
    public static final int resource_component_gray_two_bg_btn_shape = 2131231196;
    public static final int resource_component_icon_right_arrow = 2131231197;
    public static final int resource_component_icon_smail = 2131231198;
    public static final int resource_component_light_circle15_blue_bg_btn_shape = 2131231199;
    public static final int resource_component_light_yellow_round_bg_shape = 2131231200;
    public static final int resource_component_no_network = 2131231201;
    public static final int resource_component_pre_fresh = 2131231202;
    /**
     * Unlike the refresh frames, these suffixes are zero-padded to two digits, so text order
     * equals numeric order and the 30 ids are contiguous. progress_nn is 2131231203 + nn:
     * 2131231203 + 7 = 2131231210 for progress_07, and 2131231203 + 29 = 2131231232 for
     * progress_29.
     */
    public static final int resource_component_progress_00 = 2131231203;
    public static final int resource_component_progress_01 = 2131231204;
    public static final int resource_component_progress_02 = 2131231205;
    public static final int resource_component_progress_03 = 2131231206;
    public static final int resource_component_progress_04 = 2131231207;
    public static final int resource_component_progress_05 = 2131231208;
    public static final int resource_component_progress_06 = 2131231209;
    public static final int resource_component_progress_07 = 2131231210;
    public static final int resource_component_progress_08 = 2131231211;
    public static final int resource_component_progress_09 = 2131231212;
    public static final int resource_component_progress_10 = 2131231213;
    public static final int resource_component_progress_11 = 2131231214;
    public static final int resource_component_progress_12 = 2131231215;
    public static final int resource_component_progress_13 = 2131231216;
    public static final int resource_component_progress_14 = 2131231217;
    public static final int resource_component_progress_15 = 2131231218;
    public static final int resource_component_progress_16 = 2131231219;
    public static final int resource_component_progress_17 = 2131231220;
    public static final int resource_component_progress_18 = 2131231221;
    public static final int resource_component_progress_19 = 2131231222;
    public static final int resource_component_progress_20 = 2131231223;
    public static final int resource_component_progress_21 = 2131231224;
    public static final int resource_component_progress_22 = 2131231225;
    public static final int resource_component_progress_23 = 2131231226;
    public static final int resource_component_progress_24 = 2131231227;
    public static final int resource_component_progress_25 = 2131231228;
    public static final int resource_component_progress_26 = 2131231229;
    public static final int resource_component_progress_27 = 2131231230;
    public static final int resource_component_progress_28 = 2131231231;
    public static final int resource_component_progress_29 = 2131231232;
    /**
     * progress_loading takes 2131231233, right after progress_29, because a letter sorts after
     * digits, so a loop over 00 to 29 ends one id short of it.
     */
    public static final int resource_component_progress_loading = 2131231233;
    public static final int resource_component_release_fresh = 2131231234;
    public static final int resource_component_ripple_background = 2131231235;
    public static final int resource_component_round_default = 2131231236;
    public static final int resource_component_tag_bg_selector = 2131231237;
    public static final int resource_component_vector_add = 2131231238;
    /**
     * At 2131231240, with 2131231239 unassigned here, so adding 1 to vector_add at 2131231238 does
     * not reach this id.
     */
    public static final int resource_component_vector_back_icon = 2131231240;
    public static final int resource_component_vector_clear_icon = 2131231241;
    public static final int resource_component_vector_clear_round_icon = 2131231242;
    public static final int resource_component_vector_close = 2131231243;
    public static final int resource_component_vector_close_big = 2131231244;
    public static final int resource_component_vector_collected = 2131231245;
    public static final int resource_component_vector_right_arraow = 2131231246;
    public static final int resource_component_vector_round_white = 2131231247;
    public static final int resource_component_vector_un_collected = 2131231248;
    public static final int resource_component_vector_waiting = 2131231249;
    public static final int resource_component_video_state_bg = 2131231250;
    public static final int resource_component_white_corner_shape = 2131231251;
    /**
     * Last resource_component_ entry, at 2131231252. The next value used, 2131231264, leaves
     * eleven values unused.
     */
    public static final int resource_component_white_share_icon = 2131231252;
    /**
     * The support_ and tooltip_ fields continue in one run from 2131231264 to 2131231269.
     */
    public static final int support_action_sheet_item_divider = 2131231264;
    public static final int support_video_bright_tip = 2131231265;
    public static final int support_video_close_tip = 2131231266;
    public static final int support_video_voice_tip = 2131231267;
    public static final int tooltip_frame_dark = 2131231268;
    public static final int tooltip_frame_light = 2131231269;
    /**
     * The umeng_socialize_ fields run consecutively from 2131231282 to 2131231301, twenty ids.
     * Entries with a trailing digit take the value right after their base name, as with qq2 after
     * qq and sina2 after sina.
     */
    public static final int umeng_socialize_back_icon = 2131231282;
    public static final int umeng_socialize_btn_bg = 2131231283;
    public static final int umeng_socialize_copy = 2131231284;
    public static final int umeng_socialize_copy_url = 2131231285;
    public static final int umeng_socialize_delete = 2131231286;
    public static final int umeng_socialize_edit_bg = 2131231287;
    public static final int umeng_socialize_fav = 2131231288;
    public static final int umeng_socialize_menu_default = 2131231289;
    public static final int umeng_socialize_more = 2131231290;
    public static final int umeng_socialize_qq = 2131231291;
    public static final int umeng_socialize_qq2 = 2131231292;
    public static final int umeng_socialize_qzone = 2131231293;
    public static final int umeng_socialize_share_music = 2131231294;
    public static final int umeng_socialize_share_video = 2131231295;
    public static final int umeng_socialize_share_web = 2131231296;
    public static final int umeng_socialize_sina = 2131231297;
    public static final int umeng_socialize_sina2 = 2131231298;
    public static final int umeng_socialize_wechat = 2131231299;
    public static final int umeng_socialize_wx2 = 2131231300;
    public static final int umeng_socialize_wxcircle = 2131231301;
    /**
     * vector_arrow_drop_down at 2131231315 follows thirteen unused values after
     * umeng_socialize_wxcircle at 2131231301.
     */
    public static final int vector_arrow_drop_down = 2131231315;
    public static final int view_component_loading_more_anim = 2131231316;
    public static final int view_component_toast_corners_bg = 2131231317;
    public static final int weixin3x = 2131231318;
    public static final int xinlang3x = 2131231319;
    /**
     * Largest value in the table, 2131231323. The values 2131231320 to 2131231322, between it and
     * xinlang3x at 2131231319, are held by no field.
     */
    public static final int xueshengma3x = 2131231323;

    /**
     * Private and empty, so no instance can be made from another class; all access goes through
     * the static fields, which need no object.
     */
    private R$drawable() {
    }
}
