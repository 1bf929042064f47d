/*
 * Holds the result of obtaining an access token and gives it value semantics. Two results are
 * equal, and hash alike, when all five string fields match, with null fields counting as equal to
 * each other. The constructor rejects a null accessToken or openId.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenResult {
    public String accessToken;
    public String openId;
    public String secUid;
    public String nickName;
    public String loginChannel;

    /**
     * checkNotNullParameter throws at once on a null accessToken or openId, so those two fields
     * start non-null; the other fields may be null.
     */
    public AccessTokenResult(String accessToken, String openId, String secUid, String nickName, String loginChannel) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(openId, "openId");
        this.accessToken = accessToken;
        this.openId = openId;
        this.secUid = null;
        this.nickName = null;
        this.loginChannel = loginChannel;
    }

    @Override
    public String toString() {
        return "AoAccessTokenResult(accessToken=" + accessToken +
                ", openId=" + openId +
                ", secUid=" + secUid +
                ", nickName=" + nickName +
                ", loginChannel=" + loginChannel + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof AccessTokenResult) {
            AccessTokenResult that = (AccessTokenResult) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals, so
            // null fields need no separate check here.
            return Intrinsics.areEqual(this.accessToken, that.accessToken) &&
                    Intrinsics.areEqual(this.openId, that.openId) &&
                    Intrinsics.areEqual(this.secUid, that.secUid) &&
                    Intrinsics.areEqual(this.nickName, that.nickName) &&
                    Intrinsics.areEqual(this.loginChannel, that.loginChannel);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, with null
        // counting as 0, so equal results give equal hashes; overflow just wraps around.
        int result = (accessToken != null ? accessToken.hashCode() : 0);
        result = result * 31 + (openId != null ? openId.hashCode() : 0);
        result = result * 31 + (secUid != null ? secUid.hashCode() : 0);
        result = result * 31 + (nickName != null ? nickName.hashCode() : 0);
        result = result * 31 + (loginChannel != null ? loginChannel.hashCode() : 0);
        return result;
    }
}
