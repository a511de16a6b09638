/*
 * Implements the cache record DAO on a Room database. Inserts and deletes run through statement
 * adapters, each inside its own transaction, while the lookup binds profile, bucket and key, reads
 * the first matching row and rebuilds a CacheRecord column by column. Dates pass through one
 * Persistence.Converters instance in both directions: to a long timestamp when binding and back to
 * a Date when reading. Each method first asserts that no suspending transaction is active on the
 * calling thread.
 */
package mr.onno.aws.services

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Date

class PersistenceCacheRecordDao_Impl(__db: RoomDatabase) : Persistence.CacheRecordDao {
  private val __db: RoomDatabase

  /**
   * Holds the prepared insert; the assigned row id is not copied back into the passed record, so
   * its recordId stays as it was.
   */
  private val __insertionAdapterOfCacheRecord: EntityInsertionAdapter<CacheRecord>

  private val __deletionAdapterOfCacheRecord: EntityDeletionOrUpdateAdapter<CacheRecord>

  /**
   * The single converter instance used for both binding and reading dates.
   */
  private val __converters: Persistence.Converters = Persistence.Converters()

  init {
    this.__db = __db
    this.__insertionAdapterOfCacheRecord = object : EntityInsertionAdapter<CacheRecord>(__db) {
      // INSERT OR ABORT makes a clash on an existing id fail the statement instead of replacing
      // the row; nullif(?, 0) turns a recordId of 0 into NULL so SQLite picks a fresh id.
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `cache_record_v1` (`profileId`,`bucket`,`recordKey`,`contentType`,`id`,`data`,`className`,`dataEncoding`,`objectCount`,`cachedAt`,`updatedAt`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: CacheRecord) {
        // Bind positions follow the column list in the query: 1 profileId, 2 bucket, 3 recordKey,
        // 4 contentType, 5 id, 6 data, 7 className, 8 dataEncoding, 9 objectCount, 10 cachedAt, 11
        // updatedAt.
        statement.bindLong(1, value.profileId)
        if (value.bucket == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, value.bucket)
        }
        if (value.recordKey == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.recordKey)
        }
        if (value.contentType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.contentType)
        }
        // Position 5 is the nullif slot, so 0 here yields an auto-assigned id and any other value
        // is stored as given.
        statement.bindLong(5, value.recordId)
        if (value.data == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, value.data)
        }
        if (value.className == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.className)
        }
        if (value.dataEncoding == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.dataEncoding)
        }
        // objectCount is widened to Long because bindLong is the only integer binder.
        statement.bindLong(9, value.objectCount.toLong())
        statement.bindLong(10, __converters.toTimestamp(value.cachedAt))
        statement.bindLong(11, __converters.toTimestamp(value.updatedAt))
      }
    }
    this.__deletionAdapterOfCacheRecord = object : EntityDeletionOrUpdateAdapter<CacheRecord>(__db)
        {
      // Matches by primary key only; the other fields of the passed record play no part, and an id
      // that matches no row deletes nothing.
      override fun createQuery(): String = "DELETE FROM `cache_record_v1` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, value: CacheRecord) {
        statement.bindLong(1, value.recordId)
      }
    }
  }

  /**
   * setTransactionSuccessful is reached only when the insert does not throw, so endTransaction in
   * finally commits a success and rolls back a failure such as an ABORT on a duplicate id.
   */
  override fun insertRecord(cacheRecord: CacheRecord) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCacheRecord.insert(cacheRecord)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insertRecord: the delete commits only if handle returns without
   * throwing.
   */
  override fun deleteRecord(cacheRecord: CacheRecord) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfCacheRecord.handle(cacheRecord)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the first row matching profile, bucket and key, or null when none does. A null bucket
   * or key is bound as SQL NULL, and since `= NULL` is never true in SQL, such a lookup always
   * returns null.
   */
  override fun getCacheRecord(
    profileId: Long,
    bucket: String?,
    key: String?
  ): CacheRecord? {
    val _sql: String = "select * from cache_record_v1 where profileId=? and bucket=? and recordKey=?"
    // The statement is borrowed from Room's pool with room for 3 arguments and is handed back by
    // release in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, profileId)
    _argIndex = 2
    if (bucket == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, bucket)
    }
    _argIndex = 3
    if (key == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, key)
    }
    __db.assertNotSuspendingTransaction()
    // Runs without copying the cursor and with no cancellation signal; the cursor is closed in the
    // finally block whatever happens.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws here.
      val _cursorIndexOfProfileId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId")
      val _cursorIndexOfBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket")
      val _cursorIndexOfRecordKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "recordKey")
      val _cursorIndexOfContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType")
      val _cursorIndexOfRecordId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfClassName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "className")
      val _cursorIndexOfDataEncoding: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dataEncoding")
      val _cursorIndexOfObjectCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "objectCount")
      val _cursorIndexOfCachedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt")
      val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")
      // Only the first row is read; if several rows share profile, bucket and key, which one comes
      // back depends on SQLite's row order.
      val _result: CacheRecord?
      if (_cursor.moveToFirst()) {
        val _tmpProfileId: Long
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId)
        val _tmpBucket: String?
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _tmpBucket = null
        } else {
          _tmpBucket = _cursor.getString(_cursorIndexOfBucket)
        }
        val _tmpRecordKey: String?
        if (_cursor.isNull(_cursorIndexOfRecordKey)) {
          _tmpRecordKey = null
        } else {
          _tmpRecordKey = _cursor.getString(_cursorIndexOfRecordKey)
        }
        val _tmpContentType: String?
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
        }
        // The !! assertions throw NullPointerException if a stored bucket, key or content type is
        // NULL, because the constructor takes non-null strings.
        _result = CacheRecord(_tmpProfileId,_tmpBucket!!,_tmpRecordKey!!,_tmpContentType!!)
        _result.recordId = _cursor.getLong(_cursorIndexOfRecordId)
        val _tmpData: ByteArray?
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData)
        }
        _result.data = _tmpData!!
        val _tmpClassName: String?
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName)
        }
        _result.className = _tmpClassName!!
        val _tmpDataEncoding: String?
        if (_cursor.isNull(_cursorIndexOfDataEncoding)) {
          _tmpDataEncoding = null
        } else {
          _tmpDataEncoding = _cursor.getString(_cursorIndexOfDataEncoding)
        }
        _result.dataEncoding = _tmpDataEncoding!!
        // objectCount was written as a long but is read back as an Int.
        _result.objectCount = _cursor.getInt(_cursorIndexOfObjectCount)
        val _tmp: Long
        _tmp = _cursor.getLong(_cursorIndexOfCachedAt)
        val _tmp_1: Date?
        _tmp_1 = __converters.fromTimestamp(_tmp)
        _result.cachedAt = _tmp_1!!
        val _tmp_2: Long
        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt)
        val _tmp_3: Date?
        _tmp_3 = __converters.fromTimestamp(_tmp_2)
        _result.updatedAt = _tmp_3!!
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the return and
      // the exception path.
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * Reports no extra converter classes because the one converter is built directly in the field
     * above.
     */
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
