package app.net;

/**
 * Input parameters for download request initiated via
 * {@link mr.onno.aws.s3.TransferService#enqueueDownload(TransferRequest)}
 */
public final class TransferRequest {
    
    /**
     * tag, recordId and date must hold a String, Long and Date, or null, because enqueueDownload
     * casts them.
     */
    public String sourcePath;
    
    public String targetPath;
    
    /**
     * A download's ETag, stored on the transfer record; an upload's progress handler.
     */
    public Object tag;
    
    /***
     * A download's local destination path, stored in the database; an upload's content type.
     */
    public String fileName;
    
    /**
     * File size in bytes: will be stored in database.
     */
    public long fileSize;
    
    /**
     * A download's access profile id; an upload's content stream.
     */
    public Object recordId;
    
    /**
     * Update date stored on the transfer record.
     */
    public Object date;
    
    /**
     * Bucket of an upload (see TransferRunnable and Dispatcher.uploadObject).
     */
    public String profileId;
    
}
