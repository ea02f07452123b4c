// Stand-in for the androidx.credentials Play services controller (CreateDigitalCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential;

import unnamed.ResultCallback9;
import unnamed.CallbackFunction;

public class CreateDigitalCredentialController {
    // The executor and result callback of the request in progress (TaskDispatcher2 runs the callback through them).
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    public static void $r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo(CreateDigitalCredentialController controller) {
        if (controller.executor != null && controller.callback != null) {
            final CallbackFunction callback = controller.callback;
            controller.executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.invoke();
                }
            });
        }
    }

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$J1htrB2uNdrJnHrX43CVgGEgs7o(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CreateDigitalCredentialController controller) {
        if (controller.executor != null && controller.callback != null) {
            final CallbackFunction callback = controller.callback;
            controller.executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.invoke();
                }
            });
        }
    }

    public static Object $r8$lambda$PPWmakEiZE_x4OzgSZmQ1EKEEZU(CreateDigitalCredentialController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$YavMLMsRzQU8BMmQVnW8gKLEu38(CreateDigitalCredentialController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$6AHM4Ecq_jSoj6uE8tvEtNKfUB4(ResultCallback9 callback, Exception error) {
        callback.onError(error);
        return null;
    }
}
