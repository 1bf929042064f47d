/*
 * Keeps an order-flow flag and a search entrance string taken from a larger set of arguments.
 */
package com.bytedance.awemeopen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsSnapshot {
    public Boolean orderFlow;
    public String searchEntrance;

    /**
     * Only the first two arguments are stored; the rest are accepted and dropped.
     */
    public SettingsSnapshot(Boolean orderFlow, String searchEntrance, Integer minClipDuration, Boolean childModeEnabled,
            Boolean chapterEnabled, Function0<Unit> onDialogDismiss, Boolean bias) {
        this.orderFlow = orderFlow;
        this.searchEntrance = searchEntrance;
    }

    public SettingsSnapshot(Boolean orderFlow, String searchEntrance, Integer minClipDuration, Boolean childModeEnabled,
            Boolean chapterEnabled, Function0 onDialogDismiss, Boolean bias, int i) {
        // Every argument, including the final int, is ignored, so both fields end up null.
        this(null, null, null, null, null, null, null);
    }
}
