/*
 * Immutable flag for whether following is enabled, with equality and hashing based on that single
 * value.
 */
package com.bytedance.awemeopen;

import unnamed.BooleanTail;
import unnamed.Strings;

public final class FollowConfig {
    public final boolean isEnableFollow;

    /**
     * Passes mask 1, so a config built with no arguments has following enabled.
     */
    public FollowConfig() {
        this(false, 1);
    }

    public String toString() {
        return BooleanTail.build(Strings.newBuilder("AosFollowConfig(isEnableFollow="), this.isEnableFollow, ")");
    }

    /**
     * When bit 0 of mask is set, the default true replaces the argument. For example, mask 1 gives
     * true whatever is passed, and mask 0 keeps isEnableFollow.
     */
    public FollowConfig(boolean isEnableFollow, int mask) {
        this((mask & 1) != 0 ? true : isEnableFollow);
    }

    public FollowConfig(boolean isEnableFollow) {
        this.isEnableFollow = isEnableFollow;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof FollowConfig) && this.isEnableFollow == ((FollowConfig) obj).isEnableFollow);
    }

    /**
     * Gives 1 when enabled and 0 otherwise, which matches equals.
     */
    public int hashCode() {
        boolean enabled = this.isEnableFollow;
        int hash = 1;
        if (!enabled) {
            hash = enabled ? 1 : 0;
        }
        return hash;
    }
}
