/*
 * Lets the user write a purchase experience for a board post, attach up to nine cropped photos,
 * and submit it. Photos come from the camera (request 1) or the gallery (request 2). Each goes
 * through the system crop screen (request 3), is saved as a JPEG and is uploaded on its own. The
 * selectors list is shared by the grid adapter, the upload steps and submit. An entry with an
 * empty name is the add-photo slot, kept only as the last entry. Submit sends the trimmed text and
 * the comma-joined ids of uploaded photos.
 */
package com.tordetra.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordetra.R;
import com.tordetra.network.BbsImageUploader;
import com.tordetra.network.SubmitContentApi;
import com.tordetra.bean.Selector;
import com.tordetra.cache.AppPaths;
import com.tordetra.dialog.ThreeButtonListener;
import com.tordetra.ui.adapter.GridAdapter;
import com.tordetra.utils.ApplicationUtils;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishExperienceActivity extends BaseActivity implements
		PlatformActionListener {

	TextView tvCount;
	ImageView ivShareToMoments;
	private EditText etContent;
	private GridView gridView;
	private GridAdapter adapter;
	/**
	 * Board id from the bbs_id extra; sent with every image upload and with the final submit.
	 */
	private String bbsId = "";
	/**
	 * Grid entries in display order: picked photos, then an add-photo slot while there are fewer
	 * than nine entries.
	 */
	List<Selector> selectors;

	Handler handler = new PublishExperienceHandler(this);
	ThreeButtonListener listener = new PublishExperiencePhotoListener(this);

	/**
	 * 删除选择
	 * 
	 * @param position
	 */
	void removeSelector(int position) {
		// Does nothing when only one entry is left, so the list never becomes empty.
		if (selectors.size() > 1) {
			selectors.remove(position);

			// Re-adds the add-photo slot if the removal left the list ending in a photo; e.g. with
			// nine photos and no slot, removing one gives eight photos plus a slot.
			if (selectors.size() == 0
					|| !TextUtils.isEmpty(selectors.get(selectors.size() - 1).getName())) {
				// 没有选择或者最后一个不是添加选择，这时候需要自动加一个
				selectors.add(new Selector("", ""));
			}
			refreshGrid();
		}
	}

	/**
	 * 上传图片
	 * 
	 * @param index
	 */
	private void uploadImage(int index, String path) {
		new BbsImageUploader().uploadBbsImage(this, bbsId, index, path,
				new PublishPicCallback(this));
	}

	/**
	 * 读取截图文件，保存，并上传
	 * 
	 * @param data
	 */
	private void saveCroppedBitmap(Intent data) {
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			// The crop intent asks for return-data, so the 200x200 bitmap arrives in the extras
			// under data rather than as a file.
			Bitmap croppedBitmap = bundle.getParcelable("data");
			// 我们来保存文件呀
			String fileName = AppPaths.imageDir
					+ CommonUtils.formatCurrentDate("yyyyMMddHHmmss") + ".jpg";

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(fileName);
				croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();

				// Replaces the trailing add-photo slot with the new photo; with eight photos plus
				// a slot this yields nine photos, and no new slot is added.
				selectors.remove(selectors.size() - 1);
				selectors.add(new Selector("", fileName));
				// 是不是满9个不用加了，最多九个
				if (selectors.size() < 9) {
					selectors.add(new Selector("", ""));
				}

				// The upload index is the photo's grid position, found by its path after the list
				// is rebuilt.
				uploadImage(indexOfPath(fileName), fileName);
				refreshGrid();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the position of the first entry whose name ends with path, or 0 when none matches.
	 */
	private int indexOfPath(String path) {
		int result = 0;
		for (int i = 0; i < selectors.size(); i++) {
			Selector selector = selectors.get(i);
			if (selector.getName().endsWith(path)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * 分享到微信朋友圈
	 * 
	 * @param url
	 *            分享链接
	 */
	final void shareToWechatMoments(final String url) {
		// Shares a web page link; the outcome comes back through onComplete, onCancel and onError,
		// which only show toasts.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("示例应用");
		sp.setText("我淘我秀");

		sp.setImagePath(AppPaths.iconDir + "logo.png");
		sp.setUrl(url);
		Platform wechatMoments = ShareSDK
				.getPlatform(this, WechatMoments.NAME);
		wechatMoments.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		wechatMoments.share(sp);
	}

	/**
	 * Starts the system crop screen for a square 200x200 result returned in memory; its result
	 * arrives as request code 3.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@Override
	protected String getTitleText() {
		return "购买心得";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, and the base class is told only about
		// successful ones.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 如果是调用相机拍照时
			case 1:
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The camera is expected to have written its photo to this fixed file; if the
					// file is missing, for example after backing out of the camera, no crop is
					// started.
					File tempFile = new File(AppPaths.imageDir
							+ "cacheimage.jpg");
					// 判断用户是否有拍照，避免按返回键没有拍照，而裁剪报错。
					if (tempFile.exists()) {
						cropImage(Uri.fromFile(tempFile));
					} else {
						ToastUtils.showToast("没有拍照");
					}
				} else {
					ToastUtils.showToast("没有拍照");
				}
				break;
			// 取得相册中的图片
			case 2:
				Uri originalUri = data.getData();
				ContentResolver cr = this.getContentResolver();
				String[] projection = { MediaStore.Images.Media.DATA };
				// Looks up the file path behind the gallery Uri through the MediaStore DATA
				// column, because the crop screen is given a file Uri.
				Cursor cursor = cr.query(originalUri, projection, null, null,
						null);
				if (cursor != null) {
					String imgPath = cursor.moveToFirst() ? cursor.getString(cursor
							.getColumnIndex(projection[0])) : null;
					cursor.close();
					// 通过imgPath创建对应的图片文件，然后转为fileuri供系统剪裁。
					File file = imgPath == null ? null : new File(imgPath);
					if (file != null && file.exists()) {
						cropImage(Uri.fromFile(file));
					} else {
						ToastUtils.showToast("没有找到浓缩图的原图路径");
					}
				} else {
					ToastUtils.showToast("没有找到浓缩图的原图路径");
				}

				break;
			// 取得裁剪后的图片
			case 3:
				if (data != null) {
					saveCroppedBitmap(data);
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 添加输入内容变化监听
	 */
	private void addTextWatcher() {
		etContent.addTextChangedListener(new PublishContentWatcher(this));
	}

	/**
	 * 设置GridView每一项点击事件
	 */
	private void setItemClickListener() {
		gridView.setOnItemClickListener(new PicItemClickListener(this));
	}

	/**
	 * 设置grid高度
	 */
	private void adjustGridHeight() {
		// Rows are the entry count divided by four, rounded up; e.g. 5 entries give 2 rows.
		int line;
		if (selectors.size() % 4 == 0) {
			line = selectors.size() / 4;
		} else {
			line = selectors.size() / 4 + 1;
		}
		Log.e("Publish", "line " + line);
		// 每行高度为(屏幕宽度-70)/4，行间距10
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// With a 1080 px screen and 2 rows: (1080-70)/4 = 252 by integer division, so 252*2 + 10 =
		// 514 px.
		params.height = (ApplicationUtils.getInstance().getScreenWidth() - 70) / 4 * line + 10 * (line - 1);
		gridView.setLayoutParams(params);
	}

	/**
	 * 生成图片id列表
	 */
	private String joinImageIds() {
		// Only entries with both a photo name and an id are included; e.g. ids 12 and 15 give
		// "12,15", and no uploaded photos give an empty string.
		String result = "";
		for (int i = 0; i < selectors.size(); i++) {
			if (!TextUtils.isEmpty(selectors.get(i).getName())
					&& !TextUtils.isEmpty(selectors.get(i).getId())) {
				result += selectors.get(i).getId() + ",";
			}
		}
		if (result.endsWith(",")) {
			result = result.substring(0, result.lastIndexOf(","));
		}
		return result;
	}

	private void submit() {
		String content = etContent.getText().toString().trim();
		// The text is trimmed first, so whitespace-only input counts as empty and nothing is sent.
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast("请秀秀你的心得吧~");
		} else {
			new SubmitContentApi().submitContent(this, bbsId, content,
					joinImageIds(), new PublishExperienceCallback(this));
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_publish_experience);
	}

	@Override
	protected void findViews() {
		etContent = (EditText) findViewById(R.id.et_content);
		tvCount = (TextView) findViewById(R.id.tv_count);
		gridView = (GridView) findViewById(R.id.grid_view);
		ivShareToMoments = (ImageView) findViewById(R.id.iv_anonymous);

		findViewById(R.id.ll_anonymous).setOnClickListener(this);
		findViewById(R.id.iv_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		bbsId = getIntent().getStringExtra("bbs_id");

		selectors = new ArrayList<>();
		// Starts with just the add-photo slot.
		selectors.add(new Selector("", ""));

		refreshGrid();

		setItemClickListener();

		addTextWatcher();
	}

	public void refreshGrid() {
		// A new adapter is made on every refresh, and the height is recalculated before it is
		// attached so the grid fits the current entry count.
		adapter = new GridAdapter(this, handler, selectors);
		adjustGridHeight();
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_anonymous:
			// Flips the icon's selected state on each tap.
			ivShareToMoments.setSelected(!ivShareToMoments.isSelected());
			break;
		case R.id.iv_submit:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(Platform plat, int action) {
		ToastUtils.showToast("取消分享");
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap data) {
		ToastUtils.showToast("分享完成");
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		ToastUtils.showToast("分享出错");
	}

}
