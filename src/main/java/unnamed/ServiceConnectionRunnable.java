/*
 * Finishes attaching a service connection for its owner. Both modes take the owner's lock and
 * clear its pending flag. Unless the service is stopping, they log the connection, clean up the
 * old state and store the new ConnectionCallback, then call onConnected and notifyListeners in
 * that order. The default mode, which logs a remote connection, then also shuts down and clears
 * the service's executor after the lock is released, even when the service was stopping.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectionRunnable implements Runnable {


    public final ConnectionOwner owner;
    public final ConnectionCallback connection;
    public final byte mode;

    @Override
    public final void run() {
        switch (mode) {
            default: {
                ConnectionOwner connectionOwner = this.owner;
                // Holding the owner's lock makes clearing pending and replacing the connection one
                // step for every thread that locks the same owner.
                synchronized (connectionOwner) {
                    connectionOwner.pending = false;
                    MeasurementService measurementService = connectionOwner.service;
                    // A stopping service keeps its old state; only the pending flag is cleared.
                    if (!measurementService.isStopping()) {
                        AppLogger logger = ((AppMeasurementApp) measurementService.owner).logger;
                        AppMeasurementApp.checkInitialized(logger);
                        logger.remoteLog.info("Connected to remote service");
                        ConnectionCallback connection = this.connection;
                        // cleanup runs before the new connection is assigned, so onConnected runs
                        // with the new connection already in place.
                        measurementService.cleanup();
                        measurementService.connection = connection;
                        measurementService.onConnected();
                        measurementService.notifyListeners();
                    }
                }
                // The executor is shut down outside the lock. shutdownNow interrupts running
                // tasks, and nulling the field means a later run finds no executor to stop.
                MeasurementService measurementService2 = this.owner.service;
                ExecutorService executorService = measurementService2.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    measurementService2.executor = (ExecutorService) null;
                    return;
                }
                return;
            }
            // Mode 0 does the same attach but leaves the executor alone.
            case 0: {
                ConnectionOwner connectionOwner = this.owner;
                synchronized (connectionOwner) {
                    connectionOwner.pending = false;
                    MeasurementService measurementService = connectionOwner.service;
                    if (!measurementService.isStopping()) {
                        AppLogger logger = ((AppMeasurementApp) measurementService.owner).logger;
                        AppMeasurementApp.checkInitialized(logger);
                        logger.connectedLog.info("Connected to service");
                        ConnectionCallback connection = this.connection;
                        measurementService.cleanup();
                        measurementService.connection = connection;
                        measurementService.onConnected();
                        measurementService.notifyListeners();
                    }
                }
            }
        }
    }
    public ServiceConnectionRunnable(ConnectionOwner owner, ConnectionCallback connection, byte b) {
        this.mode = b;
        this.connection = connection;
        this.owner = owner;
    }
}
