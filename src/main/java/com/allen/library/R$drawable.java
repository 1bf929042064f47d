/*
 * Maps drawable entry names to fixed int ids through public static constants; other code reads a
 * field by name and passes the int wherever a drawable handle is expected. The class keeps no
 * mutable state and does no work, so the values can be read in any order from any thread.
 */
package com.allen.library;

/**
 * Final and with a private constructor, so it works only as a namespace: it cannot be subclassed
 * or instantiated, and every member is reached statically.
 */
public final class R$drawable {
  /**
   * Each value is a compile-time constant, so javac copies it into every class that reads it;
   * changing a number here has no effect on those classes until they are recompiled too. All
   * values share the upper half 0x7f07 and rise strictly in the same alphabetical order as the
   * field names, so no two fields share an id and each id leads back to exactly one name.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070098;
  
  public static final int abc_action_bar_item_background_material = 0x7f070099;
  
  public static final int abc_btn_borderless_material = 0x7f07009a;
  
  public static final int abc_btn_check_material = 0x7f07009b;
  
  public static final int abc_btn_check_material_anim = 0x7f07009c;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07009d;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07009e;
  
  public static final int abc_btn_colored_material = 0x7f07009f;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f0700a0;
  
  public static final int abc_btn_radio_material = 0x7f0700a1;
  
  public static final int abc_btn_radio_material_anim = 0x7f0700a2;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0700a3;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0700a4;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0700a5;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0700a6;
  
  public static final int abc_cab_background_internal_bg = 0x7f0700a7;
  
  public static final int abc_cab_background_top_material = 0x7f0700a8;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0700a9;
  
  public static final int abc_control_background_material = 0x7f0700aa;
  
  public static final int abc_dialog_material_background = 0x7f0700ab;
  
  public static final int abc_edit_text_material = 0x7f0700ac;
  
  public static final int abc_ic_ab_back_material = 0x7f0700ad;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0700ae;
  
  public static final int abc_ic_clear_material = 0x7f0700af;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0700b0;
  
  public static final int abc_ic_go_search_api_material = 0x7f0700b1;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0700b2;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0700b3;
  
  public static final int abc_ic_menu_overflow_material = 0x7f0700b4;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0700b5;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0700b6;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0700b7;
  
  public static final int abc_ic_search_api_material = 0x7f0700b8;
  
  public static final int abc_ic_voice_search_api_material = 0x7f0700b9;
  
  public static final int abc_item_background_holo_dark = 0x7f0700ba;
  
  public static final int abc_item_background_holo_light = 0x7f0700bb;
  
  public static final int abc_list_divider_material = 0x7f0700bc;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f0700bd;
  
  public static final int abc_list_focused_holo = 0x7f0700be;
  
  public static final int abc_list_longpressed_holo = 0x7f0700bf;
  
  public static final int abc_list_pressed_holo_dark = 0x7f0700c0;
  
  public static final int abc_list_pressed_holo_light = 0x7f0700c1;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0700c2;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0700c3;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0700c4;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f0700c5;
  
  public static final int abc_list_selector_holo_dark = 0x7f0700c6;
  
  public static final int abc_list_selector_holo_light = 0x7f0700c7;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0700c8;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f0700c9;
  
  public static final int abc_ratingbar_indicator_material = 0x7f0700ca;
  
  public static final int abc_ratingbar_material = 0x7f0700cb;
  
  public static final int abc_ratingbar_small_material = 0x7f0700cc;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700cd;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700ce;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700cf;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700d0;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700d1;
  
  public static final int abc_seekbar_thumb_material = 0x7f0700d2;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f0700d3;
  
  public static final int abc_seekbar_track_material = 0x7f0700d4;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0700d5;
  
  public static final int abc_spinner_textfield_background_material = 0x7f0700d6;
  
  /**
   * Ids are not contiguous, so one cannot be derived from its neighbour by adding one:
   * abc_spinner_textfield_background_material above is 0x7f0700d6 while this field is 0x7f0700d9.
   */
  public static final int abc_switch_thumb_material = 0x7f0700d9;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f0700da;
  
  public static final int abc_tab_indicator_material = 0x7f0700db;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700dc;
  
  public static final int abc_text_cursor_material = 0x7f0700dd;
  
  /**
   * Another gap in the numbering: abc_text_cursor_material is 0x7f0700dd and this field jumps to
   * 0x7f0700e1, so code that walks ids by arithmetic would land on values no field here declares.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700e1;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0700e2;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700e3;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700e4;
  
  public static final int abc_textfield_search_material = 0x7f0700e5;
  
  public static final int abc_vector_test = 0x7f0700e6;
  
  /**
   * The abc_ run ends at 0x7f0700e6 and this field starts at 0x7f07021d, a jump of several
   * hundred. Sorting or range checks must use the declared constants rather than assume a dense
   * block.
   */
  public static final int avd_hide_password = 0x7f07021d;
  
  public static final int avd_show_password = 0x7f07021e;
  
  /**
   * The btn_ checkbox and radio fields that follow form an unbroken run from 0x7f070246 to
   * 0x7f07024d, eight consecutive values.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070246;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070247;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070248;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070249;
  
  public static final int btn_radio_off_mtrl = 0x7f07024a;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07024b;
  
  public static final int btn_radio_on_mtrl = 0x7f07024c;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07024d;
  
  /**
   * The design_ group runs from 0x7f07025a to 0x7f07025e with no gaps; design_ic_visibility and
   * design_ic_visibility_off are adjacent ids, one apart.
   */
  public static final int design_fab_background = 0x7f07025a;
  
  public static final int design_ic_visibility = 0x7f07025b;
  
  public static final int design_ic_visibility_off = 0x7f07025c;
  
  public static final int design_password_eye = 0x7f07025d;
  
  public static final int design_snackbar_background = 0x7f07025e;
  
  /**
   * The ic_mtrl_ fields take four consecutive values, 0x7f0702bd through 0x7f0702c0.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0702bd;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0702be;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0702bf;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0702c0;
  
  public static final int material_ic_calendar_black_24dp = 0x7f070409;
  
  public static final int material_ic_clear_black_24dp = 0x7f07040a;
  
  public static final int material_ic_edit_black_24dp = 0x7f07040b;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07040c;
  
  /**
   * Not one above the left-arrow field: material_ic_keyboard_arrow_left_black_24dp is 0x7f07040c
   * and this one is 0x7f07040f, so a left/right pair cannot be found by offset.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07040f;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070410;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070411;
  
  public static final int mtrl_dialog_background = 0x7f07042d;
  
  public static final int mtrl_dropdown_arrow = 0x7f07042e;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f07042f;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f070430;
  
  public static final int mtrl_ic_cancel = 0x7f070431;
  
  public static final int mtrl_ic_error = 0x7f070432;
  
  /**
   * mtrl_ic_error is 0x7f070432 and this field is 0x7f070434, so the value between them belongs to
   * no field in this class.
   */
  public static final int mtrl_popupmenu_background = 0x7f070434;
  
  public static final int mtrl_tabs_default_indicator = 0x7f070436;
  
  public static final int navigation_empty_icon = 0x7f070437;
  
  /**
   * From here through notify_panel_notification_icon_bg the notification fields take the unbroken
   * run 0x7f070438 to 0x7f070443, twelve values in alphabetical order.
   */
  public static final int notification_action_background = 0x7f070438;
  
  public static final int notification_bg = 0x7f070439;
  
  public static final int notification_bg_low = 0x7f07043a;
  
  public static final int notification_bg_low_normal = 0x7f07043b;
  
  public static final int notification_bg_low_pressed = 0x7f07043c;
  
  public static final int notification_bg_normal = 0x7f07043d;
  
  public static final int notification_bg_normal_pressed = 0x7f07043e;
  
  public static final int notification_icon_background = 0x7f07043f;
  
  public static final int notification_template_icon_bg = 0x7f070440;
  
  public static final int notification_template_icon_low_bg = 0x7f070441;
  
  public static final int notification_tile_bg = 0x7f070442;
  
  public static final int notify_panel_notification_icon_bg = 0x7f070443;
  
  /**
   * The run above stops at 0x7f070443 and this field jumps to 0x7f070451; the last few fields are
   * spread far apart as well.
   */
  public static final int progress = 0x7f070451;
  
  public static final int selector_white = 0x7f07045a;
  
  /**
   * Declared like every other entry, so code can reference it at run time just as it does the
   * rest.
   */
  public static final int test_custom_background = 0x7f0704c1;
  
  public static final int tooltip_frame_dark = 0x7f0704c3;
  
  public static final int tooltip_frame_light = 0x7f0704c4;
  
  /**
   * Empty and private, so no instance is ever created through normal code; nothing here would use
   * one, since every member is static.
   */
  private R$drawable() {}
}
