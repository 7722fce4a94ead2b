package com.tordetra;

/**
 * Every ID is made of 0x7f (the app package), 0x02 (the drawable type) and a 16-bit entry index.
 * Entries run without gaps from 0x0000 to 0x00f2, so there are 243 drawables; zhifeng, at 0xf2, is
 * entry 242. These are static final int constants, so their values are copied into each class
 * compiled against them. Code built against an older copy keeps the older numbers.
 */
public final class R$drawable {
    /**
     * Entry 0 goes to the first name in sort order. Any new drawable whose name sorts earlier
     * moves every later ID up by one, so never store these numbers outside the running build. No
     * ID here is 0, which Android reserves to mean "no resource".
     */
    public static final int aaa=0x7f020000;
    public static final int app_logo=0x7f020001;
    public static final int bg_launcher=0x7f020002;
    public static final int bind_mail=0x7f020003;
    public static final int bind_tel=0x7f020004;
    public static final int camera_scan=0x7f020005;
    public static final int fadai=0x7f020006;
    public static final int fengsi=0x7f020007;
    /**
     * This is declared before focus_red_left but numbered after it (0x09 vs 0x08), because a name
     * sorts after its own prefix. A constant's position in this file says nothing about its ID.
     */
    public static final int focus_red_left2=0x7f020009;
    public static final int focus_red_left=0x7f020008;
    public static final int focus_red_right2=0x7f02000b;
    public static final int focus_red_right=0x7f02000a;
    public static final int focus_whirt_left2=0x7f02000d;
    public static final int focus_whirt_left=0x7f02000c;
    public static final int focus_whirt_right2=0x7f02000f;
    public static final int focus_whirt_right=0x7f02000e;
    public static final int gray_rig=0x7f020010;
    public static final int guanyu=0x7f020011;
    public static final int guanzhu=0x7f020012;
    public static final int hu8=0x7f020013;
    public static final int ic_launcher=0x7f020014;
    public static final int image_add=0x7f020015;
    public static final int image_back=0x7f020016;
    public static final int image_delete=0x7f020017;
    public static final int image_skip=0x7f020018;
    public static final int image_white_bg=0x7f020019;
    public static final int inde_personl=0x7f02001a;
    public static final int inde_search=0x7f02001b;
    public static final int index_camera=0x7f02001c;
    public static final int index_index_gray=0x7f02001d;
    public static final int index_index_red=0x7f02001e;
    public static final int index_mess_gray=0x7f02001f;
    public static final int index_mess_red=0x7f020020;
    public static final int index_per_gray=0x7f020021;
    public static final int index_per_red=0x7f020022;
    public static final int index_personal=0x7f020023;
    public static final int index_psl_vip=0x7f020024;
    public static final int index_ranking=0x7f020025;
    public static final int land=0x7f020026;
    public static final int line_red=0x7f020027;
    public static final int loading=0x7f020028;
    public static final int login_people=0x7f020029;
    public static final int login_qq=0x7f02002a;
    public static final int login_suo=0x7f02002b;
    public static final int login_weix=0x7f02002c;
    public static final int p_u13=0x7f02002d;
    public static final int pen=0x7f02002e;
    public static final int radio_off=0x7f02002f;
    public static final int radio_on=0x7f020030;
    public static final int red_bar_left=0x7f020031;
    public static final int red_bar_rig=0x7f020032;
    public static final int red_whirte=0x7f020033;
    public static final int rotate=0x7f020034;
    public static final int scan_line=0x7f020035;
    public static final int scan_mask=0x7f020036;
    public static final int shaidan=0x7f020037;
    public static final int shape_gray=0x7f020038;
    public static final int shape_index_edit=0x7f020039;
    /**
     * The same prefix rule applies here: shape_line_red_gray is 0x3a and this one is 0x3b.
     */
    public static final int shape_line_red_gray2=0x7f02003b;
    public static final int shape_line_red_gray=0x7f02003a;
    public static final int shape_red=0x7f02003c;
    public static final int shape_semicircle_red=0x7f02003d;
    public static final int shape_semicircle_white=0x7f02003e;
    public static final int shezhi=0x7f02003f;
    public static final int shoucang=0x7f020040;
    public static final int ss=0x7f020041;
    /**
     * Names starting with ssdk_ fill entries 0x42 to 0xdc only because they sort together. They
     * share one numbering with every other drawable, so adding any name inside that range shifts
     * them too.
     */
    public static final int ssdk_auth_title_back=0x7f020042;
    public static final int ssdk_back_arr=0x7f020043;
    public static final int ssdk_logo=0x7f020044;
    public static final int ssdk_oks_auth_follow_cb_chd=0x7f020045;
    public static final int ssdk_oks_auth_follow_cb_unc=0x7f020046;
    public static final int ssdk_oks_auth_title_back=0x7f020047;
    public static final int ssdk_oks_blue_point=0x7f020048;
    public static final int ssdk_oks_btn_back_nor=0x7f020049;
    public static final int ssdk_oks_classic_platform_corners_bg=0x7f02004a;
    public static final int ssdk_oks_edittext_back=0x7f02004b;
    public static final int ssdk_oks_img_cancel=0x7f02004c;
    public static final int ssdk_oks_light_blue_point=0x7f02004d;
    public static final int ssdk_oks_logo_alipay=0x7f02004e;
    public static final int ssdk_oks_logo_bluetooth=0x7f02004f;
    public static final int ssdk_oks_logo_douban=0x7f020050;
    public static final int ssdk_oks_logo_dropbox=0x7f020051;
    public static final int ssdk_oks_logo_email=0x7f020052;
    public static final int ssdk_oks_logo_evernote=0x7f020053;
    public static final int ssdk_oks_logo_facebook=0x7f020054;
    public static final int ssdk_oks_logo_facebookmessenger=0x7f020055;
    public static final int ssdk_oks_logo_flickr=0x7f020056;
    public static final int ssdk_oks_logo_foursquare=0x7f020057;
    public static final int ssdk_oks_logo_googleplus=0x7f020058;
    public static final int ssdk_oks_logo_instagram=0x7f020059;
    public static final int ssdk_oks_logo_instapaper=0x7f02005a;
    public static final int ssdk_oks_logo_kaixin=0x7f02005b;
    public static final int ssdk_oks_logo_kakaostory=0x7f02005c;
    public static final int ssdk_oks_logo_kakaotalk=0x7f02005d;
    public static final int ssdk_oks_logo_laiwang=0x7f02005e;
    public static final int ssdk_oks_logo_laiwangmoments=0x7f02005f;
    public static final int ssdk_oks_logo_line=0x7f020060;
    public static final int ssdk_oks_logo_linkedin=0x7f020061;
    public static final int ssdk_oks_logo_mingdao=0x7f020062;
    public static final int ssdk_oks_logo_pinterest=0x7f020063;
    public static final int ssdk_oks_logo_pocket=0x7f020064;
    public static final int ssdk_oks_logo_qq=0x7f020065;
    public static final int ssdk_oks_logo_qzone=0x7f020066;
    public static final int ssdk_oks_logo_renren=0x7f020067;
    public static final int ssdk_oks_logo_shortmessage=0x7f020068;
    public static final int ssdk_oks_logo_sinaweibo=0x7f020069;
    public static final int ssdk_oks_logo_sohusuishenkan=0x7f02006a;
    public static final int ssdk_oks_logo_tencentweibo=0x7f02006b;
    public static final int ssdk_oks_logo_tumblr=0x7f02006c;
    public static final int ssdk_oks_logo_twitter=0x7f02006d;
    public static final int ssdk_oks_logo_vkontakte=0x7f02006e;
    public static final int ssdk_oks_logo_wechat=0x7f02006f;
    public static final int ssdk_oks_logo_wechatfavorite=0x7f020070;
    public static final int ssdk_oks_logo_wechatmoments=0x7f020071;
    public static final int ssdk_oks_logo_whatsapp=0x7f020072;
    public static final int ssdk_oks_logo_yixin=0x7f020073;
    public static final int ssdk_oks_logo_yixinmoments=0x7f020074;
    public static final int ssdk_oks_logo_youdao=0x7f020075;
    public static final int ssdk_oks_pin=0x7f020076;
    public static final int ssdk_oks_ptr_ptr=0x7f020077;
    public static final int ssdk_oks_shake_to_share_back=0x7f020078;
    public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020079;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f02007a;
    public static final int ssdk_oks_skyblue_editpage_bg=0x7f02007b;
    public static final int ssdk_oks_skyblue_editpage_close=0x7f02007c;
    public static final int ssdk_oks_skyblue_editpage_divider=0x7f02007d;
    public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f02007e;
    public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f02007f;
    /**
     * From 0x80 to 0xd3, each logo sits at an even index with its _checked variant at the next odd
     * one, e.g. alipayshare at 0x80 and alipayshare_checked at 0x81. The pairing holds only while
     * no other name sorts between them, so look up the _checked name rather than adding 1.
     */
    public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f020080;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f020081;
    public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f020082;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f020083;
    public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f020084;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f020085;
    public static final int ssdk_oks_skyblue_logo_douban=0x7f020086;
    public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f020087;
    public static final int ssdk_oks_skyblue_logo_dropbox=0x7f020088;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f020089;
    public static final int ssdk_oks_skyblue_logo_email=0x7f02008a;
    public static final int ssdk_oks_skyblue_logo_email_checked=0x7f02008b;
    public static final int ssdk_oks_skyblue_logo_evernote=0x7f02008c;
    public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f02008d;
    public static final int ssdk_oks_skyblue_logo_facebook=0x7f02008e;
    public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f02008f;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f020090;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f020091;
    public static final int ssdk_oks_skyblue_logo_flickr=0x7f020092;
    public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f020093;
    public static final int ssdk_oks_skyblue_logo_foursquare=0x7f020094;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f020095;
    public static final int ssdk_oks_skyblue_logo_googleplus=0x7f020096;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f020097;
    public static final int ssdk_oks_skyblue_logo_instagram=0x7f020098;
    public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f020099;
    public static final int ssdk_oks_skyblue_logo_instapaper=0x7f02009a;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f02009b;
    public static final int ssdk_oks_skyblue_logo_kaixin=0x7f02009c;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f02009d;
    public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f02009e;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f02009f;
    public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f0200a0;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f0200a1;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f0200a2;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f0200a3;
    public static final int ssdk_oks_skyblue_logo_line=0x7f0200a4;
    public static final int ssdk_oks_skyblue_logo_line_checked=0x7f0200a5;
    public static final int ssdk_oks_skyblue_logo_linkedin=0x7f0200a6;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f0200a7;
    public static final int ssdk_oks_skyblue_logo_mingdao=0x7f0200a8;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f0200a9;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f0200aa;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f0200ab;
    public static final int ssdk_oks_skyblue_logo_pinterest=0x7f0200ac;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f0200ad;
    public static final int ssdk_oks_skyblue_logo_pocket=0x7f0200ae;
    public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f0200af;
    public static final int ssdk_oks_skyblue_logo_qq=0x7f0200b0;
    public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f0200b1;
    public static final int ssdk_oks_skyblue_logo_qzone=0x7f0200b2;
    public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f0200b3;
    public static final int ssdk_oks_skyblue_logo_renren=0x7f0200b4;
    public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f0200b5;
    public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f0200b6;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f0200b7;
    public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f0200b8;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f0200b9;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f0200ba;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f0200bb;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f0200bc;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f0200bd;
    public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f0200be;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f0200bf;
    public static final int ssdk_oks_skyblue_logo_tumblr=0x7f0200c0;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f0200c1;
    public static final int ssdk_oks_skyblue_logo_twitter=0x7f0200c2;
    public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f0200c3;
    public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f0200c4;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f0200c5;
    public static final int ssdk_oks_skyblue_logo_wechat=0x7f0200c6;
    public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f0200c7;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f0200c8;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f0200c9;
    public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f0200ca;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f0200cb;
    public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f0200cc;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f0200cd;
    public static final int ssdk_oks_skyblue_logo_yixin=0x7f0200ce;
    public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f0200cf;
    public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f0200d0;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f0200d1;
    public static final int ssdk_oks_skyblue_logo_youdao=0x7f0200d2;
    public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f0200d3;
    public static final int ssdk_oks_skyblue_platform_checked=0x7f0200d4;
    public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f0200d5;
    public static final int ssdk_oks_skyblue_platform_list_item=0x7f0200d6;
    public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f0200d7;
    public static final int ssdk_oks_skyblue_platform_list_selector=0x7f0200d8;
    public static final int ssdk_oks_title_back=0x7f0200d9;
    public static final int ssdk_oks_title_shadow=0x7f0200da;
    public static final int ssdk_oks_yaoyiyao=0x7f0200db;
    public static final int ssdk_title_div=0x7f0200dc;
    public static final int style_code=0x7f0200dd;
    public static final int style_focus_left=0x7f0200de;
    public static final int style_focus_right=0x7f0200df;
    public static final int style_index_index=0x7f0200e0;
    public static final int style_index_message=0x7f0200e1;
    public static final int style_index_msg_head_1=0x7f0200e2;
    public static final int style_index_msg_head_2=0x7f0200e3;
    public static final int style_index_personal=0x7f0200e4;
    public static final int style_radio=0x7f0200e5;
    public static final int style_switch=0x7f0200e6;
    public static final int switch_off=0x7f0200e7;
    public static final int switch_on=0x7f0200e8;
    public static final int trancent_bg=0x7f0200e9;
    public static final int wenti=0x7f0200ea;
    public static final int whirt_bar_left=0x7f0200eb;
    public static final int whirt_bar_rig=0x7f0200ec;
    public static final int whirte_red=0x7f0200ed;
    public static final int yellow_crown=0x7f0200ee;
    public static final int yijian=0x7f0200ef;
    public static final int yl=0x7f0200f0;
    public static final int youhuijuan=0x7f0200f1;
    public static final int zhifeng=0x7f0200f2;
}
