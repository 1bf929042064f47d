package com.bytedance.awemeopen;

/**
 * A pipeline step's answer: intercepted stops the item at that step.
 */
public final class PreloadCheckResult {
    public final boolean intercepted;
    public final String reason;

    public PreloadCheckResult(boolean intercepted, String reason) {
        this.intercepted = intercepted;
        this.reason = reason;
    }
}
