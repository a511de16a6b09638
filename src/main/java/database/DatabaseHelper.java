/*
 * Opens one of two SQLite databases through SQLiteOpenHelper. kind, fixed at construction, decides
 * which table onCreate makes when the file is first created. getValue and remove assume the
 * key_value table, which only kind 0 creates, and onUpgrade does nothing, so a version bump keeps
 * the old schema.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's pre-Room databases. kind 0 is the key/value store (key_value_pair.db), kind 1 the
 * legacy downloads table (downloads-def.sqlite), which App reads with raw SQL and then empties.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The key/value store, set by App.onCreate.
     */
    public static DatabaseHelper instance;

    private final int kind;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any kind other than 0 gets the downloads table.
        if (kind == 0) {
            db.execSQL("CREATE TABLE IF NOT EXISTS key_value (key TEXT PRIMARY KEY, value TEXT)");
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, object_key TEXT, filename TEXT, downloaded_path TEXT, e_tag TEXT, json TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns null when the key is not stored.
     */
    public String getValue(String key) {
        // The key is bound as a parameter, so quotes in it need no escaping, and the primary key
        // means at most one row can match.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM key_value WHERE key = ?", new String[]{key});
        try {
            // A stored SQL NULL also yields null, so a caller cannot tell it apart from a missing
            // key.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed both after the return value is read and when an exception is
            // thrown.
            cursor.close();
        }
    }

    public void remove(String key) {
        // Deleting a key that is not stored affects no rows and raises nothing.
        getWritableDatabase().delete("key_value", "key = ?", new String[]{key});
    }
}
