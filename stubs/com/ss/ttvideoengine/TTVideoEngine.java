// Stand-in for TTVideoEngine (com.ss.ttvideoengine), a native video engine that cannot be had here: the members the
// content SDK calls. It decodes nothing.
package com.ss.ttvideoengine;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TTVideoEngine {
    /** The text's MD5 as 32 lower-case hex digits, the engine's cache key. */
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
