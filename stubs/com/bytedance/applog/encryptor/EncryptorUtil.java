// Stand-in for AppLog's encryptor (com.bytedance.applog), a native library that cannot be had here: the members the app calls.
// It leaves the data as it is; nothing in the app sends what it returns.
package com.bytedance.applog.encryptor;

public class EncryptorUtil {
    public static byte[] encrypt(byte[] data, int length) {
        return java.util.Arrays.copyOf(data, length);
    }
}
