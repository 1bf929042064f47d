/*
 * Maps each layout name to a fixed int identifier, as static constants in the final class
 * R$layout. The names and values are both in ascending order, so reading down the file never goes
 * back to a smaller value. That ordering also means no two names share a value. Because every
 * field is a static final int set from a literal, each one is a compile-time constant. Java copies
 * such constants into every class that reads them. If a value here changes, code that reads it
 * only sees the new value after it is recompiled too.
 */
package com.jallenia.videoduoduo;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated;
 * all use goes through the static fields.
 */
public final class R$layout {
    /**
     * The activity_ entries run from 0x7f0b0065 to 0x7f0b00a1 with gaps between them. For example,
     * activity_area_conversion is 0x7f0b0065 and activity_bmi is 0x7f0b0067, a step of 2. So no
     * identifier should be computed by adding an offset to a neighbour; always refer to the named
     * constant.
     */
    public static final int activity_area_conversion = 0x7f0b0065;
    public static final int activity_bmi = 0x7f0b0067;
    public static final int activity_currency = 0x7f0b006a;
    public static final int activity_data_count = 0x7f0b006b;
    public static final int activity_device_details = 0x7f0b006d;
    public static final int activity_device_lib_details = 0x7f0b006e;
    public static final int activity_feedback = 0x7f0b0070;
    /**
     * activity_front_splash (0x7f0b0073) and activity_splash (0x7f0b0093) are two separate
     * constants with different values, so code that checks for one of them does not match the
     * other.
     */
    public static final int activity_front_splash = 0x7f0b0073;
    public static final int activity_gua_gua_detail = 0x7f0b0075;
    public static final int activity_lib_ip = 0x7f0b0078;
    public static final int activity_loan = 0x7f0b0079;
    public static final int activity_love_bmi = 0x7f0b007f;
    public static final int activity_love_unit_convert = 0x7f0b0080;
    /**
     * activity_main is an ordinary constant like its neighbours; nothing in this class marks it as
     * special or as a default.
     */
    public static final int activity_main = 0x7f0b0081;
    public static final int activity_medal = 0x7f0b0083;
    public static final int activity_news = 0x7f0b0086;
    public static final int activity_remove_red = 0x7f0b008c;
    public static final int activity_setting = 0x7f0b008f;
    public static final int activity_splash = 0x7f0b0093;
    public static final int activity_today_gas_price = 0x7f0b0095;
    public static final int activity_translate = 0x7f0b0096;
    public static final int activity_unit_convert = 0x7f0b0097;
    public static final int activity_volume_conversion = 0x7f0b0098;
    public static final int activity_watch_bmi = 0x7f0b0099;
    /**
     * activity_web_view and activity_webview_sg differ only by spelling and a suffix, yet hold the
     * adjacent values 0x7f0b009b and 0x7f0b009c. Check the exact name when choosing between them.
     */
    public static final int activity_web_view = 0x7f0b009b;
    public static final int activity_webview_sg = 0x7f0b009c;
    public static final int activity_weight_conversion = 0x7f0b009d;
    public static final int activity_withdraw = 0x7f0b009f;
    public static final int activity_wx = 0x7f0b00a0;
    public static final int activity_zip_code = 0x7f0b00a1;
    /**
     * The two agreement_ entries hold consecutive values, 0x7f0b00a4 and 0x7f0b00a5. After them
     * the sequence jumps to 0x7f0b00ea, a gap of 0x45.
     */
    public static final int agreement_bottom_one_layout = 0x7f0b00a4;
    public static final int agreement_bottom_two_layout = 0x7f0b00a5;
    /**
     * From here to asgl_com_cssf_prizemoney_xynwce4_activity_yaoxea0 the values form one block
     * with no gaps, 0x7f0b00ea through 0x7f0b0189. That is 160 constants, split into 20 groups of
     * 8 by the segment after prizemoney_. Within each group, entries are ordered by the final
     * segment of the name. This is the only stretch of the file where neighbouring constants
     * always differ by exactly 1.
     */
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_enprif5 = 0x7f0b00ea;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_eqmkwb1 = 0x7f0b00eb;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_gxjtwd3 = 0x7f0b00ec;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_kvuxoa0 = 0x7f0b00ed;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_oorodh7 = 0x7f0b00ee;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_rxzwde4 = 0x7f0b00ef;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_swuavc2 = 0x7f0b00f0;
    public static final int asgl_com_cssf_prizemoney_baxeug6_activity_xnxsug6 = 0x7f0b00f1;
    /**
     * The dzpafj9 group starts at 0x7f0b00f2, eight above the first baxeug6 entry at 0x7f0b00ea,
     * because each group before it holds eight constants.
     */
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_dfchjf5 = 0x7f0b00f2;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_dhqoyb1 = 0x7f0b00f3;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_ggpgid3 = 0x7f0b00f4;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_glyixe4 = 0x7f0b00f5;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_mbgwmc2 = 0x7f0b00f6;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_pokcca0 = 0x7f0b00f7;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_yindsg6 = 0x7f0b00f8;
    public static final int asgl_com_cssf_prizemoney_dzpafj9_activity_ykhyeh7 = 0x7f0b00f9;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_dxyzkf5 = 0x7f0b00fa;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_fbitea0 = 0x7f0b00fb;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_hydtyh7 = 0x7f0b00fc;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_qurhcg6 = 0x7f0b00fd;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_vkxybb1 = 0x7f0b00fe;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_xbkage4 = 0x7f0b00ff;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_yeulqd3 = 0x7f0b0100;
    public static final int asgl_com_cssf_prizemoney_gdsfnf5_activity_yuhryc2 = 0x7f0b0101;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_dpkxbf5 = 0x7f0b0102;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_fxpjha0 = 0x7f0b0103;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_hgfgkh7 = 0x7f0b0104;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_nhsqld3 = 0x7f0b0105;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_npastg6 = 0x7f0b0106;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_umkuxe4 = 0x7f0b0107;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_wfvejc2 = 0x7f0b0108;
    public static final int asgl_com_cssf_prizemoney_hirpyb1_activity_woyseb1 = 0x7f0b0109;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_kcmkpb1 = 0x7f0b010a;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_pqyzoe4 = 0x7f0b010b;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_rwfawa0 = 0x7f0b010c;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_rztsmf5 = 0x7f0b010d;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_tsovxc2 = 0x7f0b010e;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_vasgrd3 = 0x7f0b010f;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_vibjeh7 = 0x7f0b0110;
    public static final int asgl_com_cssf_prizemoney_huvcll11_activity_vkyawg6 = 0x7f0b0111;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_digdwf5 = 0x7f0b0112;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_jeqvyd3 = 0x7f0b0113;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_jkavcc2 = 0x7f0b0114;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_kmmpbb1 = 0x7f0b0115;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_ltpmte4 = 0x7f0b0116;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_odsuoh7 = 0x7f0b0117;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_qsjjkg6 = 0x7f0b0118;
    public static final int asgl_com_cssf_prizemoney_inkloc2_activity_quelpa0 = 0x7f0b0119;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_bpcuoc2 = 0x7f0b011a;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_ccqkqa0 = 0x7f0b011b;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_cpqwye4 = 0x7f0b011c;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_dxyssd3 = 0x7f0b011d;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_fmmjfh7 = 0x7f0b011e;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_kfrswg6 = 0x7f0b011f;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_rqfxsb1 = 0x7f0b0120;
    public static final int asgl_com_cssf_prizemoney_iubvpa0_activity_uubckf5 = 0x7f0b0121;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_bedegg6 = 0x7f0b0122;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_bfsirb1 = 0x7f0b0123;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_glbade4 = 0x7f0b0124;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_kitplc2 = 0x7f0b0125;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_qbqzsh7 = 0x7f0b0126;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_rfhvwa0 = 0x7f0b0127;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_xypxqf5 = 0x7f0b0128;
    public static final int asgl_com_cssf_prizemoney_knjuji8_activity_yzwhmd3 = 0x7f0b0129;
    /**
     * The nnvxqm12 group starts at 0x7f0b012a. That is 0x40, or 64, above 0x7f0b00ea, which
     * matches the eight groups of eight placed before it.
     */
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_anwyjh7 = 0x7f0b012a;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_apwxta0 = 0x7f0b012b;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_ayrtnb1 = 0x7f0b012c;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_btaihf5 = 0x7f0b012d;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_fcoatg6 = 0x7f0b012e;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_kgngcc2 = 0x7f0b012f;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_lupble4 = 0x7f0b0130;
    public static final int asgl_com_cssf_prizemoney_nnvxqm12_activity_wojmfd3 = 0x7f0b0131;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_cylysa0 = 0x7f0b0132;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_fledqe4 = 0x7f0b0133;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_fucegb1 = 0x7f0b0134;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_hihduf5 = 0x7f0b0135;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_hosykd3 = 0x7f0b0136;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_ilzzng6 = 0x7f0b0137;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_jiybgc2 = 0x7f0b0138;
    public static final int asgl_com_cssf_prizemoney_orksqo14_activity_sdnudh7 = 0x7f0b0139;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_dznsbb1 = 0x7f0b013a;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_giftsh7 = 0x7f0b013b;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_nfjyqe4 = 0x7f0b013c;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_nxfaug6 = 0x7f0b013d;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_nxikia0 = 0x7f0b013e;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_otkxff5 = 0x7f0b013f;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_yukxxc2 = 0x7f0b0140;
    public static final int asgl_com_cssf_prizemoney_pibmlt19_activity_zrklpd3 = 0x7f0b0141;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_dtuqfc2 = 0x7f0b0142;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_edybxh7 = 0x7f0b0143;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_equheb1 = 0x7f0b0144;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_kayifa0 = 0x7f0b0145;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_trfwag6 = 0x7f0b0146;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_vpkyrf5 = 0x7f0b0147;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_wxxyke4 = 0x7f0b0148;
    public static final int asgl_com_cssf_prizemoney_ptsvgh7_activity_yqvrld3 = 0x7f0b0149;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_aqiteb1 = 0x7f0b014a;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_crzdoa0 = 0x7f0b014b;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_offpsc2 = 0x7f0b014c;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_rfrpeg6 = 0x7f0b014d;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_ultqfh7 = 0x7f0b014e;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_zbplpe4 = 0x7f0b014f;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_zsnhud3 = 0x7f0b0150;
    public static final int asgl_com_cssf_prizemoney_rdexxq16_activity_zznehf5 = 0x7f0b0151;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_atxfkc2 = 0x7f0b0152;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_csefub1 = 0x7f0b0153;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_efhose4 = 0x7f0b0154;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_gcfjhf5 = 0x7f0b0155;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_hpylja0 = 0x7f0b0156;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_hsliud3 = 0x7f0b0157;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_rmvxug6 = 0x7f0b0158;
    public static final int asgl_com_cssf_prizemoney_reznhn13_activity_sysbuh7 = 0x7f0b0159;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_exuoff5 = 0x7f0b015a;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_ffsjpd3 = 0x7f0b015b;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_hdraag6 = 0x7f0b015c;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_kdobsa0 = 0x7f0b015d;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_laflfc2 = 0x7f0b015e;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_ltxune4 = 0x7f0b015f;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_qlopjb1 = 0x7f0b0160;
    public static final int asgl_com_cssf_prizemoney_sdwikr17_activity_rbabth7 = 0x7f0b0161;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_bxvhee4 = 0x7f0b0162;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_dgetqh7 = 0x7f0b0163;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_guqxpf5 = 0x7f0b0164;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_mbwxyc2 = 0x7f0b0165;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_ptbpzg6 = 0x7f0b0166;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_qgyitd3 = 0x7f0b0167;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_qzacgb1 = 0x7f0b0168;
    public static final int asgl_com_cssf_prizemoney_sqjhid3_activity_yqziaa0 = 0x7f0b0169;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_joudcb1 = 0x7f0b016a;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_kgrvye4 = 0x7f0b016b;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_nbwmsc2 = 0x7f0b016c;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_npzsvh7 = 0x7f0b016d;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_nrjlzg6 = 0x7f0b016e;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_ogyiof5 = 0x7f0b016f;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_rlkjhd3 = 0x7f0b0170;
    public static final int asgl_com_cssf_prizemoney_vfdwvs18_activity_uywtea0 = 0x7f0b0171;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_djntwa0 = 0x7f0b0172;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_fvibkg6 = 0x7f0b0173;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_fxwpqe4 = 0x7f0b0174;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_guolpb1 = 0x7f0b0175;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_hhqwwf5 = 0x7f0b0176;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_kdelzd3 = 0x7f0b0177;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_qlgwch7 = 0x7f0b0178;
    public static final int asgl_com_cssf_prizemoney_vqofyp15_activity_vpojcc2 = 0x7f0b0179;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_alqhsg6 = 0x7f0b017a;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_bvowif5 = 0x7f0b017b;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_bwhzqa0 = 0x7f0b017c;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_evirue4 = 0x7f0b017d;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_krxnhh7 = 0x7f0b017e;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_ogmwsd3 = 0x7f0b017f;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_smmwbb1 = 0x7f0b0180;
    public static final int asgl_com_cssf_prizemoney_xqommk10_activity_treqjc2 = 0x7f0b0181;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_abstqg6 = 0x7f0b0182;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_hlegse4 = 0x7f0b0183;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_hlizib1 = 0x7f0b0184;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_rmiobh7 = 0x7f0b0185;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_ubahhc2 = 0x7f0b0186;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_vfttwf5 = 0x7f0b0187;
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_wlxynd3 = 0x7f0b0188;
    /**
     * The last entry of the 160-value block holds 0x7f0b0189. The next constant,
     * common_list_loading_layout, is 0x7f0b018c, so the values 0x7f0b018a and 0x7f0b018b have no
     * name in this class.
     */
    public static final int asgl_com_cssf_prizemoney_xynwce4_activity_yaoxea0 = 0x7f0b0189;
    public static final int common_list_loading_layout = 0x7f0b018c;
    /**
     * The dialog_ entries run from 0x7f0b019e to 0x7f0b01c4, with gaps where no name is declared,
     * such as between dialog_common_sg (0x7f0b01a4) and dialog_getgold (0x7f0b01a9).
     */
    public static final int dialog_agreement = 0x7f0b019e;
    public static final int dialog_agreement_confirm = 0x7f0b019f;
    public static final int dialog_certification_layout = 0x7f0b01a0;
    public static final int dialog_certification_success_layout = 0x7f0b01a1;
    public static final int dialog_common = 0x7f0b01a3;
    /**
     * dialog_common and dialog_common_sg are distinct constants, 0x7f0b01a3 and 0x7f0b01a4. The
     * same _sg suffix appears on activity_webview_sg.
     */
    public static final int dialog_common_sg = 0x7f0b01a4;
    public static final int dialog_double_new_user_package = 0x7f0b01a5;
    public static final int dialog_getgold = 0x7f0b01a9;
    public static final int dialog_gua_intercept = 0x7f0b01aa;
    public static final int dialog_gua_intro = 0x7f0b01ab;
    public static final int dialog_gua_result = 0x7f0b01ac;
    /**
     * dialog_loading and dialog_loading2 hold adjacent values, 0x7f0b01b1 and 0x7f0b01b2.
     * loading_dialog_layout further down is a third, separate constant at 0x7f0b02a8, so the three
     * names must not be swapped for one another.
     */
    public static final int dialog_loading = 0x7f0b01b1;
    public static final int dialog_loading2 = 0x7f0b01b2;
    public static final int dialog_new_user = 0x7f0b01b7;
    public static final int dialog_new_user_package = 0x7f0b01b8;
    public static final int dialog_permission_tips = 0x7f0b01ba;
    public static final int dialog_remove_box = 0x7f0b01bb;
    public static final int dialog_remove_red = 0x7f0b01bc;
    public static final int dialog_sign = 0x7f0b01be;
    public static final int dialog_splash_login_fail = 0x7f0b01bf;
    public static final int dialog_start_play = 0x7f0b01c0;
    public static final int dialog_video_circle_package = 0x7f0b01c2;
    public static final int dialog_wechat_login = 0x7f0b01c3;
    public static final int dialog_withdraw_notice = 0x7f0b01c4;
    /**
     * The fragment_ entries start at 0x7f0b01d0, twelve values after the last dialog_ constant at
     * 0x7f0b01c4.
     */
    public static final int fragment_cpu_ad = 0x7f0b01d0;
    public static final int fragment_cpu_ad_detail = 0x7f0b01d1;
    public static final int fragment_cpu_video = 0x7f0b01d2;
    public static final int fragment_data_count = 0x7f0b01d3;
    public static final int fragment_gua_gua = 0x7f0b01d7;
    public static final int fragment_recommend_video = 0x7f0b01df;
    public static final int fragment_short_video = 0x7f0b01e0;
    /**
     * fragment_temp and fragment_temp_layout are two constants, 0x7f0b01e1 and 0x7f0b01e2. The
     * _layout suffix is part of the name, not a marker that the other one is something different.
     */
    public static final int fragment_temp = 0x7f0b01e1;
    public static final int fragment_temp_layout = 0x7f0b01e2;
    public static final int fragment_tiktok = 0x7f0b01e3;
    public static final int fragment_video_layout = 0x7f0b01e6;
    /**
     * fragment_wallet and fragment_wallet2 hold adjacent values, 0x7f0b01e7 and 0x7f0b01e8. The
     * digit only tells them apart by name.
     */
    public static final int fragment_wallet = 0x7f0b01e7;
    public static final int fragment_wallet2 = 0x7f0b01e8;
    /**
     * The gua_gua_ and guagua_ entries are spelled differently but sit next to each other:
     * 0x7f0b01e9, 0x7f0b01ea and 0x7f0b01eb. A name-based search for one spelling misses the
     * other.
     */
    public static final int gua_gua_card_item_layout = 0x7f0b01e9;
    public static final int gua_gua_user_item_layout = 0x7f0b01ea;
    public static final int guagua_card_layout_header = 0x7f0b01eb;
    /**
     * The include_ entries skip 0x7f0b01ed: include_item_new_user_welfare is 0x7f0b01ec and
     * include_title_bar_black is 0x7f0b01ee.
     */
    public static final int include_item_new_user_welfare = 0x7f0b01ec;
    public static final int include_title_bar_black = 0x7f0b01ee;
    public static final int include_title_bar_white = 0x7f0b01ef;
    /**
     * item_remove_red at 0x7f0b0203 is separate from activity_remove_red (0x7f0b008c) and
     * dialog_remove_red (0x7f0b01bc). The three constants share a name stem but hold different
     * values.
     */
    public static final int item_remove_red = 0x7f0b0203;
    /**
     * layout_lib_top jumps to 0x7f0b029f, 0x9c above item_remove_red. This is the widest gap
     * between neighbouring constants in the class.
     */
    public static final int layout_lib_top = 0x7f0b029f;
    public static final int layout_settings_tip = 0x7f0b02a4;
    public static final int layout_tiktok_controller = 0x7f0b02a5;
    public static final int loading_dialog_layout = 0x7f0b02a8;
    /**
     * The three main_layout_tab entries hold consecutive values, 0x7f0b02ad to 0x7f0b02af, in the
     * same alphabetical order as their names.
     */
    public static final int main_layout_tab = 0x7f0b02ad;
    public static final int main_layout_tab_video = 0x7f0b02ae;
    public static final int main_layout_tab_wallet = 0x7f0b02af;
    public static final int medal_item_layout = 0x7f0b02be;
    public static final int task_item_layout = 0x7f0b0302;
    /**
     * The last three constants run 0x7f0b031a to 0x7f0b031c. So 0x7f0b031c, held by
     * view_withdraw_item, is the largest value in this class.
     */
    public static final int video_item_tik_tok = 0x7f0b031a;
    public static final int view_sign_item = 0x7f0b031b;
    public static final int view_withdraw_item = 0x7f0b031c;

    /**
     * Private and empty, so no code outside this class can create an instance. Together with the
     * final modifier, this keeps the class a pure holder of static constants.
     */
    private R$layout() {
    }
}
