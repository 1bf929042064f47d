// Stand-in for the Douyin live plugin's host API (com.bytedance.android.livehostapi), which no registry here serves:
// how the plugin asks the host for its Douyin token.
package com.bytedance.android.livehostapi.platform;

import android.app.Activity;

import java.util.Map;

public interface IHostTokenInjectionAuth {
    boolean isLogin();

    TokenInfo getTokenInfo();

    /** The plugin's token was refused: the host gets a new one and reports it to the callback. */
    void onTokenInvalid(TokenInfo badToken, TokenRefreshCallback callback, Activity activity, Map<String, String> context);
}
