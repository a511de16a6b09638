package app.events;

/**
 * Mode 0 disconnects an idle service connection. Any other mode only logs a warning that tasks
 * have been queued for a long time.
 */
public final class InactivityCheckTask extends ScheduledTask {
    public final int mode;

    public final ServiceConnection2 service;

    public InactivityCheckTask(ServiceConnection2 service, Preconditions event, int mode) {
        super(event);
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 0:
                ServiceConnection2 service = this.service;
                service.checkOnWorkerThread();
                // The service is disconnected only while connected. Otherwise the task does
                // nothing.
                if (service.isConnected()) {
                    LoggerHolder logger = service.runtime.logger;
                    Preconditions.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    service.disconnect();
                    return;
                }
                return;
            default:
                LoggerHolder logger = this.service.runtime.logger;
                Preconditions.checkInitialized(logger);
                logger.warn.log("Tasks have been queued for a long time");
                return;
        }
    }
}
