/*
 * Moderation data read by Gson; each field is filled from the JSON key named in its SerializedName
 * annotation, and only content, vote and warn have getters.
 */
package com.bytedance.awemeopen;

import com.google.gson.annotations.SerializedName;

public final class ModerationInfo {
    @SerializedName("post_content")
    private String postContent;

    @SerializedName("notice")
    private boolean notice;

    @SerializedName("risk_sink")
    private boolean riskSink;

    /**
     * Stays 0 when the key is missing, like the boolean fields stay false.
     */
    @SerializedName("warn_level")
    private int warnLevel;

    @SerializedName("vote")
    private boolean vote;

    @SerializedName("content")
    private String content;

    @SerializedName("type")
    private int type;

    @SerializedName("url")
    private String url;

    @SerializedName("warn")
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
