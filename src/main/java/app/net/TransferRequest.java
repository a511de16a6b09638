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
     * Local path: stored on the transfer record.
     */
    public Object tag;
    
    /***
     * File name: will be stored in database.
     */
    public String fileName;
    
    /**
     * File size in bytes: will be stored in database.
     */
    public long fileSize;
    
    /**
     * Id of the owning record.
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
