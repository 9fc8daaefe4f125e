/*
 * Stores Java-serialized values on internal storage, one file per key under an app_cache
 * directory, so they survive restarts. init must run once before getInstance returns anything.
 * put, get, remove and clear all map a key to its file through the same naming rule, and they
 * synchronize on the single instance.
 */
package com.lorrorex.libs.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 持久化的键值缓存: 每个键一个文件(Java序列化), 应用重启后仍在.
 */
public class AppInitializer {
    /**
     * Null until init is called; getInstance does not create it.
     */
    private static AppInitializer instance;
    private final File dir;

    private AppInitializer(Context context) {
        dir = new File(context.getFilesDir(), "app_cache");
        dir.mkdirs();
    }

    public static void init(Context context) {
        // Only the files directory is derived from the context; the instance keeps no reference to
        // the context afterwards.
        instance = new AppInitializer(context.getApplicationContext());
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    private File file(String key) {
        // The hex hash prefix keeps keys apart when they sanitize alike: "a.b" and "a-b" both
        // become "a_b", but their hash codes give different prefixes.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    public synchronized void put(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // A value that is not Serializable throws ClassCastException here, and the catch then
            // deletes the file, so a failed write leaves no entry rather than a partial one.
            out.writeObject((Serializable) value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // The cast is unchecked, so a wrong expected type fails with ClassCastException at the
            // caller's assignment, not here.
            return (T) in.readObject();
        } catch (Exception e) {
            // Unreadable or incompatible data reads as absent, just like a missing file.
            return null;
        }
    }

    public String getString(String key) {
        Object value = get(key);
        // Any stored type is accepted and turned into text through toString.
        return value == null ? null : value.toString();
    }

    public Object getObject(String key) {
        return get(key);
    }

    public Object getCache(String key) {
        return get(key);
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    public void removeObject(String key) {
        remove(key);
    }

    public synchronized void clear() {
        // listFiles is null when the directory is missing or unreadable, and then nothing is
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
