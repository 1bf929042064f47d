package com.bytedance.awemeopen;

import com.google.gson.stream.JsonToken;

/**
 * Case numbers of the JSON tokens that IntAsBooleanAdapter reads: boolean 1, null 2, number 3.
 */
public final class JsonTokenSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[JsonToken.values().length];

    static {
        $EnumSwitchMapping$0[JsonToken.BOOLEAN.ordinal()] = 1;
        $EnumSwitchMapping$0[JsonToken.NULL.ordinal()] = 2;
        $EnumSwitchMapping$0[JsonToken.NUMBER.ordinal()] = 3;
    }
}
