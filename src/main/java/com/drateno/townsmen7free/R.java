package com.drateno.townsmen7free;

public final class R {
    /**
     * Each ID follows the Android 0xPPTTEEEE layout: package 0x7f, type byte 0x04 for every animation
     * here, then the entry index. A value must match the entry in the packaged resource table, or
     * loading it finds another animation or throws.
     */
    public static final class anim {
            public static final int drateno_slide_down=0x7f040000;			//向下滑出
            public static final int drateno_slide_up=0x7f040001;				//向上滑入
            public static final int drateno_zoom_in=0x7f040002;				//放大
            public static final int drateno_zoom_in_center=0x7f040003;			//居中放大
            public static final int drateno_zoom_out=0x7f040004;				//缩小
            public static final int drateno_zoom_out_center=0x7f040005;			//居中缩小
    }

    /**
     * Attribute IDs share type byte 0x01. The order of these entries is fixed by the PageIndicator
     * array in R$styleable, which refers to them by name.
     */
    public static final class attr {
        public static final int drawable = 0x7f010000;
        public static final int selectedDrawable = 0x7f010001;
        public static final int spacing = 0x7f010002;
        public static final int num = 0x7f010003;
        public static final int selectedPosition = 0x7f010004;
    }

    /**
     * Color IDs use type byte 0x08. Entries need not be declared in index order:
     * drateno_dialog_message_color is index 0 and drateno_dialog_button_color is index 1.
     */
    public static final class color {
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

    /**
     * Dimension IDs use type byte 0x0a, with indices 0x0000 to 0x0018 kept contiguous. Adding an entry
     * means taking the next free index, 0x0019, and also declaring it in the packaged resources.
     */
    public static final class dimen {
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

    /**
     * Drawable IDs use type byte 0x02. Entries are grouped by feature rather than by index, so the
     * next free index is not the last line shown. The highest value here is 0x7f020063, so a new
     * drawable takes 0x7f020064.
     */
    public static final class drawable {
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

    /**
     * View IDs use type byte 0x07. findViewById matches on the exact integer, so each value must equal
     * the android:id compiled into the layouts. Two fields with the same value would let one lookup
     * return the other's view.
     */
    public static final class id {
    		/**
    		 * The button drawables in R$drawable have the same names (0x7f020004 and 0x7f020003). The
    		 * type byte keeps them distinct, so the right class must be used for each.
    		 */
    		public static final int moregames_button = 0x7f070000;
    		public static final int land_moregames_button = 0x7f070001;
    		public static final int uyun_appIcon=0x7f070026;
            public static final int uyun_ad_view1=0x7f07002e;
            public static final int uyun_ad_view2=0x7f07002f;
            public static final int uyun_ad_view3=0x7f070030;
            public static final int uyun_ad_view4=0x7f070031;
            public static final int uyun_web_main=0x7f070033;
            /**
             * webView and drateno_webview are separate IDs. Layouts use one or the other, and a lookup
             * with the wrong one returns null.
             */
            public static final int webView=0x7f070034;
            public static final int uyun_title=0x7f070029;
            public static final int uyun_description=0x7f07002a;
            public static final int uyun_progress_text=0x7f070027;
            public static final int uyun_progress_bar=0x7f07002b;
            public static final int uyun_demo_main=0x7f07002c;
            public static final int uyun_cancel=0x7f07003b;
            public static final int uyun_loading=0x7f070036;
            public static final int uyun_loading_progress=0x7f070037;
            public static final int uyun_loading_view=0x7f070035;
            public static final int uyun_pre=0x7f070038;
            public static final int uyun_next=0x7f070039;
            public static final int uyun_reflesh=0x7f07003a;
            public static final int uyun_notification=0x7f070028;
            /**
             * gl_surfaceview is the lowest uyun-area ID at 0x0025. The uyun entries then run up to
             * 0x003b before the drateno auth and share IDs continue.
             */
            public static final int gl_surfaceview=0x7f070025;
            public static final int download_progress=0x7f070032;
            public static final int tuan_button=0x7f07002d;
        	public static final int layout=0x7f070023;
        	public static final int textField=0x7f070024;
        	/**
        	 * The drateno auth IDs count downward in this listing, from 0x0022 to 0x0008. Order in the
        	 * source carries no meaning; only the value does.
        	 */
        	public static final int drateno_auth = 0x7f070022;  			//授权页面
        	public static final int drateno_title_bar = 0x7f070021;   	//授权页面标题栏
        	public static final int drateno_title = 0x7f070020;         	//授权页面标题
        	public static final int drateno_setting_item = 0x7f07001f;  	//授权页面，帐号设置，列表项
        	public static final int drateno_setting_item_check = 0x7f07001b;  	//授权页面，帐号设置，列表项，选中图标
        	public static final int drateno_setting_item_icon = 0x7f07001c;  	//授权页面，帐号设置，列表项，帐号头像
        	public static final int drateno_setting_item_name = 0x7f07001d;  	//授权页面，帐号设置，列表项，平台名称
        	public static final int drateno_setting_item_username = 0x7f07001e; //授权页面，帐号设置，列表项，用户 名
        	public static final int drateno_main_switcher = 0x7f070009;  		//授权页面，主视图切换
        	public static final int drateno_setting_list = 0x7f070008;  		//授权页面，用户资料列表
        	public static final int drateno_sns_list = 0x7f07000a;  			//授权页面，平台列表
        	public static final int drateno_sns_item = 0x7f07000d;  			//授权页面，平台列表，列表项
        	public static final int drateno_sns_item_icon = 0x7f07000b;  		//授权页面，平台列表，列表项，平台图标
        	public static final int drateno_sns_item_name = 0x7f07000c;  		//授权页面，平台列表，列表项，平台名
        	public static final int drateno_title_back = 0x7f07000e;  		//授权页面，标题栏，返回按钮
        	public static final int drateno_title_rightbutton = 0x7f07000f;  	//授权页面，标题栏，右侧按钮
        	public static final int drateno_title_menu = 0x7f070010;  		//授权页面，标题栏，发送按钮
        	public static final int drateno_share_posticon = 0x7f070011;  	//授权页面，标题栏，发送按钮左侧平台图标
        	public static final int drateno_share_posttext = 0x7f070012;  	//授权页面，标题栏，发送按钮上方提示文字
        	public static final int drateno_share_wordslimit = 0x7f070013;  	//授权页面，分享，字数限制
        	public static final int drateno_share_appsns = 0x7f070014;  		//授权页面，分享，底部集成平台列表
        	public static final int drateno_share_appsns_container = 0x7f070015;  		//授权页面，分享，底部集成平台列表容器
        	public static final int drateno_share_follow_screenname = 0x7f070017;  	//账号同步子选项，同步昵称
        	public static final int drateno_share_yodo1sns_container = 0x7f070018;  	//账号同步子选项，悠动币跟随视图
        	public static final int drateno_share_picvideo_thumbnail = 0x7f07001a;  	//账号同步子选项，图片预览
        	public static final int drateno_share_picvideo_checker = 0x7f070019;  	//账号同步子选项，图片预览复选框
        	/**
        	 * drateno_loading_hint and drateno_loading_anim reuse the drateno_loading names of drawables,
        	 * but as view IDs they are unrelated integers.
        	 */
        	public static final int drateno_loading_hint = 0x7f07004b;  				//授权页面，进度提示
        	public static final int drateno_loading_anim = 0x7f07004a;  				//授权页面，进度动画
        	public static final int drateno_dialog_buttons = 0x7f070047;  			//授权页面，对话框按钮
        	public static final int drateno_dialog_cancel = 0x7f070049;  				//授权页面，对话框按钮
        	public static final int drateno_dialog_confirm = 0x7f070048;  			//授权页面，对话框按钮
        	public static final int drateno_dialog_message = 0x7f070046;  			//授权页面，对话框提示文字
        	public static final int drateno_sns_select_list = 0x7f070058;  			//选择平台对话框，列表
        	public static final int drateno_share_main = 0x7f070055;  				//分享页，主内容区
        	public static final int drateno_webview = 0x7f070045;  					//对话框，WebView
        	public static final int drateno_auth_parentview = 0x7f070044;  			//悠动币授权视图，整个页面的父视图
        	public static final int drateno_share_setting = 0x7f070056;  				//悠动币分享界面，跟随界面
        	public static final int drateno_share_status = 0x7f070006;  				//悠动币分享界面，输入框弹出
        	public static final int drateno_share_post = 0x7f070007;  				//悠动币分享界面，发送按钮
        	public static final int drateno_share_topic = 0x7f070005;  				//悠动币分享界面，话题
        	public static final int drateno_share_pic = 0x7f070003;  					//悠动币分享界面，图片
        	public static final int drateno_share_fixed_text = 0x7f070004;  			//悠动币分享界面，固定内容
        	public static final int drateno_share_input = 0x7f070002;  				//悠动币分享界面，输入内容
        	public static final int drateno_share_yodo1sns = 0x7f070016;  			//悠动币分享界面，悠动币跟随
        	public static final int drateno_moregames_prevpage = 0x7f07004d;  		//悠动币，应用列表，上一页
        	public static final int drateno_moregames_pageindicator = 0x7f07004f;  	//悠动币，应用列表，页码提示
        	public static final int drateno_moregames_nextpage = 0x7f07004e;  		//悠动币，应用列表，下一页
        	public static final int drateno_moregames_content = 0x7f070050; 		 	//悠动币，应用列表，应用列表项主内容区
        	public static final int drateno_moregames_close = 0x7f070051; 		 	//悠动币，应用列表，关闭按钮
        	public static final int drateno_moregames_bottombar = 0x7f07004c; 		//悠动币，应用列表，底部功能条
        	public static final int drateno_moregames_item_icon = 0x7f070052; 		//悠动币，应用列表，游戏图标项
        	public static final int drateno_moregames_item_title = 0x7f070053; 		//悠动币，应用列表，游戏图标项
        	public static final int drateno_moregames_item_photo = 0x7f070054; 		//悠动币，应用列表，游戏图像项
        	/**
        	 * 0x0057 and drateno_sns_select_list at 0x0058 are the top of the range. A new view ID takes
        	 * 0x7f070059.
        	 */
        	public static final int drateno_share_at = 0x7f070057; 		 			//悠动币，分享窗口，@好友
        
        	public static final int drateno_atuser_header = 0x7f07003f; 		 		//平台好友列表标题视图
        	public static final int drateno_atuser_item_name = 0x7f070040; 		 	//平台好友列表项，好友名
        	public static final int drateno_atuser_input = 0x7f070041; 		 		//平台好友列表标题视图，输入框
        	public static final int drateno_atuser_list = 0x7f070043; 		 		//平台好友列表，列表视图
        	public static final int drateno_atuser_delete = 0x7f070042; 		 		//平台好友列表，删除按钮
    	
        	public static final int drateno_appupdate_description = 0x7f07003c; 		//更新视图，描述文字
        	public static final int drateno_appupdate_update = 0x7f07003d; 			//更新视图，更新按钮
        	public static final int drateno_appupdate_cancel = 0x7f07003e; 			//更新视图，取消按钮
    	
    }

    /**
     * Integer IDs use type byte 0x0b. The values behind them are read at run time, so these fields
     * hold only the resource keys, not the column or row counts.
     */
    public static final class integer {
    		public static final int drateno_mg_cols=0x7f0b0000;					//更多游戏，列表列数
    		public static final int drateno_mg_rows=0x7f0b0001;					//更多游戏，列表行数
    }

    /**
     * Layout IDs use type byte 0x03. setContentView and inflate need a matching layout file in the
     * package, or they throw Resources.NotFoundException.
     */
    public static final class layout {
    		/**
    		 * main is index 0. The uyun layouts take 1 to 4 and the drateno layouts 5 to 0x15, with none
    		 * skipped.
    		 */
    		public static final int main = 0x7f030000;
    		public static final int uyun_download_notification=0x7f030001;
            public static final int uyun_main=0x7f030002;
            public static final int uyun_webview=0x7f030004;
            public static final int uyun_web_progress=0x7f030003;
            public static final int drateno_auth = 0x7f030009;				//悠动币账号授权页面
        	public static final int drateno_setting_item = 0x7f030010;		//悠动币账号授权页面，帐号设置，列表项
        	public static final int drateno_sns = 0x7f030012;					//悠动币账号授权页面，集成的平台列表
        	public static final int drateno_sns_item = 0x7f030013;			//悠动币账号授权页面，平台列表，列表项
        	public static final int drateno_titlebar = 0x7f030015;			//悠动币账号授权页面，公共标题栏
        	public static final int drateno_share = 0x7f030011;				//悠动币分享页面，公共分享内容视图
        	public static final int drateno_sns_select = 0x7f030014;			//选择平台发表微博对话框
        	public static final int drateno_atuser_page = 0x7f030008;			//@好友页
        	public static final int drateno_atuser_header = 0x7f030006;		//@好友页，标题列表项
        	public static final int drateno_atuser_item = 0x7f030007;			//@好友页，好友列表项
        	public static final int drateno_indicator = 0x7f03000c;			//分页指示组件
        	public static final int drateno_moregames_icon_item = 0x7f03000e;			//应用列表，图标项
        	public static final int drateno_moregames = 0x7f03000d;					//应用列表界面
        	public static final int drateno_moregames_photo_item = 0x7f03000f;		//应用列表，图片项
        	public static final int drateno_commons_loading=0x7f03000b;		//游戏工具箱通用等待视图布局
        	public static final int drateno_commons_dialog = 0x7f03000a;		//新版对话框
        	public static final int drateno_appupdate = 0x7f030005;			//更新视图
    }

    /**
     * Raw IDs use type byte 0x05, and the two splash logos are the only entries. Opening one reads the
     * packaged file as a stream.
     */
    public static final class raw {

    		public static final int youdaoyi_splashlogo=0x7f050000;
    		public static final int youdaoyi_splashlogo2=0x7f050001;
    }

    /**
     * String IDs use type byte 0x06. The trailing comments show the intended text, but the packaged
     * resource decides what appears. Patterns with %s or %d need a matching argument when formatted.
     */
    public static final class string {
    		public static final int drateno_ok=0x7f060006;						//"确定"
    		public static final int drateno_post=0x7f060007;						//"发布"
    		public static final int drateno_back=0x7f060008;						//"返回"
    		public static final int drateno_add=0x7f06000c;						//"添加"
    		public static final int drateno_cancel=0x7f06000b;					//"取消"
    		public static final int drateno_finish=0x7f06000a;					//"完成"
    		public static final int drateno_continue=0x7f060009;					//"继续"
    		public static final int drateno_commons_waiting=0x7f06000d;			//"请稍候..."
    		public static final int drateno_update=0x7f06000e;					//"更新"
    		public static final int drateno_exit=0x7f06000f;						//"退出"
    		public static final int drateno_network_unavailable=0x7f060010;		//"网络不可用!"
    		public static final int drateno_network_error=0x7f060011;				//"网络请求错误!"
    		public static final int drateno_connection_failed=0x7f060013;			//"网络请求失败!"
    		public static final int drateno_version_udpate=0x7f060014;			//"发现新版本，是否立即更新？"
    		public static final int drateno_version_udpate_force=0x7f060015;		//"发现新版本，需要更新后才能使用"
    		public static final int drateno_newest_version_already_installed=0x7f060016;		//"已经是最新版本"
    		public static final int drateno_mg_nodata=0x7f060017;					//"没有可用的游戏"
    		public static final int drateno_follow_drateno = 0x7f060021;			//"悠动币跟随"
    		public static final int drateno_share = 0x7f06001a;					//"分享"
    		/**
    		 * Formatted with a single platform name, for example the value of drateno_string_sina_weibo.
    		 */
    		public static final int drateno_shareto_pattern = 0x7f06001b;			//"分享到%s"
    		public static final int drateno_at = 0x7f060019;						//"好友"
    		public static final int drateno_follow = 0x7f060018;					//"跟随"
    		public static final int drateno_empty = 0x7f06001c;					//"正文不能为空"
    		public static final int drateno_already_post = 0x7f06001d;			//"已经发过这条消息"
    		public static final int drateno_update_status_success = 0x7f06001e;	//"微博发布成功"
    		public static final int drateno_update_video_success = 0x7f06001f;	//"获取视频信息成功"
    		public static final int drateno_auth_expire_pattern=0x7f060020;		//"%s已授权或已失效，是否重新授权？"
    		public static final int drateno_auth=0x7f060024;						//"授权"
    		public static final int drateno_cancel_auth_warning=0x7f060022;		//"确定取消%s授权？"
    		public static final int drateno_auth_setting = 0x7f060023;			//"授权设置"
    		public static final int drateno_auth_failed=0x7f060012;				//"授权失败"
    		public static final int drateno_share_failed=0x7f060025;				//"微博发布失败"
    		public static final int drateno_video_preview_failed=0x7f060026;		//"视频上传失败"
    		public static final int drateno_imagesize_out_of_limit=0x7f060027;	//"您选择的是大图，需开通新浪微博高级功能！"
    		public static final int drateno_sns_friends_pattern=0x7f060028;		//"你关注的%s人"
    		public static final int drateno_woards_out_of_limit=0x7f060029;		//"微博字数超过上限！"
    		public static final int drateno_search_friends=0x7f06002a;			//"添加好友"
    		public static final int drateno_account_setting=0x7f06002b;			//"用户设置"
    		public static final int drateno_change_sns_account_warning=0x7f06002f; 	//"确定将把你当前的悠动币帐号转移到%s平台？\n原有帐号仍可以继续使用。"
    		public static final int drateno_sns_change_account_sucess=0x7f060030;  	//"帐号转移成功"
    		public static final int drateno_sns_change_account_failed=0x7f060031;  	//"帐号转移失败"
    		public static final int drateno_string_sina_weibo = 0x7f060032;		//"新浪微博"
    		public static final int drateno_string_tencent_weibo = 0x7f060033;	//"腾讯微博"
    		public static final int drateno_get_friends_failed = 0x7f06002d;		//"获取好友列表失败"
    		public static final int drateno_share_content_empty = 0x7f06002e;		//"分享内容为空"
    		/**
    		 * Takes an integer argument for %d. Passing a String throws
    		 * IllegalFormatConversionException.
    		 */
    		public static final int drateno_sns_waiting = 0x7f06002c;  	//"正在同步数据，预计需要%d分钟，请稍候..."	
		
    		public static final int app_name=0x7f060035;
        
            public static final int youdo1share1=0x7f060036;
        	public static final int youdo1share2=0x7f060037;
        	public static final int youdo1share3=0x7f060038;
        	public static final int youdo1share4=0x7f060039;
    	
    	
        	/**
        	 * The moregames_webview entries take indices 0 to 5, ahead of the drateno strings at 6 and
        	 * above.
        	 */
        	public static final int moregames_webview_activity_listener=0x7f060000;
        	public static final int moregames_webview_game_activity_class=0x7f060001;
        	public static final int moregames_webview_url_prefix=0x7f060002;
        	public static final int moregames_webview_source_orientation=0x7f060003;
        	public static final int moregames_webview_game_orientation=0x7f060004;
        	public static final int xperiaplay_moregames_webview_activity_orientation = 0x7f060005;

    	
            /**
             * Index 0x0034 comes after the drateno range ending at 0x0033, and app_name follows at
             * 0x0035.
             */
            public static final int xperiaplayoptimized = 			0x7f060034;
            /**
             * 0x003a is the largest string index in use.
             */
            public static final int YODOONE_SKIPTEXT=0x7f06003a;  //进入游戏按钮名
    }

    /**
     * Style IDs use type byte 0x09. ActionBar is index 6 and exitAnm is 7, so the declaration order
     * differs from the numbering.
     */
    public static final class style {
    		public static final int drateno_dialog_button = 0x7f090000;						//对话框按钮
    		public static final int drateno_activity_dialog = 0x7f090001;               		//Yodo1Dialog活动
    		public static final int drateno_image_preview_anim = 0x7f090002;					//悠动币图片预览淡入淡出动画
    		public static final int drateno_slide_anim = 0x7f090003;							//下滑动画
    		public static final int MainActivityStyle=0x7f090004;
            public static final int anmstyle_exitacti=0x7f090005;
            public static final int exitAnm=0x7f090007;
            public static final int ActionBar = 0x7f090006;						//ActionBar样式
    }

    /**
     * Attribute IDs for reading PageIndicator XML attributes with obtainStyledAttributes.
     */
    public static final class styleable {		
    		/**
    		 * The position of each attribute in this array must equal the matching PageIndicator_*
    		 * index below. Reordering one without the other makes TypedArray return the wrong
    		 * attribute.
    		 */
    		public static final int[] PageIndicator = {
    			attr.drawable, attr.selectedDrawable, attr.spacing, attr.num, attr.selectedPosition
    		};
    		/**
    		 * Indices into the TypedArray, in the range 0 to 4. For example, getInt(PageIndicator_num,
    		 * d) reads R$attr.num because num is at position 3.
    		 */
    		public static final int PageIndicator_drawable = 0;
    		public static final int PageIndicator_selectedDrawable = 1;
    		public static final int PageIndicator_spacing = 2;
    		public static final int PageIndicator_num = 3;
    		public static final int PageIndicator_selectedPosition = 4;
    }
}
