/*
 * Holds fixed int ids for named dimension entries as public static final fields that other classes
 * read by name, with no methods and no state beyond these constants. Most fields are constant
 * variables whose literal the compiler copies into callers. Two are blank finals set in the static
 * block, so reads of those two go through the field at run time and cause Dimens to initialize
 * first.
 */
package com.lorrorex.libs;

/**
 * 这里存放的是所有dimens中的id
 *
 */
public final class Dimens {

    /**
     * Fields run alphabetically by name, not by value, so this one holds 2131230733 while
     * abc_action_bar_default_height_material below holds 2131230721. The order of these lines has
     * no effect on any value.
     */
    public final static int abc_action_bar_content_inset_material = 2131230733;
    public final static int abc_action_bar_default_height_material = 2131230721;
    public final static int abc_action_bar_default_padding_end_material = 2131230734;
    public final static int abc_action_bar_default_padding_start_material = 2131230735;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131230737;
    public final static int abc_action_bar_overflow_padding_end_material = 2131230738;
    public final static int abc_action_bar_overflow_padding_start_material = 2131230739;
    public final static int abc_action_bar_progress_bar_size = 2131230722;
    public final static int abc_action_bar_stacked_max_height = 2131230740;
    public final static int abc_action_bar_stacked_tab_max_width = 2131230741;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131230742;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131230743;
    public final static int abc_action_button_min_height_material = 2131230744;
    public final static int abc_action_button_min_width_material = 2131230745;
    public final static int abc_action_button_min_width_overflow_material = 2131230746;
    /**
     * This is the lowest value in the abc_ run, 2131230720, yet it sits mid-list because sorting
     * is by name. Code that works with ranges of these ids cannot assume that declaration order
     * matches numeric order.
     */
    public final static int abc_alert_dialog_button_bar_height = 2131230720;
    public final static int abc_button_inset_horizontal_material = 2131230747;
    public final static int abc_button_inset_vertical_material = 2131230748;
    public final static int abc_button_padding_horizontal_material = 2131230749;
    public final static int abc_button_padding_vertical_material = 2131230750;
    public final static int abc_config_prefDialogWidth = 2131230725;
    public final static int abc_control_corner_material = 2131230751;
    public final static int abc_control_inset_material = 2131230752;
    public final static int abc_control_padding_material = 2131230753;
    public final static int abc_dialog_fixed_height_major = 2131230726;
    public final static int abc_dialog_fixed_height_minor = 2131230727;
    public final static int abc_dialog_fixed_width_major = 2131230728;
    public final static int abc_dialog_fixed_width_minor = 2131230729;
    public final static int abc_dialog_list_padding_vertical_material = 2131230754;
    public final static int abc_dialog_min_width_major = 2131230730;
    public final static int abc_dialog_min_width_minor = 2131230731;
    public final static int abc_dialog_padding_material = 2131230755;
    public final static int abc_dialog_padding_top_material = 2131230756;
    public final static int abc_disabled_alpha_material_dark = 2131230757;
    public final static int abc_disabled_alpha_material_light = 2131230758;
    public final static int abc_dropdownitem_icon_width = 2131230759;
    public final static int abc_dropdownitem_text_padding_left = 2131230760;
    public final static int abc_dropdownitem_text_padding_right = 2131230761;
    public final static int abc_edit_text_inset_bottom_material = 2131230762;
    public final static int abc_edit_text_inset_horizontal_material = 2131230763;
    public final static int abc_edit_text_inset_top_material = 2131230764;
    public final static int abc_floating_window_z = 2131230765;
    public final static int abc_list_item_padding_horizontal_material = 2131230766;
    public final static int abc_panel_menu_list_width = 2131230767;
    public final static int abc_search_view_preferred_width = 2131230768;
    public final static int abc_search_view_text_min_width = 2131230732;
    public final static int abc_seekbar_track_background_height_material = 2131230769;
    public final static int abc_seekbar_track_progress_height_material = 2131230770;
    public final static int abc_select_dialog_padding_start_material = 2131230771;
    public final static int abc_switch_padding = 2131230736;
    public final static int abc_text_size_body_1_material = 2131230772;
    public final static int abc_text_size_body_2_material = 2131230773;
    public final static int abc_text_size_button_material = 2131230774;
    public final static int abc_text_size_caption_material = 2131230775;
    public final static int abc_text_size_display_1_material = 2131230776;
    public final static int abc_text_size_display_2_material = 2131230777;
    public final static int abc_text_size_display_3_material = 2131230778;
    public final static int abc_text_size_display_4_material = 2131230779;
    public final static int abc_text_size_headline_material = 2131230780;
    public final static int abc_text_size_large_material = 2131230781;
    public final static int abc_text_size_medium_material = 2131230782;
    public final static int abc_text_size_menu_material = 2131230783;
    public final static int abc_text_size_small_material = 2131230784;
    public final static int abc_text_size_subhead_material = 2131230785;
    public final static int abc_text_size_subtitle_material_toolbar = 2131230723;
    public final static int abc_text_size_title_material = 2131230786;
    public final static int abc_text_size_title_material_toolbar = 2131230724;
    /**
     * From here the names lose the abc_ prefix and values start at 2131230840. The numbers are
     * plain literals and nothing here recomputes them, so if the entries they name are renumbered,
     * these lines must be edited by hand.
     */
    public final static int common_text_size = 2131230840;
    public final static int disabled_alpha_material_dark = 2131230841;
    public final static int disabled_alpha_material_light = 2131230842;
    public final static int header_footer_left_right_padding = 2131230843;
    public final static int header_footer_top_bottom_padding = 2131230844;
    public final static int highlight_alpha_material_colored = 2131230845;
    public final static int highlight_alpha_material_dark = 2131230846;
    public final static int highlight_alpha_material_light = 2131230847;
    public final static int indicator_corner_radius = 2131230852;
    /**
     * Declared without an initializer, so this is a blank final rather than a constant variable.
     * Java requires the static block to assign it exactly once. It cannot serve as a switch case
     * label or an annotation value, and a class that reads it makes Dimens initialize first.
     */
    public final static int indicator_internal_padding;
    /**
     * Same blank-final form as indicator_internal_padding. A read yields 2131230854, because the
     * JVM finishes the static initializer before any access to the field completes.
     */
    public final static int indicator_right_padding;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131230855;
    public final static int notification_large_icon_height = 2131230856;
    public final static int notification_large_icon_width = 2131230857;
    public final static int notification_subtext_size = 2131230858;
    public final static int one_line_size = 2131230859;
    /**
     * The view_shared_headbar_ entries take five consecutive values, 2131230862 through
     * 2131230866, one per field.
     */
    public final static int view_shared_headbar_height = 2131230862;
    public final static int view_shared_headbar_left_text_size = 2131230863;
    public final static int view_shared_headbar_margin_left = 2131230864;
    public final static int view_shared_headbar_right_text_size = 2131230865;
    public final static int view_shared_headbar_title_text_size = 2131230866;

    static {
        // Assigns the two blank finals. Removing either assignment is a compile error, and adding
        // an initializer at the declaration as well would count as a second assignment, which is
        // also rejected.
        indicator_internal_padding = 2131230853;
        indicator_right_padding = 2131230854;
    }
}
