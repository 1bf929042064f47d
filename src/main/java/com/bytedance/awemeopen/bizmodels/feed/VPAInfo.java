package com.bytedance.awemeopen.bizmodels.feed;

/**
 * A video's VPA flag and type.
 */
public final class VPAInfo {
    public final boolean isVpa;
    public final int type;

    public VPAInfo(boolean isVpa, int type) {
        this.isVpa = isVpa;
        this.type = type;
    }
}
