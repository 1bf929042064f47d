/*
 * Describes a commerce 3D video: a background video model, a foreground animation, a gesture type,
 * web and open URLs, a cover image and compliance data, each read by Gson under its JSON name.
 * Only cid can be changed after construction. valid() reports whether the two media parts needed
 * for playback are both present. The mask-taking constructor fills chosen arguments with defaults,
 * and the no-argument constructor uses it to default every field.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.VideoInfo;
import com.bytedance.awemeopen.VideoModel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class Commerce3DVideo implements Serializable {
   @SerializedName("background_video")
   private final VideoModel backgroundVideo;
   /**
    * Has no SerializedName, so Gson uses the field name cid; it can be set after construction.
    */
   private String cid;
   @SerializedName("foreground_anim")
   private final VideoInfo foregroundAnim;
   @SerializedName("gesture_type")
   private final int gestureType;
   @SerializedName("web_url")
   private final String webUrl;
   @SerializedName("open_url")
   private final String openUrl;
   @SerializedName("cover_img")
   private final VideoInfo coverImg;
   @SerializedName("compliance_data")
   private final String complianceData;

   public final VideoModel getBackgroundVideo() {
      return this.backgroundVideo;
   }

   public final String getCid() {
      return this.cid;
   }

   public final String getComplianceData() {
      return this.complianceData;
   }

   public final VideoInfo getCoverImg() {
      return this.coverImg;
   }

   public final VideoInfo getForegroundAnim() {
      return this.foregroundAnim;
   }

   public final int getGestureType() {
      return this.gestureType;
   }

   public final String getOpenUrl() {
      return this.openUrl;
   }

   public final String getWebUrl() {
      return this.webUrl;
   }

   public final void setCid(String cid) {
      this.cid = cid;
   }

   /**
    * Only the background video and the foreground animation are checked; URLs, cover, cid and
    * compliance data may be null.
    */
   public final boolean valid() {
      return this.backgroundVideo != null && this.foregroundAnim != null;
   }

   public Commerce3DVideo(String cid, VideoModel backgroundVideo, VideoInfo foregroundAnim, int gestureType, String webUrl, String openUrl, VideoInfo coverImg, String complianceData) {
      this.cid = cid;
      this.backgroundVideo = backgroundVideo;
      this.foregroundAnim = foregroundAnim;
      this.gestureType = gestureType;
      this.webUrl = webUrl;
      this.openUrl = openUrl;
      this.coverImg = coverImg;
      this.complianceData = complianceData;
   }

   // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default
   public Commerce3DVideo(String cid, VideoModel backgroundVideo, VideoInfo foregroundAnim, int gestureType, String webUrl, String openUrl, VideoInfo coverImg, String complianceData, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: mask 8 keeps every argument but replaces gestureType with 1, and mask 3 nulls cid
      // and backgroundVideo.
      this((defaultsMask & 1) != 0 ? null : cid,
              (defaultsMask & 2) != 0 ? null : backgroundVideo,
              (defaultsMask & 4) != 0 ? null : foregroundAnim,
              (defaultsMask & 8) != 0 ? 1 : gestureType,
              (defaultsMask & 16) != 0 ? null : webUrl,
              (defaultsMask & 32) != 0 ? null : openUrl,
              (defaultsMask & 64) != 0 ? null : coverImg,
              (defaultsMask & 128) != 0 ? null : complianceData);
   }

   public Commerce3DVideo() {
      // Mask 255 sets all eight low bits, so the 0 passed for gestureType is replaced. The object
      // starts with gestureType 1 and every other field null.
      this(null, null, null, 0, null, null, null, null, 255, null);
   }
}
