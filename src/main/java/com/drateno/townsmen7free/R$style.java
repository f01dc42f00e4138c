package com.drateno.townsmen7free;

/**
 * Style IDs use type byte 0x09. ActionBar is index 6 and exitAnm is 7, so the declaration order
 * differs from the numbering.
 */
public final class R$style {
		public static final int drateno_dialog_button = 0x7f090000;						//对话框按钮
		public static final int drateno_activity_dialog = 0x7f090001;               		//Yodo1Dialog活动
		public static final int drateno_image_preview_anim = 0x7f090002;					//悠动币图片预览淡入淡出动画
		public static final int drateno_slide_anim = 0x7f090003;							//下滑动画
		public static final int MainActivityStyle=0x7f090004;
        public static final int anmstyle_exitacti=0x7f090005;
        public static final int exitAnm=0x7f090007;
        public static final int ActionBar = 0x7f090006;						//ActionBar样式
}
