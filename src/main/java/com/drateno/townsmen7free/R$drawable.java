package com.drateno.townsmen7free;

/**
 * Drawable IDs use type byte 0x02. Entries are grouped by feature rather than by index, so the
 * next free index is not the last line shown. The highest value here is 0x7f020063, so a new
 * drawable takes 0x7f020064.
 */
public final class R$drawable {
        public static final int uyun_baidu=0x7f020007;
        public static final int uyun_banner_bg=0x7f020008;
        public static final int uyun_cancel=0x7f020009;
        public static final int uyun_detail_bg=0x7f02000a;
        public static final int uyun_icon_default=0x7f02000b;
        public static final int uyun_jump=0x7f02000c;
        public static final int uyun_jump_apk=0x7f02000d;
        public static final int uyun_jump_list=0x7f02000e;
        public static final int uyun_jump_url=0x7f02000f;
        public static final int uyun_loading=0x7f020010;
        public static final int uyun_loading_seek=0x7f020011;
        public static final int uyun_next=0x7f020012;
        public static final int uyun_next_no=0x7f020013;
        public static final int uyun_pre=0x7f020014;
        public static final int uyun_pre_no=0x7f020015;
        public static final int uyun_progressbar=0x7f020016;
        public static final int uyun_seek=0x7f020017;
        public static final int uyun_seek_bg=0x7f020018;
        /**
         * The lowest indices, 0x0000 to 0x0006, belong to icon, close, facebook_icon, the two
         * more-games buttons and the offline banners. They are spread across this class, so check
         * the whole list before reusing a number.
         */
        public static final int icon=0x7f020002;
        public static final int offline_banner_phone=0x7f020005;
        public static final int offline_banner_tablet=0x7f020006;
        public static final int facebook_icon=0x7f020001;
        
        /**
         * These three share names with entries in R$string, but they live in a different type
         * space (0x02 against 0x06). Passing one where the other kind of resource is expected
         * resolves to an unrelated entry.
         */
        public static final int youdo1share1=0x7f02005f;
    	public static final int youdo1share2=0x7f020060;
    	public static final int youdo1share3=0x7f020061;
    	
    	public static final int close=0x7f020000;
    	
    	/**
    	 * Each normal and pressed pair is referenced by the selector drawable named without the
    	 * suffix. The selector and both state images must all stay present.
    	 */
    	public static final int drateno_commons_loading=0x7f02002a;			//悠动游戏工具集通用等待图标
    	public static final int drateno_commons_loading_bg=0x7f02002b;		//悠动游戏工具集通用等待背景
    	public static final int drateno_loading_bg=0x7f02003f;				//悠动币登录界面，登录等待图标背景
    	public static final int drateno_dialog_button=0x7f020031;				//悠动币，对话框按钮，Selector
    	public static final int drateno_dialog_button_normal=0x7f020032;		//悠动币对话框按钮，normal图片
    	public static final int drateno_dialog_button_pressed=0x7f020033;		//悠动币对话框按钮，点击状态图片
    	public static final int drateno_listitem_bg=0x7f02003b;				//悠动币，列表项背景
    	public static final int drateno_listitem_bg_normal=0x7f02003c;		//悠动币，列表项背景，一般背景
    	public static final int drateno_listitem_bg_pressed=0x7f02003d;		//悠动币，列表项背景，点击背景
    	public static final int drateno_logo=0x7f020040;						//悠动币，标题，Logo
    	public static final int drateno_loading=0x7f02003e;					//悠动币，页面加载等待动画
    	public static final int drateno_next_disabled=0x7f020044;				//悠动币，下一页禁止，Selector
    	public static final int drateno_next_normal=0x7f020045;				//悠动币，下一页一般状态，Selector
    	public static final int drateno_next_pressed=0x7f020046;				//悠动币，下一页，点击状态，Selector
    	public static final int drateno_prev_disabled=0x7f02004c;				//悠动币，上一页禁止，Selector
    	public static final int drateno_prev_normal=0x7f02004d;				//悠动币，上一页一般状态Selector
    	public static final int drateno_prev_pressed=0x7f02004e;				//悠动币，上一页，点击状态,Selector
    	public static final int drateno_search=0x7f02004f;					//悠动币，标题，加好友,Selector
    	public static final int drateno_setting=0x7f020050;					//悠动币，标题，帐号设置,Selector
    	public static final int drateno_share=0x7f020053;						//悠动币，标题，分享, Selector
    	public static final int drateno_back=0x7f02001d;						//悠动币，标题，返回按钮, Selector
    	public static final int drateno_back_normal = 0x7f02001e;				//悠动币，标题，返回按钮，Normal
    	public static final int drateno_back_pressed = 0x7f02001f;			//悠动币，标题，返回按钮，点击状态
    	
    	public static final int drateno_arrow_right = 0x7f020019;				//向右箭头
    	public static final int drateno_indicator = 0x7f020038;				//页面分页指示
    	
    	public static final int drateno_content_bg = 0x7f02002c;				//悠动币，跟随列表背景，含Titlebar
    	public static final int drateno_content_bg_ = 0x7f02002d;				//悠动币，粉丝列表背景，含Titlebar
    	
    	public static final int drateno_checkbox = 0x7f020021;				//复选框
    	public static final int drateno_checkbox_unchecked = 0x7f020026;		//复选框未选中
    	public static final int drateno_checkbox_checked = 0x7f020022;		//复选框已选中
    	
    	public static final int drateno_friendslist_header_bg = 0x7f020036;	//悠动币，跟随列表标题背景
    	
    	public static final int drateno_splash_bg=0x7f02005e;					//悠动币，闪屏背景
    	public static final int drateno_splash=0x7f02005d;					//悠动币，闪屏Logo
    	
    	public static final int drateno_snsicon_tencent = 0x7f02005c;			//平台图标，腾讯微博
    	public static final int drateno_snsicon_sina = 0x7f02005b;			//平台图标，新浪微博
    	public static final int drateno_snsicon_gray_tencent = 0x7f02005a;	//平台图标灰色，腾讯微博
    	public static final int drateno_snsicon_gray_sina = 0x7f020059;		//平台图标灰色，新浪微博
    	
    	public static final int drateno_dialog_bg = 0x7f02002f;				//悠动币，弹出对话框背景，新浪标准，含标题栏
    	public static final int drateno_dialog_bg_dark = 0x7f020030;			//悠动币，弹出对话框背景，深色背景，新浪标准，含标题栏
    	public static final int drateno_block_bg = 0x7f020020;				//悠动币，区域背景，圆角矩形
    	public static final int drateno_icon_roundbg_selected = 0x7f020037;	//悠动币，勾选状态小方块，粉红色
    	public static final int drateno_placeholder_icon = 0x7f020047;		//默认头像图标
    	public static final int drateno_dialogitem_bg = 0x7f020034;			//列表选择弹出框，列表项
    	/**
    	 * drateno_dialogitem_pressed sits at 0x0062, outside the 0x0034 neighbourhood of
    	 * drateno_dialogitem_bg. IDs follow the resource table, not the grouping used in this class.
    	 */
    	public static final int drateno_dialogitem_pressed=0x7f020062;		//列表选择弹出框，列表项，点击状态
    	public static final int drateno_edittext_bg = 0x7f020035;				//输入框背景图
    	
    	public static final int drateno_checkbox_small = 0x7f020023;			//复选框小型
    	public static final int drateno_checkbox_small_unchecked = 0x7f020025;		//复选框小型，未选中
    	public static final int drateno_checkbox_small_checked = 0x7f020024;			//复选框小型，选中
    	
    	
    	public static final int drateno_setting_normal=0x7f020051;			//用户设置
    	public static final int drateno_setting_pressed=0x7f020052;			//用户设置
    	public static final int drateno_delete=0x7f02002e;

    	
    	public static final int drateno_at=0x7f02001a;
    	public static final int drateno_at_normal=0x7f02001b;
    	public static final int drateno_at_pressed=0x7f02001c;
    	public static final int drateno_close=0x7f020027;
    	public static final int drateno_close_normal=0x7f020028;
    	public static final int drateno_close_pressed=0x7f020029;
    	public static final int drateno_indicator_normal=0x7f020039;
    	public static final int drateno_indicator_selected=0x7f02003a;
    	public static final int drateno_mg_bg=0x7f020041;
    	public static final int drateno_mg_footer_bg=0x7f020042;
    	public static final int drateno_next=0x7f020043;
    	public static final int drateno_play=0x7f020048;
    	public static final int drateno_play_normal=0x7f020049;
    	public static final int drateno_play_pressed=0x7f02004a;
    	public static final int drateno_prev=0x7f02004b;
    	public static final int drateno_share_normal=0x7f020054;
    	public static final int drateno_share_pressed=0x7f020055;
    	public static final int drateno_sns_button_normal=0x7f020057;
    	public static final int drateno_sns_button_pressed=0x7f020058;
    	public static final int land_moregames_button=0x7f020003;
    	public static final int moregames_button=0x7f020004;
    	
    	
    	/**
    	 * 0x0063 is the largest drawable index in use.
    	 */
    	public static final int drateno_list_divider=0x7f020063;				//悠动币，分隔线，图片
    	
    	public static final int drateno_sns_button=0x7f020056;
 
}
