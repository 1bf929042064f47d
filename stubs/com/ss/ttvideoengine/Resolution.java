// Stand-in for TTVideoEngine's resolutions (com.ss.ttvideoengine), which cannot be had here.
package com.ss.ttvideoengine;

public enum Resolution { Standard, High, SuperHigh }
