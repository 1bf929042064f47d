/*
 * Gson model pairing a search keyword with its url, read from the "keyword" and "url" JSON keys.
 * Neither field has an accessor in this class.
 */
package com.bytedance.awemeopen;

import com.google.gson.annotations.SerializedName;

public final class SearchKeywordLink {
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("url")
    private String url;
}
