package com.tordetra;

/**
 * Each constant is a view or menu item ID, used with findViewById or compared with View.getId().
 * The value must equal the one in the packaged resource table. A number edited here without
 * rebuilding resources makes lookups return null or the wrong view.
 */
public final class R$id {
	/**
	 * Values follow the platform layout 0xPPTTEEEE: package byte, type byte, entry index.
	 * auto_focus, 2131099650, is 0x7f060002: package 0x7f, type 0x06 (ids), entry 2.
	 */
	public static final int auto_focus = 2131099650;
	public static final int backImageView = 2131099756;
	public static final int capture_crop_layout = 2131099679;
	public static final int capture_preview = 2131099678;
	public static final int capture_scan_line = 2131099680;
	public static final int checkedImageView = 2131099761;
	/**
	 * circle is entry 0 of the id type, at 2131099648. The highest shown is action_settings at
	 * 2131099832, entry 184. Every ID here stays inside one type's range, so a value outside it
	 * belongs to a different resource type.
	 */
	public static final int circle = 2131099648;
	public static final int closeImageView = 2131099745;
	public static final int et_search = 2131099684;
	public static final int gridView = 2131099758;
	/**
	 * The herad_ prefix is spelled as the layout XML spells it. Correcting the spelling here alone
	 * leaves the XML id and this field out of step.
	 */
	public static final int herad_iv_left = 2131099702;
	public static final int herad_iv_rig = 2131099708;
	public static final int herad_tv_left = 2131099703;
	public static final int imageView = 2131099754;
	public static final int is_login = 2131099714;
	public static final int iv_female = 2131099824;
	public static final int iv_head_photo = 2131099715;
	public static final int iv_hotboom = 2131099826;
	public static final int iv_level = 2131099718;
	public static final int iv_level_name = 2131099720;
	public static final int iv_main = 2131099659;
	public static final int iv_male = 2131099822;
	public static final int iv_message = 2131099662;
	public static final int iv_mine = 2131099665;
	public static final int iv_setting = 2131099675;
	public static final int iv_skip = 2131099683;
	public static final int logoImageView = 2131099759;
	public static final int nameTextView = 2131099760;
	public static final int not_login = 2131099721;
	public static final int quit = 2131099655;
	public static final int regist_login = 2131099816;
	public static final int restart_preview = 2131099654;
	public static final int round = 2131099649;
	public static final int selector = 2131099697;
	public static final int tv_cancel = 2131099695;
	public static final int tv_comment = 2131099712;
	public static final int tv_level = 2131099719;
	public static final int tv_main = 2131099660;
	public static final int tv_message = 2131099663;
	public static final int tv_mine = 2131099666;
	public static final int tv_remind = 2131099686;
	public static final int tv_search = 2131099685;
	public static final int tv_show_order = 2131099723;
	public static final int webview = 2131099667;

	/**
	 * Declaration order is not value order, and lookups depend only on the number. Entries can be
	 * moved freely, but they are never renumbered by hand.
	 */
	public static final int btn_no_login = 2131099711;
	public static final int btn_photo_album = 2131099693;
	public static final int btn_selector_1 = 2131099698;
	public static final int btn_selector_2 = 2131099699;
	public static final int capture_containter = 2131099677;
	public static final int et_code = 2131099687;
	public static final int gv_images = 2131099673;
	public static final int iv_delete = 2131099740;
	public static final int ll_search = 2131099704;
	public static final int progressbar = 2131099691;
	public static final int tv_confirm = 2131099696;
	public static final int tv_content = 2131099700;
	public static final int tv_text_number = 2131099672;
	public static final int btn_cancel = 2131099694;
	public static final int ll_addweb = 2131099690;
	public static final int tv_complete = 2131099689;
	public static final int ll_no_login = 2131099710;
	public static final int tv_publish = 2131099676;
	public static final int rl_back = 2131099682;
	public static final int rl_top = 2131099681;
	public static final int addweb_layout = 2131099709;
	public static final int btn_send_code = 2131099688;
	public static final int rl_scan = 2131099706;
	public static final int layout_head = 2131099670;
	public static final int rl_left = 2131099669;
	public static final int herad_layout = 2131099701;
	public static final int herad_cen = 2131099705;
	public static final int herad_rig = 2131099780;
	public static final int btn_take_photos = 2131099692;
	public static final int ll_publish_by_wechat = 2131099674;
	public static final int herad_tv_rig = 2131099707;
	public static final int fragment = 2131099657;
	public static final int ll_main = 2131099658;
	public static final int ll_message = 2131099661;
	public static final int ll_mine = 2131099664;
	public static final int ll_show_order = 2131099722;
	public static final int herad_item = 2131099656;
	public static final int herad_item_notitle = 2131099668;
	
	public static final int ll_level = 2131099717;
	public static final int tv_nickname = 2131099716;
	public static final int tv_notice = 2131099713;
	
	public static final int actionbarLayout = 2131099741;
	
	public static final int mainRelLayout = 2131099742;
	public static final int titleLayout = 2131099743;
	public static final int titleEditText = 2131099744;
	public static final int divider = 2131099746;
	public static final int textEditText = 2131099747;
	public static final int imagesLinearLayout = 2131099751;
	public static final int atLayout = 2131099748;
	public static final int textCounterTextView = 2131099749;
	public static final int hScrollView = 2131099750;
	public static final int atTextView = 2131099752;
	public static final int atDescTextView = 2131099753;
	public static final int imageRemoveBtn = 2131099755;

	public static final int ll_goods_name = 2131099764;
	public static final int et_goods_name =2131099765; 
	public static final int iv_goods_name =2131099766; 
	public static final int ll_price = 2131099767; 
	public static final int tv_price = 2131099768; 
	public static final int et_price = 2131099769; 
	public static final int iv_price = 2131099770; 
	public static final int ll_country=2131099771; 
	public static final int et_country=2131099772; 
	public static final int ll_merchant=2131099773; 
	public static final int tv_merchant=2131099774; 
	public static final int et_merchant=2131099775; 
	public static final int tv_next_step=2131099776; 
	public static final int tv_submit=2131099763; 
	public static final int iv_image=2131099739;
	
	public static final int ll_my_favorite=2131099728;
	public static final int tv_my_favorite=2131099729;
	public static final int ll_my_point=2131099732;
	public static final int tv_my_coupon=2131099731;
	public static final int ll_my_coupon=2131099730;
	public static final int tv_my_fans=2131099727;
	public static final int tv_my_focus=2131099725;
	public static final int ll_my_focus=2131099724;
	public static final int ll_feedback=2131099734;
	public static final int ll_FAQ=2131099735;
	
	public static final int tv_my_point=2131099733;
	
	public static final int tv_wechat=2131099810;
	
	public static final int focus_left=2131099777;
	public static final int focus_right=2131099778;
	public static final int ll_my_fans=2131099726;
	public static final int et_password=2131099782;
	
	public static final int tv_forgot_password=2131099783;
	
	public static final int login_login=2131099784;
	public static final int login_regist=2131099785;

	public static final int ll_wechat_login=2131099786;

	public static final int ll_qq_login=2131099787;
	
	public static final int regist_next_step=2131099815;
	
	public static final int logistics_official=2131099788;
	
	public static final int et_login_phone=2131099781;

	public static final int tv_gender=2131099806;
	
	public static final int et_email=2131099762;
	
	public static final int tv_nickname_remind=2131099819;
	public static final int et_nickname=2131099818;
	public static final int vcode_submit=2131099820;
	public static final int ll_male=2131099821;
	public static final int ll_female=2131099823;
	public static final int ll_clear_cache=2131099827;
	public static final int tv_cache=2131099828;
	
	public static final int tv_version=2131099830;

	public static final int ll_version=2131099829;
	
   public static final int tv_logout=2131099831;
   
   /**
    * action_settings also exists in R$string, with the different value 2131296345. Both are ints,
    * so passing one where the other is expected compiles but resolves the wrong resource or none.
    */
   public static final int action_settings=2131099832;
	 public static final int et_new_password=2131099800;
	 public static final int tv_email=2131099812;
	 public static final int et_original_pwd=2131099799;
	 public static final int ll_bind_telephone=2131099807;
 public static final int official_radio=2131099789;
	 /**
	  * Like every field here, these are plain int constants. Any code comparing against them
	  * depends on the values staying distinct from other IDs of the same type.
	  */
	 public static final int  decode_succeeded=2131099653;
	 public static final int  et_contact=2131099802;
	  public static final int ll_hotboom=2131099825;

	public static final int decode = 2131099651;
	public static final int decode_failed = 2131099652;
	public static final int et_day_num = 2131099797;
	public static final int et_experience = 2131099671;
	public static final int et_feedback = 2131099801;
	public static final int et_phone = 2131099798;
	public static final int herad_left = 2131099779;
	public static final int ll_about = 2131099736;
	public static final int ll_bind_email = 2131099811;
	public static final int ll_bind_wechat = 2131099809;
	public static final int ll_code = 2131099795;
	public static final int ll_company = 2131099793;
	public static final int ll_gender = 2131099805;
	public static final int ll_head_photo = 2131099803;
	public static final int ll_modify_password = 2131099813;
	public static final int ll_nickname = 2131099804;
	public static final int ll_setting = 2131099737;
	public static final int ll_tranship_info = 2131099792;
	public static final int logistics_transshipment = 2131099790;
	public static final int mobile_edit = 2131099814;
	public static final int okImageView = 2131099757;
	public static final int rl_item = 2131099738;
	public static final int transshipment_radio = 2131099791;
	public static final int tv_company = 2131099794;
	public static final int tv_description = 2131099796;
	public static final int tv_telephone = 2131099808;
	public static final int v_send_code = 2131099817;
 }
