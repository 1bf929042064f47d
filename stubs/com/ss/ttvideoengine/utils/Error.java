// Stand-in for TTVideoEngine's error (com.ss.ttvideoengine), which cannot be had here: a code and its description.
package com.ss.ttvideoengine.utils;

public class Error {
    public final int code;
    public final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
