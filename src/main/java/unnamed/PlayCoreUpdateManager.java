/*
 * Fronts the in-app update service: it requests update info, registers install-state listeners and
 * launches the confirmation flow for a pending update. Update info is requested by posting a
 * RemoteTask to the service connector's handler and returning the Task of a TaskCompletionSource
 * handed to that work. Confirmation starts a wrapper activity with the pending intent and a result
 * receiver bound to a main-looper handler. Errors are InstallException codes: -9 with no
 * connector, -4 for an already used action and -6 with no intent.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public final class PlayCoreUpdateManager {
    public final UpdateService service;
    public final InstallStateRegistry listenerRegistry;
    public final Context context;
    /**
     * Main-looper handler passed to each result receiver that launchConfirmation creates.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PlayCoreUpdateManager(UpdateService service, InstallStateRegistry listenerRegistry, Context context) {
        this.service = service;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    /**
     * Same as requestUpdateInfo2: the Task is either already failed or completed later.
     */
    public final Task getAppUpdateInfo() {
        return requestUpdateInfo2();
    }

    public final Task requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        UpdateService updateService = this.service;
        ServiceConnector connector = updateService.connector;
        // With no connector the call fails at once and nothing is posted.
        if (connector == null) {
            PlayLogger logger = UpdateService.LOGGER;
            Object[] args = {-9};
            // getClass serves only as a null check on the logger.
            logger.getClass();
            // The error is logged only when that level is enabled for the tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            // The returned Task has already failed with code -9.
            return Tasks.forException(new InstallException(-9));
        } else {
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The inner task carries the request for this package; the outer one, built with mode
            // 2, is what gets posted and shares the same completion source.
            RemoteTask requestTask = new RemoteTask(updateService, source, packageName, source);
            // runs the request on the connector's handler thread
            RemoteTask postedTask = new RemoteTask(connector, source, source, requestTask, (byte) 2);
            connector.getHandler().post(postedTask);
            // Callers get this Task immediately; it completes through the source held by the
            // posted work.
            return source.getTask();
        }
    }

    /**
     * Two locks are taken, this manager first and then the registry, so adding the listener and
     * updating the receiver happen together with respect to other code locking the registry.
     */
    public final synchronized void registerListener(StateListener listener) {
        InstallStateRegistry registry = this.listenerRegistry;
        synchronized(registry) {
            registry.logger.info("registerListener");
            registry.listeners.add(listener);
            registry.updateReceiver();
        }
    }

    public final void launchConfirmation(PendingAction pendingAction, Activity activity, UpdateOptions options) {
        PendingIntent confirmationIntent = pendingAction.action;
        // A pending action can be launched once: the consumed flag set below sends any later call
        // to the -4 branch.
        if (pendingAction.consumed) {
            Tasks.forException(new InstallException(-4));
        } else if ((confirmationIntent == null ? null : confirmationIntent) == null) {
            Tasks.forException(new InstallException(-6));
        } else {
            // Marked consumed before the activity starts, so the flag is set even if startActivity
            // throws.
            pendingAction.consumed = true;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", confirmationIntent == null ? null : confirmationIntent);
            TaskCompletionSource source = new TaskCompletionSource<>();
            intent.putExtra("result_receiver", new ResultReceiverBridge(this.handler, source, (byte) 1));
            activity.startActivity(intent);
            source.getTask();
        }
    }
}
