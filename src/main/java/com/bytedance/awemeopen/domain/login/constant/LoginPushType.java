package com.bytedance.awemeopen.domain.login.constant;

/**
 * How a Douyin login prompt is described in events: each value with the text it is uploaded as.
 */
public enum LoginPushType {
    DIALOG("dialog"),
    PANEL("panel");

    private final String uploadValue;

    LoginPushType(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public String getUploadValue() {
        return uploadValue;
    }
}
