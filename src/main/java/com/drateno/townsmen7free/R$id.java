package com.drateno.townsmen7free;

/**
 * View IDs use type byte 0x07. findViewById matches on the exact integer, so each value must equal
 * the android:id compiled into the layouts. Two fields with the same value would let one lookup
 * return the other's view.
 */
public final class R$id {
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
