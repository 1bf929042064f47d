// Stand-in for the Douyin live plugin's host API (com.bytedance.android.livehostapi), which no registry here serves:
// the token the host gives the plugin.
package com.bytedance.android.livehostapi.platform;

public class TokenInfo {
    private final String name;
    private final String openId;
    private final String accessToken;
    private final long expireAt;

    public TokenInfo(String name, String openId, String accessToken, long expireAt) {
        this.name = name;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expireAt = expireAt;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
