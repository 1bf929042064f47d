/*
 * Preload check that reports true, with a discard message, once an item's retry count is greater
 * than 2.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadRetryStrategy<T extends ItemModel<T>> implements ModelValidator {
    @Override
    public PreloadCheckResult validate(Object obj) {
        ItemModel itemModel = (ItemModel) obj;
        Intrinsics.checkNotNullParameter(itemModel, "data");
        // Counts up to 2 give false with an empty message. For example, getRetryTimes() of 2 gives
        // false and 3 gives true.
        if (itemModel.getRetryTimes() <= 2) {
            return new PreloadCheckResult(false, "");
        }
        return new PreloadCheckResult(true, "PreloadModel alreadyTouchMaxFailedRetryTimes 2! been discard!");
    }
}
