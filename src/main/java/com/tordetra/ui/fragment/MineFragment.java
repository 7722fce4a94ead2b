/*
 * Profile tab that shows either a login prompt or the user's details, counters and VIP level. Each
 * onResume calls refreshLoginState. That method either shows the info layout and requests the
 * user's data through SelfBaseInfoFetcher with a UserInfoCallback, or clears the counters.
 * showUserInfo parses the JSON reply and fills the views, with the avatar rounded by
 * AvatarLoadCallback. The settings and login screens are started for requests 1 and 2, and a
 * successful return updates the layout and tells the host through OnUserLoginListener.
 */
package com.tordetra.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.cache.BitmapHelper;
import com.tordetra.cache.OnUserLoginListener;
import com.tordetra.network.SelfBaseInfoFetcher;
import com.tordetra.ui.activity.AboutActivity;
import com.tordetra.ui.activity.FAQActivity;
import com.tordetra.ui.activity.FeedbackActivity;
import com.tordetra.ui.activity.LoginActivity;
import com.tordetra.ui.activity.NoTitleWebViewActivity;
import com.tordetra.ui.activity.PersonalDataActivity;
import com.tordetra.ui.activity.SettingActivity;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的Tab
 * 
 */
public class MineFragment extends Fragment implements OnClickListener {

	private View rootView;
	private LinearLayout loginInfoLayout;// 登录信息
	private LinearLayout loginPromptLayout;// 登录提示布局

	private LinearLayout orderLayout;// 我的秀单
	private LinearLayout focusLayout;// 我的关注
	private LinearLayout fansLayout;// 我的粉丝
	private LinearLayout favoriteLayout;// 我的收藏
	private LinearLayout couponLayout;// 我的优惠券
	private LinearLayout pointLayout;// 我的积分

	private LinearLayout feedbackLayout;// 意见反馈
	private LinearLayout faqLayout;// FAQ
	private LinearLayout aboutLayout;// 关于
	private LinearLayout settingLayout;// 设置

	private TextView orderCountText;// 秀单数量
	private TextView collectCountText;// 关注数量
	private TextView fansCountText;// 粉丝数量
	private TextView collectBbsCountText;// 收藏秀单数量
	private TextView couponCountText;// 优惠券数量
	private TextView pointText;// 我的积分数量

	/**
	 * Package-private so AvatarLoadCallback can set the rounded bitmap on it.
	 */
	ImageView avatarImage;
	private TextView nicknameText;// 昵称

	private TextView vipLevelText;// vip等级
	private ImageView vipIconImage;

	private OnUserLoginListener loginListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mine, container, false);
		bindViews();
		bindClicks();
		return rootView;
	}

	private void bindViews() {
		loginInfoLayout = (LinearLayout) rootView
				.findViewById(R.id.mine_login_info);
		loginPromptLayout = (LinearLayout) rootView
				.findViewById(R.id.mine_loginprompt_layout);
		orderLayout = (LinearLayout) rootView.findViewById(R.id.mine_order);
		focusLayout = (LinearLayout) rootView.findViewById(R.id.mine_focus);
		fansLayout = (LinearLayout) rootView.findViewById(R.id.mine_fans);
		favoriteLayout = (LinearLayout) rootView
				.findViewById(R.id.mine_favorite);
		couponLayout = (LinearLayout) rootView.findViewById(R.id.mine_coupons);
		pointLayout = (LinearLayout) rootView.findViewById(R.id.mine_integral);
		feedbackLayout = (LinearLayout) rootView
				.findViewById(R.id.mine_feedback);
		faqLayout = (LinearLayout) rootView.findViewById(R.id.mine_faq);
		aboutLayout = (LinearLayout) rootView.findViewById(R.id.mine_about);
		settingLayout = (LinearLayout) rootView.findViewById(R.id.mine_setting);
		orderCountText = (TextView) rootView.findViewById(R.id.mine_order_num);
		collectCountText = (TextView) rootView
				.findViewById(R.id.mine_focus_num);
		fansCountText = (TextView) rootView.findViewById(R.id.mine_fans_num);
		collectBbsCountText = (TextView) rootView
				.findViewById(R.id.mine_favorite_num);
		couponCountText = (TextView) rootView
				.findViewById(R.id.mine_coupons_num);
		pointText = (TextView) rootView.findViewById(R.id.mine_integral_num);
		avatarImage = (ImageView) rootView.findViewById(R.id.mine_user_icon);
		nicknameText = (TextView) rootView
				.findViewById(R.id.mine_user_nickname);
		vipLevelText = (TextView) rootView.findViewById(R.id.mine_vip);
		vipIconImage = (ImageView) rootView.findViewById(R.id.mine_vip_icon);

	}

	/**
	 * Expects JSON object text. Example: Status 1 with Lv "3" shows "VIP 3" and fills each counter
	 * from its key, while Status 0 only shows Msg as a toast. A missing key or bad JSON throws a
	 * JSONException, which is printed, and views set before the failure keep their new values.
	 */
	final void showUserInfo(String userInfo) {
		System.out.println("----userInfo---" + userInfo);
		try {
			JSONObject object = new JSONObject(userInfo);
			if (object.getInt("Status") == 1) {
				loadAvatar(object.getString("Photo"));
				nicknameText.setText(object.getString("Nickname"));
				vipLevelText.setText("VIP " + object.getString("Lv"));
				// LvName is given to the bitmap loader as the source of the VIP icon.
				BitmapHelper.getBitmapUtils(getActivity()).display(vipIconImage, object.getString("LvName"));
				orderCountText.setText(object.getString("BBSNum"));
				collectCountText.setText(object.getString("CollectNum"));
				fansCountText.setText(object.getString("FansNum"));
				collectBbsCountText.setText(object.getString("CollectBbsNum"));
				couponCountText.setText(object.getString("CouponNum"));
				pointText.setText(object.getString("Point"));
			} else {
				ToastUtils.showToast(object.getString("Msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void bindClicks() {
		loginInfoLayout.setOnClickListener(this);
		loginPromptLayout.setOnClickListener(this);
		rootView.findViewById(R.id.mine_vip_layout).setOnClickListener(this);

		// The six counter rows share MineClickListener, which checks login first; the other rows
		// go to onClick in this class.
		orderLayout.setOnClickListener(menuClickListener);
		focusLayout.setOnClickListener(menuClickListener);
		fansLayout.setOnClickListener(menuClickListener);
		favoriteLayout.setOnClickListener(menuClickListener);
		couponLayout.setOnClickListener(menuClickListener);
		pointLayout.setOnClickListener(menuClickListener);

		feedbackLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
	}

	private void loadAvatar(String url) {
		// On success AvatarLoadCallback replaces the image with a rounded copy; on failure the
		// callback changes nothing.
		BitmapHelper.getBitmapUtils(getActivity()).display(
				avatarImage, url, new AvatarLoadCallback(this));
	}

	/**
	 * 刷新登录状态
	 */
	private void refreshLoginState() {
		// Reads the stored flag each time, so it picks up logins and logouts made on other
		// screens.
		if (PrefsUtils.getBoolean("login", false)) {
			loginPromptLayout.setVisibility(View.GONE);
			loginInfoLayout.setVisibility(View.VISIBLE);
			requestUserInfo();
		} else {
			showLoggedOutState();
		}
	}

	private void requestUserInfo() {
		// Each call starts a new fetch, and onResume triggers one every time the tab resumes while
		// logged in.
		new SelfBaseInfoFetcher().fetchSelfBaseInfo(getActivity(), new UserInfoCallback(this));
	}

	/**
	 * Counters are emptied, but the nickname, avatar and VIP views keep their last values.
	 */
	private void showLoggedOutState() {
		loginPromptLayout.setVisibility(View.VISIBLE);
		loginInfoLayout.setVisibility(View.GONE);
		orderCountText.setText("");
		collectCountText.setText("");
		fansCountText.setText("");
		collectBbsCountText.setText("");
		couponCountText.setText("");
		pointText.setText("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are acted on; a cancelled login or settings screen changes
		// nothing here.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request 1 is the settings screen; the layout is reset to the logged-out state before
			// the host is told.
			case 1:
				showLoggedOutState();
				loginListener.onUserLogin();
				break;
			// Request 2 is the login prompt; refreshLoginState reads the flag again and, if it is
			// set, fetches fresh user info.
			case 2:
				refreshLoginState();
				loginListener.onUserLogin();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// Same contract as MessageFragment: the host must implement OnUserLoginListener, or
			// attaching fails.
			this.loginListener = (OnUserLoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnUserLoginListener");
		}
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		// Runs on every resume, so coming back from any menu or settings screen reads the login
		// flag again and fetches the user info again.
		refreshLoginState();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_login_info:// 个人信息页面
			startActivity(new Intent(getActivity(), PersonalDataActivity.class));
			break;
		case R.id.mine_loginprompt_layout:// 登录
			startActivityForResult(
					new Intent(getActivity(), LoginActivity.class), 2);
			break;
		case R.id.mine_feedback:// 意见反馈
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
			break;
		case R.id.mine_faq:// FAQ
			startActivity(new Intent(getActivity(), FAQActivity.class));
			break;
		case R.id.mine_about:// 关于
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		case R.id.mine_setting:// 设置
			startActivityForResult(
					new Intent(getActivity(), SettingActivity.class), 1);
			break;
		case R.id.mine_vip_layout:
		{
			// The VIP page is sent as both current_url and user_web.
			Intent intent = new Intent(getActivity(), NoTitleWebViewActivity.class);
			intent.putExtra("current_url", "http://203.0.113.10/WebApplication/MobilePage/viplevel.html");
			intent.putExtra("user_web", "http://203.0.113.10/WebApplication/MobilePage/viplevel.html");
			startActivity(intent);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Created along with the fragment object, before onCreateView, so bindClicks always finds it
	 * set.
	 */
	OnClickListener menuClickListener = new MineClickListener(this);

}
