// Stand-in for Hawk 1.x (com.orhanobut.hawk, not served by any registry), written from the app's calls.
package com.orhanobut.hawk;

import android.content.Context;

/** Configures Hawk; build() makes the configuration current. */
public class HawkBuilder {

    /** Accepted for compatibility; the stand-in stores values unencrypted, whatever is chosen. */
    public enum EncryptionMethod {
        NO_ENCRYPTION, MEDIUM, HIGHEST
    }

    private final Context context;
    private Storage storage;

    HawkBuilder(Context context) {
        this.context = context;
    }

    /** A Storage kept in an SQLite database of the app. */
    public static Storage newSqliteStorage(Context context) {
        return new SqliteStorage(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Accepted and ignored: values are not encrypted. */
    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    /** Accepted and ignored: the stand-in does no logging. */
    public HawkBuilder setLogLevel(LogLevel logLevel) {
        return this;
    }

    /** Makes Hawk use the chosen storage, or the SQLite storage when none was set. */
    public void build() {
        Hawk.setStorage(storage != null ? storage : newSqliteStorage(context));
    }
}
