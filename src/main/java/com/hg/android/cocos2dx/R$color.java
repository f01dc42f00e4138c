package com.hg.android.cocos2dx;

/**
 * Color IDs use the 0x7f08 type prefix; each value must match the entry the resource table
 * assigns.
 */
public final class R$color {
        public static final int drateno_dialog_message_color = 0x7f080000;
        public static final int drateno_dialog_button_color = 0x7f080001;
        public static final int drateno_loading_text_color = 0x7f080002;
        public static final int drateno_commons_text_dark = 0x7f080003;
        public static final int drateno_commons_text_light = 0x7f080004;
        public static final int drateno_share_title_color = 0x7f080005;
        public static final int drateno_share_edittext_color = 0x7f080006;
        public static final int drateno_share_wordscount_color = 0x7f080007;
        public static final int drateno_share_follow_color = 0x7f080008;
        public static final int drateno_sns_item_color = 0x7f080009;
        public static final int drateno_dialogitem_color = 0x7f08000a;
}
