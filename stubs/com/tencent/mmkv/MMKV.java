// Stand-in for MMKV (com.tencent:mmkv), whose AAR carries only Android native libraries: the members the app calls.
// A key-value store kept in memory and written through to one properties file under the root directory.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath(), MMKVLogLevel.LevelInfo);
    }

    /**
     * The log level is ignored in this stub, whereas MMKV itself applies it to its native logging.
     */
    public static synchronized String initialize(String root, MMKVLogLevel logLevel) {
        if (!root.equals(rootDir)) {
            rootDir = root;
            defaultInstance = null;
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        // Values are kept as text here, so a key that holds a non-number makes this throw
        // NumberFormatException, unlike MMKV, which decodes typed bytes.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) save();
        return this;
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        save();
        return true;
    }

    /**
     * Every write here rewrites the whole properties file and throws on an I/O failure, whereas
     * MMKV writes into a memory-mapped file.
     */
    private void save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
