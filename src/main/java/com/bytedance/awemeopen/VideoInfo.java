/*
 * Video file data read by Gson: dimensions, byte size, URI, URL key, hashes, access key and URL
 * lists. equals compares only uri, urlKey and urlList. hashCode uses urlKey, or uri when urlKey is
 * null or empty, plus urlList.
 */
package com.bytedance.awemeopen;

import android.text.TextUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public class VideoInfo {
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;
    @SerializedName("data_size")
    private long dataSize;
    /**
     * Starts as an empty string, as fileHash does, so it stays empty when the JSON omits the key.
     */
    @SerializedName("uri")
    private String uri = "";
    @SerializedName("url_key")
    private String urlKey;
    @SerializedName("url_list")
    private List<String> urlList;
    @SerializedName("file_cs")
    private String fileCs;
    @SerializedName("file_hash")
    private String fileHash = "";
    @SerializedName("player_access_key")
    private String playerAccessKey;
    @SerializedName("bgimg_url")
    private String bgimgUrl;
    @SerializedName("download_url_list")
    private List<String> downloadUrlList;

    public final int getWidth() {
        return this.width;
    }

    public final long getDataSize() {
        return this.dataSize;
    }

    public String getUri() {
        return this.uri;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }

    public final List<String> getUrlList() {
        return this.urlList;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getFileHash() {
        return this.fileHash;
    }

    public final String getPlayerAccessKey() {
        return this.playerAccessKey;
    }

    /**
     * Each comparison handles null: two null fields count as equal, while a null and a non-null
     * field do not.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoInfo)) {
            return false;
        } else {
            String uri = this.uri;
            if (uri != null) {
                if (!Intrinsics.areEqual(uri, ((VideoInfo) other).uri)) {
                    return false;
                }
            } else if (((VideoInfo) other).uri != null) {
                return false;
            }

            String urlKey = this.urlKey;
            if (urlKey != null) {
                if (!Intrinsics.areEqual(urlKey, ((VideoInfo) other).urlKey)) {
                    return false;
                }
            } else if (((VideoInfo) other).urlKey != null) {
                return false;
            }

            List<String> urlList = this.urlList;
            List<String> otherUrlList = ((VideoInfo) other).urlList;
            if (urlList != null) {
                return Intrinsics.areEqual(urlList, otherUrlList);
            } else {
                return otherUrlList == null;
            }
        }
    }

    @Override
    public int hashCode() {
        String key;
        // Falling back to uri stays consistent with equals, because equal objects share both
        // urlKey and uri; an empty urlKey with uri "a" hashes as "a".hashCode() * 31 plus the
        // list's hash.
        if (TextUtils.isEmpty(this.urlKey)) {
            key = this.uri;
        } else {
            key = this.urlKey;
        }

        int result = (key != null ? key.hashCode() : 0) * 31;
        List<String> urlList = this.urlList;
        return result + (urlList != null ? urlList.hashCode() : 0);
    }
}
