/*
 * Click handler for the six counter rows of MineFragment. While the login preference is false it
 * only shows a please-log-in toast. Otherwise it maps the clicked view id to the show order,
 * focus, fans, favorite, coupon or point activity and starts it without a result. Ids it does not
 * know are ignored.
 */
package com.tordetra.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tordetra.R;
import com.tordetra.ui.activity.MyCouponActivity;
import com.tordetra.ui.activity.MyFansActivity;
import com.tordetra.ui.activity.MyFavoriteActivity;
import com.tordetra.ui.activity.MyFocusActivity;
import com.tordetra.ui.activity.MyPointActivity;
import com.tordetra.ui.activity.MyShowOrderActivity;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

class MineClickListener implements OnClickListener {

	final MineFragment fragment;

	MineClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The flag is read on every click, so a logout elsewhere applies to the next tap without
		// binding listeners again.
		if (!PrefsUtils.getBoolean("login", false)) {
			ToastUtils.showToast("请先登录");
			return;
		}
		switch (v.getId()) {
		case R.id.mine_order:// 我的秀单
			// No result is requested, but MineFragment.onResume fetches the counters again when
			// the user comes back.
			fragment.startActivity(new Intent(fragment.getActivity(), MyShowOrderActivity.class));
			break;
		case R.id.mine_focus:// 我的关注
			fragment.startActivity(new Intent(fragment.getActivity(),
					MyFocusActivity.class));
			break;
		case R.id.mine_fans:// 我的粉丝
			fragment.startActivity(new Intent(fragment.getActivity(),
					MyFansActivity.class));
			break;
		case R.id.mine_favorite:// 我的收藏
			 fragment.startActivity(new Intent(fragment.getActivity(),
					MyFavoriteActivity.class));
			break;
		case R.id.mine_coupons:// 我的优惠券
			fragment.startActivity(new Intent(fragment.getActivity(), MyCouponActivity.class));
			break;
		case R.id.mine_integral:// 我的积分
			fragment.startActivity(new Intent(fragment.getActivity(),
					MyPointActivity.class));
			break;
		default:
			break;
		}
	}
}
