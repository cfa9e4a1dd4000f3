// Stand-in for the channel SDK's callback of the same name.
package com.wx.platform.callback;

import com.wx.platform.model.WXUser;

public interface WXLoginListener {
    void onLoginSuccess(WXUser user);

    void onLoginFailure(String resultMsg);
}
