// Stand-in for OkGo 2.x (com.lzy.okgo, not served by any registry), written from the app's calls.
package com.lzy.okgo.cache;

/** Cache modes. The stand-in has no response cache, so the only mode is the one the app uses. */
public enum CacheMode {
    NO_CACHE
}
