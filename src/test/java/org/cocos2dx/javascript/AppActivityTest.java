/*
 * Runs AppActivity under Robolectric against the WXCommPlatform singleton and checks what each
 * PlatformManager entry point sends back. Every test starts with no account signed in, payment
 * refused and exit left to the game UI. Script output is read as the newest message logged under
 * the Cocos2dxJavascriptJavaBridge tag. SDK calls are checked through the fields the platform
 * records.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.List;

import com.wx.platform.WXCommPlatform;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXUser;

import org.cocos2dx.javascript.platform.PlatformManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * This singleton outlives each test, so start() must reset its state before building a new
     * activity.
     */
    private final WXCommPlatform sdk = WXCommPlatform.getInstance();
    private AppActivity activity;

    @Before
    public void start() {
        sdk.signIn(null);
        sdk.allowPayment(false);
        sdk.exitAnswer = WXCommPlatform.EXIT_GAME_UI;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static String script() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Reads only the newest entry and throws if no script has been evaluated yet.
        return logs.get(logs.size() - 1).msg;
    }

    private void exitWith(int answer) {
        // A new activity is built because an earlier exit may already have finished the old one;
        // the answer is set afterwards because start() resets it.
        start();
        sdk.exitAnswer = answer;
        PlatformManager.exit();
    }

    @Test
    public void startInitsSdkAndListensForItsAccountEvents() {
        assertEquals("初始化成功", ShadowLog.getLogsForTag("PlaySDKManager").get(0).msg);
        sdk.accountListener.onAccountLogout();
        assertEquals("PlatformManager.logout(1)", script());
        sdk.accountListener.onTimeOver();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginSendsAccountOrZerosEscaped() {
        PlatformManager.login();
        // With a user signed in, uid, sessionId and data are joined by # and then escaped: u"1,
        // s\1 and d1 give u\"1#s\\1#d1 inside quotes.
        assertEquals("PlatformManager.loginFinish(\"0#0#0\")", script());
        sdk.signIn(new WXUser("u\"1", "s\\1", "d1"));
        PlatformManager.login();
        assertEquals("PlatformManager.loginFinish(\"u\\\"1#s\\\\1#d1\")", script());
    }

    @Test
    public void payIsUnpaidUnlessAllowed() {
        PlatformManager.pay(600, "p1", "gem", "desc", 10, "o1", "r1", "hero", "5", "z1", "zone", "ext");
        // A refused payment is expected as 0#message#order. An allowed one is expected as
        // 1#1#order.
        assertEquals("PlatformManager.payState(\"0#unpaid#o1\")", script());
        WXPayInfo info = sdk.lastPayInfo;
        assertEquals(600, info.getPrice());
        assertEquals(1, info.getGoodsCount());
        sdk.allowPayment(true);
        PlatformManager.pay(600, "p1", "gem", "desc", 10, "o2", "r1", "hero", "5", "z1", "zone", "ext");
        assertEquals("PlatformManager.payState(\"1#1#o2\")", script());
    }

    @Test
    public void playerInfoSubmitsRoleData() {
        PlatformManager.playerInfo(2, "r1", "hero", "5", "z1", "zone", "3", "party", "100");
        SubmitData data = sdk.lastRoleData;
        assertEquals(2, data.getTypeId());
        assertEquals("r1", data.getRoleId());
        assertEquals("z1", data.getZoneId());
        // No argument supplies an online time, yet "0" is expected.
        assertEquals("0", data.getOnLineTime());
    }

    @Test
    public void exitAsksTheGameOrFollowsTheSdk() {
        PlatformManager.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the queued main-thread work before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        PlatformManager.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        exitWith(WXCommPlatform.EXIT_FAILURE);
        assertFalse(activity.isFinishing());
        exitWith(WXCommPlatform.EXIT_SUCCESS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutNeedsASignedInAccount() {
        PlatformManager.logout();
        assertEquals("PlatformManager.logout(0)", script());
        sdk.signIn(new WXUser("u1", "s1", "d1"));
        PlatformManager.logout();
        assertEquals("PlatformManager.logout(1)", script());
    }
}
