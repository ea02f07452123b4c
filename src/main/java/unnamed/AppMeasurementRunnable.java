/*
 * Runs one of two measurement actions against the service's measurement app, picked by the kind
 * byte given at construction. Kind 0 makes a progress record on the measurement service and queues
 * a task that carries the record and the listener. Every other kind passes the listener to the
 * app's event dispatcher, along with whether collection is enabled.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final AppMeasurementListener2 listener;

    /**
     * Picks the branch in run: 0 queues the progress task, and any other value dispatches the
     * enabled state.
     */
    public final byte kind;

    public AppMeasurementRunnable(AppMeasurementDynamiteService service, AppMeasurementListener2 onEventListener, byte kind) {
        this.kind = kind;
        this.listener = onEventListener;
        this.service = service;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        boolean isEnabled = false;
        switch (kind) {
            case 0:
                AppMeasurementDynamiteService service = this.service;
                MeasurementService measurementService = service.measurementApp.getMeasurementService();
                AppMeasurementListener2 currentListener = listener;

                // The thread and initialization checks run before the record is created and before
                // the task is queued.
                measurementService.checkOnWorkerThread();
                measurementService.checkInitialized();
                ProgressRecord record = measurementService.createProgressRecord(false);
                measurementService.runOnWorker(new LogTask((byte) 11, measurementService, record, currentListener, false));
                return;
            default:
                AppMeasurementDynamiteService service2 = this.service;
                AppMeasurementApp app = service2.measurementApp;
                EventDispatcher dispatcher = app.eventDispatcher;
                AppMeasurementApp.requireInitialized(dispatcher);
                app = service2.measurementApp;
                // A null collectionEnabled counts as disabled, so the listener gets true only when
                // the flag is set and true.
                if (app.collectionEnabled != null && app.collectionEnabled.booleanValue()) {
                    isEnabled = true;
                }

                dispatcher.dispatch(listener, isEnabled);
        }
    }
}
