package app.net;

/**
 * Input parameters for upload request initiated via
 * {@link mr.onno.aws.s3.TransferService#enqueueUpload(UploadRequest)}
 */
public final class UploadRequest {
    
    /**
     * bucketName and key both go into the TransferTask, and key is also set as its file name.
     */
    public String bucketName;
    
    public String key;
    
    public String localPath;
    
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
    public Long recordId;
    
    
}
