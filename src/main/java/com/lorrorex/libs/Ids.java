/*
 * Maps names to fixed int ids through public static final fields, with no methods or mutable
 * state. The first block gives each id its literal at the declaration, which makes them constant
 * variables that callers compile in. The later block declares blank finals grouped by feature, and
 * the static initializer at the end assigns each of them once. Callers read both kinds the same
 * way by name, but only the second kind is fetched at run time and makes this class initialize.
 */
package com.lorrorex.libs;

/**
 * 这里存放的是所有id中的id
 *
 */
public final class Ids {

    /**
     * Declarations with literals run in character-code order, with capitals before underscores and
     * lower case, so values jump around. For example, action0 is 2131558698 while the next field,
     * action_bar, is 2131558509.
     */
    public final static int action0 = 2131558698;
    public final static int action_bar = 2131558509;
    public final static int action_bar_activity_content = 2131558400;
    public final static int action_bar_container = 2131558508;
    public final static int action_bar_root = 2131558504;
    public final static int action_bar_spinner = 2131558401;
    public final static int action_bar_subtitle = 2131558478;
    public final static int action_bar_title = 2131558477;
    public final static int action_context_bar = 2131558510;
    public final static int action_divider = 2131558702;
    public final static int action_menu_divider = 2131558402;
    public final static int action_menu_presenter = 2131558403;
    public final static int action_mode_bar = 2131558506;
    public final static int action_mode_bar_stub = 2131558505;
    public final static int action_mode_close_button = 2131558479;
    public final static int activity_chooser_view_content = 2131558480;
    public final static int alertTitle = 2131558492;
    public final static int always = 2131558454;
    public final static int back = 2131558441;
    public final static int back_confirm = 2131558442;
    public final static int back_no_text = 2131558443;
    public final static int beginning = 2131558449;
    public final static int both = 2131558459;
    public final static int buttonPanel = 2131558487;
    public final static int cancel = 2131558445;
    public final static int cancel_action = 2131558699;
    public final static int center = 2131558433;
    public final static int centerCrop = 2131558434;
    public final static int centerInside = 2131558435;
    public final static int checkbox = 2131558501;
    public final static int chronometer = 2131558705;
    public final static int circle = 2131558475;
    public final static int collapseActionView = 2131558455;
    public final static int content = 2131558716;
    public final static int contentPanel = 2131558493;
    public final static int custom = 2131558499;
    public final static int customPanel = 2131558498;
    public final static int custom_areaWheelView = 2131558755;
    public final static int custom_image = 2131558719;
    public final static int customer_wheel_container = 2131558727;
    /**
     * customer_wheel_viewStub (2131558730) and customer_wheel_viewstub (2131558754) differ only in
     * letter case. Java treats them as two separate fields with different values, so a caller must
     * use the exact spelling.
     */
    public final static int customer_wheel_viewStub = 2131558730;
    public final static int decor_content_parent = 2131558507;
    public final static int default_activity_button = 2131558483;
    public final static int dialog_costomer_data_wheel_view = 2131558756;
    public final static int dialog_costomer_wheel_view = 2131558761;
    public final static int disableHome = 2131558418;
    public final static int disabled = 2131558460;
    public final static int edit_query = 2131558511;
    public final static int end = 2131558450;
    public final static int end_padder = 2131558709;
    /**
     * These two errorview ids are constants set here, while the rest of the errorview group is
     * declared further down and set in the static block. Both kinds read the same from outside.
     */
    public final static int errorview_loading_text = 2131558768;
    public final static int errorview_loading_view = 2131558767;
    public final static int expand_activities_button = 2131558481;
    public final static int expanded_menu = 2131558500;
    public final static int fitCenter = 2131558436;
    public final static int fitEnd = 2131558437;
    public final static int fitStart = 2131558438;
    public final static int fitXY = 2131558439;
    public final static int flip = 2131558466;
    public final static int focusCrop = 2131558440;
    public final static int homeAsUp = 2131558419;
    public final static int icon = 2131558485;
    public final static int ifRoom = 2131558456;
    public final static int image = 2131558482;
    public final static int info = 2131558708;
    public final static int item_touch_helper_previous_elevation = 2131558407;
    public final static int line1 = 2131558703;
    public final static int line3 = 2131558707;
    public final static int listMode = 2131558415;
    public final static int list_item = 2131558484;
    public final static int listheader_banner_url = 2131558736;
    public final static int listheader_banner_url_text = 2131558737;
    public final static int loding = 2131558467;
    public final static int manualOnly = 2131558461;
    public final static int media_actions = 2131558701;
    public final static int middle = 2131558451;
    public final static int multiply = 2131558426;
    public final static int never = 2131558457;
    public final static int none = 2131558420;
    public final static int normal = 2131558416;
    public final static int parentPanel = 2131558489;
    public final static int progress_circular = 2131558409;
    public final static int progress_horizontal = 2131558410;
    public final static int pullDownFromTop = 2131558462;
    public final static int pullFromEnd = 2131558463;
    public final static int pullFromStart = 2131558464;
    public final static int pullUpFromBottom = 2131558465;
    /**
     * This constant is 2131558717. It is a separate field from pull_to_refresh_stucky_header, a
     * blank final that the static block sets to 2131558718.
     */
    public final static int pull_to_refresh_stucky_header_layout = 2131558717;
    public final static int radio = 2131558503;
    public final static int rect = 2131558476;
    public final static int rl_popup = 2131558589;
    public final static int rotate = 2131558468;
    public final static int screen = 2131558427;
    public final static int scrollIndicatorDown = 2131558497;
    public final static int scrollIndicatorUp = 2131558494;
    /**
     * scrollView here (2131558495) and scrollview among the blank finals (2131558411) are distinct
     * fields, because Java names are case-sensitive.
     */
    public final static int scrollView = 2131558495;
    public final static int search = 2131558446;
    public final static int search_badge = 2131558513;
    public final static int search_bar = 2131558512;
    public final static int search_button = 2131558514;
    public final static int search_close_btn = 2131558519;
    public final static int search_edit_frame = 2131558515;
    public final static int search_go_btn = 2131558521;
    public final static int search_mag_icon = 2131558516;
    public final static int search_plate = 2131558517;
    public final static int search_src_text = 2131558518;
    public final static int search_voice_btn = 2131558522;
    public final static int select_dialog_listview = 2131558523;
    public final static int setting = 2131558447;
    public final static int share = 2131558448;
    public final static int shortcut = 2131558502;
    public final static int showCustom = 2131558421;
    public final static int showHome = 2131558422;
    public final static int showTitle = 2131558423;
    public final static int spacer = 2131558488;
    public final static int split_action_bar = 2131558412;
    public final static int src_atop = 2131558428;
    public final static int src_in = 2131558429;
    public final static int src_over = 2131558430;
    public final static int status_bar_latest_event_content = 2131558700;
    public final static int submit_area = 2131558520;
    public final static int tabMode = 2131558417;
    public final static int text = 2131558444;
    public final static int text2 = 2131558706;
    public final static int textSpacerNoButtons = 2131558496;
    public final static int time = 2131558704;
    public final static int title = 2131558486;
    public final static int title_template = 2131558491;
    public final static int topPanel = 2131558490;
    public final static int up = 2131558413;
    public final static int useLogo = 2131558424;
    public final static int withText = 2131558458;
    public final static int wrap_content = 2131558425;

    /**
     * From here down, fields have no initializer, and Java accepts that only because the static
     * block assigns every one of them exactly once. A field added to this section without a
     * matching assignment there will not compile.
     */
    public final static int img_id;
    public final static int cb_item_tag;
    public final static int my;
    public final static int home;
    public final static int tv_popup;
    public final static int rv_popup;

    //====pull to refresh======>>
    public final static int pull_to_refresh_image;
    public final static int pull_to_refresh_progress;
    public final static int pull_to_refresh_text;
    public final static int pull_to_refresh_sub_text;
    public final static int pull_to_refresh_bg;
    public final static int pull_to_refresh_stucky_header;
    public final static int stucky_header_text;


    //====wheel_view======>>
    public final static int wheel_name;


    //=====errorview=======>>
    public final static int errorview_image;
    public final static int errorview_error_container;
    public final static int errorview_loading_container;
    public final static int errorview_content_container;
    public final static int errorview_text;
    public final static int refresh_button;

    // header
    public final static int header_container;
    public final static int headbar_left_btn_container;
    public final static int headbar_left_btn;
    public final static int headbar_left_text;
    public final static int headbar_title;

    public final static int headbar_right_btn_container;
    public final static int headbar_right_btn;
    public final static int headbar_right_text;

    /**
     * toast_tip_text is 2131558811 and toast_tip_image is 2131558812, just after the header
     * group's last value of 2131558810.
     */
    public final static int toast_tip_text;
    public final static int toast_tip_image;

    /**
     * These fields share no prefix. gridview, scrollview and webview take low values (2131558405,
     * 2131558411, 2131558414) close to home and my, while the rest fall between 2131558659 and
     * 2131558710.
     */
    public final static int gridview;
    public final static int tv_title_id;
    public final static int fl_inner;
    public final static int cbLoopViewPager;
    public final static int loPageTurningPoint;
    public final static int rb_container;

    public final static int webview;
    public final static int scrollview;

    //====WHEEL===>>
    public final static int customer_wheel;
    public final static int customer_wheel_viewstub;
    public final static int customer_wheel_year;
    public final static int customer_wheel_month;
    public final static int customer_wheel_day;
    public final static int customer_wheel_ok_tv;
    public final static int customer_wheel_cancel_tv;
    public final static int custom_wheelView_province;
    public final static int custom_wheelView_city;
    public final static int custom_wheel_ok_tv;
    public final static int custom_wheel_cancel_tv;

    //==title_dialog===>>
    public final static int custom_dialog_title;
    public final static int custom_dialog_message;
    public final static int customer_dialog_cancel;
    public final static int customer_dialog_line;
    public final static int customer_dialog_ok;

    static {
        cbLoopViewPager = 2131558659;
        cb_item_tag = 2131558404;
        custom_dialog_message = 2131558739;
        custom_dialog_title = 2131558738;
        custom_wheelView_city = 2131558729;
        custom_wheelView_province = 2131558728;
        custom_wheel_cancel_tv = 2131558725;
        custom_wheel_ok_tv = 2131558726;
        customer_dialog_cancel = 2131558740;
        customer_dialog_line = 2131558741;
        customer_dialog_ok = 2131558742;
        customer_wheel = 2131558753;
        customer_wheel_cancel_tv = 2131558748;
        customer_wheel_day = 2131558752;
        customer_wheel_month = 2131558751;
        customer_wheel_ok_tv = 2131558749;
        customer_wheel_viewstub = 2131558754;
        customer_wheel_year = 2131558750;
        errorview_content_container = 2131558762;
        errorview_error_container = 2131558763;
        errorview_image = 2131558558;
        errorview_loading_container = 2131558766;
        errorview_text = 2131558764;
        fl_inner = 2131558710;
        gridview = 2131558405;
        headbar_left_btn = 2131558805;
        headbar_left_btn_container = 2131558804;
        headbar_left_text = 2131558806;
        headbar_right_btn = 2131558808;
        headbar_right_btn_container = 2131558807;
        headbar_right_text = 2131558809;
        headbar_title = 2131558810;
        header_container = 2131558803;
        home = 2131558406;
        img_id = 2131558696;
        loPageTurningPoint = 2131558660;
        my = 2131558408;
        pull_to_refresh_bg = 2131558715;
        pull_to_refresh_image = 2131558711;
        pull_to_refresh_progress = 2131558712;
        pull_to_refresh_stucky_header = 2131558718;
        pull_to_refresh_sub_text = 2131558714;
        pull_to_refresh_text = 2131558713;
        rb_container = 2131558695;
        refresh_button = 2131558765;
        rv_popup = 2131558590;
        scrollview = 2131558411;
        stucky_header_text = 2131558720;
        toast_tip_image = 2131558812;
        toast_tip_text = 2131558811;
        tv_popup = 2131558588;
        tv_title_id = 2131558697;
        webview = 2131558414;
        // wheel_name gets the largest value in this class, 2131558821.
        wheel_name = 2131558821;
    }

}
