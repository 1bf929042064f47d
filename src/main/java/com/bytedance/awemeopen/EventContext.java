/*
 * Builds and sends analytics events whose params layer three sources: the event's own keys sit
 * over a per-call provider's, and the provider's sit over the common params held here. Each method
 * fills an EventReport builder, and withParams then attaches the provider and commonParams. Every
 * provider is read at send time, so providers added later still reach events sent afterwards. The
 * two product reports share one builder of product keys.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import org.json.JSONObject;

/**
 * Sends the reporter's events: each carries the params of the providers added here, as the
 * reporter's common params.
 */
public final class EventContext {
    /**
     * Starts with no fixed params, so the common params are only what the added providers give.
     */
    public final CommonParams commonParams = new CommonParams(new JSONObject());

    public void addParamsProvider(ParamsProvider provider) {
        commonParams.add(provider);
    }

    /**
     * Null ids are left out of the event because put skips null values, and a key the provider
     * also gives keeps this call's value.
     */
    public void sendEvent(String name, String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider provider) {
        EventReport.builder(name).put("enter_from", enterFrom).put("enter_method", enterMethod).put("author_id", authorId)
                .put("group_id", groupId).put("to_user_id", toUserId).withParams(provider, null, commonParams).send();
    }

    /**
     * Adds click_area to the shared product keys; the show report sends the same keys without it.
     */
    public void reportProductClick(String name, String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, String sourcePage, String clickArea, String pageName, String newSourceType, boolean isFirst, ParamsProvider provider) {
        product(name, eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, enterFrom, ecomEntranceForm, pageName, newSourceType, sourcePage, isFirst)
                .put("click_area", clickArea).withParams(provider, null, commonParams).send();
    }

    public void reportProductShow(String name, String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, String pageName, String newSourceType, String sourcePage, boolean isFirst, ParamsProvider provider) {
        product(name, eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, enterFrom, ecomEntranceForm, pageName, newSourceType, sourcePage, isFirst)
                .withParams(provider, null, commonParams).send();
    }

    /**
     * is_first goes out as 1 or 0, so true gives is_first=1; the returned builder is not yet sent.
     */
    private static EventReport.Builder product(String name, String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, String pageName, String newSourceType, String sourcePage, boolean isFirst) {
        return EventReport.builder(name).put("EVENT_ORIGIN_FEATURE", eventOriginFeature).put("request_id", requestId)
                .put("author_id", authorId).put("group_id", groupId).put("product_type", productType).put("product_id", productId)
                .put("log_extra", logExtra).put("cid", cid).put("commodity_id", commodityId).put("product_index", productIndex)
                .put("ecom_group_type", ecomGroupType).put("enter_from", enterFrom).put("ecom_entrance_form", ecomEntranceForm)
                .put("page_name", pageName).put("new_source_type", newSourceType).put("source_page", sourcePage)
                .put("is_first", isFirst ? 1 : 0);
    }
}
