/*
 * Profile editing screen: loads the current profile from the server when data is initialized, and
 * each row opens an editor activity whose result updates the matching text. Request codes tie the
 * pieces together: 2 is gender, 4 is mobile and 5 is email. For the avatar, 6 and 7 supply a
 * source image and 8 returns the cropped bitmap. A cropped avatar is shown rounded at once,
 * written to a timestamped JPEG in the image directory and then uploaded.
 */
package com.tordetra.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tordetra.R;
import com.tordetra.cache.AppPaths;
import com.tordetra.cache.BitmapHelper;
import com.tordetra.dialog.ThreeButtonDialog;
import com.tordetra.dialog.ThreeButtonListener;
import com.tordetra.network.AvatarUploader;
import com.tordetra.network.EditInfoFetcher;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalDataActivity extends BaseActivity 
{
	ImageView avatarView;
	TextView avatarLabel, mobileText, nicknameText, emailText;
	private TextView genderText;
	private LinearLayout genderRow, mobileRow, nicknameRow, emailRow, passwordRow;
	
	final void showAvatar(String path)
	{
		// The avatar is loaded by path through the shared bitmap helper, and AvatarLoadCallback
		// receives the outcome.
		BitmapHelper.getBitmapUtils(this).display(avatarView, path, new AvatarLoadCallback(this));
	}
	
	/**
	 * Maps 0 and 1 to the two gender labels and 2 to blank; any other value leaves the text
	 * unchanged. The gender row in onClick maps these labels back, so both places must change
	 * together.
	 */
	void setGenderText(int index)
	{
		switch(index)
		{
		case 0:
			genderText.setText("帅哥");
			break;
		case 1:
			genderText.setText("美女");
			break;
		case 2:
			genderText.setText("");
			break;
		}
	}
	
	ThreeButtonListener avatarPickListener = new PersonalDataPhotoListener(this);
	
	private void uploadAvatar(String avatarPath)
	{		 
		new AvatarUploader().uploadAvatar(this, avatarPath, new AvatarUploadCallback(this)); // 上传头像到服务器
	}
	
	/**
	 * Reads the bitmap the cropper puts under 'data', because cropImage asks for return-data; when
	 * there are no extras, nothing happens.
	 */
	private void handleCropResult(Intent data)
	{
		Bundle extras = data.getExtras();
		if (extras != null)
        {
            Bitmap photo = extras.getParcelable("data"); // 剪切后的图片，赋值给头像
            avatarView.setImageBitmap(CommonUtils.toRoundCorner(photo, 360.0F));
            
            // The yyyyMMddHHmmss stamp gives a 14-digit name, so two crops within the same second
            // write the same file.
            String avatarPath = AppPaths.imageDir + CommonUtils.formatCurrentDate("yyyyMMddHHmmss") + ".jpg"; // 保存到本地，准备上传
            try
            {
                FileOutputStream fos = new FileOutputStream(avatarPath);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // The upload starts only after the JPEG is fully written and closed; on an I/O
                // error the stack trace is printed and no upload happens.
                uploadAvatar(avatarPath);
            } 
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } 
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
	}
	
	private void loadProfile()
	{	
		new EditInfoFetcher().fetchEditInfo(this, new PersonalDataInfoCallback(this)); // 访问服务器，获取个人信息
	}
	
	@Override
	protected void initLayout()
	{
		setContentView(R.layout.activity_personal_data);
	}

	public void cropImage(Uri uri)
	{  
        // Asks for a 1:1 crop scaled to 200 by 200 pixels and returned as a bitmap in the result,
        // under request code 8.
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");  
        intent.putExtra("crop", "true");  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);  
        intent.putExtra("outputX", 200);  
        intent.putExtra("outputY", 200);  
        intent.putExtra("return-data", true);  
        startActivityForResult(intent, 8);  
    }
	
	@Override
	protected String getTitleText()
	{
		return "编辑个人资料";
	}

	@Override
	protected void findViews()
	{
		avatarView		= (ImageView)findViewById(R.id.personal_data_avatar);
		
		genderRow		= (LinearLayout)findViewById(R.id.personal_data_row_gender);
		mobileRow		= (LinearLayout)findViewById(R.id.personal_data_row_mobile);
		nicknameRow		= (LinearLayout)findViewById(R.id.personal_data_row_nickname);
		emailRow		= (LinearLayout)findViewById(R.id.personal_data_row_email);
		passwordRow		= (LinearLayout)findViewById(R.id.personal_data_row_password);
		
		avatarLabel		= (TextView)findViewById(R.id.personal_data_avatar_text);
		genderText		= (TextView)findViewById(R.id.personal_data_gender_text);
		mobileText		= (TextView)findViewById(R.id.personal_data_mobile_text);
		nicknameText	= (TextView)findViewById(R.id.personal_data_nickname_text);
		emailText		= (TextView)findViewById(R.id.personal_data_email_text);
		
		findViewById(R.id.personal_data_avatar_custom).setOnClickListener(this);
		
		genderRow.setOnClickListener(this);
		mobileRow.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		emailRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
	}

	@Override
	protected void initData()
	{
		loadProfile();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only successful results are handled here; cancelled ones go straight to super.
		if(resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
			case 6:
				if(Environment.getExternalStorageState().equals(
		                Environment.MEDIA_MOUNTED)) 
		        {  
					// Request 6 expects the photo at cacheimage.jpg in the image directory and
					// needs mounted external storage to read it.
					File temp = new File(AppPaths.imageDir + "cacheimage.jpg");  
		            if (temp.exists()) 
		            {  
		                cropImage(Uri.fromFile(temp));  
		            }
		            else
		            {
		            	ToastUtils.showToast("没有拍照");
		            }
		        }
				else
				{
	            	ToastUtils.showToast("没有拍照");
	            }
				break;
				
			case 7:
                // Request 7 resolves the picked content URI to a file path through the media
                // store's DATA column; a missing row, a null path or an absent file shows a toast
                // instead of cropping.
                Uri uri = data.getData();
                String[] proj = { MediaStore.Images.Media.DATA };  
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if(cursor != null)
                {
                    String filePath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                    cursor.close();  
                    
                    File file = filePath == null ? null : new File(filePath);
                    if(file != null && file.exists())
                    {
                        Uri picUri = Uri.fromFile(file); // 打开剪切界面
                        cropImage(picUri);
                    }
                    else
                    {
                        ToastUtils.showToast("没有找到浓缩图的原图路径");
                    }
                }
                else
                {
                    ToastUtils.showToast("没有找到浓缩图的原图路径");
                }
				break;
				
			case 8:
				// A null result intent is skipped.
				if(data != null)
				{
					handleCropResult(data);
				}
				break;
				
			case 2:
				// A missing extra falls back to 0.
				int genderType = data.getIntExtra("gender_type", 0);
				setGenderText(genderType);
				break;
				
			case 4:
				// The text is set even when the extra is absent, which leaves it empty.
				mobileText.setText(data.getStringExtra("phone_number"));
				break;
				
			case 5:
				String boundEmail = data.getStringExtra("email");
				// An empty or missing email leaves the current text unchanged.
				if(!TextUtils.isEmpty(boundEmail))
				{
					emailText.setText(boundEmail);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.personal_data_avatar_custom:
			// The three buttons of this dialog are handled by avatarPickListener.
			ThreeButtonDialog photoDialog = new ThreeButtonDialog(PersonalDataActivity.this, avatarPickListener);
			photoDialog.show();
			break;
			
		case R.id.personal_data_row_gender:
			int index;
			// For example, the text '美女' gives 1, '帅哥' gives 0, and anything else, including
			// blank, gives 2.
			if(TextUtils.equals(genderText.getText(), "美女"))
				index = 1;
			else if(TextUtils.equals(genderText.getText(), "帅哥"))
				index = 0;
			else
				index = 2;
			
			Intent intent = new Intent(this, GenderActivity.class); // 传递不同性别的首选项
			intent.putExtra("gender_type", index);
			startActivityForResult(intent, 2);
			break;
			
		case R.id.personal_data_row_mobile:
			startActivityForResult(new Intent(this, BindMobileStep1Activity.class), 4);
			break;
			
		case R.id.personal_data_row_email:
			Intent emailIntent = new Intent(this, BindEmailActivity.class);
			startActivityForResult(emailIntent, 5);
			break;
			
		case R.id.personal_data_row_password:
			// The password row does nothing until a mobile number is shown.
			if(!TextUtils.isEmpty(mobileText.getText().toString()))
			{
				startActivity(new Intent(this, ModifyPwdStep1Activity.class));
			} 
			break;
		}
	}
}
