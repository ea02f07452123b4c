/*
 * A binder stub for the in-app review service's install-request callback. It stores the delegate
 * and the task source it was given.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewInstallCallback extends BinderStub {
    public final Logger4 logger;
    public final CallbackDelegate listener;
    public final TaskCompletionSource taskSource;
    public InAppReviewInstallCallback(CallbackDelegate callback, TaskCompletionSource taskSource) {
        super((String) null);
        Logger4 logg = new Logger4("OnRequestInstallCallback");
        this.listener = callback;
        // Registers this object under the callback interface descriptor, since the super call
        // passed a null descriptor.
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logg;
        this.taskSource = taskSource;
    }


}
