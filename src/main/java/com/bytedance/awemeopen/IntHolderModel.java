package com.bytedance.awemeopen;

import unnamed.jRIc;

/**
 * An element model whose integer value sits in a jRIc holder, not a plain field.
 */
public final class IntHolderModel extends ElementModel {
    public jRIc<Integer> valueHolder;
}
