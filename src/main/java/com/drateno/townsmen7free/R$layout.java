package com.drateno.townsmen7free;

/**
 * Layout IDs use type byte 0x03. setContentView and inflate need a matching layout file in the
 * package, or they throw Resources.NotFoundException.
 */
public final class R$layout {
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
