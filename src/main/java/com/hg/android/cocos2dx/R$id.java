package com.hg.android.cocos2dx;

/**
 * View IDs use the 0x7f07 type prefix; findViewById matches a view only by these exact values.
 */
public final class R$id {
        public static final int moregames_button = 0x7f070000;
        public static final int land_moregames_button = 0x7f070001;
        public static final int drateno_share_input = 0x7f070002;
        public static final int drateno_share_pic = 0x7f070003;
        public static final int drateno_share_fixed_text = 0x7f070004;
        public static final int drateno_share_topic = 0x7f070005;
        public static final int drateno_share_status = 0x7f070006;
        public static final int drateno_share_post = 0x7f070007;
        public static final int drateno_setting_list = 0x7f070008;
        public static final int drateno_main_switcher = 0x7f070009;
        public static final int drateno_sns_list = 0x7f07000a;
        public static final int drateno_sns_item_icon = 0x7f07000b;
        public static final int drateno_sns_item_name = 0x7f07000c;
        public static final int drateno_sns_item = 0x7f07000d;
        public static final int drateno_title_back = 0x7f07000e;
        public static final int drateno_title_rightbutton = 0x7f07000f;
        public static final int drateno_title_menu = 0x7f070010;
        public static final int drateno_share_posticon = 0x7f070011;
        public static final int drateno_share_posttext = 0x7f070012;
        public static final int drateno_share_wordslimit = 0x7f070013;
        public static final int drateno_share_appsns = 0x7f070014;
        public static final int drateno_share_appsns_container = 0x7f070015;
        public static final int drateno_share_yodo1sns = 0x7f070016;
        public static final int drateno_share_follow_screenname = 0x7f070017;
        public static final int drateno_share_yodo1sns_container = 0x7f070018;
        public static final int drateno_share_picvideo_checker = 0x7f070019;
        public static final int drateno_share_picvideo_thumbnail = 0x7f07001a;
        public static final int drateno_setting_item_check = 0x7f07001b;
        public static final int drateno_setting_item_icon = 0x7f07001c;
        public static final int drateno_setting_item_name = 0x7f07001d;
        public static final int drateno_setting_item_username = 0x7f07001e;
        public static final int drateno_setting_item = 0x7f07001f;
        public static final int drateno_title = 0x7f070020;
        public static final int drateno_title_bar = 0x7f070021;
        public static final int drateno_auth = 0x7f070022;
        public static final int layout = 0x7f070023;
        public static final int textField = 0x7f070024;
        public static final int gl_surfaceview = 0x7f070025;
        public static final int uyun_appIcon = 0x7f070026;
        /**
         * uyun_notification (0x0028) and uyun_progress_text (0x0027) are declared out of numeric
         * order; each value, not its position, decides the lookup.
         */
        public static final int uyun_notification = 0x7f070028;
        public static final int uyun_progress_text = 0x7f070027;
        public static final int uyun_title = 0x7f070029;
        public static final int uyun_description = 0x7f07002a;
        public static final int uyun_progress_bar = 0x7f07002b;
        /**
         * tuan_button takes entry 0x002d while uyun_demo_main takes 0x002c, another place where
         * declaration order and numbering differ.
         */
        public static final int tuan_button = 0x7f07002d;
        public static final int uyun_demo_main = 0x7f07002c;
        public static final int uyun_ad_view1 = 0x7f07002e;
        public static final int uyun_ad_view2 = 0x7f07002f;
        public static final int uyun_ad_view3 = 0x7f070030;
        public static final int uyun_ad_view4 = 0x7f070031;
        public static final int download_progress = 0x7f070032;
        public static final int uyun_web_main = 0x7f070033;
        public static final int webView = 0x7f070034;
        public static final int uyun_loading_view = 0x7f070035;
        public static final int uyun_loading = 0x7f070036;
        public static final int uyun_loading_progress = 0x7f070037;
        public static final int uyun_pre = 0x7f070038;
        public static final int uyun_next = 0x7f070039;
        public static final int uyun_reflesh = 0x7f07003a;
        public static final int uyun_cancel = 0x7f07003b;
        public static final int drateno_appupdate_description = 0x7f07003c;
        public static final int drateno_appupdate_update = 0x7f07003d;
        public static final int drateno_appupdate_cancel = 0x7f07003e;
        public static final int drateno_atuser_header = 0x7f07003f;
        public static final int drateno_atuser_item_name = 0x7f070040;
        public static final int drateno_atuser_input = 0x7f070041;
        public static final int drateno_atuser_delete = 0x7f070042;
        public static final int drateno_atuser_list = 0x7f070043;
        public static final int drateno_auth_parentview = 0x7f070044;
        public static final int drateno_webview = 0x7f070045;
        public static final int drateno_dialog_message = 0x7f070046;
        public static final int drateno_dialog_buttons = 0x7f070047;
        public static final int drateno_dialog_confirm = 0x7f070048;
        public static final int drateno_dialog_cancel = 0x7f070049;
        public static final int drateno_loading_anim = 0x7f07004a;
        public static final int drateno_loading_hint = 0x7f07004b;
        public static final int drateno_moregames_bottombar = 0x7f07004c;
        public static final int drateno_moregames_prevpage = 0x7f07004d;
        public static final int drateno_moregames_nextpage = 0x7f07004e;
        public static final int drateno_moregames_pageindicator = 0x7f07004f;
        public static final int drateno_moregames_content = 0x7f070050;
        public static final int drateno_moregames_close = 0x7f070051;
        public static final int drateno_moregames_item_icon = 0x7f070052;
        public static final int drateno_moregames_item_title = 0x7f070053;
        public static final int drateno_moregames_item_photo = 0x7f070054;
        public static final int drateno_share_main = 0x7f070055;
        public static final int drateno_share_setting = 0x7f070056;
        public static final int drateno_share_at = 0x7f070057;
        public static final int drateno_sns_select_list = 0x7f070058;
}
