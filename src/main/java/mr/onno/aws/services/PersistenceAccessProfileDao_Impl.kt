/*
 * Stores and reads S3Profile rows in the `access_profiles` table of a Room database, implementing
 * Persistence.AccessProfileDao. The init block builds one insertion adapter, one deletion adapter
 * and four shared update/delete statements against the single database. Each write acquires its
 * statement, binds it, runs it inside a transaction and releases it in a finally block. Each read
 * binds a RoomSQLiteQuery, runs it through DBUtil.query and copies every column of each row into a
 * fresh S3Profile before closing the cursor. The provider enum is written as its name into the
 * `mode` column and parsed back on every read.
 */
package mr.onno.aws.services

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Every method here blocks the calling thread and begins with assertNotSuspendingTransaction,
 * which rejects a call made while a suspending Room transaction is open. A DAO method called from
 * a coroutine transaction must therefore go through a suspending variant, not this class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PersistenceAccessProfileDao_Impl(
  __db: RoomDatabase,
) : Persistence.AccessProfileDao {
  private val __db: RoomDatabase

  /**
   * Writes whole profiles. Built once in init and reused for every insert call.
   */
  private val __insertionAdapterOfS3Profile: EntityInsertionAdapter<S3Profile>

  /**
   * Keys deletion on `id` alone, so only profileId needs to be correct on the profile passed in.
   */
  private val __deletionAdapterOfS3Profile: EntityDeletionOrUpdateAdapter<S3Profile>

  /**
   * Shared statements compile their SQL once and are handed out through acquire/release. Each
   * caller must release what it acquires so the statement can be reused.
   */
  private val __preparedStmtOfClearPriorities: SharedSQLiteStatement

  private val __preparedStmtOfSetPriority: SharedSQLiteStatement

  private val __preparedStmtOfDropAllProfiles: SharedSQLiteStatement

  private val __preparedStmtOfSetPreferredBucket: SharedSQLiteStatement
  init {
    this.__db = __db
    // `nullif(?, 0)` turns a profileId of 0 into NULL for `id`, which leaves the id for the
    // database to choose. Any other profileId is inserted as given. With OR ABORT, a constraint
    // clash aborts the statement and the insert throws.
    this.__insertionAdapterOfS3Profile = object : EntityInsertionAdapter<S3Profile>(__db) {
      // Columns are filled by position, not by name: profileName goes to `profile_name`,
      // accessKeyId to `keyId`, secretKey to `secret`, compatibleUrl to `compatible_url`,
      // preferredBucket to `preferredBucket` and priority to `priority`. The read paths use the
      // same pairing, so a change to one side must be matched in the other.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `access_profiles` (`id`,`profile_name`,`keyId`,`secret`,`region`,`compatible_url`,`bucket`,`mode`,`preferredBucket`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Binds by placeholder position 1 to 10, in the order of the column list in createQuery.
      // Nullable fields bind SQL NULL through bindNull instead of handing null to bindString.
      protected override fun bind(statement: SupportSQLiteStatement, entity: S3Profile) {
        statement.bindLong(1, entity.profileId)
        statement.bindString(2, entity.profileName)
        if (entity.accessKeyId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.accessKeyId)
        }
        if (entity.secretKey == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.secretKey)
        }
        if (entity.region == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.region)
        }
        if (entity.compatibleUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.compatibleUrl)
        }
        if (entity.bucket == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.bucket)
        }
        // provider is never null here, so it always binds text through the enum-to-string mapper
        // and never NULL.
        statement.bindString(8, __ProviderType_enumToString(entity.provider))
        if (entity.preferredBucket == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.preferredBucket)
        }
        // The Int priority is widened to Long because the statement only binds integers as Long.
        statement.bindLong(10, entity.priority.toLong())
      }
    }
    this.__deletionAdapterOfS3Profile = object : EntityDeletionOrUpdateAdapter<S3Profile>(__db) {
      // A profile whose id matches no row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `access_profiles` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: S3Profile) {
        statement.bindLong(1, entity.profileId)
      }
    }
    this.__preparedStmtOfClearPriorities = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Resets every row to priority 0. Until setPriority raises one row again,
        // getTopPriorityProfile has only ties to choose from.
        val _query: String = "update access_profiles set priority=0"
        return _query
      }
    }
    this.__preparedStmtOfSetPriority = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches by profile_name rather than id, so every row sharing that name gets the new
        // priority.
        val _query: String = "update access_profiles set priority=? where profile_name=?"
        return _query
      }
    }
    this.__preparedStmtOfDropAllProfiles = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "delete from access_profiles"
        return _query
      }
    }
    this.__preparedStmtOfSetPreferredBucket = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Targets one row by id. Binding NULL for the first placeholder clears the stored
        // preferred bucket.
        val _query: String = "update access_profiles set preferredBucket=? where id=?"
        return _query
      }
    }
  }

  /**
   * The statement is acquired before the transaction and released after endTransaction in the same
   * finally block. A throwing update therefore still returns the statement and rolls back, because
   * setTransactionSuccessful is not reached.
   */
  public override fun clearPriorities() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearPriorities.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearPriorities.release(_stmt)
    }
  }

  /**
   * handle binds the profile's id and runs the DELETE. Its row count is dropped, so callers cannot
   * tell whether a row was removed.
   */
  public override fun deleteProfile(profile: S3Profile) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfS3Profile.handle(profile)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Empties the table in one transaction. If the statement fails, endTransaction rolls the delete
   * back.
   */
  public override fun dropAllProfiles() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDropAllProfiles.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDropAllProfiles.release(_stmt)
    }
  }

  /**
   * Binding NULL when profileName is null makes `profile_name = NULL` match no row, so the result
   * is null. When several rows share a name, only the first row the cursor yields is returned, and
   * the query sets no order.
   */
  public override fun getAccessProfile(profileName: String?): S3Profile? {
    val _sql: String = "select * from access_profiles where profile_name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (profileName == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, profileName)
    }
    __db.assertNotSuspendingTransaction()
    // The cursor must be closed by this method; the finally block below does that on every path.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      // Columns are found by name, and any missing one throws before a row is read. The result of
      // `select *` must therefore keep these column names.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProfileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name")
      val _cursorIndexOfAccessKeyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId")
      val _cursorIndexOfSecretKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "secret")
      val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "region")
      val _cursorIndexOfCompatibleUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_url")
      val _cursorIndexOfBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket")
      val _cursorIndexOfProvider: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mode")
      val _cursorIndexOfPreferredBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredBucket")
      val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priority")
      // Non-null on a hit. Null when the cursor has no first row, meaning no profile matched.
      val _result: S3Profile?
      if (_cursor.moveToFirst()) {
        _result = S3Profile()
        val _tmpProfileId: Long
        _tmpProfileId = _cursor.getLong(_cursorIndexOfId)
        _result.profileId = _tmpProfileId
        val _tmpProfileName: String
        // profile_name is read without an isNull check. The mapping relies on that column never
        // holding NULL in a matched row.
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
        _result.profileName = _tmpProfileName
        val _tmpAccessKeyId: String?
        if (_cursor.isNull(_cursorIndexOfAccessKeyId)) {
          _tmpAccessKeyId = null
        } else {
          _tmpAccessKeyId = _cursor.getString(_cursorIndexOfAccessKeyId)
        }
        _result.accessKeyId = _tmpAccessKeyId
        val _tmpSecretKey: String?
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey)
        }
        _result.secretKey = _tmpSecretKey
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _result.region = null
        } else {
          _result.region = _cursor.getString(_cursorIndexOfRegion)
        }
        if (_cursor.isNull(_cursorIndexOfCompatibleUrl)) {
          _result.compatibleUrl = null
        } else {
          _result.compatibleUrl = _cursor.getString(_cursorIndexOfCompatibleUrl)
        }
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _result.bucket = null
        } else {
          _result.bucket = _cursor.getString(_cursorIndexOfBucket)
        }
        // `mode` is read without a null check and parsed strictly. A stored value other than the
        // two enum names throws IllegalArgumentException out of this method after the finally
        // cleanup.
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfProvider)
        _result.provider = __ProviderType_stringToEnum(_tmp)
        if (_cursor.isNull(_cursorIndexOfPreferredBucket)) {
          _result.preferredBucket = null
        } else {
          _result.preferredBucket = _cursor.getString(_cursorIndexOfPreferredBucket)
        }
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _result.priority = _tmpPriority
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row in the order SQLite yields them, with no ORDER BY. An empty table gives an
   * empty list, never null.
   */
  public override fun getAllAccessProfiles(): List<S3Profile> {
    val _sql: String = "select * from access_profiles"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProfileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name")
      val _cursorIndexOfAccessKeyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId")
      val _cursorIndexOfSecretKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "secret")
      val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "region")
      val _cursorIndexOfCompatibleUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_url")
      val _cursorIndexOfBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket")
      val _cursorIndexOfProvider: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mode")
      val _cursorIndexOfPreferredBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredBucket")
      val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priority")
      // Capacity comes from getCount, so the list does not grow while rows are appended.
      val _result: MutableList<S3Profile> = ArrayList<S3Profile>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits row one first and ends after
      // the last row.
      while (_cursor.moveToNext()) {
        val _item: S3Profile
        _item = S3Profile()
        val _tmpProfileId: Long
        _tmpProfileId = _cursor.getLong(_cursorIndexOfId)
        _item.profileId = _tmpProfileId
        val _tmpProfileName: String
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
        _item.profileName = _tmpProfileName
        val _tmpAccessKeyId: String?
        if (_cursor.isNull(_cursorIndexOfAccessKeyId)) {
          _tmpAccessKeyId = null
        } else {
          _tmpAccessKeyId = _cursor.getString(_cursorIndexOfAccessKeyId)
        }
        _item.accessKeyId = _tmpAccessKeyId
        val _tmpSecretKey: String?
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey)
        }
        _item.secretKey = _tmpSecretKey
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _item.region = null
        } else {
          _item.region = _cursor.getString(_cursorIndexOfRegion)
        }
        if (_cursor.isNull(_cursorIndexOfCompatibleUrl)) {
          _item.compatibleUrl = null
        } else {
          _item.compatibleUrl = _cursor.getString(_cursorIndexOfCompatibleUrl)
        }
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _item.bucket = null
        } else {
          _item.bucket = _cursor.getString(_cursorIndexOfBucket)
        }
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfProvider)
        _item.provider = __ProviderType_stringToEnum(_tmp)
        if (_cursor.isNull(_cursorIndexOfPreferredBucket)) {
          _item.preferredBucket = null
        } else {
          _item.preferredBucket = _cursor.getString(_cursorIndexOfPreferredBucket)
        }
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _item.priority = _tmpPriority
        // Each row gets its own S3Profile instance, so changing one list entry does not affect
        // another.
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getProfileCount(): Int {
    // count(*) always yields one row, so the 0 fallback only covers a cursor with no first row.
    val _sql: String = "select count(*) from access_profiles"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        // Column 0 is read by index because count(*) is the only column in the result.
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getTopPriorityProfile(): S3Profile? {
    // Highest priority wins. For priorities 0, 3 and 3, one of the two rows with 3 comes back;
    // which one is not fixed, since the query breaks no ties. An empty table gives null.
    val _sql: String = "select * from access_profiles order by priority desc limit 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProfileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name")
      val _cursorIndexOfAccessKeyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId")
      val _cursorIndexOfSecretKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "secret")
      val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "region")
      val _cursorIndexOfCompatibleUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_url")
      val _cursorIndexOfBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket")
      val _cursorIndexOfProvider: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mode")
      val _cursorIndexOfPreferredBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredBucket")
      val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priority")
      // Same row mapping as the lookups by name and by id. A change to the column set must be made
      // in all four read methods.
      val _result: S3Profile?
      if (_cursor.moveToFirst()) {
        _result = S3Profile()
        val _tmpProfileId: Long
        _tmpProfileId = _cursor.getLong(_cursorIndexOfId)
        _result.profileId = _tmpProfileId
        val _tmpProfileName: String
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
        _result.profileName = _tmpProfileName
        val _tmpAccessKeyId: String?
        if (_cursor.isNull(_cursorIndexOfAccessKeyId)) {
          _tmpAccessKeyId = null
        } else {
          _tmpAccessKeyId = _cursor.getString(_cursorIndexOfAccessKeyId)
        }
        _result.accessKeyId = _tmpAccessKeyId
        val _tmpSecretKey: String?
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey)
        }
        _result.secretKey = _tmpSecretKey
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _result.region = null
        } else {
          _result.region = _cursor.getString(_cursorIndexOfRegion)
        }
        if (_cursor.isNull(_cursorIndexOfCompatibleUrl)) {
          _result.compatibleUrl = null
        } else {
          _result.compatibleUrl = _cursor.getString(_cursorIndexOfCompatibleUrl)
        }
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _result.bucket = null
        } else {
          _result.bucket = _cursor.getString(_cursorIndexOfBucket)
        }
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfProvider)
        _result.provider = __ProviderType_stringToEnum(_tmp)
        if (_cursor.isNull(_cursorIndexOfPreferredBucket)) {
          _result.preferredBucket = null
        } else {
          _result.preferredBucket = _cursor.getString(_cursorIndexOfPreferredBucket)
        }
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _result.priority = _tmpPriority
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * insertAndReturnId returns the new row's id. For a profile with profileId 0, that is the id the
   * database just assigned, not 0. A failed insert throws and the transaction rolls back.
   */
  public override fun insert(profile: S3Profile): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The returned id is not written back into profile.profileId. Callers that need it must use
      // the return value.
      val _result: Long = __insertionAdapterOfS3Profile.insertAndReturnId(profile)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Argument 1 is the bucket and argument 2 the id, matching the placeholder order in the UPDATE.
   * Both are bound before the transaction starts. An unknown id updates zero rows without error.
   */
  public override fun setPreferredBucket(profileId: Long, preferredBucket: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetPreferredBucket.acquire()
    var _argIndex: Int = 1
    if (preferredBucket == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, preferredBucket)
    }
    _argIndex = 2
    // profileId binds as a plain Long. The update matches only a row whose id equals it exactly.
    _stmt.bindLong(_argIndex, profileId)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfSetPreferredBucket.release(_stmt)
    }
  }

  /**
   * The priority is bound first and the name second because the SQL puts `priority=?` before
   * `profile_name=?`. Swapping them would write the name into priority.
   */
  public override fun setPriority(profileName: String?, priority: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetPriority.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, priority.toLong())
    _argIndex = 2
    // A null name binds NULL, and `profile_name=NULL` is never true in SQL. The update then
    // changes no rows.
    if (profileName == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, profileName)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfSetPriority.release(_stmt)
    }
  }

  /**
   * This overload looks up by primary key, so at most one row can match. A missing id returns
   * null.
   */
  public override fun getAccessProfile(profileId: Long): S3Profile? {
    val _sql: String = "select * from access_profiles where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound as Long. Unlike the name lookup, there is no null case to handle.
    _statement.bindLong(_argIndex, profileId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfProfileName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_name")
      val _cursorIndexOfAccessKeyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId")
      val _cursorIndexOfSecretKey: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "secret")
      val _cursorIndexOfRegion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "region")
      val _cursorIndexOfCompatibleUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_url")
      val _cursorIndexOfBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket")
      val _cursorIndexOfProvider: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mode")
      val _cursorIndexOfPreferredBucket: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredBucket")
      val _cursorIndexOfPriority: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priority")
      val _result: S3Profile?
      if (_cursor.moveToFirst()) {
        _result = S3Profile()
        val _tmpProfileId: Long
        _tmpProfileId = _cursor.getLong(_cursorIndexOfId)
        _result.profileId = _tmpProfileId
        val _tmpProfileName: String
        _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName)
        _result.profileName = _tmpProfileName
        val _tmpAccessKeyId: String?
        if (_cursor.isNull(_cursorIndexOfAccessKeyId)) {
          _tmpAccessKeyId = null
        } else {
          _tmpAccessKeyId = _cursor.getString(_cursorIndexOfAccessKeyId)
        }
        _result.accessKeyId = _tmpAccessKeyId
        val _tmpSecretKey: String?
        if (_cursor.isNull(_cursorIndexOfSecretKey)) {
          _tmpSecretKey = null
        } else {
          _tmpSecretKey = _cursor.getString(_cursorIndexOfSecretKey)
        }
        _result.secretKey = _tmpSecretKey
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _result.region = null
        } else {
          _result.region = _cursor.getString(_cursorIndexOfRegion)
        }
        if (_cursor.isNull(_cursorIndexOfCompatibleUrl)) {
          _result.compatibleUrl = null
        } else {
          _result.compatibleUrl = _cursor.getString(_cursorIndexOfCompatibleUrl)
        }
        if (_cursor.isNull(_cursorIndexOfBucket)) {
          _result.bucket = null
        } else {
          _result.bucket = _cursor.getString(_cursorIndexOfBucket)
        }
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfProvider)
        _result.provider = __ProviderType_stringToEnum(_tmp)
        if (_cursor.isNull(_cursorIndexOfPreferredBucket)) {
          _result.preferredBucket = null
        } else {
          _result.preferredBucket = _cursor.getString(_cursorIndexOfPreferredBucket)
        }
        val _tmpPriority: Int
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
        _result.priority = _tmpPriority
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The `when` covers both enum constants with no else branch. Adding a ProviderType value makes
   * this function fail to compile until a mapping is added here.
   */
  private fun __ProviderType_enumToString(_value: ProviderType): String = when (_value) {
    ProviderType.AWS_S3 -> "AWS_S3"
    ProviderType.S3_COMPATIBLE -> "S3_COMPATIBLE"
  }

  /**
   * Matching is exact and case-sensitive. For example, "aws_s3" falls to the else branch and
   * throws, while "AWS_S3" maps back to AWS_S3. This is the inverse of the enum-to-string mapper
   * above.
   */
  private fun __ProviderType_stringToEnum(_value: String): ProviderType = when (_value) {
    "AWS_S3" -> ProviderType.AWS_S3
    "S3_COMPATIBLE" -> ProviderType.S3_COMPATIBLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The empty list reports that this DAO needs no type converters. The enum is handled by the
     * two private mappers above instead.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
