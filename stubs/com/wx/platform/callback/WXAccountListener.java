// Stand-in for the channel SDK's callback of the same name.
package com.wx.platform.callback;

public interface WXAccountListener {
    void onAccountLogout();

    void onTimeOver();
}
