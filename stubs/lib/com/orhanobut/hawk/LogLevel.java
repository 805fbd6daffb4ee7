// Stand-in for Hawk 1.x (com.orhanobut.hawk, not served by any registry), written from the app's calls.
package com.orhanobut.hawk;

/** Log levels accepted by HawkBuilder; the stand-in does no logging, so the level is ignored. */
public enum LogLevel {
    NONE, FULL
}
