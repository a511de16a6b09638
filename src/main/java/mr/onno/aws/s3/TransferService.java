package mr.onno.aws.s3;

import app.dispatch.Dispatcher;
import app.events.EventDataHelper;
import app.net.CallbackTask;
import app.net.LocalBinder;
import app.net.ProgressCallback;
import app.net.ProgressEvent;
import app.net.ProgressState;
import app.net.ServiceTask;
import app.net.TransferRequest;
import app.net.TransferRunnable;
import app.net.UploadRequest;
import app.notifications.NotificationChannels;
import settings.AppSettings;
import app.tasks.Task;
import format.FormatUtils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import mr.onno.aws.R;
import mr.onno.aws.services.ErrorResult;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.S3Profile;
import mr.onno.aws.services.TransferDirection;
import mr.onno.aws.services.TransferState;
import mr.onno.aws.services.TransferTask;
import mr.onno.aws.ui.activities.DownloadProgressHandler;

/**
 * Amazon S3 TransferService
 *
 */
public class TransferService extends Service {
    
    public static final int DEFAULT_FLAGS = 0;
    
    public static void log(String message) {
        Log.d("TransferService", message);
    }
    
    /**
     * Checks if is service running.
     *
     * @param context the context used to query the activity manager
     * @return true, if is service running
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 10 running services are checked, so a match beyond them returns false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(10)) {
            if (TransferService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    public final LocalBinder binder = new LocalBinder(this);
    /**
     * Runnables posted through this handler run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    
    /* Tasks we're processing. */
    public final ArrayList queue = new ArrayList<TransferTask>();
    
    /* Progress handlers by task id */
    public final HashMap activeListeners = new HashMap<Long, DownloadProgressHandler>();
    /**
     * A non-null worker means the progress ticker is running. Only ServiceTask mode 0 clears it.
     * Set and cleared while holding the queue lock.
     */
    public Thread worker = null;
    public boolean running = false;
    public final ServiceTask progressTicker = new ServiceTask(this, 1);
    public Persistence.TransferRecordDao transferRecordDao;
    public Persistence.AccessProfileDao accessProfileDao;
    public ProgressCallback progressListener = null;
    
    /**
     * Calculates total bytes for all active tasks.
     *
     * @return long bytesTotal fileSize in bytes all tasks currently on queue.
     */
    public final long totalBytes() {
        // Sums the sizes of queued tasks only, so finished tasks drop out of the notification
        // totals.
        long totalBytes = 0;
        synchronized (queue) {
            for (TransferTask t : (ArrayList<TransferTask>) queue) {
                totalBytes += t.totalBytes;
            }
        }
        return totalBytes;
    }
    
    /**
     * Calculates all transferred or downloaded bytes for all active
     * tasks.
     *
     * @return long doneBytes bytes tally of all downloads or uploads in
     * progress.
     */
    public final long transferredBytes() {
        // Sums bytesTransferred, which onProgress grows by each event's delta.
        long doneBytes = 0;
        synchronized (queue) {
            for (TransferTask t : (ArrayList<TransferTask>) queue) {
                doneBytes += t.bytesTransferred;
            }
        }
        return doneBytes;
    }
    
    /**
     * Gets the total size of the queue: ie active transfers.
     * @return number of active downloads/uploads in progress.
     */
    public final int activeCount() {
        synchronized (queue) {
            return queue.size();
        }
    }
    
    /**
     * Updates the transferred bytes of a task and, once it has finished,
     * its record in the local database.
     *
     * @param task the TransferTask in progress
     * @param e the ProgressEvent that contains state change updates
     */
    public final void onProgress(TransferTask task, ProgressEvent e) {
        // increase progress for the task
        task.bytesTransferred += e.bytesTransferred;
        // get callback listener
        DownloadProgressHandler listener = (DownloadProgressHandler) activeListeners.get(task.id);
        // notify listeners
        if (e.state == ProgressState.COMPLETED || e.state == ProgressState.CANCELLED) {
            // The listener was looked up above, before its entry is removed further down.
            if (task.state == TransferState.CANCELLED) {
                if (task.direction == TransferDirection.DOWNLOAD) {
                    // delete cancelled downloads
                    File file = new File(task.destFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } else {
                // A terminal event for a task not marked CANCELLED records it as COMPLETED, even
                // if the event says CANCELLED.
                task.state = TransferState.COMPLETED;
            }
            // update task completion timestamp
            task.startedAt = new Date();
            // update task status
            transferRecordDao.update(task);
            // notify completion status
            ArrayList activeDownloads;
            synchronized (queue) {
                activeDownloads = new ArrayList(queue);
            }
            // The snapshot is taken before removal, so the callback still sees the finished task.
            if (progressListener != null) {
                handler.post(new Task(9, this, activeDownloads));
            }
            // stop tracking
            synchronized (queue) {
                // This removal must come before startNextTransfer, whose empty-queue check would
                // otherwise still count this task.
                queue.remove(task);
            }
            // alert client
            if (listener != null) {
                handler.post(new CallbackTask(listener, task, 0));
            }
            // sweep hash map
            synchronized (activeListeners) {
                activeListeners.remove(task.id);
            }
            // initiate next download
            startNextTransfer();
        } else {
            if (listener != null) {
                handler.post(new CallbackTask(listener, task, 1));
            }
        }
    }
    
    /**
     * Marks the queued tasks with the same id as the given task as
     * cancelled.
     *
     * @param task the task to be cancelled
     */
    public final void cancelTransfer(TransferTask task) {
        synchronized (queue) {
            for (TransferTask t : (ArrayList<TransferTask>) queue) {
                // Matches by record id, so any TransferTask with the same id cancels the queued
                // one. Only the state changes here.
                if (t.id == task.id) {
                    t.state = TransferState.CANCELLED;
                }
            }
        }
    }
    
    /**
     * Determines if the task is queued and marked as cancelled.
     *
     * @param task the active transfer task
     * @return true, if is transfer is cancelled
     */
    public final boolean isCancelled(TransferTask task) {
        boolean cancelled = false;
        synchronized (queue) {
            // Returns false once the task has left the queue, even if its state is CANCELLED.
            cancelled = queue.contains(task) && task.state == TransferState.CANCELLED;
        }
        return cancelled;
    }
    
    public final void enqueueUpload(UploadRequest request) {
        TransferTask task = new TransferTask(request.profileId, request.bucketName,
                request.folder + request.fileName, TransferDirection.UPLOAD);
        task.setSourceFileUri(request.contentUri);
        task.setFileName(request.fileName);
        task.totalBytes = request.fileSize;
        task.createdAt = new Date();
        task.state = TransferState.WAITING;
        // insert into db
        task.id = this.transferRecordDao.insert(task);
        // debug
        log("upload(UploadReference): Current Queue Size: " + queue.size());
        int active = activeCount();
        AppSettings.getInstance();
        // limit parallel processing
        if (active <= 10) {
            startUpload(task);
        }
    }
    
    /**
     * Stores the download request and starts it unless too many
     * transfers are already active; otherwise it waits in the database
     * for queue processing.
     *
     * @return id of the inserted transfer record
     */
    public final Long enqueueDownload(TransferRequest request) {
        log(new GsonBuilder().setPrettyPrinting().create().toJson(request));
        TransferTask task = new TransferTask((Long) request.recordId, request.sourcePath, request.targetPath, TransferDirection.DOWNLOAD);
        task.setDestFilePath(request.fileName);
        task.totalBytes = request.fileSize;
        task.startedAt = new Date();
        task.setUpdatedAt((Date) request.date);
        task.eTag = (String) request.tag;
        task.state = TransferState.WAITING;
        
        // insert into db
        task.id = this.transferRecordDao.insert(task);
        
        int active = activeCount();
        AppSettings.getInstance();
        // limit parallel processing
        if (active <= 10) {
            startDownload(task);
        }
        // The record id is returned whether or not the download started now.
        return task.id;
    }
    
    /**
     * Starts the download of the given task in a new thread.
     *
     * @param task the task.
     */
    public final void startDownload(TransferTask task) {
        final S3Profile profile = this.accessProfileDao.getAccessProfile(task.profileId);
        if (profile == null) {
            // Throws before any thread starts, so the record keeps its current state.
            throw new RuntimeException("Profile not found with ID: " + task.profileId);
        }
        // start progress updater
        synchronized (queue) {
            if (this.worker == null) {
                this.running = true;
                this.worker = new Thread(this.progressTicker);
                this.worker.start();
            }
        }
        
        Dispatcher dispatcher = new Dispatcher(new EventDataHelper(profile));
        new Thread(new TransferRunnable(this, task, dispatcher, 1)).start();
    }
    
    /**
     * Initiates file upload.
     *
     * @param task the task.
     */
    public final void startUpload(TransferTask task) {
        // get profile id
        log("initiateUpload #1");
        final S3Profile profile = this.accessProfileDao.getAccessProfile(task.profileId);
        if (profile == null) {
            throw new RuntimeException("Profile not found with ID: " + task.profileId);
        }
        log("initiateUpload #2");
        // start progress updater
        synchronized (queue) {
            if (this.worker == null) {
                this.running = true;
                this.worker = new Thread(this.progressTicker);
                this.worker.start();
            }
        }
        Dispatcher dispatcher = new Dispatcher(new EventDataHelper(profile));
        log("initiateUpload #3");
        // process in another thread
        new Thread(new TransferRunnable(this, task, dispatcher, 0)).start();
        
        log("initiateUpload #n");
    }
    
    public final void onTransferError(Exception e, TransferTask task) {
        // debug
        e.printStackTrace();
        
        // on error, update transfer state in db
        task.state = TransferState.ERROR;
        // The error text is stored on the record before it is saved.
        task.errorMessage = e.getClass().getName() + ": " + e.getMessage();
        // update transfer state
        transferRecordDao.update(task);
        if (progressListener != null) {
            handler.post(new ServiceTask(this, 2));
        }
        // remove from queue
        synchronized (queue) {
            // Removal comes before startNextTransfer so the empty-queue check excludes this task.
            queue.remove(task);
        }
        // sweep hash map
        synchronized (activeListeners) {
            activeListeners.remove(task.id);
        }
        
        // start next transfer if one exists
        startNextTransfer();
        
        // notify main app activity
        EventBus.getDefault().post(new ErrorResult(e));
    }
    
    public final void startNextTransfer() {
        // WAITING records take priority over records left RUNNING.
        TransferTask next = transferRecordDao.getNextQueuedRecord(TransferState.WAITING);
        // initiate next transfer
        if (next != null) {
            if (next.direction == TransferDirection.UPLOAD) {
                startUpload(next);
            } else {
                startDownload(next);
            }
        } else {
            // safety valve
            synchronized (queue) {
                // Only with nothing queued is a record still marked RUNNING restarted; with none,
                // shutdown is scheduled. The queue lock is held throughout, but mode 0 runs on a
                // new thread and sleeps before locking.
                if (queue.isEmpty()) {
                    next = transferRecordDao.getNextQueuedRecord(TransferState.RUNNING);
                    if (next != null) {
                        if (next.direction == TransferDirection.UPLOAD) {
                            startUpload(next);
                        } else {
                            startDownload(next);
                        }
                    } else {
                        // scheduling thread shutdown
                        new Thread(new ServiceTask(this, 0)).start();
                    }
                }
            }
        }
    }
    
    public final void updateNotification() {
        long total = totalBytes();
        long done = transferredBytes();
        // Guards against division by zero when nothing is queued. For example, done 512 and total
        // 2048 give 25.
        int percent = (total != 0) ? (int) ((done * 100) / total) : 0;
        int remain = activeCount();
        String title = "Transfer Service";
        String text = "Waiting for transfer request";
        // With an empty queue, the idle title and text are shown.
        if (remain != 0) {
            text = FormatUtils.formatSize(done) + " / " + FormatUtils.formatSize(total) + " (" + percent + "%)";
            title = "Processing " + remain + " tasks";
        }
        
        // Create a notification to display the status
        final Notification notification = new NotificationCompat.Builder(this, "transfer-channel").setSmallIcon(R.drawable.ic_stat_transfer).setContentTitle(title)
                .setContentText(text).build();
        
        // Update the notification manager
        final NotificationManager notificationManager = ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE));
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the notification channel if necessary (O+)
                notificationManager.createNotificationChannel(NotificationChannels.transferChannel());
                // The fixed id 101 replaces the previous notification instead of adding another.
                // Re-creating an existing channel is allowed, so this can run on every update.
                this.startForeground(101, notification);
            } else {
                // use old-style notifications
                notificationManager.notify(101, notification);
            }
        }
    }
    
    // message passing
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // setup access profile dao
        this.accessProfileDao = Persistence.Companion.getSingleton().getDb().getAccessProfileDao();
        this.transferRecordDao = Persistence.Companion.getSingleton().getDb().getTransferRecordDao();
        // make sure ui is up to date
        this.updateNotification();
    }
    
    /**
     * The intent is ignored, and it is null when the system restarts a sticky service.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly stopped, so return sticky.
        return START_STICKY;
    }
    
}
