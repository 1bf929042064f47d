package com.bytedance.awemeopen;

import unnamed.vdvCl;

/**
 * Adds a public model field to BaseModel. It is null until it is assigned.
 */
public final class FeedItemModel extends BaseModel {
    public vdvCl model;
}
