package com.hg.android.cocos2dx;

/**
 * Style IDs use the 0x7f09 type prefix and are applied by ID through themes or setTheme.
 */
public final class R$style {
        public static final int drateno_dialog_button = 0x7f090000;
        public static final int drateno_activity_dialog = 0x7f090001;
        public static final int drateno_image_preview_anim = 0x7f090002;
        public static final int drateno_slide_anim = 0x7f090003;
        public static final int MainActivityStyle = 0x7f090004;
        public static final int anmstyle_exitacti = 0x7f090005;
        public static final int ActionBar = 0x7f090006;
        public static final int exitAnm = 0x7f090007;
}
