/*
 * Wraps the default MMKV store with put and get that pick the encoder or decoder by value type for
 * String, Int, Boolean and Long, plus delete by key.
 */
package com.jallenia.videoduoduo.util

import com.tencent.mmkv.MMKV

/**
 * mmkv工具类 谨慎添加mmkv的方法 工具类普适性要强,用此类方法前最好封装其用一层
 */
object MMKVUtil {
    /**
     * Created on first access, so MMKV must already be initialized by then.
     */
    val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    fun put(key: String, value: Any) {
        // A value of any other type matches no branch, so nothing is stored and no error is
        // raised.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
        }
    }

    /**
     * The default's runtime type picks the decoder: get("k", 0) reads an Int and get("k", 0L)
     * reads a Long. Any other default type returns null without reading.
     */
    operator fun get(key: String, defaultValue: Any): Any? {
        return when (defaultValue) {
            is String -> mmkv.decodeString(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            else -> null
        }
    }

    fun delete(key: String) {
        mmkv.remove(key)
    }
}
