package com.drateno.townsmen7free;

/**
 * Dimension IDs use type byte 0x0a, with indices 0x0000 to 0x0018 kept contiguous. Adding an entry
 * means taking the next free index, 0x0019, and also declaring it in the packaged resources.
 */
public final class R$dimen {
        public static final int drateno_moregames_icon_columnwidth=0x7f0a0000;	//游戏图标列宽
		public static final int drateno_moregames_bottom_height=0x7f0a0001;		//更多游戏底边高度
		public static final int user_item_commandsbar_height=0x7f0a0002;		//用户资料项底部命令按钮区域高度
		public static final int drateno_mg_view_width=0x7f0a0003;				//更多游戏视图宽度
		public static final int drateno_mg_view_height=0x7f0a0004;				//更多游戏视图高度
		public static final int drateno_mg_icon_size=0x7f0a0005;				//图标尺寸
		public static final int drateno_mg_item_fontsize=0x7f0a0006;				//图标文字尺寸
		public static final int drateno_mg_item_height=0x7f0a0007;				//图标项高度
		public static final int drateno_mg_item_width=0x7f0a0008;				//图标项宽度
		public static final int drateno_mg_close_margin=0x7f0a0009;				//关闭按钮边距
		public static final int drateno_mg_items_paddingtop=0x7f0a000a;			//图标项区域Padding-top
		public static final int drateno_mg_bottombar_marginbottom=0x7f0a000b;		//底部区域margin-bottom
		public static final int drateno_appupdate_view_height=0x7f0a000c;			//更新视图高度
		public static final int drateno_appupdate_buttons_margintop=0x7f0a000d;	//更新视图按钮区域margin-top
		public static final int drateno_auth_window_height = 0x7f0a000e;			//弹出授权窗口高度
		public static final int drateno_auth_window_width = 0x7f0a000f;			//弹出授权窗口宽度
		
		/**
		 * The share window entries continue the auth window sequence at 0x0010, so the two groups
		 * form one range with no gap.
		 */
		public static final int drateno_share_window_height = 0x7f0a0010;		//弹出分享窗口高度
		public static final int drateno_share_input_height = 0x7f0a0011;		//弹出分享窗口输入部分高度
		public static final int drateno_share_input_container_height = 0x7f0a0012;	//弹出分享窗口输入部分视图区域高度
		public static final int drateno_share_input_bg_height = 0x7f0a0013;	//弹出分享窗口输入部分背景图高度
		public static final int drateno_dialog_hpading = 0x7f0a0014;			//Dialog水平padding值
		public static final int drateno_snsselect_bg_width = 0x7f0a0015;		//微博平台选择列表背景宽度
		public static final int drateno_font_title = 0x7f0a0016;				//标题栏和列表项文字大小
		public static final int drateno_font_status = 0x7f0a0017;				//微博内容文字大小
		public static final int drateno_font_wordslimit = 0x7f0a0018;			//字数统计文字
		
}
