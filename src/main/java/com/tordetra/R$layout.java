package com.tordetra;

/**
 * Layout IDs for setContentView or LayoutInflater.inflate. Type byte is 0x03, so
 * activity_launcher, 2130903040, is 0x7f030000, entry 0. Entries are numbered in alphabetical
 * order of file name: activity_main is 1 and ui_verificationcode is 46. A new layout that sorts
 * earlier shifts every later number, so code keeps to these names, never literal values.
 */
public final class R$layout {
	public static final int activity_launcher = 2130903040;
	public static final int activity_main = 2130903041;
	public static final int activity_my_show_order = 2130903044;
	public static final int activity_no_title_webview = 2130903045;
	public static final int activity_pubish_experience = 2130903046;
	public static final int activity_qr_scan = 2130903047;
	public static final int fragment_index = 2130903056;
	public static final int fragment_message = 2130903057;
	public static final int fragment_personl = 2130903058;
	public static final int item_image_list = 2130903059;

	public static final int dialog_list_selector = 2130903053;
	public static final int activity_search = 2130903048;

	public static final int dialog_remind = 2130903055;
	public static final int dialog_operate_selector = 2130903054;
	public static final int ui_bind_email = 2130903067;
	public static final int ui_about = 2130903066;
	public static final int ui_opinion = 2130903077;
	public static final int ui_regist_complete = 2130903080;
	public static final int ui_logistics = 2130903072;
	public static final int ui_personl_data = 2130903078;
	public static final int ui_head = 2130903070;
	public static final int ui_mobile = 2130903073;
	public static final int ui_commodity_information = 2130903068;
	public static final int ui_focus = 2130903069;
	public static final int ui_regist = 2130903079;
	public static final int ui_login_index = 2130903071;
	public static final int ui_modify_pass_2 = 2130903075;
	public static final int ui_verificationcode = 2130903086;
	public static final int ui_modify_pass_3 = 2130903076;
	public static final int ui_reset_password = 2130903081;
	public static final int ui_reset_passwrod2 = 2130903082;

	public static final int ssdk_oks_skyblue_share_actionbar = 2130903063;
	public static final int ssdk_oks_skyblue_share_platform_list_item = 2130903065;
	public static final int ssdk_oks_skyblue_share_platform_list = 2130903064;
	public static final int ssdk_oks_skyblue_editpage = 2130903060;
	public static final int ssdk_oks_skyblue_editpage_at_layout = 2130903061;
	public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 2130903062;
	public static final int ui_setting = 2130903085;

	public static final int activity_my_fans = 2130903042;
	public static final int activity_my_favorite = 2130903043;
	public static final int activity_verify_code_login2 = 2130903049;
	public static final int activity_webview = 2130903050;
	public static final int dialog_custom_progress = 2130903051;
	public static final int dialog_image = 2130903052;
	public static final int ui_modify_pass_1 = 2130903074;
	public static final int ui_sett_gender = 2130903083;
	public static final int ui_sett_nickname = 2130903084;
}
