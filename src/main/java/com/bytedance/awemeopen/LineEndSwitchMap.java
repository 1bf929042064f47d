package com.bytedance.awemeopen;

import com.google.gson.stream.JsonToken;

/**
 * Case numbers of the JSON tokens that ReplaceLineEndAdapter reads: null 1, string 2.
 */
public final class LineEndSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[JsonToken.values().length];

    static {
        $EnumSwitchMapping$0[JsonToken.NULL.ordinal()] = 1;
        $EnumSwitchMapping$0[JsonToken.STRING.ordinal()] = 2;
    }
}
