/*
 * Declares one public static final int per name and adds no behaviour, so callers only read these
 * numbers and nothing here holds or changes state. The values run from 2131296262 at action0 to
 * 2131297125 at zoom and rise as the names go up in ASCII order, so no two constants share a
 * value. Each field is a compile-time constant, which the Java compiler copies into every class
 * that reads it. A value edited here therefore reaches those classes only after they are
 * recompiled too.
 */
package cn.com.obdarix.ikebang.support;

/**
 * Final and holding only static members, so the class is never subclassed and its fields are used
 * as R$id.name. Each int only identifies something, so code should compare these values for
 * equality and never derive one from another by adding to it or testing a range.
 */
public final class R$id {
    /**
     * action0 holds the smallest value in this class, 2131296262. Every later field is larger, and
     * none is zero, so a caller can keep 0 to mean "no id set" without clashing with any constant
     * here.
     */
    public static final int action0 = 2131296262;
    public static final int action_bar = 2131296263;
    public static final int action_bar_activity_content = 2131296264;
    public static final int action_bar_container = 2131296265;
    public static final int action_bar_root = 2131296266;
    public static final int action_bar_spinner = 2131296267;
    public static final int action_bar_subtitle = 2131296268;
    public static final int action_bar_title = 2131296269;
    public static final int action_container = 2131296270;
    public static final int action_context_bar = 2131296271;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_menu_divider = 2131296274;
    public static final int action_menu_presenter = 2131296275;
    public static final int action_mode_bar = 2131296276;
    public static final int action_mode_bar_stub = 2131296277;
    public static final int action_mode_close_button = 2131296278;
    public static final int action_play_pause = 2131296279;

    /**
     * Values are not dense: action_play_pause is 2131296279 and action_quit is 2131296280, but
     * alertTitle (2131296285) and always (2131296287) differ by two. Adding 1 to one constant does
     * not reliably give the next field.
     */
    public static final int action_quit = 2131296280;
    public static final int action_text = 2131296281;
    public static final int actions = 2131296282;
    public static final int activity_chooser_view_content = 2131296283;
    public static final int add = 2131296284;
    public static final int alertTitle = 2131296285;
    /**
     * Fields such as always, never, gone and visible are ordinary identifiers here with large
     * values. Because they are plain ints, passing one where a small flag or mode is expected
     * still compiles and silently carries the id number instead.
     */
    public static final int always = 2131296287;
    public static final int animation_view = 2131296288;
    public static final int async = 2131296290;
    public static final int auto = 2131296292;
    public static final int back = 2131296294;
    public static final int back_tiny = 2131296295;
    /**
     * The order follows character codes, not letter case. bottomLine (2131296307) sorts before
     * bottom_progress (2131296310) because an uppercase letter has a lower code than an
     * underscore.
     */
    public static final int barrier = 2131296298;
    public static final int battery_level = 2131296299;
    public static final int battery_time_layout = 2131296300;
    public static final int blocking = 2131296302;
    public static final int bottom = 2131296306;
    public static final int bottomLine = 2131296307;
    public static final int bottom_progress = 2131296310;
    public static final int bottom_seek_progress = 2131296312;
    public static final int brightness_bar = 2131296314;
    public static final int brightness_img = 2131296315;
    public static final int brightness_progressbar = 2131296316;
    /**
     * buffering_group is 2131296323 and buttonPanel is 2131296324. Adjacent names usually differ
     * by small steps, but the step size varies and carries no meaning.
     */
    public static final int buffering_group = 2131296323;
    public static final int buttonPanel = 2131296324;
    public static final int cancel_action = 2131296325;
    public static final int center = 2131296326;
    public static final int chains = 2131296329;
    public static final int checkbox = 2131296332;
    public static final int chronometer = 2131296334;
    public static final int circle = 2131296335;
    public static final int clarity = 2131296336;
    public static final int container = 2131296341;
    public static final int content = 2131296342;
    public static final int contentPanel = 2131296343;
    public static final int controllerContainer = 2131296345;
    public static final int coordinator = 2131296346;
    public static final int coverRoot = 2131296347;
    public static final int current = 2131296352;
    public static final int custom = 2131296353;
    public static final int customPanel = 2131296354;
    public static final int dataBinding = 2131296355;
    public static final int decor_content_parent = 2131296360;
    public static final int defaultToolbar = 2131296361;
    public static final int default_activity_button = 2131296362;
    public static final int design_bottom_sheet = 2131296363;
    public static final int design_menu_item_action_area = 2131296364;
    public static final int design_menu_item_action_area_stub = 2131296365;
    public static final int design_menu_item_text = 2131296366;
    public static final int design_navigation_view = 2131296367;
    public static final int dimensions = 2131296368;
    public static final int direct = 2131296369;
    public static final int duration_image_tip = 2131296375;
    public static final int duration_progressbar = 2131296376;
    public static final int edit_query = 2131296379;
    public static final int end = 2131296384;
    public static final int end_padder = 2131296385;
    /**
     * The exo_ group runs in consecutive values from exo_ad_overlay 2131296413 to exo_vr
     * 2131296436, twenty-four fields with no breaks. Code must still name each field rather than
     * index into that block.
     */
    public static final int exo_ad_overlay = 2131296413;
    public static final int exo_artwork = 2131296414;
    public static final int exo_buffering = 2131296415;
    public static final int exo_content_frame = 2131296416;
    public static final int exo_controller = 2131296417;
    public static final int exo_controller_placeholder = 2131296418;
    public static final int exo_duration = 2131296419;
    public static final int exo_error_message = 2131296420;
    public static final int exo_ffwd = 2131296421;
    public static final int exo_next = 2131296422;
    public static final int exo_overlay = 2131296423;
    public static final int exo_pause = 2131296424;
    public static final int exo_play = 2131296425;
    public static final int exo_position = 2131296426;
    public static final int exo_prev = 2131296427;
    public static final int exo_progress = 2131296428;
    public static final int exo_progress_placeholder = 2131296429;
    public static final int exo_repeat_toggle = 2131296430;
    public static final int exo_rew = 2131296431;
    public static final int exo_shuffle = 2131296432;
    public static final int exo_shutter = 2131296433;
    public static final int exo_subtitles = 2131296434;
    public static final int exo_track_selection_view = 2131296435;
    public static final int exo_vr = 2131296436;
    public static final int expand_activities_button = 2131296437;
    public static final int expanded_menu = 2131296438;
    /**
     * fill (2131296439) and filled (2131296442) are separate constants with unrelated numeric
     * meaning. A check against one never matches the other, even though the names share a prefix.
     */
    public static final int fill = 2131296439;
    public static final int filled = 2131296442;
    public static final int fit = 2131296443;
    public static final int fixed = 2131296444;
    public static final int fixed_height = 2131296445;
    public static final int fixed_width = 2131296446;
    public static final int forever = 2131296450;
    public static final int fullscreen = 2131296451;
    public static final int gestureView = 2131296452;
    public static final int ghost_view = 2131296453;
    /**
     * gone (2131296454) and visible (2131297104) are far apart, so any logic that assumes related
     * names have nearby values would fail here.
     */
    public static final int gone = 2131296454;
    public static final int groupState = 2131296455;
    public static final int group_divider = 2131296457;
    public static final int head_image = 2131296462;
    public static final int home = 2131296463;
    public static final int icon = 2131296467;
    public static final int icon_group = 2131296468;
    /**
     * ijkVideoView is used as it stands, a single identifier with value 2131296471, distinct from
     * videoViewRoot further down.
     */
    public static final int ijkVideoView = 2131296471;
    public static final int image = 2131296473;
    public static final int info = 2131296481;
    public static final int invisible = 2131296488;
    public static final int italic = 2131296490;
    public static final int item_touch_helper_previous_elevation = 2131296491;
    /**
     * Two naming styles sit side by side: camel-case ivX fields and underscore iv_x fields.
     * ivArrow (2131296492) sorts before iv_back (2131296533) because uppercase letters precede the
     * underscore.
     */
    public static final int ivArrow = 2131296492;


    /**
     * ivClose (2131296502) and iv_close (2131296536) are different constants, not aliases. Code
     * written against one will not match values stored under the other.
     */
    public static final int ivClose = 2131296502;



    public static final int ivLogo = 2131296507;
    public static final int ivPlay = 2131296512;






    /**
     * The three ivRight fields take consecutive values 2131296516, 2131296517 and 2131296518,
     * following the order of their names.
     */
    public static final int ivRightIcon = 2131296516;
    public static final int ivRightImage = 2131296517;
    public static final int ivRightSecondIcon = 2131296518;


    public static final int ivTitleIcon = 2131296525;

    public static final int ivTitleIconSecond = 2131296526;
    public static final int ivWaiting = 2131296529;



    /**
     * iv_back is 2131296533, the first of the underscore-style iv_ fields, all of which are larger
     * than every camel-case ivX value above.
     */
    public static final int iv_back = 2131296533;
    public static final int iv_background_play = 2131296534;

    public static final int iv_close = 2131296536;



    /**
     * iv_full_screen is 2131296540 and iv_menu is 2131296547. Gaps like this mean the numbers
     * cannot be used to count or enumerate the fields.
     */
    public static final int iv_full_screen = 2131296540;



    public static final int iv_menu = 2131296547;
    public static final int iv_no_network = 2131296548;

    public static final int iv_start_pause = 2131296554;



    public static final int iv_tip_image = 2131296560;


    /**
     * labeled (2131296565) and unlabeled (2131297067) are independent identifiers. Neither value
     * is the negation or offset of the other.
     */
    public static final int labeled = 2131296565;
    public static final int largeLabel = 2131296566;




    public static final int layout_bottom = 2131296571;





    public static final int layout_top = 2131296574;
    public static final int left = 2131296575;

    /**
     * line1 is 2131296577 and line3 is 2131296579. The digit in a name is not reflected in its
     * value, so one cannot be computed from the other.
     */
    public static final int line1 = 2131296577;

    public static final int line3 = 2131296579;
    public static final int listMode = 2131296580;
    public static final int list_item = 2131296581;


    public static final int ll_bottom = 2131296584;


    /**
     * loading, lock_view, lottieView and lottie_layer_name take consecutive values 2131296586 to
     * 2131296589. lottieView precedes lottie_layer_name by character order.
     */
    public static final int loading = 2131296586;
    public static final int lock_view = 2131296587;
    public static final int lottieView = 2131296588;
    public static final int lottie_layer_name = 2131296589;
    public static final int lv_wcb_menu_list = 2131296590;
    public static final int masked = 2131296591;
    public static final int media_actions = 2131296592;
    public static final int media_titles = 2131296593;








    /**
     * message is 2131296596, a single shared identifier, so every place that looks it up through
     * this field gets the same number.
     */
    public static final int message = 2131296596;


    public static final int mini = 2131296600;

    /**
     * mtrl_child_content_container (2131296602) sorts before mtrl_internal_children_alpha_tag
     * (2131296603) by comparing the letters c and i after the shared prefix.
     */
    public static final int mtrl_child_content_container = 2131296602;

    public static final int mtrl_internal_children_alpha_tag = 2131296603;
    public static final int multiply = 2131296604;
    public static final int name = 2131296605;
    public static final int navigation_header_container = 2131296606;



    /**
     * never, none, normal and the following notification and listener fields run consecutively
     * from 2131296609 to 2131296616.
     */
    public static final int never = 2131296609;
    public static final int none = 2131296610;
    public static final int normal = 2131296611;
    public static final int notification_background = 2131296612;
    public static final int notification_main_column = 2131296613;
    public static final int notification_main_column_container = 2131296614;
    /**
     * onAttachStateChangeListener and onDateChanged are identifiers like any other field here
     * (2131296615 and 2131296616), not listener objects.
     */
    public static final int onAttachStateChangeListener = 2131296615;
    public static final int onDateChanged = 2131296616;


















    /**
     * outline is 2131296622, and packed through pin follow in consecutive steps from 2131296624 to
     * 2131296630.
     */
    public static final int outline = 2131296622;

    public static final int packed = 2131296624;
    public static final int parallax = 2131296625;
    public static final int parent = 2131296626;
    public static final int parentPanel = 2131296627;
    public static final int parent_matrix = 2131296628;
    public static final int percent = 2131296629;
    public static final int pin = 2131296630;











    /**
     * poster is 2131296633. The progress fields that follow start at 2131296635, so even
     * neighbouring groups leave unused numbers between them.
     */
    public static final int poster = 2131296633;







    public static final int progress_bar_parent = 2131296635;
    public static final int progress_circular = 2131296636;
    public static final int progress_horizontal = 2131296637;


    public static final int pull_to_load_progress = 2131296640;
    public static final int pull_to_load_text = 2131296641;
    public static final int pull_to_refresh_header = 2131296642;






    /**
     * radio is 2131296644 and rectangle is 2131296647. Sorting by name alone decides their
     * relative order.
     */
    public static final int radio = 2131296644;


    public static final int rectangle = 2131296647;
    public static final int recyclerView = 2131296648;
    public static final int refresh_text = 2131296650;
    public static final int replay_text = 2131296651;
    public static final int restart = 2131296652;


    /**
     * retry_btn (2131296655) and retry_layout (2131296656) are adjacent, so a careless
     * plus-or-minus-one would swap one for the other without any compile error.
     */
    public static final int retry_btn = 2131296655;
    public static final int retry_layout = 2131296656;

    public static final int reverse = 2131296658;

    public static final int right = 2131296659;
    public static final int right_icon = 2131296660;
    public static final int right_side = 2131296661;



    public static final int rl_background_play = 2131296667;

    public static final int rl_top_container = 2131296669;
    public static final int root = 2131296671;
    public static final int rvContentLayout = 2131296677;
    public static final int save_image_matrix = 2131296679;
    public static final int save_non_transition_alpha = 2131296680;
    public static final int save_scale_type = 2131296681;
    /**
     * sb_progress is 2131296682 and screen is 2131296688. Code must not assume fields a few
     * letters apart differ by a fixed amount.
     */
    public static final int sb_progress = 2131296682;



    public static final int screen = 2131296688;


    public static final int scrollIndicatorDown = 2131296690;
    public static final int scrollIndicatorUp = 2131296691;
    public static final int scrollView = 2131296692;







    public static final int scrollable = 2131296695;


    /**
     * The search_ group runs from search_badge 2131296697 to search_voice_btn 2131296708 with a
     * break after search_bar, so it is not one unbroken block.
     */
    public static final int search_badge = 2131296697;
    public static final int search_bar = 2131296698;


    public static final int search_button = 2131296701;
    public static final int search_close_btn = 2131296702;
    public static final int search_edit_frame = 2131296703;
    public static final int search_go_btn = 2131296704;
    public static final int search_mag_icon = 2131296705;
    public static final int search_plate = 2131296706;
    public static final int search_src_text = 2131296707;
    public static final int search_voice_btn = 2131296708;


    public static final int seek_time_text = 2131296710;

    public static final int select_dialog_listview = 2131296711;
    public static final int selected = 2131296712;




























    /**
     * shortcut is 2131296726 and smallLabel is 2131296732. The value gap between them does not
     * reflect anything in the names.
     */
    public static final int shortcut = 2131296726;








    public static final int smallLabel = 2131296732;
    public static final int snackbar_action = 2131296733;
    public static final int snackbar_text = 2131296734;













    /**
     * socialize_image_view and socialize_text_view are 2131296737 and 2131296738. They are
     * separate from the umeng_socialize fields further down, which have their own values.
     */
    public static final int socialize_image_view = 2131296737;
    public static final int socialize_text_view = 2131296738;
    public static final int spacer = 2131296740;
    public static final int spherical_gl_surface_view = 2131296741;
    public static final int split_action_bar = 2131296743;
    public static final int spread = 2131296744;
    public static final int spread_inside = 2131296745;
    /**
     * src_atop, src_in and src_over are consecutive identifiers 2131296746 to 2131296748. They are
     * not blend or mode codes, only ids.
     */
    public static final int src_atop = 2131296746;
    public static final int src_in = 2131296747;
    public static final int src_over = 2131296748;


    /**
     * standard is 2131296753 and start is 2131296754. start_layout follows at 2131296755 because
     * the underscore sorts after the end of the shorter name.
     */
    public static final int standard = 2131296753;
    public static final int start = 2131296754;

    public static final int start_layout = 2131296755;






    public static final int status_bar_latest_event_content = 2131296759;
    public static final int stretch = 2131296760;
    public static final int strong = 2131296761;




    public static final int submenuarrow = 2131296765;

    public static final int submit_area = 2131296766;
    public static final int support_empty_and_retry_holder = 2131296767;
    public static final int support_imageview3 = 2131296768;


    /**
     * surface_container (2131296769) and surface_view (2131296770) are adjacent values with
     * different meanings, so each must be named explicitly.
     */
    public static final int surface_container = 2131296769;
    public static final int surface_view = 2131296770;





    public static final int tabMode = 2131296772;

    public static final int table = 2131296773;
    public static final int tag_transition_group = 2131296774;
    public static final int tag_unhandled_key_event_manager = 2131296775;
    public static final int tag_unhandled_key_listeners = 2131296776;
    /**
     * text and text2 are 2131296777 and 2131296778. textWatcher is 2131296782 and sorts before
     * text_input_password_toggle (2131296783) because W precedes the underscore.
     */
    public static final int text = 2131296777;
    public static final int text2 = 2131296778;
    public static final int textSpacerNoButtons = 2131296779;
    public static final int textSpacerNoTitle = 2131296780;
    public static final int textWatcher = 2131296782;










    public static final int text_input_password_toggle = 2131296783;
    public static final int text_item_name = 2131296784;
    public static final int textinput_counter = 2131296787;
    public static final int textinput_error = 2131296788;
    public static final int textinput_helper_text = 2131296789;
    public static final int texture_view = 2131296790;

    public static final int time = 2131296795;

    /**
     * title is 2131296797, titleDividerNoCustom 2131296801 and title_template 2131296802, again
     * ordered by character codes.
     */
    public static final int title = 2131296797;

    public static final int titleDividerNoCustom = 2131296801;
    public static final int title_template = 2131296802;

    public static final int top = 2131296806;
    public static final int topPanel = 2131296807;
    public static final int total = 2131296808;
    public static final int touch_outside = 2131296809;
    public static final int transition_current_scene = 2131296810;
    public static final int transition_layout_save = 2131296811;
    public static final int transition_position = 2131296812;
    public static final int transition_scene_layoutid_cache = 2131296813;
    public static final int transition_transform = 2131296814;
    /**
     * The camel-case tv fields (tvLeftText 2131296847 through tvTitle 2131296878) all sort below
     * the underscore tv_ fields that start at 2131296901.
     */
    public static final int tvLeftText = 2131296847;

    public static final int tvRightText = 2131296860;


    public static final int tvState = 2131296866;
    /**
     * tvTitle (2131296878) and tv_title (2131297034) are distinct constants, so code must use the
     * exact field a caller expects.
     */
    public static final int tvTitle = 2131296878;
    public static final int tv_background_play = 2131296901;
    public static final int tv_bit_rate = 2131296902;
    public static final int tv_brightness = 2131296904;
    public static final int tv_chapter = 2131296906;
    public static final int tv_current = 2131296918;
    public static final int tv_data_source = 2131296919;
    /**
     * tv_dialog2_cancel through tv_dialog2_title (2131296922 to 2131296925) are separate from the
     * tv_dialog_ fields (2131296926 onward). The digit 2 sorts before the underscore, which puts
     * the dialog2 fields first.
     */
    public static final int tv_dialog2_cancel = 2131296922;
    public static final int tv_dialog2_msg = 2131296923;
    public static final int tv_dialog2_ok = 2131296924;
    public static final int tv_dialog2_title = 2131296925;
    public static final int tv_dialog_cancel = 2131296926;

    /**
     * tv_dialog_ok is 2131296928 and tv_dialog_title is 2131296929. Their values sit two and three
     * above tv_dialog_cancel, not in a fixed pattern across the dialog fields.
     */
    public static final int tv_dialog_ok = 2131296928;
    public static final int tv_dialog_title = 2131296929;

    public static final int tv_duration = 2131296933;




    public static final int tv_letter = 2131296940;







    public static final int tv_no_network = 2131296948;


    public static final int tv_option = 2131296953;



    public static final int tv_played = 2131296976;


































    /**
     * Digits in names such as tv_render_16_9 (2131296992) and tv_render_4_3 (2131296993) do not
     * appear in their values. The 1 in 16 sorts before the 4, which fixes their order.
     */
    public static final int tv_render_16_9 = 2131296992;
    public static final int tv_render_4_3 = 2131296993;
    public static final int tv_render_content = 2131296994;
    public static final int tv_render_fill = 2131296995;
    public static final int tv_render_fit = 2131296996;
    public static final int tv_render_match = 2131296997;
    public static final int tv_reset_matrix = 2131296998;











    /**
     * The tv_speed_ fields run consecutively from 2131297008 to 2131297013. The digits in a name
     * such as tv_speed_1_5 (2131297011) are not in its value, so code needing that number has to
     * branch on the field rather than read it from the id.
     */
    public static final int tv_speed_0_75 = 2131297008;
    public static final int tv_speed_1_0 = 2131297009;
    public static final int tv_speed_1_25 = 2131297010;
    public static final int tv_speed_1_5 = 2131297011;
    public static final int tv_speed_2_0 = 2131297012;
    public static final int tv_speed_content = 2131297013;











    /**
     * tv_timer_30 (2131297025) and tv_timer_60 (2131297026) differ by one, not by thirty. The
     * numbers in these names cannot be recovered from the ints.
     */
    public static final int tv_timer = 2131297024;
    public static final int tv_timer_30 = 2131297025;
    public static final int tv_timer_60 = 2131297026;
    public static final int tv_timer_content = 2131297027;
    public static final int tv_timer_current = 2131297028;
    public static final int tv_timer_off = 2131297029;
    public static final int tv_tip_message = 2131297030;
    public static final int tv_tip_text = 2131297031;

    public static final int tv_title = 2131297034;
    public static final int tv_total = 2131297036;


















    /**
     * tv_volume is 2131297045, and the tv_wcb_menu fields follow at 2131297046 and 2131297047.
     * lv_wcb_menu_list, with value 2131296590, belongs to a different part of the range.
     */
    public static final int tv_volume = 2131297045;
    public static final int tv_wcb_menu_cancel = 2131297046;
    public static final int tv_wcb_menu_title = 2131297047;






































    /**
     * The umeng_ fields run consecutively from umeng_back 2131297052 to umeng_web_title
     * 2131297065. Each field still needs to be named individually.
     */
    public static final int umeng_back = 2131297052;
    public static final int umeng_del = 2131297053;
    public static final int umeng_image_edge = 2131297054;
    public static final int umeng_share_btn = 2131297055;
    public static final int umeng_share_icon = 2131297056;
    public static final int umeng_socialize_follow = 2131297057;
    public static final int umeng_socialize_follow_check = 2131297058;
    public static final int umeng_socialize_share_bottom_area = 2131297059;
    public static final int umeng_socialize_share_edittext = 2131297060;
    public static final int umeng_socialize_share_titlebar = 2131297061;
    public static final int umeng_socialize_share_word_num = 2131297062;
    public static final int umeng_socialize_titlebar = 2131297063;
    public static final int umeng_title = 2131297064;
    public static final int umeng_web_title = 2131297065;
    public static final int uniform = 2131297066;
    public static final int unlabeled = 2131297067;

    /**
     * unlock_left and unlock_right are 2131297068 and 2131297069. Like the other left and right
     * pairs, their values only happen to be adjacent here.
     */
    public static final int unlock_left = 2131297068;
    public static final int unlock_right = 2131297069;
    public static final int up = 2131297070;

    public static final int v_title_divider = 2131297073;

    public static final int value = 2131297074;
    public static final int vertically_bars_group = 2131297075;


















    /**
     * videoViewRoot (2131297077) comes before video_current_time (2131297078) because V sorts
     * before the underscore. The video_ fields continue consecutively to 2131297081.
     */
    public static final int videoViewRoot = 2131297077;
    public static final int video_current_time = 2131297078;
    public static final int video_decoder_gl_surface_view = 2131297079;
    public static final int video_item = 2131297080;
    public static final int video_quality_wrapper_area = 2131297081;


















    /**
     * view_dialog2_divider1 and view_dialog2_divider2 are 2131297087 and 2131297088. view_divider
     * follows at 2131297089, so the three dividers are distinct ids.
     */
    public static final int view_dialog2_divider1 = 2131297087;

    public static final int view_dialog2_divider2 = 2131297088;
    public static final int view_divider = 2131297089;

    public static final int view_offset_helper = 2131297095;
    /**
     * visible is 2131297104. The volume_ fields follow from 2131297106 to 2131297109, a small gap
     * that carries no meaning.
     */
    public static final int visible = 2131297104;
    public static final int volume_bar = 2131297106;
    public static final int volume_image_tip = 2131297107;
    public static final int volume_img = 2131297108;
    public static final int volume_progressbar = 2131297109;
    public static final int weak = 2131297113;
    public static final int webView = 2131297114;


    public static final int when_playing = 2131297116;
    public static final int wrap = 2131297118;
    public static final int wrap_content = 2131297119;




    /**
     * zoom holds the largest value in this class, 2131297125. That is still well below the int
     * maximum of 2147483647, so every constant here is positive.
     */
    public static final int zoom = 2131297125;

    /**
     * The private constructor is the only one, so no instance of this holder can be created from
     * outside and all access goes through the static fields.
     */
    private R$id() {
    }
}
