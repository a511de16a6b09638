/*
 * Stores and reads DownloadRecord rows in the download_records table of a RoomDatabase, as the
 * implementation of Persistence.DownloadDao. Two statement adapters are built once in the
 * constructor and shared by every write. One does INSERT OR REPLACE and the other does DELETE by
 * id, and each batch runs in a transaction that commits only if every record is handled. Reads
 * follow the same steps each time: borrow a RoomSQLiteQuery, bind the arguments, run it through
 * DBUtil.query, copy the six columns of each row into a DownloadRecord, then close the cursor and
 * release the query in a finally block. Single-row lookups return the first matching row or null,
 * and the list query returns every row.
 */
package mr.onno.aws.services;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistenceDownloadDao_Impl implements Persistence.DownloadDao {
  // The one database that both adapters and every query run against; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Holds the insert SQL and the column binding for one record; each element passed to insert is
  // bound and executed through it.
  private final EntityInsertionAdapter<DownloadRecord> __insertionAdapterOfDownloadRecord;

  // Holds the delete-by-id SQL; only the id of each record matters to it.
  private final EntityDeletionOrUpdateAdapter<DownloadRecord> __deletionAdapterOfDownloadRecord;

  public PersistenceDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadRecord = new EntityInsertionAdapter<DownloadRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record whose id was left at 0 is not
        // stored with id 0; if id is the table's integer primary key, SQLite then assigns a fresh
        // one. OR REPLACE means a record whose id, or any other unique column, already exists
        // replaces the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `download_records` (`id`,`object_key`,`filename`,`downloaded_path`,`e_tag`,`json`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadRecord value) {
        // Parameter indexes are 1-based and must follow the column list above: id is 1, object_key
        // 2, filename 3, downloaded_path 4, e_tag 5 and json 6. For example, a new record with id
        // 0 binds 0 here, and nullif writes NULL.
        stmt.bindLong(1, value.id);
        // Null fields are bound through bindNull rather than bindString, so a missing value is
        // stored as SQL NULL; the same pattern repeats for each text column.
        if (value.objectKey == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.objectKey);
        }
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
        if (value.downloadedPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.downloadedPath);
        }
        if (value.eTag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.eTag);
        }
        if (value.json == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.json);
        }
      }
    };
    this.__deletionAdapterOfDownloadRecord = new EntityDeletionOrUpdateAdapter<DownloadRecord>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the record passed in do not affect which row
        // is removed; an id with no row deletes nothing.
        return "DELETE FROM `download_records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadRecord value) {
        // The single placeholder takes the record's id; nothing else is bound.
        stmt.bindLong(1, value.id);
      }
    };
  }

  // Every field is copied straight to or from an integer or text column, so no converter classes
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(DownloadRecord... records) {
    // Fails fast if this thread is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs batch. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the earlier rows of the same call. An empty array
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed; it commits only if it was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DownloadRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per record inside the same transaction, so a failure
      // part-way undoes the earlier deletes too.
      __deletionAdapterOfDownloadRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadRecord getByKeyAndTag(String objectKey, String eTag) {
    // Both conditions must hold. Binding a null argument makes the test "= NULL", which SQL never
    // treats as true, so a null key or tag returns null even if rows with null values exist.
    final String _sql = "select * from download_records where object_key=? and e_tag=?";
    final int _argCount = 2;
    // Borrows a query object sized for two arguments; it must be released after the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (objectKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectKey);
    }
    _argIndex = 2;
    if (eTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eTag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query and returns a cursor positioned before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so "select *" works
      // whatever the table's column order; a missing column throws here rather than producing a
      // half-filled record.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "object_key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_path");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DownloadRecord _result;
      // Only the first row is read. With no ORDER BY, which row comes first among several matches
      // is left to SQLite; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadRecord();
        // id is read back with getInt, while the insert binds it with bindLong.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // The isNull checks keep SQL NULL as Java null instead of whatever getString would give
        // for it; each text column is handled this way.
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _result.objectKey = null;
        } else {
          _result.objectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _result.filename = null;
        } else {
          _result.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadedPath)) {
          _result.downloadedPath = null;
        } else {
          _result.downloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
        }
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _result.eTag = null;
        } else {
          _result.eTag = _cursor.getString(_cursorIndexOfETag);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement happens even when mapping throws;
      // after release the statement belongs to the pool and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadRecord> getDownloadRecordList() {
    // No WHERE clause, so every stored record is returned, in whatever order SQLite yields them.
    final String _sql = "select * from download_records";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "object_key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_path");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      // Presized to the cursor's row count, so an empty table gives an empty list rather than
      // null.
      final List<DownloadRecord> _result = new ArrayList<DownloadRecord>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends once it returns false past the last row.
      while(_cursor.moveToNext()) {
        final DownloadRecord _item;
        _item = new DownloadRecord();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _item.objectKey = null;
        } else {
          _item.objectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _item.filename = null;
        } else {
          _item.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadedPath)) {
          _item.downloadedPath = null;
        } else {
          _item.downloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
        }
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _item.eTag = null;
        } else {
          _item.eTag = _cursor.getString(_cursorIndexOfETag);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        // A new DownloadRecord is created per row, so list entries never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the loop has finished with the cursor.
      _statement.release();
    }
  }

  @Override
  public DownloadRecord getInfo(String id) {
    // The id arrives as a String and is bound as text; a null id compares as "= NULL" and matches
    // nothing, giving null.
    final String _sql = "select * from download_records where id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "object_key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_path");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DownloadRecord _result;
      // Same single-row rule as getByKeyAndTag: first row or null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadRecord();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _result.objectKey = null;
        } else {
          _result.objectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _result.filename = null;
        } else {
          _result.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadedPath)) {
          _result.downloadedPath = null;
        } else {
          _result.downloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
        }
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _result.eTag = null;
        } else {
          _result.eTag = _cursor.getString(_cursorIndexOfETag);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the borrowed query to its pool once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public DownloadRecord getInfoByKey(String objectKey) {
    // Looks up by object key alone, so records with different tags for one key can all match; only
    // the first is returned.
    final String _sql = "select * from download_records where object_key = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (objectKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "object_key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_path");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DownloadRecord _result;
      // No matching row leaves the result null rather than an empty record.
      if(_cursor.moveToFirst()) {
        _result = new DownloadRecord();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _result.objectKey = null;
        } else {
          _result.objectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _result.filename = null;
        } else {
          _result.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadedPath)) {
          _result.downloadedPath = null;
        } else {
          _result.downloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
        }
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _result.eTag = null;
        } else {
          _result.eTag = _cursor.getString(_cursorIndexOfETag);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadRecord getInfoByTag(String eTag) {
    // Looks up by e_tag alone; a null tag matches nothing, for the same "= NULL" reason as above.
    final String _sql = "select * from download_records where e_tag = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (eTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eTag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "object_key");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_path");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final DownloadRecord _result;
      // As in the other single-row lookups, only the first match is mapped.
      if(_cursor.moveToFirst()) {
        _result = new DownloadRecord();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _result.objectKey = null;
        } else {
          _result.objectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _result.filename = null;
        } else {
          _result.filename = _cursor.getString(_cursorIndexOfFilename);
        }
        if (_cursor.isNull(_cursorIndexOfDownloadedPath)) {
          _result.downloadedPath = null;
        } else {
          _result.downloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
        }
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _result.eTag = null;
        } else {
          _result.eTag = _cursor.getString(_cursorIndexOfETag);
        }
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _result.json = null;
        } else {
          _result.json = _cursor.getString(_cursorIndexOfJson);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: cursor first, then the statement.
      _cursor.close();
      _statement.release();
    }
  }
}
