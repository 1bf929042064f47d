package com.bytedance.awemeopen;

import unnamed.hwjsZI;

public final class ExtraInfoModel {

    @hwjsZI("show_type")
    private Integer showType = 0;

    /**
     * Initialized from showType, which is declared first, so both start at 0.
     */
    @hwjsZI("business_type")
    private Integer businessType = showType;

    @hwjsZI("anchor_info")
    private AnchorInfo anchorInfo;

    @hwjsZI("anchor_id")
    private String anchorId;

    @hwjsZI("shop_link")
    private SearchKeywordLink shopLink;

    @hwjsZI("wikipedia_info")
    private SearchKeyword wikipediaInfo;

}
