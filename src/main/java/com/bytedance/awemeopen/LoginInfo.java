/*
 * Holds the credentials and identity of a logged-in user, with value equality. The access token,
 * openId, secUid and login source must be non-null at construction; nickName may be null. isValid
 * only checks that the three identifier strings are not empty.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.login.LoginSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Strings;

public final class LoginInfo {
    public final String accessToken;
    public final LoginSource loginSource;
    public final String nickName;
    public final String openId;
    public final String secUid;

    public LoginInfo(String accessToken, String openId, String secUid, String nickName, LoginSource loginSource) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(secUid, "secUid");
        Intrinsics.checkNotNullParameter(loginSource, "loginSource");
        this.accessToken = accessToken;
        this.openId = openId;
        this.secUid = secUid;
        this.nickName = nickName;
        this.loginSource = loginSource;
    }

    /**
     * Returns false as soon as accessToken, openId or secUid is empty; nickName and loginSource
     * are never checked. For example, openId "" gives false even when the token is set.
     */
    public final boolean isValid() {
        if (this.accessToken.length() == 0) {
            return false;
        }
        if (this.openId.length() == 0) {
            return false;
        }
        return !(this.secUid.length() == 0);
    }

    /**
     * Prints every field, the access token included, in declaration order.
     */
    public String toString() {
        StringBuilder builder = Strings.newBuilder("LoginInfo(accessToken=");
        builder.append(this.accessToken);
        builder.append(", openId=");
        builder.append(this.openId);
        builder.append(", secUid=");
        builder.append(this.secUid);
        builder.append(", nickName=");
        builder.append(this.nickName);
        builder.append(", loginSource=");
        builder.append(this.loginSource);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Compares all five fields. areEqual accepts a null nickName on either side.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginInfo)) {
            return false;
        }
        LoginInfo loginInfo = (LoginInfo) obj;
        return Intrinsics.areEqual(this.accessToken, loginInfo.accessToken) && Intrinsics.areEqual(this.openId, loginInfo.openId) && Intrinsics.areEqual(this.secUid, loginInfo.secUid) && Intrinsics.areEqual(this.nickName, loginInfo.nickName) && Intrinsics.areEqual(this.loginSource, loginInfo.loginSource);
    }

    /**
     * Combines the same five fields as equals, each multiplied by 31 in turn. Objects.hashCode
     * maps a null nickName to 0, so hashing stays consistent with equals.
     */
    public int hashCode() {
        int hashCode = Objects.hashCode(accessToken);
        hashCode = hashCode * 31 + Objects.hashCode(openId);
        hashCode = hashCode * 31 + Objects.hashCode(secUid);
        hashCode = hashCode * 31 + Objects.hashCode(nickName);
        return hashCode * 31 + Objects.hashCode(loginSource);
    }
}
