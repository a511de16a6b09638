/*
 * Builds and opens the app's single SQLite file for Room. createOpenHelper wires a RoomOpenHelper
 * delegate that does three jobs: it creates the four tables and room_master_table in a new file,
 * drops them on a destructive migration, and checks each table's shape on every open. After the
 * check passes, onOpen keeps the database and starts invalidation tracking over the four tables
 * named in createInvalidationTracker. clearAllTables empties those tables in one transaction. The
 * DAO getters build one shared DAO per type on first use, so every DAO works through the same open
 * helper and change notifications.
 */
package mr.onno.aws.services;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of Persistence.Db, found by Room.databaseBuilder through its name. The
 * tables hold exactly the columns the four DAO *_Impl classes read and write, with the same
 * field-to-column pairing. A column is NOT NULL where its DAO binds a primitive or a value without
 * a null check, and every `id` is an auto-generated primary key, which the DAOs' nullif(?, 0)
 * relies on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Persistence_Db_Impl extends Persistence.Db {
  // Each DAO field is volatile, so a thread that sees a non-null value through the unlocked read
  // also sees a fully built DAO.
  private volatile Persistence.AccessProfileDao _accessProfileDao;

  private volatile Persistence.TransferRecordDao _transferRecordDao;

  private volatile Persistence.DownloadDao _downloadDao;

  private volatile Persistence.CacheRecordDao _cacheRecordDao;

  // Room calls this while the database is being set up. The file is opened, and the delegate
  // callbacks below run, the first time a database is requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must match @Database(version = 1). Room compares the
    // identity hash with the one stored in room_master_table and refuses a file made by another
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the file has no schema yet. IF NOT EXISTS keeps a repeat run from failing on
      // tables that are already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Validation compares columns by name, so column order in these statements does not
        // matter. Type, NOT NULL and primary key flags must agree with onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `object_key` TEXT, `filename` TEXT, `downloaded_path` TEXT, `e_tag` TEXT, `json` TEXT)");
        // profile_name, mode and priority are NOT NULL, so every profile must be written with a
        // name, a ProviderType name such as AWS_S3, and a priority.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_name` TEXT NOT NULL, `keyId` TEXT, `secret` TEXT, `region` TEXT, `compatible_url` TEXT, `bucket` TEXT, `mode` TEXT NOT NULL, `preferredBucket` TEXT, `priority` INTEGER NOT NULL)");
        // direction and state are nullable text that holds enum names. estimatedTransferSize,
        // createdOn, completedOn and lastModified are NOT NULL integers with no default value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_records` (`profileId` INTEGER NOT NULL, `bucket` TEXT, `objectKey` TEXT, `direction` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceFileUri` TEXT, `sourceFileName` TEXT, `destFilePath` TEXT, `estimatedTransferSize` INTEGER NOT NULL, `storageClass` TEXT, `state` TEXT, `createdOn` INTEGER NOT NULL, `completedOn` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `eTag` TEXT, `errorMsg` TEXT)");
        // data is the only BLOB column in the schema. Its declared type must stay BLOB here and in
        // the validation entry for cache_record_v1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_record_v1` (`profileId` INTEGER NOT NULL, `bucket` TEXT, `recordKey` TEXT, `contentType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` BLOB, `className` TEXT, `dataEncoding` TEXT, `objectCount` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id leaves a single row even if this runs twice. The hash
        // literal must stay the same as the first hash argument passed after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '199e82a708cd83d804aee055404492ad')");
      }

      // Room calls this only for a destructive migration, so every table and all the user data in
      // them are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `download_records`");
        _db.execSQL("DROP TABLE IF EXISTS `access_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `transfer_records`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_record_v1`");
        // The callbacks registered on the database builder are told in registration order, after
        // the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Room calls this after createAllTables on a new file, so builder callbacks can add first
        // data to tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so the invalidation tracker and the callbacks below work against this open
        // database.
        mDatabase = _db;
        // Starts, on this connection, the change tracking that createInvalidationTracker set up.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content sync triggers before any migration. None of the four tables
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected table is compared with what the file holds. A difference in a column's
        // type, NOT NULL or primary key position fails the open with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsDownloadRecords = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, declared type, NOT NULL, position in the primary key (0 for
        // none, 1 for id), default value and origin.
        _columnsDownloadRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("object_key", new TableInfo.Column("object_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("downloaded_path", new TableInfo.Column("downloaded_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("e_tag", new TableInfo.Column("e_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the file by hand also
        // fails the comparison.
        final TableInfo _infoDownloadRecords = new TableInfo("download_records", _columnsDownloadRecords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the live table's columns, keys and indices from the file. A table that is missing
        // reads with no columns and fails the comparison.
        final TableInfo _existingDownloadRecords = TableInfo.read(_db, "download_records");
        if (! _infoDownloadRecords.equals(_existingDownloadRecords)) {
          // The message names the entity class whose fields the table must match, and then gives
          // both table descriptions.
          return new RoomOpenHelper.ValidationResult(false, "download_records(mr.onno.aws.services.DownloadRecord).\n"
                  + " Expected:\n" + _infoDownloadRecords + "\n"
                  + " Found:\n" + _existingDownloadRecords);
        }
        // The capacity equals the column count. The map is keyed by column name, so a repeated put
        // would silently replace the earlier entry.
        final HashMap<String, TableInfo.Column> _columnsAccessProfiles = new HashMap<String, TableInfo.Column>(10);
        _columnsAccessProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every NOT NULL flag here must match the CREATE statement above, or a file this class has
        // just created would fail its own check.
        _columnsAccessProfiles.put("profile_name", new TableInfo.Column("profile_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("keyId", new TableInfo.Column("keyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("compatible_url", new TableInfo.Column("compatible_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("bucket", new TableInfo.Column("bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("preferredBucket", new TableInfo.Column("preferredBucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessProfiles.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAccessProfiles = new TableInfo("access_profiles", _columnsAccessProfiles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAccessProfiles = TableInfo.read(_db, "access_profiles");
        if (! _infoAccessProfiles.equals(_existingAccessProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "access_profiles(mr.onno.aws.services.S3Profile).\n"
                  + " Expected:\n" + _infoAccessProfiles + "\n"
                  + " Found:\n" + _existingAccessProfiles);
        }
        // Sixteen columns. id does not come first, which is allowed because the comparison uses
        // names and primary key positions.
        final HashMap<String, TableInfo.Column> _columnsTransferRecords = new HashMap<String, TableInfo.Column>(16);
        _columnsTransferRecords.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("bucket", new TableInfo.Column("bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("objectKey", new TableInfo.Column("objectKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks id as the only key column, even though it sits fifth in the
        // table.
        _columnsTransferRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("sourceFileUri", new TableInfo.Column("sourceFileUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("sourceFileName", new TableInfo.Column("sourceFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("destFilePath", new TableInfo.Column("destFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A NOT NULL integer with no default value, so every insert must bind a value for it.
        _columnsTransferRecords.put("estimatedTransferSize", new TableInfo.Column("estimatedTransferSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("storageClass", new TableInfo.Column("storageClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("completedOn", new TableInfo.Column("completedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("eTag", new TableInfo.Column("eTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferRecords.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTransferRecords = new TableInfo("transfer_records", _columnsTransferRecords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTransferRecords = TableInfo.read(_db, "transfer_records");
        if (! _infoTransferRecords.equals(_existingTransferRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "transfer_records(mr.onno.aws.services.TransferTask).\n"
                  + " Expected:\n" + _infoTransferRecords + "\n"
                  + " Found:\n" + _existingTransferRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheRecordV1 = new HashMap<String, TableInfo.Column>(11);
        _columnsCacheRecordV1.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("bucket", new TableInfo.Column("bucket", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("recordKey", new TableInfo.Column("recordKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The declared type must stay BLOB in both places; a TEXT or INTEGER declaration would not
        // compare equal.
        _columnsCacheRecordV1.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("dataEncoding", new TableInfo.Column("dataEncoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("objectCount", new TableInfo.Column("objectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("cachedAt", new TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheRecordV1.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCacheRecordV1 = new TableInfo("cache_record_v1", _columnsCacheRecordV1, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCacheRecordV1 = TableInfo.read(_db, "cache_record_v1");
        if (! _infoCacheRecordV1.equals(_existingCacheRecordV1)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_record_v1(mr.onno.aws.services.CacheRecord).\n"
                  + " Expected:\n" + _infoCacheRecordV1 + "\n"
                  + " Found:\n" + _existingCacheRecordV1);
        }
        // Reached only when all four tables match, and success lets the open go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "199e82a708cd83d804aee055404492ad", "05152e435457400d2d4d54d744468830");
    // The helper uses the file name from the builder configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whichever one the builder was given. The callback above is all it needs to
    // create, check and open the schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly. Room rejects an observer for a table
    // that is not listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_records","access_profiles","transfer_records","cache_record_v1");
  }

  @Override
  public void clearAllTables() {
    // Room forbids this on the main thread, even with allowMainThreadQueries.
    super.assertNotMainThread();
    // Getting the writable database can run creation or validation first if the file is not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction is used instead of _db's, so the invalidation tracker syncs its
      // triggers first and observers hear about the deletes.
      super.beginTransaction();
      // The deletes happen all together or not at all: if one fails, the transaction is never
      // marked successful and all of them are undone.
      _db.execSQL("DELETE FROM `download_records`");
      _db.execSQL("DELETE FROM `access_profiles`");
      _db.execSQL("DELETE FROM `transfer_records`");
      _db.execSQL("DELETE FROM `cache_record_v1`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran and rolls back otherwise. The checkpoint and
      // VACUUM below run in both cases.
      super.endTransaction();
      // A full checkpoint of the write-ahead log moves the deletions into the main file. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO builds its own Converters, so each list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface. Room checks these lists against the converter instances given to the
    // builder.
    _typeConvertersMap.put(Persistence.AccessProfileDao.class, PersistenceAccessProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Persistence.TransferRecordDao.class, PersistenceTransferRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Persistence.DownloadDao.class, PersistenceDownloadDao_Impl.getRequiredConverters());
    // The cache DAO's getRequiredConverters is reached through its Companion object instead of as
    // a static method.
    _typeConvertersMap.put(Persistence.CacheRecordDao.class, PersistenceCacheRecordDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema is at its first version and declares no auto migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto migrations, so any schema change needs a version bump together with a
    // migration or a destructive fallback.
    return Arrays.asList();
  }

  // Each DAO is built on first use and then shared. The check is repeated under the lock so two
  // threads never build two instances.
  @Override
  public Persistence.AccessProfileDao getAccessProfileDao() {
    // Fast path without a lock once the DAO exists.
    if (_accessProfileDao != null) {
      return _accessProfileDao;
    } else {
      // All four getters lock the same database object, so building two different DAOs at once
      // also waits on this one lock.
      synchronized(this) {
        if(_accessProfileDao == null) {
          // Each DAO is given this database, so it shares this database's open helper and
          // invalidation tracker.
          _accessProfileDao = new PersistenceAccessProfileDao_Impl(this);
        }
        return _accessProfileDao;
      }
    }
  }

  @Override
  public Persistence.TransferRecordDao getTransferRecordDao() {
    // Built lazily under the lock, in the same way as getAccessProfileDao.
    if (_transferRecordDao != null) {
      return _transferRecordDao;
    } else {
      synchronized(this) {
        if(_transferRecordDao == null) {
          _transferRecordDao = new PersistenceTransferRecordDao_Impl(this);
        }
        return _transferRecordDao;
      }
    }
  }

  @Override
  public Persistence.DownloadDao getDownloadDao() {
    // Built lazily under the lock, in the same way as getAccessProfileDao.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new PersistenceDownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public Persistence.CacheRecordDao getCacheRecordDao() {
    // Built lazily under the lock, in the same way as getAccessProfileDao.
    if (_cacheRecordDao != null) {
      return _cacheRecordDao;
    } else {
      synchronized(this) {
        if(_cacheRecordDao == null) {
          _cacheRecordDao = new PersistenceCacheRecordDao_Impl(this);
        }
        return _cacheRecordDao;
      }
    }
  }
}
