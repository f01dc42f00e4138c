package com.hg.android.cocos2dx;

/**
 * Layout IDs use the 0x7f03 type prefix; main is entry 0x0000, and the uyun layouts fill entries
 * 0x0001 to 0x0004.
 */
public final class R$layout {
        public static final int main = 0x7f030000;
        /**
         * The moregames layouts take entries 0x000d to 0x000f, so sorting these lines by name
         * would not sort them by ID.
         */
        public static final int drateno_moregames = 0x7f03000d;
        public static final int drateno_moregames_icon_item = 0x7f03000e;
        public static final int drateno_moregames_photo_item = 0x7f03000f;
        public static final int drateno_appupdate = 0x7f030005;
        public static final int drateno_atuser_header = 0x7f030006;
        public static final int drateno_atuser_item = 0x7f030007;
        public static final int drateno_atuser_page = 0x7f030008;
        public static final int drateno_auth = 0x7f030009;
        public static final int drateno_indicator = 0x7f03000c;
        public static final int drateno_setting_item = 0x7f030010;
        public static final int drateno_share = 0x7f030011;
        public static final int drateno_sns = 0x7f030012;
        public static final int drateno_sns_item = 0x7f030013;
        public static final int drateno_sns_select = 0x7f030014;
        public static final int drateno_titlebar = 0x7f030015;
        public static final int drateno_commons_dialog = 0x7f03000a;
        public static final int drateno_commons_loading = 0x7f03000b;
        public static final int uyun_download_notification = 0x7f030001;
        public static final int uyun_main = 0x7f030002;
        public static final int uyun_web_progress = 0x7f030003;
        public static final int uyun_webview = 0x7f030004;
}
