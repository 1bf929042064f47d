package com.bytedance.awemeopen;

import unnamed.hwjsZI;

/**
 * Moderation data mapped by the JSON names in the annotations. Only content, vote and warn have
 * getters.
 */
public final class ModerationInfo {
    @hwjsZI("post_content")
    private String postContent;

    @hwjsZI("notice")
    private boolean notice;

    @hwjsZI("risk_sink")
    private boolean riskSink;

    @hwjsZI("warn_level")
    private int warnLevel;

    @hwjsZI("vote")
    private boolean vote;

    @hwjsZI("content")
    private String content;

    @hwjsZI("type")
    private int type;

    @hwjsZI("url")
    private String url;

    @hwjsZI("warn")
    private boolean warn;

    public final String getContent() {
        return this.content;
    }

    public final boolean isVote() {
        return this.vote;
    }

    public final boolean isWarn() {
        return this.warn;
    }

}
