/*
 * Checks MMKVUtil's typed storage under Robolectric. String, Int, Boolean and Long values come
 * back from get as stored and fall back to the default after delete. A Double is neither written
 * by put nor returned by get.
 */
package com.jallenia.videoduoduo.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {
    @Test
    fun putGetAndDeleteKeepAndDropEachType() {
        MMKVUtil.put("test_string", "text")
        MMKVUtil.put("test_int", 7)
        MMKVUtil.put("test_bool", true)
        MMKVUtil.put("test_long", 9L)
        assertEquals("text", MMKVUtil.get("test_string", ""))
        assertEquals(7, MMKVUtil.get("test_int", 0))
        assertEquals(true, MMKVUtil.get("test_bool", false))
        assertEquals(9L, MMKVUtil.get("test_long", 0L))

        listOf("test_string", "test_int", "test_bool", "test_long").forEach { MMKVUtil.delete(it) }
        assertEquals("", MMKVUtil.get("test_string", ""))
        assertEquals(0, MMKVUtil.get("test_int", 0))
        assertEquals(false, MMKVUtil.get("test_bool", false))
        assertEquals(0L, MMKVUtil.get("test_long", 0L))
    }

    @Test
    fun otherTypesAreNeitherStoredNorRead() {
        MMKVUtil.put("test_double", 1.5)
        // get with a Double default answers null, and a String read of the same key gives the
        // empty default, so put stored nothing under that key.
        assertNull(MMKVUtil.get("test_double", 1.5))
        assertEquals("", MMKVUtil.get("test_double", ""))
    }
}
