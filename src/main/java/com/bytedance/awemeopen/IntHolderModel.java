/*
 * Element model that carries an integer obtained by invoking a function.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.functions.Function0;

public final class IntHolderModel extends ElementModel {
    public Function0<Integer> valueHolder;
}
