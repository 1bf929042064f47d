package com.bytedance.awemeopen;

/**
 * An item to preload: its id, and how many times fetching it has failed.
 */
public interface ItemModel<T> {
    String id();

    int getRetryTimes();
}
