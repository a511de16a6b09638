/*
 * Wraps one Room database file, persistence-v1.sqlite, which stores profiles, transfer records,
 * legacy download records and cache records, and hands out a DAO for each. A single process-wide
 * instance is built by initInstance and read back through getSingleton, so initInstance must run
 * first. Queries are allowed on the main thread, so every DAO call runs synchronously on the
 * caller's thread. Converters store Date values as epoch milliseconds.
 */
package mr.onno.aws.services

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.Update
import java.util.Date

class Persistence {
    val db: Db

    private constructor(context: Context) {
        // Without allowMainThreadQueries Room throws IllegalStateException on main-thread access;
        // App.onCreate relies on this for its inserts.
        db = Room
            .databaseBuilder(context, Db::class.java, "persistence-v1.sqlite")
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Changing any entity's schema requires raising version and supplying a migration, or Room
     * refuses to open the existing file.
     */
    @Database(entities = [DownloadRecord::class, S3Profile::class,
        TransferTask::class, CacheRecord::class], version = 1)
    @TypeConverters(Persistence.Converters::class)
    abstract class Db : RoomDatabase() {
        abstract val accessProfileDao: AccessProfileDao
        abstract val transferRecordDao: TransferRecordDao
        abstract val downloadDao: DownloadDao
        abstract val cacheRecordDao: CacheRecordDao
    }

    @Dao
    interface AccessProfileDao {
        @Query("select * from access_profiles where id = :profileId")
        fun getAccessProfile(profileId: Long): S3Profile?

        @Query("select * from access_profiles")
        fun getAllAccessProfiles(): List<S3Profile>

        /**
         * Profile with the highest priority
         * @return profile with highest priority
         */
        @Query("select * from access_profiles order by priority desc limit 1")
        fun getTopPriorityProfile(): S3Profile?

        @Query("update access_profiles set priority=0")
        fun clearPriorities()

        /**
         * Matches by profile_name, not id, so every profile sharing the name gets the value; after
         * clearPriorities sets every row to 0, giving one name priority 1 makes
         * getTopPriorityProfile return it.
         */
        @Query("update access_profiles set priority=:priority where profile_name=:profileName")
        fun setPriority(profileName: String?, priority: Int)

        /**
         * Targets one row by id; an unknown id updates nothing.
         */
        @Query("update access_profiles set preferredBucket=:preferredBucket where id=:profileId")
        fun setPreferredBucket(profileId: Long, preferredBucket: String?)

        @Query("select count(*) from access_profiles")
        fun getProfileCount(): Int

        /**
         * Overload of the id lookup keyed by profile_name; if several rows share a name, Room
         * returns the first row of the result.
         */
        @Query("select * from access_profiles where profile_name = :profileName")
        fun getAccessProfile(profileName: String?): S3Profile?

        @Insert
        fun insert(profile: S3Profile): Long

        /**
         * Room deletes by primary key. The other fields of profile are ignored.
         */
        @Delete
        fun deleteProfile(profile: S3Profile)

        @Query("delete from access_profiles")
        fun dropAllProfiles()
    }

    /**
     * Update and Delete match rows by primary key, so a record whose key is not stored changes
     * nothing; insert returns the generated row id.
     */
    @Dao
    interface TransferRecordDao {
        @Insert
        fun insert(record: TransferTask?): Long

        @Delete
        fun deleteRecord(record: TransferTask?)

        @Update
        fun update(record: TransferTask?)

        @Query("select * from transfer_records order by id desc")
        fun getAllRecords(): MutableList<TransferTask?>?

        @Query("select * from transfer_records where id= :id")
        fun getRecordById(id: Long): TransferTask?

        @Query("select id from transfer_records")
        fun getRecordIds(): MutableList<Long?>?

        @Query("select * from transfer_records where state = 'RUNNING'")
        fun getOnGoingTransfers(): MutableList<TransferTask?>?

        @Query("select * from transfer_records where direction='DOWNLOAD' and state='COMPLETED'")
        fun getOfflineRecords(): MutableList<TransferTask?>?

        @Query("select * from transfer_records where profileId=:profileId and bucket=:bucket and objectKey=:key and direction='DOWNLOAD' order by id desc limit 1")
        fun queryLastDownloadRecord(profileId: Long, bucket: String?, key: String?): TransferTask?

        @Query("select * from transfer_records where state=:state order by createdOn desc limit 1")
        fun getNextQueuedRecord(state: TransferState?): TransferTask?

        @Query("select count(*) from transfer_records")
        fun getRecordCount(): Int
    }

    /**
     * insertRecord uses Room's default ABORT strategy, so inserting a record whose primary key
     * already exists throws SQLiteConstraintException.
     */
    @Dao
    interface CacheRecordDao {
        @Query("select * from cache_record_v1 where profileId=:profileId and bucket=:bucket and recordKey=:recordKey")
        fun getCacheRecord(profileId: Long, bucket: String?, recordKey: String?): CacheRecord?

        @Insert
        fun insertRecord(record: CacheRecord)

        @Delete
        fun deleteRecord(record: CacheRecord)
    }

    /**
     * insert uses REPLACE, so a record with an existing primary key overwrites the stored row
     * instead of failing.
     */
    @Dao
    interface DownloadDao {
        @Query("select * from download_records")
        fun getDownloadRecordList(): MutableList<DownloadRecord?>?

        @Query("select * from download_records where id = :id")
        fun getInfo(id: String?): DownloadRecord?

        @Query("select * from download_records where e_tag = :e_tag")
        fun getInfoByTag(e_tag: String?): DownloadRecord?

        @Query("select * from download_records where object_key = :key")
        fun getInfoByKey(key: String?): DownloadRecord?

        @Query("select * from download_records where object_key=:key and e_tag=:tag")
        fun getByKeyAndTag(key: String?, tag: String?): DownloadRecord?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(vararg records: DownloadRecord?)

        @Delete
        fun delete(vararg records: DownloadRecord?)
    }

    /**
     * Date and Long convert both ways through epoch milliseconds; for example Date(1000) is stored
     * as 1000 and read back as Date(1000).
     */
    class Converters {
        @TypeConverter
        fun fromTimestamp(value: Long): Date? {
            return Date(value)
        }

        @TypeConverter
        fun toTimestamp(value: Date): Long {
            return value.time
        }
    }

    companion object {
        /**
         * Singleton instance of persistence. Should be initialized with [Persistence.initInstance]
         * before this field is used
         */
        private var singleton: Persistence? = null

        /**
         * Only the first call builds the database; later calls are ignored, along with their
         * context.
         */
        @JvmStatic
        fun initInstance(context: Context) {
            if (singleton == null) singleton = Persistence(context)
        }

        /**
         * checkNotNull throws IllegalStateException when initInstance has not run yet; App calls
         * initInstance from attachBaseContext to avoid this.
         */
        fun getSingleton(): Persistence {
            return checkNotNull(singleton)
        }
    }
}
