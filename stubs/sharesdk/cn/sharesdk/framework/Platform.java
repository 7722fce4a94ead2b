// Stand-in for ShareSDK (cn.sharesdk), written from this app's callers: signs in with a local account of this stand-in and reports to the listener on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean disableSSO;
    private String accountId, accountName, accountIcon;

    Platform(String name) {
        this.name = name;
        // Wechat and QQ get a fixed local account here. The real ShareSDK gets the account by
        // authorizing with the platform.
        if ("Wechat".equals(name)) setAccount("wx-openid-1", "微信用户", "");
        else if ("QQ".equals(name)) setAccount("qq-openid-1", "QQ用户", "");
    }

    public void setAccount(String userId, String userName, String userIcon) {
        accountId = userId;
        accountName = userName;
        accountIcon = userIcon;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is stored but never read. In ShareSDK, passing true makes authorization skip the
     * client app's SSO.
     */
    public void SSOSetting(boolean disable) {
        disableSSO = disable;
    }

    public void showUser(String account) {
        db.userId = accountId;
        db.userName = accountName;
        db.userIcon = accountIcon;
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", accountName);
        res.put("QQ".equals(name) ? "figureurl_qq_2" : "headimgurl", accountIcon);
        report(ACTION_USER_INFOR, res);
    }

    public void removeAccount() {
        db.userId = db.userName = db.userIcon = null;
    }

    /**
     * This ignores params and reports success with an empty map. The real ShareSDK sends the
     * content to the platform.
     */
    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<>());
    }

    private void report(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, action, res));
    }

    public static class ShareParams {
        private int shareType;
        private String title, text, imagePath, url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
