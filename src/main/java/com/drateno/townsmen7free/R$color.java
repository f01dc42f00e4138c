package com.drateno.townsmen7free;

/**
 * Color IDs use type byte 0x08. Entries need not be declared in index order:
 * drateno_dialog_message_color is index 0 and drateno_dialog_button_color is index 1.
 */
public final class R$color {
        /**
         * Changing the index makes getColor return whichever color sits at the new slot; no
         * compile error will flag it.
         */
        public static final int drateno_dialog_button_color=0x7f080001;		//悠动币对话框按钮字
        public static final int drateno_dialog_message_color=0x7f080000;	//悠动币对话框提示文字
        public static final int drateno_loading_text_color=0x7f080002;		//Loading文字
        public static final int drateno_commons_text_dark=0x7f080003;		//深灰色文字
        public static final int drateno_commons_text_light=0x7f080004;		//浅灰色文字
        public static final int drateno_share_title_color=0x7f080005;		//分享标题文字
        public static final int drateno_share_edittext_color=0x7f080006;	//分享输入框文字
        public static final int drateno_share_wordscount_color=0x7f080007;	//分享字数统计文字
        public static final int drateno_share_follow_color=0x7f080008;		//分享跟随文字
        public static final int drateno_sns_item_color=0x7f080009;			//平台列表项文字
        public static final int drateno_dialogitem_color=0x7f08000a;		//列表选择弹出框，列表项文字
}
