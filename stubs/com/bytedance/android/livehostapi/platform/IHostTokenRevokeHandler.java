// Stand-in for the Douyin live plugin's host API (com.bytedance.android.livehostapi), which no registry here serves.
package com.bytedance.android.livehostapi.platform;

public interface IHostTokenRevokeHandler {
    void revokeToken(TokenInfo badToken);
}
