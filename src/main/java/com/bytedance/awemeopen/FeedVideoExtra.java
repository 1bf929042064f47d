/*
 * Gson model for extra video fields in a feed item, mapped from snake_case JSON keys through
 * @SerializedName. Most fields are private and have no accessors here. vpaInfo is public, and
 * parseOcrLocation turns the ocrLocation string, which itself holds JSON, into an OcrLocation.
 */
package com.bytedance.awemeopen;

import android.text.TextUtils;

import com.bytedance.awemeopen.bizmodels.feed.MvModel;
import com.bytedance.awemeopen.bizmodels.feed.OpenPlatformStruct;
import com.bytedance.awemeopen.bizmodels.feed.VPAInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public final class FeedVideoExtra {
    public static final Companion Companion = new Companion();
    @SerializedName("activity_feed_json")
    private String activityFeedJson;
    @SerializedName("diamond_game_id")
    private String diamondGameId;
    @SerializedName("green_screen")
    private int greenScreen;
    @SerializedName("hproject_info")
    private HProjectInfo hprojectInfo;
    @SerializedName("is_teen_video")
    private int isTeenVideo;
    @SerializedName("koi_fish")
    private int koiFish;
    @SerializedName("mv_id")
    private String mvId;
    @SerializedName("mv_info")
    private MvModel mvInfo;
    @SerializedName("mv_type")
    private int mvType;
    @SerializedName("music_begin_time")
    private String musicBeginTime;
    @SerializedName("ocr_location")
    private String ocrLocation;
    @SerializedName("original_gid_distance")
    private int originalGidDistance;
    /**
     * Gson builds this class through its implicit no-argument constructor, so "-1" stays when the
     * JSON omits the key. An explicit JSON null replaces it with null.
     */
    @SerializedName("original_group_id")
    private String originalGroupId = "-1";
    @SerializedName("status_template_id")
    private String statusTemplateId;
    @SerializedName("vimo_info")
    private OpenPlatformStruct vimoInfo;
    @SerializedName("vpa_info")
    public VPAInfo vpaInfo = new VPAInfo(false, 0);
    @SerializedName("video_tag")
    private int videoTag;
    @SerializedName("welfare_activity_id")
    private String welfareActivityId;

    /**
     * Empty holder with no members, exposed through the static Companion field.
     */
    public static final class Companion {
    }

    /**
     * Returns null when ocrLocation is null or empty, or when Gson throws while parsing. In the
     * parse-failure case the stack trace is printed and nothing is rethrown.
     */
    public final OcrLocation parseOcrLocation() {
        OcrLocation location = null;
        if (!TextUtils.isEmpty(this.ocrLocation)) {
            try {
                location = (OcrLocation) new Gson().fromJson(this.ocrLocation, OcrLocation.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return location;
    }

    /**
     * Nested Gson model. icon_url is read into a VideoInfo object, not a plain string.
     */
    public static final class HProjectInfo {
        @SerializedName("icon_url")
        private VideoInfo iconModel;
        @SerializedName("title")
        private String title;
        @SerializedName("schema_url")
        private String schemaUrl;
    }
}
