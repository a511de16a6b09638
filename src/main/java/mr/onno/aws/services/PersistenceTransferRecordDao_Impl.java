/*
 * Stores, changes, removes and reads transfer records in the `transfer_records` SQLite table
 * through Room, turning each TransferTask into a row and back again. The three write paths use
 * statement adapters built once in the constructor, and each write runs inside a transaction that
 * commits only if the statement returns without throwing. Each read acquires a pooled query, binds
 * its arguments, walks a cursor and rebuilds TransferTask objects column by column, then closes
 * the cursor and releases the query in a finally block. Direction and state are stored as the
 * exact text of their enum constant names, and the four private converters turn them into text and
 * back, throwing on any value they do not list. Dates pass through one shared Converters instance
 * in both directions, and the queries that name a state or direction in literal SQL rely on those
 * same texts.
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

/**
 * Implements the transfer record DAO against one RoomDatabase. Each overridden DAO method runs
 * synchronously on the calling thread and first calls assertNotSuspendingTransaction, Room's guard
 * against a blocking DAO call made inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistenceTransferRecordDao_Impl implements Persistence.TransferRecordDao {
  // The database that owns every statement and cursor below. The adapters are bound to it in the
  // constructor, so one DAO instance stays tied to this database for its whole life.
  private final RoomDatabase __db;

  // Compiled INSERT built once and reused for every insert call. Room's adapter compiles
  // createQuery, binds one record with bind and executes the statement.
  private final EntityInsertionAdapter<TransferTask> __insertionAdapterOfTransferTask;

  // One instance serves every write binder and every reader. A date therefore goes out through
  // toTimestamp and comes back through fromTimestamp of the same object.
  private final Persistence.Converters __converters = new Persistence.Converters();

  // DELETE keyed only on the record's id. None of the record's other fields affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<TransferTask> __deletionAdapterOfTransferTask;

  // UPDATE that overwrites every mapped column of the row whose `id` equals the record's id.
  private final EntityDeletionOrUpdateAdapter<TransferTask> __updateAdapterOfTransferTask;

  // Builds the three write adapters up front. They hold no row data between calls, so one DAO
  // instance can serve any number of writes.
  public PersistenceTransferRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room compiles the SQL from createQuery, caches the statement and calls bind for each record
    // it inserts.
    this.__insertionAdapterOfTransferTask = new EntityInsertionAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        // A 0 bound in slot 5 is stored in `id` as NULL through nullif, so a record whose
        // id is still 0 never writes 0 as its id. Any other value is written as given. OR
        // ABORT makes a constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `transfer_records` (`profileId`,`bucket`,`objectKey`,`direction`,`id`,`sourceFileUri`,`sourceFileName`,`destFilePath`,`estimatedTransferSize`,`storageClass`,`state`,`createdOn`,`completedOn`,`lastModified`,`eTag`,`errorMsg`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        // Slots follow the column list of the query above, so each field is paired with a column
        // by position. fileName goes to sourceFileName, totalBytes to estimatedTransferSize,
        // createdAt to createdOn, startedAt to completedOn, updatedAt to lastModified and
        // errorMessage to errorMsg; the other fields go to the columns of their own names. The
        // update binder and every reader below use this same pairing, and a change to one without
        // the others breaks round trips.
        stmt.bindLong(1, value.profileId);
        // Each nullable text field is bound with bindNull when it is null, because bindString on
        // an Android statement does not accept a null value.
        if (value.bucket == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bucket);
        }
        if (value.objectKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.objectKey);
        }
        if (value.direction == null) {
          stmt.bindNull(4);
        } else {
          // Direction is written as the name text of its constant, so UPLOAD becomes "UPLOAD".
          // Because of the null check here, the converter's own null branch is never reached on
          // this path.
          stmt.bindString(4, __Direction_enumToString(value.direction));
        }
        stmt.bindLong(5, value.id);
        if (value.sourceFileUri == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourceFileUri);
        }
        if (value.fileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileName);
        }
        if (value.destFilePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.destFilePath);
        }
        // totalBytes is bound directly as a long with no null branch, and it lands in
        // estimatedTransferSize.
        stmt.bindLong(9, value.totalBytes);
        if (value.storageClass == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.storageClass);
        }
        if (value.state == null) {
          stmt.bindNull(11);
        } else {
          // State is written the same way, as the constant's name. The literals 'RUNNING',
          // 'COMPLETED' and 'DOWNLOAD' in the read queries below are compared against these texts.
          stmt.bindString(11, __State_enumToString(value.state));
        }
        // The three timestamps are turned into longs by the shared converters and bound without a
        // null branch, unlike the text fields.
        stmt.bindLong(12, __converters.toTimestamp(value.createdAt));
        stmt.bindLong(13, __converters.toTimestamp(value.startedAt));
        stmt.bindLong(14, __converters.toTimestamp(value.updatedAt));
        if (value.eTag == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.eTag);
        }
        if (value.errorMessage == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errorMessage);
        }
      }
    };
    // Room's delete adapter compiles this DELETE once and binds one record for each call to
    // handle.
    this.__deletionAdapterOfTransferTask = new EntityDeletionOrUpdateAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        // If no row holds the given id, the statement deletes nothing and raises no error.
        return "DELETE FROM `transfer_records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        // The row is matched by id, because that is the field written to and read back from
        // `id`.
        stmt.bindLong(1, value.id);
      }
    };
    // Room's update adapter compiles this UPDATE once and binds one record for each call to
    // handle.
    this.__updateAdapterOfTransferTask = new EntityDeletionOrUpdateAdapter<TransferTask>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 16 bind exactly as in the insert, and slot 17 is the WHERE key. Slots 5 and
        // 17 both take id, so `id` is rewritten with its own value and the key of an
        // existing row never moves.
        return "UPDATE OR ABORT `transfer_records` SET `profileId` = ?,`bucket` = ?,`objectKey` = ?,`direction` = ?,`id` = ?,`sourceFileUri` = ?,`sourceFileName` = ?,`destFilePath` = ?,`estimatedTransferSize` = ?,`storageClass` = ?,`state` = ?,`createdOn` = ?,`completedOn` = ?,`lastModified` = ?,`eTag` = ?,`errorMsg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransferTask value) {
        stmt.bindLong(1, value.profileId);
        if (value.bucket == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bucket);
        }
        if (value.objectKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.objectKey);
        }
        if (value.direction == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __Direction_enumToString(value.direction));
        }
        // Unlike the insert, slot 5 here takes id plainly, without nullif. An id of 0 writes 0
        // into the row whose key is 0.
        stmt.bindLong(5, value.id);
        if (value.sourceFileUri == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourceFileUri);
        }
        if (value.fileName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileName);
        }
        if (value.destFilePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.destFilePath);
        }
        stmt.bindLong(9, value.totalBytes);
        if (value.storageClass == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.storageClass);
        }
        if (value.state == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __State_enumToString(value.state));
        }
        stmt.bindLong(12, __converters.toTimestamp(value.createdAt));
        stmt.bindLong(13, __converters.toTimestamp(value.startedAt));
        stmt.bindLong(14, __converters.toTimestamp(value.updatedAt));
        if (value.eTag == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.eTag);
        }
        if (value.errorMessage == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errorMessage);
        }
        // This slot picks the row to change. If no row holds this id, the UPDATE touches nothing.
        stmt.bindLong(17, value.id);
      }
    };
  }

  // Maps a direction to the text stored in the `direction` column: the exact constant name, or
  // null for null. Any constant not listed reaches default and throws IllegalArgumentException, so
  // a new TransferDirection constant needs a case both here and in __Direction_stringToEnum.
  private String __Direction_enumToString(TransferDirection _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UPLOAD:
        return "UPLOAD";
        case DOWNLOAD:
        return "DOWNLOAD";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Maps each of the seven listed TransferState constants to its exact name, and null to null. Any
  // other constant throws, and each text written here must have a matching case in
  // __State_stringToEnum, or rows with that state can no longer be read.
  private String __State_enumToString(TransferState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case PREPARING:
        return "PREPARING";
        case WAITING:
        return "WAITING";
        case RUNNING:
        return "RUNNING";
        case COMPLETED:
        return "COMPLETED";
        case ERROR:
        return "ERROR";
        case BROKEN:
        return "BROKEN";
        case CANCELLED:
        return "CANCELLED";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Turns stored direction text back into the enum, with null mapped to null. Matching is exact
  // and case sensitive, so "upload" or any other unlisted text throws IllegalArgumentException.
  // The throw escapes the calling query method after its finally block closes the cursor.
  private TransferDirection __Direction_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "DOWNLOAD":
        return TransferDirection.DOWNLOAD;
        case "UPLOAD":
        return TransferDirection.UPLOAD;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Turns stored state text back into the enum using the same seven names that
  // __State_enumToString writes. Any other text throws, so a single row holding unknown state text
  // makes the whole read it belongs to fail.
  private TransferState __State_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PREPARING":
        return TransferState.PREPARING;
        case "WAITING":
        return TransferState.WAITING;
        case "RUNNING":
        return TransferState.RUNNING;
        case "COMPLETED":
        return TransferState.COMPLETED;
        case "ERROR":
        return TransferState.ERROR;
        case "BROKEN":
        return TransferState.BROKEN;
        case "CANCELLED":
        return TransferState.CANCELLED;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Adds one record and returns the new row's id, inside a transaction of its own.
  @Override
  public long insert(final TransferTask record) {
    __db.assertNotSuspendingTransaction();
    // Room requires writes to run in a transaction. Opening one here makes the insert atomic even
    // when the caller has none.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the inserted row. The record passed in is
      // not changed, so a caller that needs the new id must take it from this return value.
      long _result = __insertionAdapterOfTransferTask.insertAndReturnId(record);
      // Marks the transaction for commit. If the insert throws, for example on an OR ABORT
      // conflict, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, and commits or rolls back depending on whether the success flag was
      // set.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the record's id, inside a transaction of its own.
  @Override
  public void deleteRecord(final TransferTask record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record's id into the DELETE and runs it. The count of deleted rows is
      // dropped, so a record with no matching row ends quietly.
      __deletionAdapterOfTransferTask.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every record, and an empty list when the table is empty, never null.
  @Override
  public List<TransferTask> getAllRecords() {
    // Highest id first: rows with ids 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "select * from transfer_records order by id desc";
    // Takes a pooled query object sized for zero arguments. It must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, because select * returns them in table
      // order. If a column is missing, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      // The list is presized to the cursor's row count, so it is never resized while rows are
      // added.
      final List<TransferTask> _result = new ArrayList<TransferTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TransferTask _item;
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        // The constructor takes profileId, bucket, objectKey and direction. Every other field is
        // filled afterwards through setters or direct field writes.
        _item = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        // Column `id` fills id. getLong returns 0 for a NULL column, and the same holds for
        // profileId and totalBytes, which have no null check.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _item.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _item.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _item.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        // An unknown state text throws here, so one bad row fails the whole list rather than being
        // skipped.
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _item.setState(_tmpState);
        // Each timestamp column is read as a long and given back to the shared converters.
        // createdOn, completedOn and lastModified fill createdAt, startedAt and updatedAt, in that
        // order.
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _item.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _item.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TransferTask getNextQueuedRecord(final TransferState state) {
    // Among rows in the given state, the one with the largest createdOn is returned. With WAITING
    // rows created at 100 and 200, the row created at 200 comes back.
    final String _sql = "select * from transfer_records where state=? order by createdOn desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state binds NULL, and `state=NULL` is never true in SQL, so no row matches and the
    // method returns null.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The state is matched by the same name text that the insert writes.
      _statement.bindString(_argIndex, __State_enumToString(state));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final TransferTask _result;
      // moveToFirst is false when nothing matched, and the method then returns null instead of a
      // task. Otherwise the single row is mapped just as in getAllRecords.
      if (_cursor.moveToFirst()) {
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        _result = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _result.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _result.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _result.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _result.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _result.setState(_tmpState);
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _result.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _result.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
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
  public List<TransferTask> getOnGoingTransfers() {
    // The literal 'RUNNING' must equal the text __State_enumToString writes for RUNNING. There is
    // no ORDER BY, so the list comes in whatever order SQLite yields.
    final String _sql = "select * from transfer_records where state = 'RUNNING'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      // Empty, never null, when no record is in the running state.
      final List<TransferTask> _result = new ArrayList<TransferTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TransferTask _item;
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        _item = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _item.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _item.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _item.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _item.setState(_tmpState);
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _item.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _item.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is compared with column `id`. That column reads back into id, not into
  // profileId.
  @Override
  public TransferTask getRecordById(final long id) {
    // At most one record is returned: moveToFirst reads only the first matching row.
    final String _sql = "select * from transfer_records where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, so an id of 0 looks for a row whose key is 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final TransferTask _result;
      // When no row has the given id, the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        _result = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _result.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _result.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _result.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _result.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _result.setState(_tmpState);
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _result.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _result.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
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
  public List<TransferTask> getOfflineRecords() {
    // Selects only completed downloads. Both literals must equal the texts the enum converters
    // write, and with no ORDER BY the callers get no fixed order.
    final String _sql = "select * from transfer_records where direction='DOWNLOAD' and state='COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      // Empty, never null, when no completed download exists.
      final List<TransferTask> _result = new ArrayList<TransferTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TransferTask _item;
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        _item = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _item.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _item.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _item.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _item.setState(_tmpState);
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _item.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _item.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _item.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TransferTask queryLastDownloadRecord(final long profileId, final String bucket,
      final String objectKey) {
    // profileId is compared with the column the insert fills from the record's profileId. A null
    // bucket or objectKey binds NULL, which matches no row, so the result is null. Among several
    // matches the highest id wins.
    final String _sql = "select * from transfer_records where profileId=? and bucket=? and objectKey=? and direction='DOWNLOAD' order by id desc limit 1";
    // Three arguments are bound by position, in the order profileId, bucket, objectKey.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    // Each string argument goes through bindNull when it is null, because bindString does not take
    // a null value.
    if (bucket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bucket);
    }
    _argIndex = 3;
    if (objectKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objectKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(_cursor, "objectKey");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFileName");
      final int _cursorIndexOfDestFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "destFilePath");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedTransferSize");
      final int _cursorIndexOfStorageClass = CursorUtil.getColumnIndexOrThrow(_cursor, "storageClass");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOn");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final TransferTask _result;
      // A miss returns null. A hit is mapped like the other single-row readers, with the same
      // column pairing.
      if (_cursor.moveToFirst()) {
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        final String _tmpBucket;
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null;
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
        }
        final String _tmpObjectKey;
        if (_cursor.isNull(_cursorIndexOfObjectKey)) {
          _tmpObjectKey = null;
        } else {
          _tmpObjectKey = _cursor.getString(_cursorIndexOfObjectKey);
        }
        final TransferDirection _tmpDirection;
        _tmpDirection = __Direction_stringToEnum(_cursor.getString(_cursorIndexOfDirection));
        _result = new TransferTask(_tmpProfileId,_tmpBucket,_tmpObjectKey,_tmpDirection);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSourceFileUri(_cursor.isNull(_cursorIndexOfSourceFileUri) ? null : _cursor.getString(_cursorIndexOfSourceFileUri));
        _result.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
        _result.setDestFilePath(_cursor.isNull(_cursorIndexOfDestFilePath) ? null : _cursor.getString(_cursorIndexOfDestFilePath));
        _result.totalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        _result.setStorageClass(_cursor.isNull(_cursorIndexOfStorageClass) ? null : _cursor.getString(_cursorIndexOfStorageClass));
        final TransferState _tmpState;
        _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        _result.setState(_tmpState);
        final long _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(__converters.fromTimestamp(_tmp));
        final long _tmp_1 = _cursor.getLong(_cursorIndexOfStartedAt);
        _result.setStartedAt(__converters.fromTimestamp(_tmp_1));
        final long _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(__converters.fromTimestamp(_tmp_2));
        _result.eTag = _cursor.isNull(_cursorIndexOfETag) ? null : _cursor.getString(_cursorIndexOfETag);
        _result.errorMessage = _cursor.isNull(_cursorIndexOfErrorMessage) ? null : _cursor.getString(_cursorIndexOfErrorMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites every mapped column of the row matching the record's id, inside a transaction of its
  // own.
  @Override
  public void update(final TransferTask record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so a record whose id matches no row is
      // silently ignored.
      __updateAdapterOfTransferTask.handle(record);
      // Skipped if the UPDATE throws, for example on an OR ABORT constraint conflict.
      // endTransaction then rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getRecordCount() {
    // count(*) yields exactly one row even on an empty table, so the result is the number of rows,
    // and 0 when there are none.
    final String _sql = "select count(*) from transfer_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column of the count query.
        _result = _cursor.getInt(0);
      } else {
        // Reached only if the cursor has no row at all. The method then reports 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getRecordIds() {
    // Reads only the id column, with no ORDER BY, so the ids come back in no fixed order.
    final String _sql = "select id from transfer_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count. An empty table gives an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id becomes a null element here, whereas the record readers above use getLong
        // without a check and would read 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters that must be supplied from outside. The Converters this class uses
  // are created directly in one of its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
