// Stand-in for Hawk 1.x (com.orhanobut.hawk, not served by any registry), written from the app's calls.
package com.orhanobut.hawk;

/** Where Hawk keeps its values. */
public interface Storage {
    /** Stores value under key, replacing any earlier value; a null value removes the key. */
    <T> boolean put(String key, T value);

    /** The value stored under key, as the type it was put in, or null when absent. */
    <T> T get(String key);

    boolean remove(String key);

    boolean contains(String key);
}
