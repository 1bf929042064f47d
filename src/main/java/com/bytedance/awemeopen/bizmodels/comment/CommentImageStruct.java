/*
 * Holds the original and cropped image references of a comment picture, which Gson maps from
 * origin_url and crop_url, plus an upload progress kept only in memory.
 */
package com.bytedance.awemeopen.bizmodels.comment;

import com.bytedance.awemeopen.VideoInfo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class CommentImageStruct implements Serializable {
   @SerializedName("origin_url")
   private VideoInfo originUrl;
   @SerializedName("crop_url")
   private VideoInfo cropUrl;
   /**
    * Transient, so neither Java serialization nor Gson carries it. A normally constructed instance
    * starts at 100.
    */
   private transient int uploadProgress = 100;

   public final VideoInfo getCropUrl() {
      return this.cropUrl;
   }

   public final VideoInfo getOriginUrl() {
      return this.originUrl;
   }

   public final int getUploadProgress() {
      return this.uploadProgress;
   }

   public final void setCropUrl(VideoInfo cropUrl) {
      this.cropUrl = cropUrl;
   }

   public final void setOriginUrl(VideoInfo originUrl) {
      this.originUrl = originUrl;
   }

   public final void setUploadProgress(int uploadProgress) {
      this.uploadProgress = uploadProgress;
   }
}
