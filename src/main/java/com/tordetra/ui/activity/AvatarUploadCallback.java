package com.tordetra.ui.activity;

import android.text.TextUtils;

import com.tordetra.network.ResultCallback;
import com.tordetra.utils.ToastUtils;

class AvatarUploadCallback implements ResultCallback {
    final PersonalDataActivity activity;

    AvatarUploadCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(String response) {
        if (!TextUtils.isEmpty(response))
            ToastUtils.showToast("头像上传成功");
    }
}
