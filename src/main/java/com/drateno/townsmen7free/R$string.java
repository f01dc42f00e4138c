package com.drateno.townsmen7free;

/**
 * String IDs use type byte 0x06. The trailing comments show the intended text, but the packaged
 * resource decides what appears. Patterns with %s or %d need a matching argument when formatted.
 */
public final class R$string {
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
