// Stand-in for com.tencent:mmkv (its AAR holds only native code, which cannot load on this host).
// A small replacement written from the app's calls: each store is a typed key-value file under
// <filesDir>/mmkv, re-read whenever another instance (another process, a restart) has changed it.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;

    private final File file;
    private final File lockFile;
    private final Map<String, String> values = new HashMap<>();
    private long loadedModified = -1;
    private long loadedLength = -1;

    private MMKV(String id) {
        file = new File(rootDir, id);
        lockFile = new File(rootDir, id + ".lock");
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID("mmkv.default", mode);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "l" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "f" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "d" + value);
    }

    public boolean encode(String key, String value) {
        return value == null ? removeValueForKey(key) : put(key, "s" + value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v.substring(1));
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : (int) Double.parseDouble(v.substring(1));
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key);
        if (v == null) {
            return defaultValue;
        }
        return v.charAt(0) == 'f' || v.charAt(0) == 'd'
                ? (long) Double.parseDouble(v.substring(1)) : Long.parseLong(v.substring(1));
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Float.parseFloat(v.substring(1));
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Double.parseDouble(v.substring(1));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null || v.charAt(0) != 's' ? defaultValue : v.substring(1);
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    public boolean removeValueForKey(String key) {
        return put(key, null);
    }

    public String[] allKeys() {
        synchronized (this) {
            reloadIfChanged();
            return values.keySet().toArray(new String[0]);
        }
    }

    public void clearAll() {
        synchronized (this) {
            try (FileChannel channel = new FileOutputStream(lockFile, true).getChannel();
                 FileLock ignored = channel.lock()) {
                values.clear();
                save();
            } catch (IOException e) {
                throw new IllegalStateException("MMKV write failed: " + file, e);
            }
        }
    }

    private String get(String key) {
        synchronized (this) {
            reloadIfChanged();
            return values.get(key);
        }
    }

    /** Read-modify-write under a file lock, so writes of two processes do not drop each other's keys. */
    private boolean put(String key, String typedValue) {
        synchronized (this) {
            try (FileChannel channel = new FileOutputStream(lockFile, true).getChannel();
                 FileLock ignored = channel.lock()) {
                loadedModified = -1;
                reloadIfChanged();
                if (typedValue == null) {
                    values.remove(key);
                } else {
                    values.put(key, typedValue);
                }
                save();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    private void reloadIfChanged() {
        if (file.lastModified() == loadedModified && file.length() == loadedLength) {
            return;
        }
        values.clear();
        if (file.isFile()) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV read failed: " + file, e);
            }
            for (String name : p.stringPropertyNames()) {
                values.put(name, p.getProperty(name));
            }
        }
        loadedModified = file.lastModified();
        loadedLength = file.length();
    }

    private void save() throws IOException {
        Properties p = new Properties();
        p.putAll(values);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            p.store(out, null);
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("rename failed: " + tmp);
        }
        loadedModified = file.lastModified();
        loadedLength = file.length();
    }
}
