/*
 * Runs one of two scheduled checks against a MeasurementServiceClient, chosen by mode: mode 0
 * disconnects from the service when it is still connected, and any other mode only logs a warning
 * about long-queued tasks.
 */
package app.events;

public final class InactivityCheckTask extends ScheduledTask {
    public final int mode;

    public final MeasurementServiceClient service;

    public InactivityCheckTask(MeasurementServiceClient service, AnalyticsRuntime runtime, int mode) {
        super(runtime);
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 0:
                MeasurementServiceClient service = this.service;
                service.checkOnWorkerThread();
                // When already disconnected, mode 0 returns without logging anything.
                if (service.isConnected()) {
                    LoggerHolder logger = service.runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    service.disconnect();
                    return;
                }
                return;
            default:
                LoggerHolder logger = this.service.runtime.logger;
                AnalyticsRuntime.checkInitialized(logger);
                logger.warn.log("Tasks have been queued for a long time");
                return;
        }
    }
}
