// Stand-in for the androidx.credentials Play services controller (CredentialProviderBeginSignInController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.beginsignin;

import unnamed.CallbackFunction;

public class CredentialProviderBeginSignInController {
    // The executor and result callback of the request in progress (TaskDispatcher2 runs the callback through them).
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    public static void $r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk(CredentialProviderBeginSignInController controller) {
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
    public static Object $r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CredentialProviderBeginSignInController controller) {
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

    public static Object $r8$lambda$44MsiZlR_CUjGNnZfLkOd0Hys3k(CredentialProviderBeginSignInController controller, unnamed.ConfigException2 error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$eTZAmLqkj1qZUxDjGlpLTelvv2c(CredentialProviderBeginSignInController controller, unnamed.ConfigException2 error) {
        deliver(controller);
        return null;
    }
}
