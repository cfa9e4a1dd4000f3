/*
 * Stand-in for the channel SDK's platform (a sign-in and billing service that is not here).
 * No account is signed in and payment is refused, unless a test's own call says otherwise.
 */
package com.wx.platform;

import android.app.Activity;

import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

public class WXCommPlatform {
    public static final int EXIT_GAME_UI = 0, EXIT_SUCCESS = 1, EXIT_FAILURE = 2;

    private static final WXCommPlatform instance = new WXCommPlatform();

    public WXAccountListener accountListener;
    public WXPayInfo lastPayInfo;
    public SubmitData lastRoleData;
    public int exitAnswer = EXIT_GAME_UI;
    private WXUser user;
    private boolean payAllowed;

    public static WXCommPlatform getInstance() {
        return instance;
    }

    public void signIn(WXUser user) {
        this.user = user;
    }

    public void allowPayment(boolean allowed) {
        payAllowed = allowed;
    }

    public void onCreate(Activity activity, WXInitListener listener) {
        listener.onInitSuccess();
    }

    public void addAccountListener(WXAccountListener listener) {
        accountListener = listener;
    }

    public void login(Activity activity, WXLoginListener listener) {
        if (user != null) {
            listener.onLoginSuccess(user);
        } else {
            listener.onLoginFailure("no account signed in");
        }
    }

    public void pay(Activity activity, WXPayInfo info, WXPayListener listener) {
        lastPayInfo = info;
        if (payAllowed) {
            listener.onPaySuccess(info.getOrderId());
        } else {
            listener.onPayFailure("unpaid", info.getOrderId());
        }
    }

    public void submitRoleData(Activity activity, SubmitData data) {
        lastRoleData = data;
    }

    public void exit(Activity activity, WXExitListener listener) {
        if (exitAnswer == EXIT_SUCCESS) {
            listener.onExitSuccess();
        } else if (exitAnswer == EXIT_FAILURE) {
            listener.onExitFailure("exit failed");
        } else {
            listener.onGameExit();
        }
    }

    public void logout(Activity activity, WXLogoutListener listener) {
        if (user != null) {
            user = null;
            listener.onLogoutSuccess();
        } else {
            listener.onLogoutFailure("no account signed in");
        }
    }
}
