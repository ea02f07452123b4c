/*
 * A started, unbound service that schedules one delayed task each time it is started, and tears
 * that task and any worker thread down when it is destroyed or its task is removed. When the task
 * is swiped away, it broadcasts to InAppNotificationRestarter unless stoppedByUser is set; that
 * receiver starts the service again with fromBroadcast.
 */
package com.norvotix.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.DelayedStartRunnable;

public class InAppNotificationService extends Service {

    public static final int defaultDelay = 0;

    public boolean stoppedByUser = false;
    public Handler handler;
    public Thread workerThread;
    public DelayedStartRunnable pendingTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopWork();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts coming from the restarter run the task at once (delay 0); all others wait 1000
        // ms.
        boolean fromBroadcast = intent != null && intent.getExtras() != null && intent.getExtras().getBoolean("fromBroadcast", false);

        long delay;
        if(fromBroadcast) {
            delay = defaultDelay;
        } else {
            delay = 1000L;
        }

        // Removing the old runnable first means repeated starts leave a single pending task.
        if(handler != null && pendingTask != null){
            handler.removeCallbacks(pendingTask);
        }
        handler = new Handler();
        handler.postDelayed(pendingTask = new DelayedStartRunnable(this, (byte) 0), delay);
        // Returns the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Safe to call repeatedly: each reference is null-checked before use and then cleared.
     */
    public final void stopWork(){
        if(handler != null && pendingTask != null){
            handler.removeCallbacks(pendingTask);
        }
        handler = null;
        pendingTask = null;

        if(workerThread != null && workerThread.isAlive()) {
            workerThread.interrupt();
        }
        workerThread = null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopWork();
        stopSelf();

        // stoppedByUser set to true skips the broadcast, so the restarter does not start the
        // service again.
        if (!stoppedByUser) {
            Intent intent = new Intent();
            intent.setClass(this, InAppNotificationRestarter.class);
            sendBroadcast(intent);
        }
    }
}
