/*
 * Lets the user choose a nickname to finish a ShareSDK third-party sign-in. The launching intent
 * supplies login_type and the platform name. On confirm, the trimmed nickname, the platform's
 * stored user id and user name, and the login type go to ThirdPartyFinishSubmitter.
 * ThirdNicknameLoginCallback gets the reply together with the same login type and platform.
 */
package com.tordetra.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.tordetra.R;
import com.tordetra.network.ThirdPartyFinishSubmitter;
import com.tordetra.utils.ToastUtils;

public class ThirdNicknameActivity extends BaseActivity {
    private EditText nicknameInput;

    private void submitNickname() {
        String nickname = nicknameInput.getText().toString().trim();
        // An empty or all-whitespace nickname only shows a toast, and nothing is submitted.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        // Defaults to 0 when the intent has no login_type extra.
        int loginType = getIntent().getIntExtra("login_type", 0);
        Platform platform = ShareSDK.getPlatform(getIntent().getStringExtra("platform"));
        System.out.println("----thirdNickname----" + platform.getDb().getUserName() + "   userIcon = " +
                platform.getDb().getUserIcon());
        // The user id and user name come from the platform's stored account data. The nickname the
        // user typed is sent as a separate argument.
        new ThirdPartyFinishSubmitter().submitThirdPartyFinish(this,
                platform.getDb().getUserId(), loginType, nickname,
                platform.getDb().getUserName(), new ThirdNicknameLoginCallback(this, loginType, platform));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_another_nickname);
    }

    @Override
    protected String getTitleText() {
        return "修改昵称";
    }

    @Override
    protected void findViews() {
        this.nicknameInput = (EditText) findViewById(R.id.another_nickname_input);
        findViewById(R.id.another_nickname_confirm_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another_nickname_confirm_btn:
                submitNickname();
                return;
        }
    }
}
