/*
 * Translates a key string into a car version name and a color count, then saves both to the
 * settings table. Two static maps are keyed by the text of string resources, which getRes resolves
 * when the class loads. The first map gives a version name and the second gives a color count for
 * a few models. saveCarVersionName looks the caller's key up in both maps and falls back to
 * "other" and 0 when nothing matches. It then writes both results through SettingTableKey. Loading
 * the class calls getRes, so CanApplication must already supply a context when this class is first
 * used.
 */
package com.fentavan.can.setting.abs;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import com.android.launchertheme.R;
import com.fentavan.can.setting.ui.CanApplication;
import com.fentavan.kernel.source.SettingTableKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods, so callers never need an instance.
 */
public class CarVersionKeyMap {

    /**
     * Version-name table keyed by the resolved resource text, not the resource id. A lookup must
     * pass the exact text getString returned at load time, in the locale active then. The map is
     * public and mutable, so any caller can add or replace entries, and saveCarVersionName sees
     * the change.
     */
    public static Map<String,String> CarVersionKeyMap = new HashMap<>();
    /**
     * Runs once when the class is initialized, after the field above is assigned, so the map
     * exists before the first put. Each put calls getRes, so this block reads every listed
     * resource. When two resources resolve to the same text, HashMap keeps only the value from the
     * later put.
     */
    static
    {
        // Several keys share one value, so any of them saves the same name; for example, all three
        // of these save magotan.
        CarVersionKeyMap.put(getRes(R.string.folderClingMarginTop), "magotan");
        CarVersionKeyMap.put(getRes(R.string.cling_text_block_offset_x), "magotan");
        CarVersionKeyMap.put(getRes(R.string.cling_text_block_offset_y), "magotan");
        CarVersionKeyMap.put(getRes(R.string.reveal_radius), "sagitar");
        CarVersionKeyMap.put(getRes(R.string.page_indicator_layout_marginBottom), "sagitar");
        CarVersionKeyMap.put(getRes(R.string.qsb_bar_height_inset), "sagitar");
        CarVersionKeyMap.put(getRes(R.string.qsb_bar_height), "lavida");
        CarVersionKeyMap.put(getRes(R.string.qsb_padding_left), "lavida");
        CarVersionKeyMap.put(getRes(R.string.qsb_padding_right), "lavida");
        CarVersionKeyMap.put(getRes(R.string.search_bar_height), "cc");
        CarVersionKeyMap.put(getRes(R.string.workspace_max_gap), "cc");
        CarVersionKeyMap.put(getRes(R.string.folder_cell_width), "cc");
        CarVersionKeyMap.put(getRes(R.string.folder_cell_height), "polo");
        CarVersionKeyMap.put(getRes(R.string.folder_icon_padding_top), "polo");
        CarVersionKeyMap.put(getRes(R.string.workspace_divider_padding_left), "passat");
        CarVersionKeyMap.put(getRes(R.string.workspace_divider_padding_right), "passat");
        CarVersionKeyMap.put(getRes(R.string.workspace_divider_padding_top), "passat");
        CarVersionKeyMap.put(getRes(R.string.workspace_divider_padding_bottom), "passat");
        CarVersionKeyMap.put(getRes(R.string.hotseat_cell_height), "tiguan");
        CarVersionKeyMap.put(getRes(R.string.hotseat_width_gap), "tiguan");
        CarVersionKeyMap.put(getRes(R.string.workspace_icon_text_size), "golf");
        CarVersionKeyMap.put(getRes(R.string.workspace_spring_loaded_page_spacing), "golf");
        CarVersionKeyMap.put(getRes(R.string.app_icon_drawable_padding), "golf");
        CarVersionKeyMap.put(getRes(R.string.app_icon_padding_top), "golf");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_tab_bar_margin_top), "touareg");
        CarVersionKeyMap.put(getRes(R.string.app_icon_size), "touareg");
        CarVersionKeyMap.put(getRes(R.string.folder_width_gap), "toctavia");
        CarVersionKeyMap.put(getRes(R.string.folder_height_gap), "toctavia");
        CarVersionKeyMap.put(getRes(R.string.folder_padding), "toctavia");
        CarVersionKeyMap.put(getRes(R.string.workspace_left_padding_land), "camery2015");
        CarVersionKeyMap.put(getRes(R.string.workspace_left_padding_port), "camery2015");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_bottom_padding_land), "camery2012");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_bottom_padding_port), "camery2012");
        CarVersionKeyMap.put(getRes(R.string.workspace_cell_width_port), "prado2014");
        CarVersionKeyMap.put(getRes(R.string.workspace_cell_width_land), "prado2014");
        CarVersionKeyMap.put(getRes(R.string.workspace_bottom_padding_land), "prado2014");
        // The landscape bottom-padding key just above saves prado2014, but this portrait key saves
        // prado.
        CarVersionKeyMap.put(getRes(R.string.workspace_bottom_padding_port), "prado");
        CarVersionKeyMap.put(getRes(R.string.workspace_width_gap_port), "cruiser2016");
        CarVersionKeyMap.put(getRes(R.string.workspace_width_gap_land), "cruiser2016");
        CarVersionKeyMap.put(getRes(R.string.statubar_height), "highlander");
        CarVersionKeyMap.put(getRes(R.string.workspace_page_spacing), "highlander");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_left_padding), "highlander");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_bottom_padding), "corola2013");
        CarVersionKeyMap.put(getRes(R.string.workspace_left_padding1), "corola2017");
        CarVersionKeyMap.put(getRes(R.string.workspace_right_padding1), "reiz2012");
        CarVersionKeyMap.put(getRes(R.string.workspace_right_padding), "reiz2012");
        CarVersionKeyMap.put(getRes(R.string.workspace_top_padding1), "reiz2013");
        CarVersionKeyMap.put(getRes(R.string.workspace_height_gap_port), "crown2012");
        CarVersionKeyMap.put(getRes(R.string.menu_width), "crown2012");
        CarVersionKeyMap.put(getRes(R.string.hotseat_icon_height), "fortuner");
        // Saves the same value as the two width-gap keys further up, so all three save cruiser2016
        // even though this entry sits apart from them.
        CarVersionKeyMap.put(getRes(R.string.workspace_height_gap_land), "cruiser2016");
        CarVersionKeyMap.put(getRes(R.string.workspace_top_padding), "rav4");
        CarVersionKeyMap.put(getRes(R.string.workspace_bottom_padding1), "rav4");
        CarVersionKeyMap.put(getRes(R.string.workspace_bottom_padding), "rav4");
        CarVersionKeyMap.put(getRes(R.string.workspace_small_icon_y), "teana2013");
        CarVersionKeyMap.put(getRes(R.string.workspace_small_icon_y1), "teana2013");
        CarVersionKeyMap.put(getRes(R.string.workspace_small_icon_x), "teana2013");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width1), "teana2013");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width6), "trail");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width7), "trail");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width8), "trail");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width9), "trail");
        //for qashqai
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width4), "qashqai");
        //for maxima2016
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width2), "maxima2016");
        //for  patrol
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width), "patrol");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_height1), "patrol");
        //for  tiida
        CarVersionKeyMap.put(getRes(R.string.hotseat_small_icon_x), "tiida");
        //for  terra
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_width5), "terra");
        //----->for accord9
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_x6), "accord9");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_x7), "accord9");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_x8), "accord9");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_x9), "accord9");
        //<-----for accord9
        //for civic2016
        CarVersionKeyMap.put(getRes(R.string.cell_layout_right_padding_land1), "civic2016");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_top_padding_land1), "civic2016");
        //for civic2014
        CarVersionKeyMap.put(getRes(R.string.workspace_max_gap1), "civic2014");
        CarVersionKeyMap.put(getRes(R.string.cell_layout_left_padding_land1), "civic2014");
        //for civic2012
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_y), "civic2012");
        //for crv2015
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_width4), "crv2015");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_width3), "crv2015");
        //for crv2012
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_width2), "crv2012");
        //for avancier
        CarVersionKeyMap.put(getRes(R.string.apps_customize_small_icon_y3), "avancier");
        //for elantra2016
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_height7), "elantra2016");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_height6), "elantra2016");
        //for ix35
        CarVersionKeyMap.put(getRes(R.string.apps_customize_pageLayoutWidthGap6), "ix35");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_pageLayoutWidthGap5), "ix35");
        //for tucson
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_height9), "tucson");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_cell_height10), "tucson");
        //for sonata8
        CarVersionKeyMap.put(getRes(R.string.apps_customize_pageLayoutWidthGap), "sonata8");
        CarVersionKeyMap.put(getRes(R.string.apps_customize_pageLayoutWidthGap7),"ix35");
        //for LINGDU
        CarVersionKeyMap.put(getRes(R.string.workspace_cell_height1),"verano");
        CarVersionKeyMap.put(getRes(R.string.workspace_cell_height),"verano");

        //for excelle
        CarVersionKeyMap.put(getRes(R.string.workspace_valid_cell_width),"excelle2015");
        // The four keys in this group save excelle2015, while the lone workspace_cell_width key
        // further down saves excelle2018.
        CarVersionKeyMap.put(getRes(R.string.workspace_valid_cell_width1),"excelle2015");
        CarVersionKeyMap.put(getRes(R.string.workspace_height_gap1),"excelle2015");
        CarVersionKeyMap.put(getRes(R.string.workspace_height_gap),"excelle2015");
        //for regalGS
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_new), "regalgs_new");
        // The regal variants collapse to two names. This key and the long variant save regal2012,
        // while the new, bmw, benz, dvr and odvd variants save regalgs_new.
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_old), "regal2012");
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_long), "regal2012");
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_bmw_version), "regalgs_new");
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_benz_version), "regalgs_new");
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_dvr_version), "regalgs_new");
        CarVersionKeyMap.put(getRes(R.string.car_model_regal_odvd_version), "regalgs_new");
        //for excelle
        CarVersionKeyMap.put(getRes(R.string.workspace_cell_width), "excelle2018");
        //for cruze
        CarVersionKeyMap.put(getRes(R.string.car_model_cruze_sedan), "cruze2017");
        // The sedan and hatchback keys share cruze2017, and the old key below saves cruze_classic.
        CarVersionKeyMap.put(getRes(R.string.car_model_cruze_hatchback), "cruze2017");
        CarVersionKeyMap.put(getRes(R.string.car_model_cruze_old), "cruze_classic");
        //for malibu
        CarVersionKeyMap.put(getRes(R.string.car_model_malibu_13), "chevrolet_malibu");
        CarVersionKeyMap.put(getRes(R.string.car_model_malibu_15), "chevrolet_malibu");
        CarVersionKeyMap.put(getRes(R.string.car_model_malibu_16), "chevrolet_malibu");
        CarVersionKeyMap.put(getRes(R.string.car_model_malibu_17), "chevrolet_malibu");
        //for cavalier
        CarVersionKeyMap.put(getRes(R.string.car_model_cavalier), "chevrolet_malibu");
        // The plain cavalier key above saves chevrolet_malibu, the same name as the malibu keys,
        // while this 2016 key gets its own name.
        CarVersionKeyMap.put(getRes(R.string.car_model_cavalier2016), "cavalier2016");
        CarVersionKeyMap.put(getRes(R.string.car_model_sail3), "sail3");
        CarVersionKeyMap.put(getRes(R.string.car_model_equinox), "equinox");
        /*-----------------------------------GMC--------------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_13), "cadillac_xts");
        // This key and the other cadillac keys, listed by year, resolve to two names. The srx
        // years save cadillac_srx, and every other year, including the 17_new variant, saves
        // cadillac_xts.
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_14), "cadillac_xts");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_15), "cadillac_xts");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_16), "cadillac_xts");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_srx_14), "cadillac_srx");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_srx_16), "cadillac_srx");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_17), "cadillac_xts");
        CarVersionKeyMap.put(getRes(R.string.car_model_gmc_xts_17_new), "cadillac_xts");
        /*-----------------------------GAC---------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_gac_ga3), "ga3");
        CarVersionKeyMap.put(getRes(R.string.car_model_gac_gs4_pro), "gs4");
        CarVersionKeyMap.put(getRes(R.string.car_model_gac_gs4_high), "gs4");
        CarVersionKeyMap.put(getRes(R.string.car_model_gac_gs4_standard), "gs4");
        /*---------------------------FORDKa----------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_fordka_12), "focus2012");
        // This key and the 12 key above are the only keys that also appear in the color table.
        // They alone save a nonzero color count, 7, alongside focus2015 and focus2012
        // respectively.
        CarVersionKeyMap.put(getRes(R.string.car_model_fordka_15), "focus2015");
        CarVersionKeyMap.put(getRes(R.string.car_model_kuga_16_luxury), "kuga");
        CarVersionKeyMap.put(getRes(R.string.car_model_kuga_16_exclusive), "kuga");
        CarVersionKeyMap.put(getRes(R.string.car_model_kuga_14), "kuga");
        CarVersionKeyMap.put(getRes(R.string.car_model_kuga_16), "kuga");
        CarVersionKeyMap.put(getRes(R.string.car_model_edge), "edge");
        CarVersionKeyMap.put(getRes(R.string.car_model_edge_2016), "edge");
        // All four numbered mendeo_15 keys save mengdeo2015, which is a different name from the
        // mendeo_zhisheng pair below.
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_15_1), "mengdeo2015");
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_15_2), "mengdeo2015");
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_15_3), "mengdeo2015");
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_15_4), "mengdeo2015");
        //for mendeo_zhisheng
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_zhisheng1), "mendeo_zhisheng");
        CarVersionKeyMap.put(getRes(R.string.car_model_mendeo_zhisheng2), "mendeo_zhisheng");
        CarVersionKeyMap.put(getRes(R.string.car_model_fiesta12_standard), "fiesta");
        CarVersionKeyMap.put(getRes(R.string.car_model_fiesta12_highend), "fiesta");
        CarVersionKeyMap.put(getRes(R.string.car_model_freelight_high), "freelight");
        CarVersionKeyMap.put(getRes(R.string.car_model_freelight_low), "freelight");
        CarVersionKeyMap.put(getRes(R.string.car_model_freelight_medium), "freelight");
        CarVersionKeyMap.put(getRes(R.string.car_model_grand_cherokee_moniqi), "grand_cherokee");
        CarVersionKeyMap.put(getRes(R.string.car_model_grand_cherokee_huaxing), "grand_cherokee");
        /*----------------------------------NETOS------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_rx5), "rx5");
        CarVersionKeyMap.put(getRes(R.string.car_model_rx5_rear), "rx5");
        /*------------------------------------NETOS---------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_BAOJUI_I6), "i6");
        CarVersionKeyMap.put(getRes(R.string.car_model_BAOJUI_I6_HUDU), "i6");

        // Four koleos2017 trims collapse to one name, so the saved value cannot tell them apart.
        CarVersionKeyMap.put(getRes(R.string.car_model_koleos2017_sport), "koleos2017");
        CarVersionKeyMap.put(getRes(R.string.car_model_koleos2017_longpeng), "koleos2017");
        CarVersionKeyMap.put(getRes(R.string.car_model_koleos2017_digong), "koleos2017");
        CarVersionKeyMap.put(getRes(R.string.car_model_koleos2017_dangdai), "koleos2017");

        //TS100
        CarVersionKeyMap.put(getRes(R.string.car_model_ts100_al), "730");
        // The names saved here are digit strings, written to the table as text just like the word
        // names.
        CarVersionKeyMap.put(getRes(R.string.car_model_ts100_con), "730");
        CarVersionKeyMap.put(getRes(R.string.car_model_ts100_dl), "730");

        //M511
        CarVersionKeyMap.put(getRes(R.string.car_model_M511), "560");

        //M501
        CarVersionKeyMap.put(getRes(R.string.car_model_M501_AL), "510");
        // Saves 510 like the M501 key above, not the 560 saved by the plain M511 key.
        CarVersionKeyMap.put(getRes(R.string.car_model_M511_DL), "510");

        //M522
        CarVersionKeyMap.put(getRes(R.string.car_model_M522_DL), "530");


        /*----------------------------------Change Field------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_changefield_sr7), "sr7");
        CarVersionKeyMap.put(getRes(R.string.car_model_changefield_sr9), "sr9");

        /*----------------------------------Jiangling------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_ax7), "ax7");
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_ax7_2), "ax7");
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_ax7_3), "ax7");
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_ax7_4), "ax7");
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_ax7_5), "ax7");
        CarVersionKeyMap.put(getRes(R.string.car_model_jiangling_mx6), "mx6");


        /*----------------------------------HAVAL------------------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_ARRIZO_5), "arrize5");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_ARRIZO_5_2), "arrize5");

        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CS15), "cs15");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CS15_2), "cs15");

        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CX70_06), "cx70");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CX70_07), "cx70");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CX70_08), "cx70");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_CX70_09), "cx70");

        // All six H7 keys save cs75, and the H8 key below saves cs95.
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JS1), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JS2), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JS3), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JS4), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JA1), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H7_JA2), "cs75");
        CarVersionKeyMap.put(getRes(R.string.car_model_HAVAL_H8), "cs95");

        CarVersionKeyMap.put(getRes(R.string.car_model_BYD_S50), "s50");
        CarVersionKeyMap.put(getRes(R.string.car_model_CHANGAN_EADO), "eado");
        /*---------------------------------YUANSHENG-------------------------------------*/

        CarVersionKeyMap.put(getRes(R.string.car_model_yuansheng), "yusheng");
        CarVersionKeyMap.put(getRes(R.string.car_model_yuhu3), "yuhu3");

        //for SANTAfe
        CarVersionKeyMap.put(getRes(R.string.car_model_santafe), "santafe");
        //for vito
        CarVersionKeyMap.put(getRes(R.string.car_model_vito), "vito2016");
        CarVersionKeyMap.put(getRes(R.string.car_model_vito2), "vito2016");
        //for BYD
        CarVersionKeyMap.put(getRes(R.string.car_model_BYD_3), "v3");
        CarVersionKeyMap.put(getRes(R.string.car_model_BYD_3_2), "v3");
        //for forester
        CarVersionKeyMap.put(getRes(R.string.car_model_forester), "forester");

        //for mitsubishi
        CarVersionKeyMap.put(getRes(R.string.car_model_pajero_1), "pajero");
        CarVersionKeyMap.put(getRes(R.string.car_model_pajero_2), "pajero");
        CarVersionKeyMap.put(getRes(R.string.car_model_pajero_3), "pajero");
        CarVersionKeyMap.put(getRes(R.string.car_model_pajero_4), "pajero");

        CarVersionKeyMap.put(getRes(R.string.car_model_outlander_1), "outlander");
        CarVersionKeyMap.put(getRes(R.string.car_model_outlander_2), "outlander");
        CarVersionKeyMap.put(getRes(R.string.car_model_outlander_3), "outlander");

        CarVersionKeyMap.put(getRes(R.string.car_model_dfsk_s70), "s7");
        CarVersionKeyMap.put(getRes(R.string.car_model_dfsk_s70_2), "s7");

        CarVersionKeyMap.put(getRes(R.string.car_model_dfsk_suiqu), "surui");

        //for BYD-yuan
        CarVersionKeyMap.put(getRes(R.string.car_model_byd_yuan_1), "yuan");
        CarVersionKeyMap.put(getRes(R.string.car_model_byd_yuan_2), "yuan");
        CarVersionKeyMap.put(getRes(R.string.car_model_byd_f3), "f3");

        CarVersionKeyMap.put(getRes(R.string.car_model_ev), "ev");
        CarVersionKeyMap.put(getRes(R.string.car_model_rztj), "rztj");

        CarVersionKeyMap.put(getRes(R.string.car_model_harvard_h9_01), "h9");
        CarVersionKeyMap.put(getRes(R.string.car_model_harvard_h9_02),"h9");

        //citroen
        CarVersionKeyMap.put(getRes(R.string.apps_customize_pageLayoutPaddingRight11),
                "c4");
        CarVersionKeyMap.put(getRes(R.string.car_model_s3),"s3");
        CarVersionKeyMap.put(getRes(R.string.car_model_m5),"m5");
        CarVersionKeyMap.put(getRes(R.string.car_model_emgrand_ec8),"emgrand");
        CarVersionKeyMap.put(getRes(R.string.car_model_emgrand_gs),"emgrand");
        CarVersionKeyMap.put(getRes(R.string.car_model_emgrand),"emgrand");

        /*----------------------------ZXAUTO------------------------*/
        CarVersionKeyMap.put(getRes(R.string.car_model_zxAuto_3_4), "zs");
        // This is the last version-name entry; the color table is filled by the later static
        // block.
        CarVersionKeyMap.put(getRes(R.string.car_model_zxAuto_2), "zs");
    }

    /**
     * Color-count table, filled only by the second static block with two entries. A key absent
     * here saves CAR_COLORS_DEFAULT. It is keyed the same way as the name table, by resolved
     * resource text.
     */
    public static Map<String,Integer> CarVersionKeyCarColorMap = new HashMap<>();

    /**
     * Setting-table keys under which saveCarVersionName writes its two results.
     */
    public static final String KEY_CAR_NAME = "key_car_name";
    public static final String KEY_CAR_COLORS = "key_car_colors";
    /**
     * Fallbacks for a key with no entry: the name other and a color count of 0.
     */
    public static final String CAR_NAME_DEFAULT = "other";
    public static final int CAR_COLORS_DEFAULT = 0;

    static {
        // Static initializers run in source order, so this block runs after the color map field
        // above is assigned and after the whole name table is built.
        CarVersionKeyCarColorMap.put(getRes(R.string.car_model_fordka_12), 7);
        CarVersionKeyCarColorMap.put(getRes(R.string.car_model_fordka_15), 7);
    }

    /**
     * Looks the key up in both tables, then writes the name and then the color count through the
     * context's ContentResolver. Example: the text of car_model_fordka_12 saves focus2012 and 7,
     * and the text of car_model_kuga_14 saves kuga and 0. Text found in neither table saves other
     * and 0. A null key also gets the defaults, since HashMap.get accepts null.
     */
    public static void saveCarVersionName(Context context, String key){
        ContentResolver localContentResolver = context.getContentResolver();
        String name = CarVersionKeyMap.get(key);
        // A missing entry and an empty name both fall back to other. The empty check matters only
        // because callers can change the public map.
        if ((name == null) || ("".equals(name))){
            name = CAR_NAME_DEFAULT;
        }
        SettingTableKey.writeDataToTable(localContentResolver, KEY_CAR_NAME, name);

        // The color lookup is independent of the name lookup. A key with a name but no color entry
        // still writes the default 0 rather than skipping the color write.
        Integer colors = CarVersionKeyCarColorMap.get(key);
        if (colors == null){
            colors = CAR_COLORS_DEFAULT;
        }
        SettingTableKey.writeDataToTable(localContentResolver, KEY_CAR_COLORS, colors);
        // Logs with an empty tag, the key and both values actually written, defaults included.
        Log.d("","CarVersionKeyMap--" + "carVersionKey:" + key + ",carVersionName:" + name + ",carVersionColor:" + colors);
    }

    /**
     * Resolves a string resource through the application context held by CanApplication, in that
     * context's current locale. The static blocks call this for every entry at class load, so the
     * context must be available before this class is first touched.
     */
    public static String getRes(int resId){
        return CanApplication.getContext().getResources().getString(resId);
    }
}
