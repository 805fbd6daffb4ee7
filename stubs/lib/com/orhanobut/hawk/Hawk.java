// Stand-in for Hawk 1.x (com.orhanobut.hawk, not served by any registry), written from the app's calls.
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Persistent key-value store. Hawk.init(context)...build() must run first (the app does it in
 * Application.onCreate); values come back from get as the type they were put in.
 */
public final class Hawk {
    private static volatile Storage storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void setStorage(Storage newStorage) {
        storage = newStorage;
    }

    public static <T> boolean put(String key, T value) {
        return storage().put(key, value);
    }

    /** The value stored under key, or null when there is none. */
    public static <T> T get(String key) {
        return storage().get(key);
    }

    public static boolean remove(String key) {
        return storage().remove(key);
    }

    public static boolean contains(String key) {
        return storage().contains(key);
    }

    private static Storage storage() {
        Storage current = storage;
        if (current == null) {
            throw new IllegalStateException("Hawk is not initialised: call Hawk.init(context)...build() first");
        }
        return current;
    }
}
