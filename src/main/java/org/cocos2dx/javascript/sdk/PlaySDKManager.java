/*
 * Bridges the game's activity to the WXCommPlatform SDK through one shared instance. initSDK
 * stores the activity and registers the init and account callbacks; after that, login, pay, logout
 * and exit each post an SDK call to the UI thread. SDK results come back through listeners and are
 * turned into '#'-separated strings for PlatformManager (loginFinish, payState), or into an int
 * for PlatformManager.logout. The stored activity is the only shared state, and every public
 * method dereferences it, so initSDK must run first. The game closes by finishing that activity,
 * whether from the SDK exit flow, the time-out callback or the fallback dialog.
 */
package org.cocos2dx.javascript.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.wx.common.tools.LogTools;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.platform.PlatformManager;

public class PlaySDKManager {
    private String TAG = "PlaySDKManager";

    /**
     * Set only by initSDK and null until then; each other method uses it both as the SDK context
     * and to reach the UI thread.
     */
    private AppActivity mActivity;


    private static PlaySDKManager _instance = null;

    /**
     * Creates the instance on the first call, without synchronization, and returns that same
     * object on every later call.
     */
    public static PlaySDKManager getInstance() {
        if (_instance == null) {
            _instance = new PlaySDKManager();
        }
        return _instance;
    }

    /**
     * Stores the activity before posting the setup, so the Runnable and later calls read the same
     * field. The init result is only logged, so a failed init does not stop later calls from going
     * to the SDK.
     */
    public void initSDK(AppActivity activity) {
        this.mActivity = activity;
        // SDK接口在UI线程调用
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 初始化SDK
                WXCommPlatform.getInstance().onCreate(mActivity, new WXInitListener() {
                    @Override
                    public void onInitSuccess() {
                        Log.e(TAG, "初始化成功");

                    }

                    @Override
                    public void onInitFailure(String resultMsg) {
                        Log.e(TAG, "初始化失败:" + resultMsg);

                    }

                });

                // 添加账号回调监听
                WXCommPlatform.getInstance().addAccountListener(new WXAccountListener() {
                    // A logout started inside the SDK reports code 1, the same code a successful
                    // logout() reports, so the game handles both the same way.
                    @Override
                    public void onAccountLogout() {
                        Log.e(TAG, "渠道SDK内触发的注销回调");
                        PlatformManager.getInstance().logout(1);
                    }

                    @Override
                    public void onTimeOver() {
                        Log.e(TAG, "帐号进入防沉迷状态,游戏方务必关闭游戏,强制下线");
                        // Closes the activity at once, with no confirmation dialog.
                        mActivity.finish();
                    }
                });


            }
        });

    }


    //登录接口
    public void login() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WXCommPlatform.getInstance().login(mActivity, new WXLoginListener() {
                    // 登陆成功回调
                    @Override
                    public void onLoginSuccess(WXUser user) {
                        Log.e("TAG", "登录成功:@uid:" + user.getUid());

                        // Success is reported as uid#sessionId#data; for example, uid 123, session
                        // abc and data xyz give "123#abc#xyz".
                        PlatformManager.getInstance().loginFinish(user.getUid() + "#" + user.getSessionId() + "#" + user.getData());
                    }

                    // 登陆失败回调
                    @Override
                    public void onLoginFailure(String resultMsg) {
                        Log.e("TAG", "登录失败:" + resultMsg);
                        // Failure sends the fixed "0#0#0", which keeps the same three-field shape
                        // as a success result.
                        PlatformManager.getInstance().loginFinish("0#0#0");
                    }
                });
            }
        });
    }

    //支付接口
    public void pay(int payMoney, String id, String name, String miaoshu, int bili, String order,String playerID,String playerName,  String lv, String serverID,  String serverName,  String ext){
        // Built on the caller's thread and declared final so the UI-thread Runnable can capture
        // it. payMoney is passed as the price and bili as the ratio, both unchanged.
        final WXPayInfo pInfo = new WXPayInfo();
        pInfo.setProductId(id);
        pInfo.setProductName(name);
        pInfo.setProductDesc(miaoshu);
        pInfo.setRatio(bili);
        pInfo.setOrderId(order);
        pInfo.setRoleId(playerID);
        pInfo.setRoleName(playerName);
        pInfo.setRoleLevel(lv);
        pInfo.setServerId(serverID);
        pInfo.setServerName(serverName);
        // Every order is sent as a single item, whatever the product.
        pInfo.setGoodsCount(1);
        pInfo.setExtraInfo(ext);
        pInfo.setPrice(payMoney);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogTools.e(TAG, "pay");
                WXCommPlatform.getInstance().pay(mActivity, pInfo, new WXPayListener() {
                    @Override
                    public void onPaySuccess(String orderId) {
                        Log.e(TAG, "支付成功:@orderId:" + orderId);
                        // The success string is "1#1#" plus the order id; for example, order A9
                        // gives "1#1#A9".
                        PlatformManager.getInstance().payState("1#1" + "#" + orderId);
                    }

                    @Override
                    public void onPayFailure(String resultMsg, String orderId) {

                        Log.e(TAG, "支付失败:" + resultMsg + ";@orderId:" + orderId);

                        // Failure puts the SDK message in the middle field; for example, message
                        // "cancel" with order A9 gives "0#cancel#A9". The first field, 0 or 1,
                        // tells the two cases apart.
                        PlatformManager.getInstance().payState("0#" + resultMsg + "#" + orderId);
                    }
                });


            }
        });


    }

    /**
     * Sends role data directly from the calling thread, unlike the other SDK calls, and returns no
     * result to the game. scType is forwarded as the submission type id.
     */
    public void playerInfo(int scType, String playerID,String playerName,String lv,String serverID, String serverName,String vipLv,String bpName, String creatorTime){
        SubmitData data=new SubmitData();
        data.setTypeId(scType);
        data.setRoleId(playerID);
        data.setRoleName(playerName);
        data.setRoleLevel(lv);
        data.setZoneId(serverID);
        data.setZoneName(serverName);
        data.setVip(vipLv);
        data.setPartyName(bpName);
        data.setCreateRoleTime(creatorTime);
        // Online time is always submitted as "0".
        data.setOnLineTime("0");
        WXCommPlatform.getInstance().submitRoleData(mActivity,data);
        Log.e(TAG, "playerInfoFinish");
    }


    public void exit(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Handles three outcomes: the SDK has finished its own exit UI, the game must show
                // its own exit UI, or the exit failed.
                WXCommPlatform.getInstance().exit(mActivity, new WXExitListener() {
                    @Override
                    public void onExitSuccess() {
                        Log.e(TAG, "SDK回调这里,说明SDK有退出UI,并且退出完成,游戏收到此监听,做关闭游戏处理");
                        mActivity.finish();

                    }

                    @Override
                    public void onGameExit() {
                        Log.e(TAG, "SDK回调这里,说明SDK没有退出UI,需要显示游戏退出UI,做关闭游戏的处理");
                        showCPExitView();
                    }

                    @Override
                    public void onExitFailure(String resultMsg) {
                        // On failure nothing is closed and the game keeps running.
                        Log.e(TAG, "退出失败:" + resultMsg);

                    }
                });
            }
        });
    }

    /**
     * Fallback confirmation dialog, called only from onGameExit, when the SDK shows no exit UI of
     * its own.
     */
    private void showCPExitView(){
        AlertDialog.Builder mdialog = new AlertDialog.Builder(mActivity);
        // The leading spaces pad the title and message toward the centre of the dialog.
        mdialog.setTitle("                      "+"系统提示");
        mdialog.setMessage("                    是否退出游戏？");
        mdialog.setPositiveButton("退出游戏",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e(TAG, "游戏退出");
                // Confirming closes the activity; the negative button only logs and leaves the
                // game running.
                mActivity.finish();
            }
        });
        mdialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e(TAG, "退出取消");
            }
        });
        mdialog.create().show();
    }


    //注销接口
    public void logout(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WXCommPlatform.getInstance().logout(mActivity, new WXLogoutListener() {
                    @Override
                    public void onLogoutSuccess() {
                        // Success reports 1 to PlatformManager.logout, the same code used by the
                        // SDK-triggered logout callback.
                        Log.e(TAG, "注销成功,注销游戏,调用登录接口,执行登录逻辑");
                        // 注销成功回调
                        PlatformManager.getInstance().logout(1);

                    }

                    @Override
                    public void onLogoutFailure(String resultMsg) {
                        // Failure reports 0 to PlatformManager.logout instead of 1.
                        Log.e(TAG, "注销失败:" + resultMsg);
                        // 注销失败回调
                        PlatformManager.getInstance().logout(0);

                    }
                });
            }
        });


    }
}
