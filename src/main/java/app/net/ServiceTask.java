/*
 * Runs one of several service jobs chosen by mode: 0 waits three seconds and shuts the service
 * down if the queue is still empty, 1 is the once-a-second progress ticker run on the service's
 * worker thread, 2 passes progress to the registered callback on the main handler, and any other
 * value refreshes the notification. Modes 0 and 2 read the queue under its lock, which
 * startDownload and startUpload also hold when they start the ticker.
 */
package app.net;

import android.os.Build;

import java.util.ArrayList;

import mr.onno.aws.s3.TransferService;

public final class ServiceTask implements Runnable {
    
    public final TransferService service;
    public final int mode;
    
    public ServiceTask(TransferService service, int mode) {
        this.mode = mode;
        this.service = service;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            default:
                service.updateNotification();
                break;
            case 0:
                // stop the service after a grace period if nothing was queued meanwhile
                try {
                    Thread.sleep(3000);
                    synchronized (service.queue) {
                        if (service.queue.isEmpty()) {
                            // Clearing running before the interrupt lets the mode 1 loop end once
                            // its sleep is cut short.
                            service.running = false;
                            Thread worker = service.worker;
                            if (worker != null) {
                                worker.interrupt();
                            }
                            // With the worker null, the next startDownload or startUpload starts a
                            // fresh ticker.
                            service.worker = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                service.stopForeground(true);
                            }
                            service.stopSelf();
                        }
                    }
                } catch (InterruptedException e) {
                }
                break;
            case 1:
                while (service.running) {
                    try {
                        Thread.sleep(1000);
                        if (service.progressListener != null) {
                            service.handler.post(new ServiceTask(service, 2));
                        }
                        service.updateNotification();
                    } catch (InterruptedException e) {
                    }
                }
                break;
            case 2:
                // The callback gets a copy of the queue, not the live list. A screen paused since
                // this was posted has cleared it.
                synchronized (service.queue) {
                    if (service.progressListener != null)
                        service.progressListener.onProgress(new ArrayList<>(service.queue), service.transferredBytes(), service.totalBytes());
                }
                break;
        }
    }
    
}
