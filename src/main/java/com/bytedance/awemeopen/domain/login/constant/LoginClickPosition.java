package com.bytedance.awemeopen.domain.login.constant;

/**
 * How a Douyin login prompt is described in events: each value with the text it is uploaded as.
 */
public enum LoginClickPosition {
    CONFIRM("confirm"),
    CANCEL("cancel");

    private final String uploadValue;

    LoginClickPosition(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public String getUploadValue() {
        return uploadValue;
    }
}
