/*
 * Holds an item's name, icon, activity info, user count, description, extra text, id and collected
 * flag. Gson maps each from the JSON key on its field. Getters and setters are plain, with no
 * checks or derived values.
 */
package com.bytedance.awemeopen.bizmodels.feed;

import com.bytedance.awemeopen.VideoInfo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class MvModel implements Serializable {
   @SerializedName("name")
   private String name;
   @SerializedName("icon_url")
   private VideoInfo iconUrl;
   @SerializedName("activity_info")
   private WelfareActivity welfareActivity;
   /**
    * A boxed Long, so a missing user_count stays null rather than becoming 0.
    */
   @SerializedName("user_count")
   private Long userCount;
   @SerializedName("desc")
   private String desc;
   @SerializedName("extra")
   private String extra;
   @SerializedName("id")
   private String mvId;
   /**
    * Primitive, so when is_collected is absent it stays false.
    */
   @SerializedName("is_collected")
   private boolean isCollected;

   public final String getDesc() {
      return this.desc;
   }

   public final String getExtra() {
      return this.extra;
   }

   public final VideoInfo getIconUrl() {
      return this.iconUrl;
   }

   public final String getMvId() {
      return this.mvId;
   }

   public final String getName() {
      return this.name;
   }

   public final Long getUserCount() {
      return this.userCount;
   }

   public final WelfareActivity getWelfareActivity() {
      return this.welfareActivity;
   }

   /**
    * Gson maps by the field's annotation, not by method names, so the isCollected and setCollected
    * names do not change the JSON key.
    */
   public final boolean isCollected() {
      return this.isCollected;
   }

   public final void setCollected(boolean isCollected) {
      this.isCollected = isCollected;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final void setExtra(String extra) {
      this.extra = extra;
   }

   public final void setIconUrl(VideoInfo iconUrl) {
      this.iconUrl = iconUrl;
   }

   public final void setMvId(String mvId) {
      this.mvId = mvId;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setUserCount(Long userCount) {
      this.userCount = userCount;
   }

   public final void setWelfareActivity(WelfareActivity welfareActivity) {
      this.welfareActivity = welfareActivity;
   }
}
