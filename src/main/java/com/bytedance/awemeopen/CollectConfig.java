/*
 * Holds a single collect switch, with value equality and a readable string form.
 */
package com.bytedance.awemeopen;

public final class CollectConfig {

    public boolean isEnableCollect;

    public CollectConfig() {
        this(false, 1);
    }

    /**
     * Bit 1 of defaultsMask forces true, so the no-arg constructor (mask 1) enables collecting,
     * while (false, 0) keeps it false.
     */
    public CollectConfig(boolean isEnableCollect, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? true : isEnableCollect);
    }

    public CollectConfig(boolean isEnableCollect) {
        this.isEnableCollect = isEnableCollect;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AosCollectConfig(isEnableCollect=");
        return sb.append(this.isEnableCollect).append(")").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CollectConfig) && this.isEnableCollect == ((CollectConfig) obj).isEnableCollect;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal configs both hash to 1 or both hash to 0.
        return isEnableCollect ? 1 : 0;
    }
}
