/*
 * Connects the game script to the channel SDK in both directions. Script code calls the static
 * methods, and each one passes its arguments unchanged to the PlaySDKManager singleton. Results go
 * the other way through the instance methods. Each of these builds a call such as
 * PlatformManager.payState("...") and evaluates it on the GL thread of the activity from
 * Cocos2dxActivity.getContext(), so that activity must exist before any result is sent.
 */
package org.cocos2dx.javascript.platform;

import org.cocos2dx.javascript.sdk.PlaySDKManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PlatformManager {
    private static PlatformManager _instance = null;

    public static PlatformManager getInstance() {
        if (_instance == null) {
            _instance = new PlatformManager();
        }
        return _instance;
    }

    // 脚本通过反射调用的静态接口
    public static void login() {
        PlaySDKManager.getInstance().login();
    }

    public static void pay(int payMoney, String id, String name, String miaoshu, int bili, String order, String playerID, String playerName, String lv, String serverID, String serverName, String ext) {
        PlaySDKManager.getInstance().pay(payMoney, id, name, miaoshu, bili, order, playerID, playerName, lv, serverID, serverName, ext);
    }

    public static void playerInfo(int scType, String playerID, String playerName, String lv, String serverID, String serverName, String vipLv, String bpName, String creatorTime) {
        PlaySDKManager.getInstance().playerInfo(scType, playerID, playerName, lv, serverID, serverName, vipLv, bpName, creatorTime);
    }

    public static void exit() {
        PlaySDKManager.getInstance().exit();
    }

    public static void logout() {
        PlaySDKManager.getInstance().logout();
    }

    // SDK结果回传给脚本的PlatformManager对象
    public void loginFinish(String result) {
        callScript("loginFinish", quote(result));
    }

    public void payState(String result) {
        callScript("payState", quote(result));
    }

    /**
     * Differs from the static logout() by its int parameter; the code goes out as a bare number,
     * so 1 gives PlatformManager.logout(1).
     */
    public void logout(int code) {
        callScript("logout", String.valueOf(code));
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added in front of a
     * quote is not doubled again; u"1 becomes "u\"1". A null value throws NullPointerException.
     */
    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void callScript(String function, String argument) {
        // The cast below requires getContext() to return a Cocos2dxActivity.
        final String script = "PlatformManager." + function + "(" + argument + ")";
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
