/*
 * Room maps each public field to a column. The fields without @ColumnInfo, filename and json, keep
 * their own names, and every column except id may hold NULL.
 */
package mr.onno.aws.services;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded object, in the download_records table. App also fills it from the legacy
 * downloads table of downloads-def.sqlite, which has the same columns.
 */
@Entity(tableName = "download_records")
public class DownloadRecord {
    /**
     * 0 until stored. The insert maps 0 to NULL so SQLite generates the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Stored under object_key, so queries must use the column name rather than the field name.
     */
    @ColumnInfo(name = "object_key")
    public String objectKey;

    public String filename;

    @ColumnInfo(name = "downloaded_path")
    public String downloadedPath;

    @ColumnInfo(name = "e_tag")
    public String eTag;

    /**
     * The downloaded object's summary as JSON.
     */
    public String json;
}
