/*
 * Checks that a preload item has a non-empty id. An empty id gives a result with true and an
 * explanatory message; any other id gives false with an empty message.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

/**
 * 校验数据有效性
 * 校验数据源id
 */
public final class PreloadIdValidator<T extends ItemModel<T>> implements ModelValidator {


    @Override
    public PreloadCheckResult validate(Object data) {
        // Input that is not an ItemModel throws ClassCastException. A null returned by id() would
        // throw NullPointerException at length().
        ItemModel itemModel = (ItemModel) data;
        Intrinsics.checkNotNullParameter(itemModel, "data");
        if(itemModel.id().length() == 0){
            return new PreloadCheckResult(true, "PreloadModel id is empty!");
        } else {
            return new PreloadCheckResult(false, "");
        }
    }

}
