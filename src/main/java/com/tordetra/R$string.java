package com.tordetra;

/**
 * String IDs resolved through getString or setText. Type byte is 0x09, so app_name, 2131296344, is
 * 0x7f090058, entry 88. Numbers here do not follow name order, so none can be inferred from a
 * neighbour.
 */
public final class R$string {

	public static final int app_name = 2131296344;
	public static final int action_settings = 2131296345;
	public static final int hello_world = 2131296346;

	/**
	 * The seven about strings take consecutive entries, 91 to 97. Code stepping through them by
	 * arithmetic relies on that run staying unbroken.
	 */
	public static final int about1 = 2131296347;
	public static final int about2 = 2131296348;
	public static final int about3 = 2131296349;
	public static final int about4 = 2131296350;
	public static final int about5 = 2131296351;
	public static final int about6 = 2131296352;
	public static final int about7 = 2131296353;

	/**
	 * cancel and cancel1 are separate entries, 2131296360 and 2131296362. They can hold different
	 * text, and each caller gets only the one it names.
	 */
	public static final int setting_1 = 2131296354;
	public static final int setting_2 = 2131296355;
	public static final int setting_3 = 2131296356;
	public static final int setting_4 = 2131296357;
	public static final int take_photos = 2131296358;
	public static final int photo_album = 2131296359;
	public static final int cancel = 2131296360;
	public static final int scan_tips = 2131296361;
	public static final int cancel1 = 2131296362;
	public static final int confirm = 2131296363;
	public static final int hint_experience = 2131296364;
	public static final int text_number = 2131296365;
	public static final int publish_by_wechat = 2131296366;
	public static final int no_login = 2131296367;
	/**
	 * The ssdk_ strings hold the lower entries, 0 (ssdk_instapager_login_html, 2131296256) to 87
	 * (ssdk_use_login_button, 2131296343). The app's own strings start at 88. Names ending in
	 * _client_inavailable and instapager are kept as spelled, because any lookup by name must
	 * match them exactly.
	 */
	public static final int ssdk_alipay = 2131296336;
	public static final int ssdk_alipay_client_inavailable= 2131296288;
	public static final int ssdk_baidutieba = 2131296333;
	public static final int ssdk_baidutieba_client_inavailable = 2131296286;
	public static final int ssdk_bluetooth = 2131296323;
	public static final int ssdk_douban = 2131296304;
	public static final int ssdk_dropbox = 2131296314;
	public static final int ssdk_email = 2131296299;
	public static final int ssdk_evernote = 2131296306;
	public static final int ssdk_facebook = 2131296295;
	public static final int ssdk_facebookmessenger = 2131296332;
	public static final int ssdk_flickr = 2131296312;
	public static final int ssdk_foursquare = 2131296309;
	public static final int ssdk_google_plus_client_inavailable = 2131296277;
	public static final int ssdk_googleplus = 2131296308;
	public static final int ssdk_instagram = 2131296316;
	public static final int ssdk_instagram_client_inavailable = 2131296280;
	public static final int ssdk_instapager_email_or_password_incorrect = 2131296331;
	public static final int ssdk_instapager_login_html = 2131296256;
	public static final int ssdk_instapaper = 2131296326;
	public static final int ssdk_instapaper_email = 2131296327;
	public static final int ssdk_instapaper_login = 2131296329;
	public static final int ssdk_instapaper_logining = 2131296330;
	public static final int ssdk_instapaper_pwd = 2131296328;
	public static final int ssdk_kaixin = 2131296298;
	public static final int ssdk_kakaostory = 2131296321;
	public static final int ssdk_kakaostory_client_inavailable = 2131296284;
	public static final int ssdk_kakaotalk = 2131296320;
	public static final int ssdk_kakaotalk_client_inavailable = 2131296283;
	public static final int ssdk_laiwang = 2131296334;
	public static final int ssdk_laiwang_client_inavailable = 2131296287;
	public static final int ssdk_laiwangmoments = 2131296335;
	public static final int ssdk_line = 2131296322;
	public static final int ssdk_line_client_inavailable = 2131296282;
	public static final int ssdk_linkedin = 2131296307;
	public static final int ssdk_mingdao = 2131296319;
	public static final int ssdk_mingdao_share_content = 2131296340;
	public static final int ssdk_neteasemicroblog = 2131296303;
	public static final int ssdk_oks_cancel = 2131296257;
	public static final int ssdk_oks_finish = 2131296258;
	public static final int ssdk_oks_list_friends = 2131296266;
	public static final int ssdk_oks_multi_share = 2131296262;
	public static final int ssdk_oks_pull_to_refresh = 2131296268;
	public static final int ssdk_oks_refreshing = 2131296270;
	public static final int ssdk_oks_release_to_refresh = 2131296269;
	public static final int ssdk_oks_select_a_friend = 2131296272;
	public static final int ssdk_oks_select_one_plat_at_least = 2131296265;
	public static final int ssdk_oks_shake2share = 2131296271;
	public static final int ssdk_oks_share = 2131296261;
	public static final int ssdk_oks_share_canceled = 2131296264;
	public static final int ssdk_oks_share_completed = 2131296263;
	public static final int ssdk_oks_share_failed = 2131296267;
	public static final int ssdk_oks_share_to = 2131296260;
	public static final int ssdk_oks_sharing = 2131296259;
	public static final int ssdk_pinterest = 2131296311;
	public static final int ssdk_pinterest_client_inavailable = 2131296279;
	public static final int ssdk_pocket = 2131296325;
	public static final int ssdk_qq = 2131296310;
	public static final int ssdk_qq_client_inavailable = 2131296278;
	public static final int ssdk_qzone = 2131296291;
	public static final int ssdk_renren = 2131296297;
	public static final int ssdk_share_to_baidutieba = 2131296337;
	public static final int ssdk_share_to_mingdao = 2131296341;
	public static final int ssdk_share_to_qq = 2131296339;
	public static final int ssdk_share_to_qzone = 2131296338;
	public static final int ssdk_share_to_qzone_default = 2131296342;
	public static final int ssdk_shortmessage = 2131296300;
	public static final int ssdk_sinaweibo = 2131296289;
	public static final int ssdk_sohumicroblog = 2131296301;
	public static final int ssdk_sohusuishenkan = 2131296302;
	public static final int ssdk_tencentweibo = 2131296290;
	public static final int ssdk_tumblr = 2131296313;
	public static final int ssdk_twitter = 2131296296;
	public static final int ssdk_use_login_button = 2131296343;
	public static final int ssdk_vkontakte = 2131296315;
	public static final int ssdk_website = 2131296274;
	public static final int ssdk_wechat = 2131296292;
	public static final int ssdk_wechat_client_inavailable = 2131296276;
	public static final int ssdk_wechatfavorite = 2131296294;
	public static final int ssdk_wechatmoments = 2131296293;
	public static final int ssdk_weibo_oauth_regiseter = 2131296273;
	public static final int ssdk_weibo_upload_content = 2131296275;
	public static final int ssdk_whatsapp = 2131296324;
	public static final int ssdk_whatsapp_client_inavailable = 2131296285;
	public static final int ssdk_yixin = 2131296317;
	public static final int ssdk_yixin_client_inavailable = 2131296281;
	public static final int ssdk_yixinmoments = 2131296318;
	public static final int ssdk_youdao = 2131296305;
}
