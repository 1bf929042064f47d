/*
 * Holds integer identifiers for dimension resources, one public static final int per resource
 * name, so other code can refer to a dimension by a checked name instead of a raw number. The
 * class has no behavior and no instance state: every member is a compile-time constant, and the
 * only constructor is private. Callers read a field and pass its value to a resource lookup;
 * nothing here turns an identifier into an actual size.
 */
package com.allen.library;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for the constants below. Each field is a static final int initialized
 * with a literal, so javac copies the value into every class that reads it. Changing a number here
 * therefore does not reach callers compiled earlier until they are rebuilt too.
 */
public final class R$dimen {
  /**
   * Each field holds an identifier, not a pixel size. Using the field's value directly as a length
   * would give a meaningless, very large number; the size has to be obtained by passing this value
   * to a resource lookup.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f0600eb;

  /**
   * Values in this class increase strictly from one declaration to the next, so no two names share
   * an identifier. When adding an entry, keep its value unique; a duplicate would make two
   * different names resolve to the same resource.
   */
  public static final int abc_action_bar_content_inset_with_nav = 0x7f0600ec;

  public static final int abc_action_bar_default_height_material = 0x7f0600ed;

  public static final int abc_action_bar_default_padding_end_material = 0x7f0600ee;

  public static final int abc_action_bar_default_padding_start_material = 0x7f0600ef;

  public static final int abc_action_bar_elevation_material = 0x7f0600f0;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0600f1;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f0600f2;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f0600f3;

  public static final int abc_action_bar_stacked_max_height = 0x7f0600f4;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f0600f5;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0600f6;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0600f7;

  public static final int abc_action_button_min_height_material = 0x7f0600f8;

  public static final int abc_action_button_min_width_material = 0x7f0600f9;

  public static final int abc_action_button_min_width_overflow_material = 0x7f0600fa;

  public static final int abc_alert_dialog_button_bar_height = 0x7f0600fb;

  public static final int abc_alert_dialog_button_dimen = 0x7f0600fc;

  public static final int abc_button_inset_horizontal_material = 0x7f0600fd;

  public static final int abc_button_inset_vertical_material = 0x7f0600fe;

  public static final int abc_button_padding_horizontal_material = 0x7f0600ff;

  public static final int abc_button_padding_vertical_material = 0x7f060100;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f060101;

  public static final int abc_config_prefDialogWidth = 0x7f060102;

  public static final int abc_control_corner_material = 0x7f060103;

  public static final int abc_control_inset_material = 0x7f060104;

  public static final int abc_control_padding_material = 0x7f060105;

  public static final int abc_dialog_corner_radius_material = 0x7f060106;

  public static final int abc_dialog_fixed_height_major = 0x7f060107;

  public static final int abc_dialog_fixed_height_minor = 0x7f060108;

  public static final int abc_dialog_fixed_width_major = 0x7f060109;

  public static final int abc_dialog_fixed_width_minor = 0x7f06010a;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f06010b;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f06010c;

  public static final int abc_dialog_min_width_major = 0x7f06010d;

  public static final int abc_dialog_min_width_minor = 0x7f06010e;

  public static final int abc_dialog_padding_material = 0x7f06010f;

  public static final int abc_dialog_padding_top_material = 0x7f060110;

  public static final int abc_dialog_title_divider_material = 0x7f060111;

  public static final int abc_disabled_alpha_material_dark = 0x7f060112;

  public static final int abc_disabled_alpha_material_light = 0x7f060113;

  public static final int abc_dropdownitem_icon_width = 0x7f060114;

  public static final int abc_dropdownitem_text_padding_left = 0x7f060115;

  public static final int abc_dropdownitem_text_padding_right = 0x7f060116;

  public static final int abc_edit_text_inset_bottom_material = 0x7f060117;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f060118;

  public static final int abc_edit_text_inset_top_material = 0x7f060119;

  public static final int abc_floating_window_z = 0x7f06011a;

  public static final int abc_list_item_height_large_material = 0x7f06011b;

  public static final int abc_list_item_height_material = 0x7f06011c;

  public static final int abc_list_item_height_small_material = 0x7f06011d;

  public static final int abc_list_item_padding_horizontal_material = 0x7f06011e;

  public static final int abc_panel_menu_list_width = 0x7f06011f;

  public static final int abc_progress_bar_height_material = 0x7f060120;

  public static final int abc_search_view_preferred_height = 0x7f060121;

  public static final int abc_search_view_preferred_width = 0x7f060122;

  public static final int abc_seekbar_track_background_height_material = 0x7f060123;

  public static final int abc_seekbar_track_progress_height_material = 0x7f060124;

  public static final int abc_select_dialog_padding_start_material = 0x7f060125;

  public static final int abc_switch_padding = 0x7f060129;

  public static final int abc_text_size_body_1_material = 0x7f06012a;

  public static final int abc_text_size_body_2_material = 0x7f06012b;

  public static final int abc_text_size_button_material = 0x7f06012c;

  public static final int abc_text_size_caption_material = 0x7f06012d;

  public static final int abc_text_size_display_1_material = 0x7f06012e;

  public static final int abc_text_size_display_2_material = 0x7f06012f;

  public static final int abc_text_size_display_3_material = 0x7f060130;

  public static final int abc_text_size_display_4_material = 0x7f060131;

  public static final int abc_text_size_headline_material = 0x7f060132;

  public static final int abc_text_size_large_material = 0x7f060133;

  public static final int abc_text_size_medium_material = 0x7f060134;

  public static final int abc_text_size_menu_header_material = 0x7f060135;

  public static final int abc_text_size_menu_material = 0x7f060136;

  public static final int abc_text_size_small_material = 0x7f060137;

  public static final int abc_text_size_subhead_material = 0x7f060138;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f060139;

  public static final int abc_text_size_title_material = 0x7f06013a;

  public static final int abc_text_size_title_material_toolbar = 0x7f06013b;

  /**
   * Names are kept exactly as the resources define them, with or without a prefix, because code
   * elsewhere refers to them by these exact field names. Renaming a field breaks every reference
   * to it at compile time.
   */
  public static final int action_bar_size = 0x7f06013c;

  public static final int appcompat_dialog_background_inset = 0x7f060156;

  public static final int cardview_compat_inset_shadow = 0x7f060157;

  public static final int cardview_default_elevation = 0x7f060158;

  public static final int cardview_default_radius = 0x7f060159;

  public static final int compat_button_inset_horizontal_material = 0x7f06015b;

  public static final int compat_button_inset_vertical_material = 0x7f06015c;

  public static final int compat_button_padding_horizontal_material = 0x7f06015d;

  public static final int compat_button_padding_vertical_material = 0x7f06015e;

  public static final int compat_control_corner_material = 0x7f06015f;

  public static final int compat_notification_large_icon_max_height = 0x7f060160;

  public static final int compat_notification_large_icon_max_width = 0x7f060161;

  /**
   * Like every other field here, this one is public, so any class that can see this one can read
   * it. That also means removing or renaming it can break code outside this package.
   */
  public static final int default_dimension = 0x7f060164;

  public static final int design_appbar_elevation = 0x7f060166;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f060167;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f060168;

  public static final int design_bottom_navigation_active_text_size = 0x7f060169;

  public static final int design_bottom_navigation_elevation = 0x7f06016a;

  public static final int design_bottom_navigation_height = 0x7f06016b;

  public static final int design_bottom_navigation_icon_size = 0x7f06016c;

  public static final int design_bottom_navigation_item_max_width = 0x7f06016d;

  public static final int design_bottom_navigation_item_min_width = 0x7f06016e;

  public static final int design_bottom_navigation_margin = 0x7f060170;

  public static final int design_bottom_navigation_shadow_height = 0x7f060171;

  public static final int design_bottom_navigation_text_size = 0x7f060172;

  public static final int design_bottom_sheet_elevation = 0x7f060173;

  public static final int design_bottom_sheet_modal_elevation = 0x7f060174;

  public static final int design_bottom_sheet_peek_height_min = 0x7f060175;

  public static final int design_fab_border_width = 0x7f060176;

  public static final int design_fab_elevation = 0x7f060177;

  public static final int design_fab_image_size = 0x7f060178;

  public static final int design_fab_size_mini = 0x7f060179;

  public static final int design_fab_size_normal = 0x7f06017a;

  public static final int design_fab_translation_z_hovered_focused = 0x7f06017b;

  public static final int design_fab_translation_z_pressed = 0x7f06017c;

  public static final int design_navigation_elevation = 0x7f06017d;

  public static final int design_navigation_icon_padding = 0x7f06017e;

  public static final int design_navigation_icon_size = 0x7f06017f;

  public static final int design_navigation_item_horizontal_padding = 0x7f060180;

  public static final int design_navigation_item_icon_padding = 0x7f060181;

  public static final int design_navigation_max_width = 0x7f060183;

  public static final int design_navigation_padding_bottom = 0x7f060184;

  public static final int design_navigation_separator_vertical_padding = 0x7f060185;

  public static final int design_snackbar_action_inline_max_width = 0x7f060186;

  public static final int design_snackbar_action_text_color_alpha = 0x7f060187;

  public static final int design_snackbar_background_corner_radius = 0x7f060188;

  public static final int design_snackbar_elevation = 0x7f060189;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f06018a;

  public static final int design_snackbar_max_width = 0x7f06018b;

  public static final int design_snackbar_min_width = 0x7f06018c;

  public static final int design_snackbar_padding_horizontal = 0x7f06018d;

  public static final int design_snackbar_padding_vertical = 0x7f06018e;

  public static final int design_snackbar_padding_vertical_2lines = 0x7f06018f;

  public static final int design_snackbar_text_size = 0x7f060190;

  public static final int design_tab_max_width = 0x7f060191;

  public static final int design_tab_scrollable_min_width = 0x7f060192;

  public static final int design_tab_text_size = 0x7f060193;

  public static final int design_tab_text_size_2line = 0x7f060194;

  public static final int design_textinput_caption_translate_y = 0x7f060195;

  public static final int disabled_alpha_material_dark = 0x7f060196;

  public static final int disabled_alpha_material_light = 0x7f060197;

  public static final int fastscroll_default_thickness = 0x7f060203;

  public static final int fastscroll_margin = 0x7f060204;

  public static final int fastscroll_minimum_range = 0x7f060205;

  public static final int highlight_alpha_material_colored = 0x7f060206;

  public static final int highlight_alpha_material_dark = 0x7f060207;

  public static final int highlight_alpha_material_light = 0x7f060208;

  public static final int hint_alpha_material_dark = 0x7f060209;

  public static final int hint_alpha_material_light = 0x7f06020a;

  public static final int hint_pressed_alpha_material_dark = 0x7f06020b;

  public static final int hint_pressed_alpha_material_light = 0x7f06020c;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06020d;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06020e;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f06020f;

  /**
   * Gaps between neighbouring values are normal in this class; only the values listed here have
   * names in it. Code should never compute an identifier by adding an offset to another field's
   * value, since the result may not belong to any name below.
   */
  public static final int material_emphasis_disabled = 0x7f06037c;

  public static final int material_emphasis_high_type = 0x7f06037e;

  public static final int material_emphasis_medium = 0x7f06037f;

  public static final int material_text_view_test_line_height = 0x7f06038c;

  public static final int material_text_view_test_line_height_override = 0x7f06038d;

  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f060396;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f060397;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f060398;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f060399;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f06039a;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f06039b;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f06039c;

  public static final int mtrl_badge_radius = 0x7f06039d;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f06039e;

  public static final int mtrl_badge_text_size = 0x7f06039f;

  public static final int mtrl_badge_with_text_radius = 0x7f0603a2;

  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0603a3;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0603a4;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0603a5;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0603a6;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0603a7;

  public static final int mtrl_bottomappbar_height = 0x7f0603a8;

  public static final int mtrl_btn_corner_radius = 0x7f0603a9;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0603aa;

  public static final int mtrl_btn_disabled_elevation = 0x7f0603ab;

  public static final int mtrl_btn_disabled_z = 0x7f0603ac;

  public static final int mtrl_btn_elevation = 0x7f0603ad;

  public static final int mtrl_btn_focused_z = 0x7f0603ae;

  public static final int mtrl_btn_hovered_z = 0x7f0603af;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0603b0;

  public static final int mtrl_btn_icon_padding = 0x7f0603b1;

  public static final int mtrl_btn_inset = 0x7f0603b2;

  public static final int mtrl_btn_letter_spacing = 0x7f0603b3;

  public static final int mtrl_btn_padding_bottom = 0x7f0603b5;

  public static final int mtrl_btn_padding_left = 0x7f0603b6;

  public static final int mtrl_btn_padding_right = 0x7f0603b7;

  public static final int mtrl_btn_padding_top = 0x7f0603b8;

  public static final int mtrl_btn_pressed_z = 0x7f0603b9;

  public static final int mtrl_btn_stroke_size = 0x7f0603bb;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0603bc;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f0603bd;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f0603be;

  public static final int mtrl_btn_text_size = 0x7f0603bf;

  public static final int mtrl_btn_z = 0x7f0603c0;

  public static final int mtrl_calendar_action_height = 0x7f0603c2;

  public static final int mtrl_calendar_action_padding = 0x7f0603c3;

  public static final int mtrl_calendar_bottom_padding = 0x7f0603c4;

  public static final int mtrl_calendar_content_padding = 0x7f0603c5;

  public static final int mtrl_calendar_day_corner = 0x7f0603c6;

  public static final int mtrl_calendar_day_height = 0x7f0603c7;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0603c8;

  public static final int mtrl_calendar_day_today_stroke = 0x7f0603c9;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f0603ca;

  public static final int mtrl_calendar_day_width = 0x7f0603cb;

  public static final int mtrl_calendar_days_of_week_height = 0x7f0603cc;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f0603cd;

  public static final int mtrl_calendar_header_content_padding = 0x7f0603ce;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0603cf;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f0603d0;

  public static final int mtrl_calendar_header_height = 0x7f0603d1;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0603d2;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f0603d3;

  public static final int mtrl_calendar_header_text_padding = 0x7f0603d4;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0603d5;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0603d6;

  public static final int mtrl_calendar_landscape_header_width = 0x7f0603d7;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0603d8;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f0603d9;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f0603da;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0603db;

  public static final int mtrl_calendar_navigation_height = 0x7f0603dc;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f0603dd;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0603de;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0603df;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0603e0;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0603e1;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0603e2;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f0603e3;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f0603e4;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0603e5;

  public static final int mtrl_calendar_year_corner = 0x7f0603e6;

  public static final int mtrl_calendar_year_height = 0x7f0603e7;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f0603e8;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f0603e9;

  public static final int mtrl_calendar_year_width = 0x7f0603ea;

  public static final int mtrl_card_checked_icon_margin = 0x7f0603eb;

  public static final int mtrl_card_checked_icon_size = 0x7f0603ec;

  public static final int mtrl_card_corner_radius = 0x7f0603ed;

  public static final int mtrl_card_dragged_z = 0x7f0603ee;

  public static final int mtrl_card_elevation = 0x7f0603ef;

  public static final int mtrl_card_spacing = 0x7f0603f0;

  public static final int mtrl_chip_pressed_translation_z = 0x7f0603f1;

  public static final int mtrl_chip_text_size = 0x7f0603f2;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0603f3;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0603f4;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0603f5;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f0603f6;

  public static final int mtrl_extended_fab_corner_radius = 0x7f0603f7;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f0603f8;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0603f9;

  public static final int mtrl_extended_fab_elevation = 0x7f0603fa;

  public static final int mtrl_extended_fab_end_padding = 0x7f0603fb;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f0603fc;

  public static final int mtrl_extended_fab_icon_size = 0x7f0603fd;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0603fe;

  public static final int mtrl_extended_fab_min_height = 0x7f0603ff;

  public static final int mtrl_extended_fab_min_width = 0x7f060400;

  public static final int mtrl_extended_fab_start_padding = 0x7f060401;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f060402;

  public static final int mtrl_extended_fab_top_padding = 0x7f060403;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f060404;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060405;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060406;

  public static final int mtrl_fab_elevation = 0x7f060407;

  public static final int mtrl_fab_min_touch_target = 0x7f060408;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060409;

  public static final int mtrl_fab_translation_z_pressed = 0x7f06040a;

  public static final int mtrl_high_ripple_default_alpha = 0x7f06040b;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f06040c;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f06040d;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f06040e;

  public static final int mtrl_large_touch_target = 0x7f06040f;

  public static final int mtrl_low_ripple_default_alpha = 0x7f060410;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f060411;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f060412;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f060413;

  public static final int mtrl_min_touch_target_size = 0x7f060414;

  public static final int mtrl_navigation_elevation = 0x7f060417;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f060418;

  public static final int mtrl_navigation_item_icon_padding = 0x7f060419;

  public static final int mtrl_navigation_item_icon_size = 0x7f06041a;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f06041b;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06041c;

  public static final int mtrl_shape_corner_size_large_component = 0x7f060434;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f060435;

  public static final int mtrl_shape_corner_size_small_component = 0x7f060436;

  public static final int mtrl_slider_halo_radius = 0x7f060437;

  public static final int mtrl_slider_label_padding = 0x7f060438;

  public static final int mtrl_slider_label_radius = 0x7f060439;

  public static final int mtrl_slider_label_square_side = 0x7f06043a;

  public static final int mtrl_slider_thumb_elevation = 0x7f06043b;

  public static final int mtrl_slider_thumb_radius = 0x7f06043c;

  public static final int mtrl_slider_track_height = 0x7f06043d;

  public static final int mtrl_slider_track_side_padding = 0x7f06043e;

  public static final int mtrl_slider_track_top = 0x7f06043f;

  public static final int mtrl_slider_widget_height = 0x7f060440;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f060441;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f060442;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f060443;

  public static final int mtrl_snackbar_margin = 0x7f060444;

  public static final int mtrl_switch_thumb_elevation = 0x7f060447;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f060448;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f060449;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06044a;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f06044b;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f06044c;

  public static final int mtrl_textinput_counter_margin_start = 0x7f06044d;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f06044e;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f06044f;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f060450;

  public static final int mtrl_toolbar_default_height = 0x7f060451;

  public static final int mtrl_tooltip_arrowSize = 0x7f060452;

  public static final int mtrl_tooltip_cornerSize = 0x7f060453;

  public static final int mtrl_tooltip_minHeight = 0x7f060454;

  public static final int mtrl_tooltip_minWidth = 0x7f060455;

  public static final int mtrl_tooltip_padding = 0x7f060456;

  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f060457;

  public static final int notification_action_icon_size = 0x7f060458;

  public static final int notification_action_text_size = 0x7f060459;

  public static final int notification_big_circle_margin = 0x7f06045a;

  public static final int notification_content_margin_start = 0x7f06045b;

  public static final int notification_large_icon_height = 0x7f06045c;

  public static final int notification_large_icon_width = 0x7f06045d;

  public static final int notification_main_column_padding_top = 0x7f06045e;

  public static final int notification_media_narrow_margin = 0x7f06045f;

  public static final int notification_right_icon_size = 0x7f060460;

  public static final int notification_right_side_padding_top = 0x7f060461;

  public static final int notification_small_icon_background_padding = 0x7f060462;

  public static final int notification_small_icon_size_as_large = 0x7f060463;

  public static final int notification_subtext_size = 0x7f060464;

  public static final int notification_top_pad = 0x7f060465;

  public static final int notification_top_pad_large_text = 0x7f060466;

  /**
   * This entry is an ordinary constant like the rest; nothing in this class treats it differently
   * because of its name.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f060484;

  public static final int tooltip_corner_radius = 0x7f060490;

  public static final int tooltip_horizontal_padding = 0x7f060491;

  public static final int tooltip_margin = 0x7f060492;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f060493;

  public static final int tooltip_precise_anchor_threshold = 0x7f060494;

  public static final int tooltip_vertical_padding = 0x7f060495;

  public static final int tooltip_y_offset_non_touch = 0x7f060496;

  public static final int tooltip_y_offset_touch = 0x7f060497;

  /**
   * Private and empty, so nothing outside the class can create an instance; all access goes
   * through the static fields above.
   */
  private R$dimen() {}
}
