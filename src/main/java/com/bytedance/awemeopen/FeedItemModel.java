/*
 * A BaseModel that carries one Function1 value in its public model field.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.functions.Function1;

public final class FeedItemModel extends BaseModel {
    public Function1 model;
}
