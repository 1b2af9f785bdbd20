/*
 * Holds the string names of one package as public int constants, each paired with a fixed number
 * that callers use in place of the name. The class keeps no state and has no behaviour beyond
 * these values, and it cannot be instantiated. Values rise strictly from the first constant to the
 * last, so no two names share a number, but the runs have gaps between the groups.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Declared final with only static members, so it works purely as a namespace. Because every field
 * is a static final int with a constant initializer, Java copies the number into any class that
 * reads it at compile time, so a changed value is seen only after dependents are recompiled.
 */
public final class R$string {
    /**
     * The abc_ run counts up by one per name, from 2131755008 here to 2131755027 at
     * abc_font_family_title_material, twenty names across twenty numbers.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    /**
     * The numbering jumps here from 2131755027 to 2131755038, so ten values between them belong to
     * no name in this class; nothing can rely on the numbers being contiguous.
     */
    public static final int abc_search_hint = 2131755038;
    public static final int abc_searchview_description_clear = 2131755039;
    public static final int abc_searchview_description_query = 2131755040;
    public static final int abc_searchview_description_search = 2131755041;
    public static final int abc_searchview_description_submit = 2131755042;
    public static final int abc_searchview_description_voice = 2131755043;
    public static final int abc_shareactionprovider_share_with = 2131755044;
    public static final int abc_shareactionprovider_share_with_application = 2131755045;
    public static final int abc_toolbar_collapse_description = 2131755046;
    /**
     * The ijkplayer_core_ run starts after a larger jump, from 2131755046 to 2131755134, and then
     * has no gaps: sixty-one names from 2131755134 to 2131755194.
     */
    public static final int ijkplayer_core_N_A = 2131755134;
    public static final int ijkplayer_core_TrackType_audio = 2131755135;
    public static final int ijkplayer_core_TrackType_metadata = 2131755136;
    public static final int ijkplayer_core_TrackType_subtitle = 2131755137;
    public static final int ijkplayer_core_TrackType_timedtext = 2131755138;
    public static final int ijkplayer_core_TrackType_unknown = 2131755139;
    public static final int ijkplayer_core_TrackType_video = 2131755140;
    /**
     * Six names sharing the VideoView_ar_ prefix sit together with consecutive values, 2131755141
     * through 2131755146, so code that steps through them by adding one to the first value stays
     * inside this group only for offsets 0 to 5.
     */
    public static final int ijkplayer_core_VideoView_ar_16_9_fit_parent = 2131755141;
    public static final int ijkplayer_core_VideoView_ar_4_3_fit_parent = 2131755142;
    public static final int ijkplayer_core_VideoView_ar_aspect_fill_parent = 2131755143;
    public static final int ijkplayer_core_VideoView_ar_aspect_fit_parent = 2131755144;
    public static final int ijkplayer_core_VideoView_ar_aspect_wrap_content = 2131755145;
    public static final int ijkplayer_core_VideoView_ar_match_parent = 2131755146;
    public static final int ijkplayer_core_VideoView_error_button = 2131755147;
    public static final int ijkplayer_core_VideoView_error_text_invalid_progressive_playback = 2131755148;
    public static final int ijkplayer_core_VideoView_error_text_unknown = 2131755149;
    /**
     * Four VideoView_player_ names follow with consecutive values 2131755150 to 2131755153; the
     * suffixes keep the exact spelling the strings are looked up by, so renaming one breaks every
     * reference to that field.
     */
    public static final int ijkplayer_core_VideoView_player_AndroidMediaPlayer = 2131755150;
    public static final int ijkplayer_core_VideoView_player_IjkExoMediaPlayer = 2131755151;
    public static final int ijkplayer_core_VideoView_player_IjkMediaPlayer = 2131755152;
    public static final int ijkplayer_core_VideoView_player_none = 2131755153;
    /**
     * The three VideoView_render_ names take 2131755154 to 2131755156, immediately after the
     * player group, so the two groups are adjacent but distinct.
     */
    public static final int ijkplayer_core_VideoView_render_none = 2131755154;
    public static final int ijkplayer_core_VideoView_render_surface_view = 2131755155;
    public static final int ijkplayer_core_VideoView_render_texture_view = 2131755156;
    public static final int ijkplayer_core_a_cache = 2131755157;
    public static final int ijkplayer_core_app_name = 2131755158;
    public static final int ijkplayer_core_bit_rate = 2131755159;
    public static final int ijkplayer_core_close = 2131755160;
    public static final int ijkplayer_core_exit = 2131755161;
    public static final int ijkplayer_core_fps = 2131755162;
    public static final int ijkplayer_core_load_cost = 2131755163;
    public static final int ijkplayer_core_media_information = 2131755164;
    /**
     * The mi_ names run from 2131755165 to 2131755181 with no holes; the first three carry a
     * double underscore, and their fields must be referenced with that spelling.
     */
    public static final int ijkplayer_core_mi__selected_audio_track = 2131755165;
    public static final int ijkplayer_core_mi__selected_subtitle_track = 2131755166;
    public static final int ijkplayer_core_mi__selected_video_track = 2131755167;
    public static final int ijkplayer_core_mi_bit_rate = 2131755168;
    public static final int ijkplayer_core_mi_channels = 2131755169;
    public static final int ijkplayer_core_mi_codec = 2131755170;
    public static final int ijkplayer_core_mi_frame_rate = 2131755171;
    public static final int ijkplayer_core_mi_language = 2131755172;
    public static final int ijkplayer_core_mi_length = 2131755173;
    public static final int ijkplayer_core_mi_media = 2131755174;
    public static final int ijkplayer_core_mi_pixel_format = 2131755175;
    public static final int ijkplayer_core_mi_player = 2131755176;
    public static final int ijkplayer_core_mi_profile_level = 2131755177;
    public static final int ijkplayer_core_mi_resolution = 2131755178;
    public static final int ijkplayer_core_mi_sample_rate = 2131755179;
    public static final int ijkplayer_core_mi_stream_fmt1 = 2131755180;
    public static final int ijkplayer_core_mi_type = 2131755181;
    public static final int ijkplayer_core_recent = 2131755182;
    public static final int ijkplayer_core_sample = 2131755183;
    public static final int ijkplayer_core_seek_cost = 2131755184;
    public static final int ijkplayer_core_seek_load_cost = 2131755185;
    public static final int ijkplayer_core_settings = 2131755186;
    public static final int ijkplayer_core_show_info = 2131755187;
    public static final int ijkplayer_core_tcp_speed = 2131755188;
    public static final int ijkplayer_core_toggle_player = 2131755189;
    public static final int ijkplayer_core_toggle_ratio = 2131755190;
    public static final int ijkplayer_core_toggle_render = 2131755191;
    public static final int ijkplayer_core_tracks = 2131755192;
    public static final int ijkplayer_core_v_cache = 2131755193;
    public static final int ijkplayer_core_vdec = 2131755194;
    /**
     * The last two names lie outside both prefixed runs, with values 2131755276 and 2131755286
     * that leave another gap of ten between them.
     */
    public static final int search_menu_title = 2131755276;
    public static final int status_bar_notification_info_overflow = 2131755286;

    /**
     * The private constructor blocks creating instances, since the class exists only to hold its
     * constants.
     */
    private R$string() {
    }
}
