/*
 * Maps each mipmap image name used by the app to a fixed int resource ID, so code can hand a
 * constant such as icon_app_logo to Android's resource APIs instead of looking a name up at run
 * time. Every member is a public static final int set from a literal, so each is a compile-time
 * constant that javac copies into any class that reads it; a caller built against older values
 * keeps them until it is recompiled too. All values are distinct and rise strictly in the same
 * order as the field names, but they are not contiguous. The class holds no state and needs no
 * call order.
 */
package com.jallenia.videoduoduo;

/**
 * R$mipmap is the binary name Java gives a nested class mipmap inside a class R, so other source
 * would write R.mipmap.bg_sign and the like; final blocks subclassing, and with the private
 * constructor at the end the class is only a holder of constants.
 */
public final class R$mipmap {
    /**
     * The smallest value in the table; the next field is 2131689474, two higher, so callers must
     * not assume neighbouring names differ by exactly one.
     */
    public final static int bg_circle_package_dialog = 2131689472;

    public final static int bg_float_package_countdown = 2131689474;

    /**
     * From here down to default_headimg the values are consecutive, 2131689476 up to 2131689506,
     * one per field with no gaps.
     */
    public final static int bg_gua_dialog = 2131689476;

    public final static int bg_gua_dialog_confirm = 2131689477;

    public final static int bg_gua_dialog_start = 2131689478;

    public final static int bg_guagua_big = 2131689479;

    public final static int bg_guagua_detail = 2131689480;

    public final static int bg_guagua_prize = 2131689481;

    public final static int bg_guagua_small = 2131689482;

    public final static int bg_home_withdraw = 2131689483;

    public final static int bg_money = 2131689484;

    public final static int bg_new_package = 2131689485;

    public final static int bg_new_user_welfare_package_opened = 2131689486;

    public final static int bg_new_user_welfare_package_unopen = 2131689487;

    public final static int bg_received_package = 2131689488;

    public final static int bg_remove_package = 2131689489;

    public final static int bg_remove_red_item = 2131689490;

    public final static int bg_remove_red_item_open = 2131689491;

    public final static int bg_scratch_top = 2131689492;

    public final static int bg_settings_tip = 2131689493;

    public final static int bg_sign = 2131689494;

    /**
     * bg_sign, bg_sign2 and bg_sign_in are three separate constants, 2131689494 to 2131689496, so
     * picking one of them by name alone gives a different image each time.
     */
    public final static int bg_sign2 = 2131689495;

    public final static int bg_sign_in = 2131689496;

    public final static int bg_splash_login_fail_button = 2131689497;

    public final static int bg_splash_login_fail_dialog = 2131689498;

    public final static int bg_task_sign_tip = 2131689499;

    public final static int bg_wallet_func_gold = 2131689500;

    public final static int bg_wallet_top = 2131689501;

    public final static int bg_wallet_tops = 2131689502;

    public final static int bg_withdraw_count_down = 2131689503;

    public final static int bg_withdraw_money = 2131689504;

    public final static int but_wallet_transformation = 2131689505;

    public final static int default_headimg = 2131689506;

    /**
     * After default_headimg at 2131689506 the next value jumps by 18. ic_agreement_1 to
     * ic_agreement_6 are 2131689524 to 2131689529, so ic_agreement_1 + (n - 1) gives
     * ic_agreement_n for n from 1 to 6; for n = 4 that is 2131689527. This arithmetic holds only
     * for these exact numbers and would silently pick another image if any of them moved.
     */
    public final static int ic_agreement_1 = 2131689524;

    public final static int ic_agreement_2 = 2131689525;

    public final static int ic_agreement_3 = 2131689526;

    public final static int ic_agreement_4 = 2131689527;

    public final static int ic_agreement_5 = 2131689528;

    public final static int ic_agreement_6 = 2131689529;

    public final static int ic_choose_gray = 2131689530;

    public final static int ic_choose_select = 2131689531;

    public final static int ic_dialog_bg = 2131689532;

    public final static int ic_double_package_bg = 2131689533;

    public final static int ic_double_package_btn = 2131689534;

    public final static int ic_gua_yellow_gold = 2131689535;

    public final static int ic_guagua_txt_bg = 2131689536;

    /**
     * Here the values skip from 2131689536 to 2131689539, another gap in the sequence.
     */
    public final static int ic_left_white_back = 2131689539;

    public final static int ic_mine_currency = 2131689540;

    public final static int ic_mine_gold = 2131689541;

    public final static int ic_mine_lenght = 2131689542;

    public final static int ic_mine_loan = 2131689543;

    public final static int ic_mine_phone = 2131689544;

    public final static int ic_my_charge = 2131689545;

    public final static int ic_my_news = 2131689546;

    public final static int ic_my_video = 2131689547;

    public final static int ic_my_wallet = 2131689548;

    public final static int ic_sign_double_bg = 2131689552;

    public final static int ic_sign_yes_bg = 2131689553;

    public final static int ic_zip_search = 2131689555;

    public final static int icon_app_logo = 2131689556;

    public final static int icon_arrow_gray = 2131689558;

    public final static int icon_certification_close = 2131689559;

    public final static int icon_certification_success = 2131689560;

    public final static int icon_circle_package_video = 2131689561;

    public final static int icon_close_gold_reward = 2131689562;

    public final static int icon_close_new_user = 2131689563;

    public final static int icon_common_close_dialog = 2131689564;

    /**
     * As constant expressions, these fields may serve as case labels in a switch on an int, such
     * as case icon_dialog_wechat_login; no two labels can clash because no two fields share a
     * value.
     */
    public final static int icon_dialog_wechat_login = 2131689566;

    public final static int icon_double_open = 2131689567;

    public final static int icon_double_sign = 2131689568;

    /**
     * The left and right variants sit one apart, 2131689572 and 2131689573, with a gap of four
     * after icon_double_sign above.
     */
    public final static int icon_float_gold_left = 2131689572;

    public final static int icon_float_gold_right = 2131689573;

    public final static int icon_get_phone = 2131689574;

    public final static int icon_guagua_back = 2131689575;

    public final static int icon_guagua_big_gold = 2131689576;

    public final static int icon_guagua_detail_gold = 2131689577;

    public final static int icon_guagua_detail_money = 2131689578;

    public final static int icon_guagua_intro = 2131689579;

    public final static int icon_guagua_lock = 2131689580;

    public final static int icon_guagua_task = 2131689581;

    public final static int icon_home_withdraw = 2131689582;

    public final static int icon_home_withdraw2 = 2131689583;

    public final static int icon_luck_gold = 2131689585;

    public final static int icon_luck_huawei = 2131689586;

    public final static int icon_main_ad = 2131689587;

    public final static int icon_my_oil = 2131689588;

    public final static int icon_new_package_close = 2131689589;

    public final static int icon_new_user_open = 2131689590;

    public final static int icon_newpay_select = 2131689591;

    public final static int icon_no_ad_sign = 2131689592;

    public final static int icon_red_package = 2131689593;

    public final static int icon_remove_fragment = 2131689595;

    public final static int icon_remove_no_ad_red = 2131689596;

    public final static int icon_remove_red = 2131689597;

    public final static int icon_remove_red_box = 2131689598;

    public final static int icon_remove_red_gold = 2131689599;

    public final static int icon_remove_red_video = 2131689600;

    public final static int icon_setting_tip = 2131689603;

    public final static int icon_settings = 2131689604;

    public final static int icon_sign = 2131689605;

    public final static int icon_sign_video = 2131689606;

    public final static int icon_splash_loading_gold = 2131689607;

    /**
     * The tab icons come in pairs, the plain name first and the _selected name one higher:
     * 2131689608 and 2131689609 for guagua, then 2131689610/611 for video and 2131689612/613 for
     * wallet. Code that computes the selected ID as plain + 1 depends on this exact layout.
     */
    public final static int icon_tab_guagua = 2131689608;

    public final static int icon_tab_guagua_selected = 2131689609;

    public final static int icon_tab_video = 2131689610;

    public final static int icon_tab_video_selected = 2131689611;

    public final static int icon_tab_wallet = 2131689612;

    public final static int icon_tab_wallet_selected = 2131689613;

    /**
     * The task icons from here to icon_task_sign_yes2 run without a gap, 2131689614 to 2131689623.
     */
    public final static int icon_task_idiom = 2131689614;

    public final static int icon_task_medal = 2131689615;

    public final static int icon_task_phone = 2131689616;

    public final static int icon_task_sign_ad = 2131689617;

    public final static int icon_task_sign_double = 2131689618;

    public final static int icon_task_sign_fb = 2131689619;

    public final static int icon_task_sign_no = 2131689620;

    public final static int icon_task_sign_prize = 2131689621;

    public final static int icon_task_sign_yes = 2131689622;

    public final static int icon_task_sign_yes2 = 2131689623;

    public final static int icon_wallet_ad = 2131689624;

    public final static int icon_wallet_air = 2131689625;

    public final static int icon_wallet_charge = 2131689626;

    public final static int icon_wallet_func_gold = 2131689627;

    public final static int icon_wallet_news = 2131689628;

    public final static int icon_wallet_novel = 2131689629;

    public final static int icon_wallet_temperature = 2131689630;

    public final static int icon_wallet_transformation = 2131689631;

    public final static int icon_wallet_video = 2131689632;

    public final static int icon_wallet_weather = 2131689633;

    public final static int icon_wallet_withdraw = 2131689634;

    public final static int icon_web_close = 2131689635;

    public final static int icon_wechat = 2131689636;

    public final static int icon_wechat_login = 2131689637;

    public final static int icon_wechat_selected = 2131689638;

    public final static int icon_withdraw_btn = 2131689639;

    public final static int icon_withdraw_new_item = 2131689640;

    public final static int icon_withdraw_reward = 2131689641;

    public final static int icon_withdraw_wechat = 2131689642;

    public final static int img_circle_package = 2131689643;

    public final static int img_double_new_user_package = 2131689644;

    public final static int img_get_gold_top = 2131689645;

    public final static int img_get_phone_tops = 2131689646;

    public final static int img_getgold_gold_diialog = 2131689647;

    public final static int img_gua_gua_user_package = 2131689648;

    public final static int img_gua_intro_top = 2131689649;

    /**
     * The numbered images cannot be indexed as img_guagua_0 + i: img_guagua_0_small sits at
     * 2131689651 between img_guagua_0 at 2131689650 and img_guagua_1 at 2131689652. For i = 1 that
     * sum gives the small image; img_guagua_i equals img_guagua_0 + i + 1 for i from 1 to 6, e.g.
     * i = 6 gives 2131689657.
     */
    public final static int img_guagua_0 = 2131689650;

    public final static int img_guagua_0_small = 2131689651;

    public final static int img_guagua_1 = 2131689652;

    public final static int img_guagua_2 = 2131689653;

    public final static int img_guagua_3 = 2131689654;

    public final static int img_guagua_4 = 2131689655;

    public final static int img_guagua_5 = 2131689656;

    public final static int img_guagua_6 = 2131689657;

    /**
     * The three mask images are consecutive, 2131689658 to 2131689660, and the plain big mask
     * comes before its _auto variant.
     */
    public final static int img_guagua_big_mask = 2131689658;

    public final static int img_guagua_big_mask_auto = 2131689659;

    public final static int img_guagua_small_mask = 2131689660;

    public final static int img_guagua_title = 2131689661;

    public final static int img_guggua_hand = 2131689662;

    public final static int img_medal = 2131689663;

    public final static int img_new_user_package = 2131689664;

    public final static int img_sign_in_top = 2131689665;

    public final static int img_sign_in_tops = 2131689666;

    public final static int img_splash = 2131689667;

    public final static int img_splash_bottom = 2131689668;

    public final static int img_splash_loading = 2131689669;

    public final static int img_splash_login_fail = 2131689670;

    public final static int img_start_play = 2131689671;

    public final static int img_start_play2 = 2131689672;

    public final static int img_start_play2_ad = 2131689673;

    public final static int img_tab_slogan = 2131689674;

    public final static int img_withdraw_notice = 2131689675;

    public final static int img_withdraw_top = 2131689676;

    /**
     * iv_back and iv_mine_mortgage, 2131689677 and 2131689678, continue directly after
     * img_withdraw_top at 2131689676.
     */
    public final static int iv_back = 2131689677;

    public final static int iv_mine_mortgage = 2131689678;

    /**
     * The value jumps by 31, from 2131689678 to 2131689709, before sg_back.
     */
    public final static int sg_back = 2131689709;

    public final static int shape_pri = 2131689710;

    /**
     * walletimg is 70 above shape_pri; the last four fields then run consecutively from 2131689780
     * to 2131689783, ending the table at its largest value.
     */
    public final static int walletimg = 2131689780;

    public final static int wechat_login_btn_bg2 = 2131689781;

    public final static int weixin_login = 2131689782;

    public final static int weixin_loginlin = 2131689783;

    /**
     * The private constructor, together with final on the class, means no instance can be created
     * outside this class; fields are read statically, e.g. R$mipmap.icon_settings.
     */
    private R$mipmap() {
    }
}
