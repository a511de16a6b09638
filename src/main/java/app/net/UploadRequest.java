package app.net;

/**
 * Input parameters for upload request initiated via
 * {@link mr.onno.aws.s3.TransferService#enqueueUpload(UploadRequest)}
 */
public final class UploadRequest {
    
    /**
     * folder and fileName both go into the TransferTask's object key, and fileName is also set as
     * its file name.
     */
    public String folder;
    
    public String fileName;
    
    public String bucketName;
    
    /***
     * Content URI of the file: will be stored in database.
     */
    public String contentUri;
    
    /**
     * File size in bytes: will be stored in database.
     */
    public long fileSize;
    
    /**
     * Id of the owning access profile.
     */
    public Long profileId;
    
    
}
