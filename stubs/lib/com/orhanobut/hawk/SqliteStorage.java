// Stand-in for Hawk 1.x (com.orhanobut.hawk, not served by any registry), written from the app's calls.
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

/**
 * Storage in an SQLite database, so values survive app restarts. Each row holds the key, the
 * value's class name and the value as Gson JSON; get turns the JSON back into that class.
 */
class SqliteStorage extends SQLiteOpenHelper implements Storage {
    private static final String DATABASE = "hawk.db";
    private static final String TABLE = "hawk";

    private final Gson gson = new Gson();

    SqliteStorage(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, type TEXT NOT NULL, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version exists.
    }

    @Override
    public <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        ContentValues row = new ContentValues();
        row.put("key", key);
        row.put("type", value.getClass().getName());
        row.put("value", gson.toJson(value));
        return getWritableDatabase().insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"type", "value"},
                "key = ?", new String[] {key}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return (T) gson.fromJson(cursor.getString(1), Class.forName(cursor.getString(0)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Hawk value for " + key + " has an unknown type", e);
        }
    }

    @Override
    public boolean remove(String key) {
        return getWritableDatabase().delete(TABLE, "key = ?", new String[] {key}) > 0;
    }

    @Override
    public boolean contains(String key) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "key = ?", new String[] {key}) > 0;
    }
}
