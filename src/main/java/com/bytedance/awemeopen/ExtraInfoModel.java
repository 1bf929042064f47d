/*
 * Data model mapped by Gson, with each field bound to the JSON key in its SerializedName
 * annotation.
 */
package com.bytedance.awemeopen;

import com.google.gson.annotations.SerializedName;

public final class ExtraInfoModel {

    @SerializedName("show_type")
    private Integer showType = 0;

    @SerializedName("business_type")
    private Integer businessType = showType;

    @SerializedName("anchor_info")
    private AnchorInfo anchorInfo;

    @SerializedName("anchor_id")
    private String anchorId;

    @SerializedName("shop_link")
    private SearchKeywordLink shopLink;

    @SerializedName("wikipedia_info")
    private SearchKeyword wikipediaInfo;

}
