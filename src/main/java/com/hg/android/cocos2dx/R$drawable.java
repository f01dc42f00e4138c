package com.hg.android.cocos2dx;

/**
 * Drawable IDs use the 0x7f02 type prefix and are not listed in numeric order.
 */
public final class R$drawable {
        /**
         * icon is entry 0x0002, after close (0x0000) and facebook_icon (0x0001), so source order
         * here does not reflect ID order.
         */
        public static final int icon = 0x7f020002;
        public static final int moregames_button = 0x7f020004;
        public static final int offline_banner_phone = 0x7f020005;
        public static final int offline_banner_tablet = 0x7f020006;
        /**
         * close holds the lowest drawable entry, 0x7f020000, although it is declared after several
         * others.
         */
        public static final int close = 0x7f020000;
        public static final int land_moregames_button = 0x7f020003;
        public static final int facebook_icon = 0x7f020001;
        public static final int uyun_baidu = 0x7f020007;
        public static final int uyun_banner_bg = 0x7f020008;
        public static final int uyun_cancel = 0x7f020009;
        public static final int uyun_detail_bg = 0x7f02000a;
        public static final int uyun_icon_default = 0x7f02000b;
        public static final int uyun_jump = 0x7f02000c;
        public static final int uyun_jump_apk = 0x7f02000d;
        public static final int uyun_jump_list = 0x7f02000e;
        public static final int uyun_jump_url = 0x7f02000f;
        public static final int uyun_loading = 0x7f020010;
        public static final int uyun_loading_seek = 0x7f020011;
        public static final int uyun_next = 0x7f020012;
        public static final int uyun_next_no = 0x7f020013;
        public static final int uyun_pre = 0x7f020014;
        public static final int uyun_pre_no = 0x7f020015;
        public static final int uyun_progressbar = 0x7f020016;
        public static final int uyun_seek = 0x7f020017;
        public static final int uyun_seek_bg = 0x7f020018;
        public static final int drateno_arrow_right = 0x7f020019;
        public static final int drateno_at = 0x7f02001a;
        public static final int drateno_at_normal = 0x7f02001b;
        public static final int drateno_at_pressed = 0x7f02001c;
        public static final int drateno_back = 0x7f02001d;
        public static final int drateno_back_normal = 0x7f02001e;
        public static final int drateno_back_pressed = 0x7f02001f;
        public static final int drateno_block_bg = 0x7f020020;
        public static final int drateno_checkbox = 0x7f020021;
        public static final int drateno_checkbox_checked = 0x7f020022;
        public static final int drateno_checkbox_small = 0x7f020023;
        public static final int drateno_checkbox_small_checked = 0x7f020024;
        public static final int drateno_checkbox_small_unchecked = 0x7f020025;
        public static final int drateno_checkbox_unchecked = 0x7f020026;
        public static final int drateno_close = 0x7f020027;
        public static final int drateno_close_normal = 0x7f020028;
        public static final int drateno_close_pressed = 0x7f020029;
        public static final int drateno_commons_loading = 0x7f02002a;
        public static final int drateno_commons_loading_bg = 0x7f02002b;
        public static final int drateno_content_bg = 0x7f02002c;
        public static final int drateno_content_bg_ = 0x7f02002d;
        public static final int drateno_delete = 0x7f02002e;
        public static final int drateno_dialog_bg = 0x7f02002f;
        public static final int drateno_dialog_bg_dark = 0x7f020030;
        public static final int drateno_dialog_button = 0x7f020031;
        public static final int drateno_dialog_button_normal = 0x7f020032;
        public static final int drateno_dialog_button_pressed = 0x7f020033;
        public static final int drateno_dialogitem_bg = 0x7f020034;
        public static final int drateno_edittext_bg = 0x7f020035;
        public static final int drateno_friendslist_header_bg = 0x7f020036;
        public static final int drateno_icon_roundbg_selected = 0x7f020037;
        public static final int drateno_indicator = 0x7f020038;
        public static final int drateno_indicator_normal = 0x7f020039;
        public static final int drateno_indicator_selected = 0x7f02003a;
        public static final int drateno_listitem_bg = 0x7f02003b;
        public static final int drateno_listitem_bg_normal = 0x7f02003c;
        public static final int drateno_listitem_bg_pressed = 0x7f02003d;
        public static final int drateno_loading = 0x7f02003e;
        public static final int drateno_loading_bg = 0x7f02003f;
        public static final int drateno_logo = 0x7f020040;
        public static final int drateno_mg_bg = 0x7f020041;
        public static final int drateno_mg_footer_bg = 0x7f020042;
        public static final int drateno_next = 0x7f020043;
        public static final int drateno_next_disabled = 0x7f020044;
        public static final int drateno_next_normal = 0x7f020045;
        public static final int drateno_next_pressed = 0x7f020046;
        public static final int drateno_placeholder_icon = 0x7f020047;
        public static final int drateno_play = 0x7f020048;
        public static final int drateno_play_normal = 0x7f020049;
        public static final int drateno_play_pressed = 0x7f02004a;
        public static final int drateno_prev = 0x7f02004b;
        public static final int drateno_prev_disabled = 0x7f02004c;
        public static final int drateno_prev_normal = 0x7f02004d;
        public static final int drateno_prev_pressed = 0x7f02004e;
        public static final int drateno_search = 0x7f02004f;
        public static final int drateno_setting = 0x7f020050;
        public static final int drateno_setting_normal = 0x7f020051;
        public static final int drateno_setting_pressed = 0x7f020052;
        public static final int drateno_share = 0x7f020053;
        public static final int drateno_share_normal = 0x7f020054;
        public static final int drateno_share_pressed = 0x7f020055;
        public static final int drateno_sns_button = 0x7f020056;
        public static final int drateno_sns_button_normal = 0x7f020057;
        public static final int drateno_sns_button_pressed = 0x7f020058;
        public static final int drateno_snsicon_gray_sina = 0x7f020059;
        public static final int drateno_snsicon_gray_tencent = 0x7f02005a;
        public static final int drateno_snsicon_sina = 0x7f02005b;
        public static final int drateno_snsicon_tencent = 0x7f02005c;
        public static final int drateno_splash = 0x7f02005d;
        public static final int drateno_splash_bg = 0x7f02005e;
        /**
         * These three drawables and the matching R$string entries share names, but they are
         * separate IDs under different type prefixes.
         */
        public static final int youdo1share1 = 0x7f02005f;
        public static final int youdo1share2 = 0x7f020060;
        public static final int youdo1share3 = 0x7f020061;
        /**
         * drateno_dialogitem_pressed and drateno_list_divider come after youdo1share3 at entries
         * 0x0062 and 0x0063, so new drawables must avoid reusing those numbers.
         */
        public static final int drateno_dialogitem_pressed = 0x7f020062;
        public static final int drateno_list_divider = 0x7f020063;
}
