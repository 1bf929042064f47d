package com.bytedance.awemeopen;

/**
 * Where a feed item came from, as its extra carries it.
 */
public final class GroupSourceModel {
    public Integer groupSource;
}
