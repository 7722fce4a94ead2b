/*
 * Settings screen that shows the cache size and app version, toggles two notification switches,
 * clears the cache and logs out. Each switch flips its preference (Hotboom or msg) and its view
 * state, then reports the change to the server as type 1 or type 2. Server-side settings are
 * fetched only when the user is logged in, through SettingInfoCallback. Cache clearing shows a
 * LoadingDialog held in progressDialog and runs SettingClearCacheTask on a new thread. Logout
 * wipes the stored credentials and returns RESULT_OK.
 */
package com.tordetra.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordetra.R;
import com.tordetra.cache.AppPaths;
import com.tordetra.dialog.LoadingDialog;
import com.tordetra.network.SettingButtonsApi;
import com.tordetra.network.SettingButtonsFetcher;
import com.tordetra.utils.ApplicationUtils;
import com.tordetra.utils.CommonUtils;
import com.tordetra.utils.PrefsUtils;
import com.tordetra.utils.ToastUtils;

import java.io.File;

public class SettingActivity extends BaseActivity {

    private TextView versionText;

    private TextView logoutText;

    /**
     * A new dialog is created for each clear-cache request. Like handler and the switch views,
     * this field is package-private, so the helper classes of this package can reach it.
     */
    LoadingDialog progressDialog;

    /**
     * Created while the activity object is constructed, so it is bound to the looper of the thread
     * that built the activity.
     */
    Handler handler = new SettingHandler(this);
    ImageView hotBoomSwitch;
    ImageView msgSwitch;
    TextView cacheSizeText;

    /**
     * The switch view and the preference have already changed before this request is sent,
     * whatever the server replies; SettingNoopCallback receives the reply.
     */
    private void updateNotifySetting(int type, boolean enabled) {
        new SettingButtonsApi().manageSettingButtons(this, type, enabled, new SettingNoopCallback(this));
    }

    private void loadUserInfo() {
        new SettingButtonsFetcher().fetchSettingButtons(this, new SettingInfoCallback(this));
    }

    /**
     * Adds up the lengths of the entries directly inside imageDir and fileDir, without going into
     * subdirectories, then formats the total. For example, two 100 KB images plus one 50 KB file
     * give 256000 bytes. Both directories must exist, because File.list() returns null for a
     * missing one.
     */
    final String getCacheSize() {
        long size = 0L;
        String[] imageNames = new File(AppPaths.imageDir).list();
        for (int i = 0; i < imageNames.length; i++) {
            size += new File(AppPaths.imageDir, imageNames[i]).length();
        }
        String[] fileNames = new File(AppPaths.fileDir).list();
        for (int i = 0; i < fileNames.length; i++) {
            size += new File(AppPaths.fileDir, fileNames[i]).length();
        }
        return CommonUtils.formatFileSize(size);
    }

    /**
     * Deletes the top-level entries of fileDir and then imageDir. File.delete() returns false,
     * without throwing, for an entry it cannot remove. Any exception, such as a missing directory,
     * stops the loop and leaves the remaining files in place.
     */
    final void clearCache() {
        try {
            String[] fileNames = new File(AppPaths.fileDir).list();
            for (int i = 0; i < fileNames.length; i++) {
                new File(AppPaths.fileDir, fileNames[i]).delete();
            }
            String[] imageNames = new File(AppPaths.imageDir).list();
            for (int i = 0; i < imageNames.length; i++) {
                new File(AppPaths.imageDir, imageNames[i]).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCacheAsync() {
        progressDialog = new LoadingDialog(this, "缓存清理中...");
        // The dialog is shown before the worker thread starts, so it is already on screen when the
        // task begins.
        progressDialog.show();
        new Thread(new SettingClearCacheTask(this)).start();
    }

    private void logout() {
        // Overwrites the token and saved credentials with empty values and resets the login flag
        // and login_type before returning RESULT_OK to the caller.
        PrefsUtils.putString("Token", "");
        PrefsUtils.putBoolean("login", false);
        PrefsUtils.putInt("login_type", 0);
        PrefsUtils.putString("login_user", "");
        PrefsUtils.putString("login_password", "");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }

    @Override
    protected void findViews() {
        this.hotBoomSwitch = (ImageView) findViewById(R.id.setting_hot_switch);
        this.msgSwitch = (ImageView) findViewById(R.id.setting_msg_switch);
        this.cacheSizeText = (TextView) findViewById(R.id.setting_cache_detail);
        this.versionText = (TextView) findViewById(R.id.setting_version_detail);
        this.logoutText = (TextView) findViewById(R.id.setting_logout_text);
        findViewById(R.id.setting_hot_switch_area).setOnClickListener(this);
        findViewById(R.id.setting_msg_switch_area).setOnClickListener(this);
        findViewById(R.id.setting_clear_cache_area).setOnClickListener(this);
        findViewById(R.id.setting_update_area).setOnClickListener(this);
        this.logoutText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // When logged out, the logout entry is hidden and no server settings are requested.
        if (!PrefsUtils.getBoolean("login", false))
            this.logoutText.setVisibility(View.GONE);
        else
            loadUserInfo();
        // The size is computed on the UI thread as the screen opens.
        this.cacheSizeText.setText(getCacheSize());
        this.versionText.setText("V" + ApplicationUtils.getInstance().getVersionName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.setting_hot_switch_area:
                // When logged out, a tap only shows a toast. Otherwise the stored Hotboom value
                // decides the direction, and the view, the preference and the server (type 1) all
                // get the opposite value.
                if (!PrefsUtils.getBoolean("login", false))
                    ToastUtils.showToast("此功能需先登录");
                else if (PrefsUtils.getBoolean("Hotboom", false)) {
                    this.hotBoomSwitch.setSelected(false);
                    PrefsUtils.putBoolean("Hotboom", false);
                    updateNotifySetting(1, false);
                } else {
                    this.hotBoomSwitch.setSelected(true);
                    PrefsUtils.putBoolean("Hotboom", true);
                    updateNotifySetting(1, true);
                }
                break;
            case R.id.setting_msg_switch_area:
                // Same toggle as above, for the msg preference and server type 2.
                if (!PrefsUtils.getBoolean("login", false))
                    ToastUtils.showToast("此功能需先登录");
                else if (PrefsUtils.getBoolean("msg", false)) {
                    this.msgSwitch.setSelected(false);
                    PrefsUtils.putBoolean("msg", false);
                    updateNotifySetting(2, false);
                } else {
                    this.msgSwitch.setSelected(true);
                    PrefsUtils.putBoolean("msg", true);
                    updateNotifySetting(2, true);
                }
                break;
            case R.id.setting_clear_cache_area:
                clearCacheAsync();
                break;
            case R.id.setting_logout_text:
                logout();
                break;
        }
    }
}
