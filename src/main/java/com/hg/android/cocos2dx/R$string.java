package com.hg.android.cocos2dx;

/**
 * String IDs use the 0x7f06 type prefix; the first three moregames entries are numbered 0x0000 to
 * 0x0002 in a different order than they appear.
 */
public final class R$string {
        public static final int moregames_webview_url_prefix = 0x7f060002;
        public static final int moregames_webview_activity_listener = 0x7f060000;
        public static final int moregames_webview_game_activity_class = 0x7f060001;
        public static final int moregames_webview_source_orientation = 0x7f060003;
        public static final int moregames_webview_game_orientation = 0x7f060004;
        public static final int xperiaplay_moregames_webview_activity_orientation = 0x7f060005;
        public static final int drateno_ok = 0x7f060006;
        public static final int drateno_post = 0x7f060007;
        public static final int drateno_back = 0x7f060008;
        public static final int drateno_continue = 0x7f060009;
        public static final int drateno_finish = 0x7f06000a;
        public static final int drateno_cancel = 0x7f06000b;
        public static final int drateno_add = 0x7f06000c;
        public static final int drateno_commons_waiting = 0x7f06000d;
        public static final int drateno_update = 0x7f06000e;
        public static final int drateno_exit = 0x7f06000f;
        public static final int drateno_network_unavailable = 0x7f060010;
        public static final int drateno_network_error = 0x7f060011;
        public static final int drateno_auth_failed = 0x7f060012;
        public static final int drateno_connection_failed = 0x7f060013;
        public static final int drateno_version_udpate = 0x7f060014;
        public static final int drateno_version_udpate_force = 0x7f060015;
        public static final int drateno_newest_version_already_installed = 0x7f060016;
        public static final int drateno_mg_nodata = 0x7f060017;
        public static final int drateno_follow = 0x7f060018;
        public static final int drateno_at = 0x7f060019;
        public static final int drateno_share = 0x7f06001a;
        public static final int drateno_shareto_pattern = 0x7f06001b;
        public static final int drateno_empty = 0x7f06001c;
        public static final int drateno_already_post = 0x7f06001d;
        public static final int drateno_update_status_success = 0x7f06001e;
        public static final int drateno_update_video_success = 0x7f06001f;
        public static final int drateno_auth_expire_pattern = 0x7f060020;
        public static final int drateno_follow_drateno = 0x7f060021;
        public static final int drateno_cancel_auth_warning = 0x7f060022;
        public static final int drateno_auth_setting = 0x7f060023;
        public static final int drateno_auth = 0x7f060024;
        public static final int drateno_share_failed = 0x7f060025;
        public static final int drateno_video_preview_failed = 0x7f060026;
        public static final int drateno_imagesize_out_of_limit = 0x7f060027;
        public static final int drateno_sns_friends_pattern = 0x7f060028;
        public static final int drateno_woards_out_of_limit = 0x7f060029;
        public static final int drateno_search_friends = 0x7f06002a;
        public static final int drateno_account_setting = 0x7f06002b;
        /**
         * drateno_get_friends_failed (0x002d) and drateno_sns_waiting (0x002c) are listed out of
         * numeric order.
         */
        public static final int drateno_get_friends_failed = 0x7f06002d;
        public static final int drateno_sns_waiting = 0x7f06002c;
        public static final int drateno_share_content_empty = 0x7f06002e;
        public static final int drateno_change_sns_account_warning = 0x7f06002f;
        public static final int drateno_sns_change_account_sucess = 0x7f060030;
        public static final int drateno_sns_change_account_failed = 0x7f060031;
        public static final int drateno_string_sina_weibo = 0x7f060032;
        public static final int drateno_string_tencent_weibo = 0x7f060033;
        /**
         * app_name is 0x0035 and xperiaplayoptimized is 0x0034, so the declaration order is
         * reversed relative to the IDs.
         */
        public static final int app_name = 0x7f060035;
        public static final int xperiaplayoptimized = 0x7f060034;
        public static final int youdo1share1 = 0x7f060036;
        public static final int youdo1share2 = 0x7f060037;
        public static final int youdo1share3 = 0x7f060038;
        public static final int youdo1share4 = 0x7f060039;
        /**
         * YODOONE_SKIPTEXT holds the highest string entry, 0x003a.
         */
        public static final int YODOONE_SKIPTEXT = 0x7f06003a;
}
