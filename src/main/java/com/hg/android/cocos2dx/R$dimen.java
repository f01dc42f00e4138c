package com.hg.android.cocos2dx;

/**
 * Dimension IDs use the 0x7f0a type prefix and run contiguously from entry 0x0000 to 0x0018 with
 * no gaps.
 */
public final class R$dimen {
        /**
         * Each constant is only a lookup key; the actual size comes from Resources.getDimension or
         * a related call at runtime.
         */
        public static final int drateno_moregames_icon_columnwidth = 0x7f0a0000;
        public static final int drateno_moregames_bottom_height = 0x7f0a0001;
        public static final int user_item_commandsbar_height = 0x7f0a0002;
        public static final int drateno_mg_view_width = 0x7f0a0003;
        public static final int drateno_mg_view_height = 0x7f0a0004;
        public static final int drateno_mg_icon_size = 0x7f0a0005;
        public static final int drateno_mg_item_fontsize = 0x7f0a0006;
        public static final int drateno_mg_item_height = 0x7f0a0007;
        public static final int drateno_mg_item_width = 0x7f0a0008;
        public static final int drateno_mg_close_margin = 0x7f0a0009;
        public static final int drateno_mg_items_paddingtop = 0x7f0a000a;
        public static final int drateno_mg_bottombar_marginbottom = 0x7f0a000b;
        public static final int drateno_appupdate_view_height = 0x7f0a000c;
        public static final int drateno_appupdate_buttons_margintop = 0x7f0a000d;
        public static final int drateno_auth_window_height = 0x7f0a000e;
        public static final int drateno_auth_window_width = 0x7f0a000f;
        public static final int drateno_share_window_height = 0x7f0a0010;
        public static final int drateno_share_input_height = 0x7f0a0011;
        public static final int drateno_share_input_container_height = 0x7f0a0012;
        public static final int drateno_share_input_bg_height = 0x7f0a0013;
        public static final int drateno_dialog_hpading = 0x7f0a0014;
        public static final int drateno_snsselect_bg_width = 0x7f0a0015;
        public static final int drateno_font_title = 0x7f0a0016;
        public static final int drateno_font_status = 0x7f0a0017;
        public static final int drateno_font_wordslimit = 0x7f0a0018;
}
