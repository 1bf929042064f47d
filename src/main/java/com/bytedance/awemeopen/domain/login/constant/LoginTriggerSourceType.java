package com.bytedance.awemeopen.domain.login.constant;

/**
 * How a Douyin login prompt is described in events: each value with the text it is uploaded as.
 */
public enum LoginTriggerSourceType {
    DIGG("digg"),
    FOLLOW("follow"),
    COLLECT("collect"),
    COMMENT("comment");

    private final String uploadValue;

    LoginTriggerSourceType(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public String getUploadValue() {
        return uploadValue;
    }
}
