/*
 * Room entity for table cache_record_v1: each row holds a serialized payload as bytes, with the
 * class name and charset needed to decode it, keyed by profile, bucket and record key.
 */
package mr.onno.aws.services

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

@Entity(tableName = "cache_record_v1")
@TypeConverters(Persistence.Converters::class)
class CacheRecord(
    val profileId: Long,
    val bucket: String,
    val recordKey: String,
    val contentType: String
) {
    /**
     * An id of 0 is inserted as NULL by the insert query's nullif, so SQLite assigns a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var recordId: Long = 0
    var objectCount = 0
    var data = ByteArray(0)
    var className = ""
    var dataEncoding = "UTF-8"
    var cachedAt: Date = Date()
    var updatedAt: Date = Date()
}
