// Stand-in for MMKV (com.tencent:mmkv), whose AAR carries only Android native libraries: the members the app calls.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
