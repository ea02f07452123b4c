// Stand-in for the androidx.credentials Play services controller (CredentialProviderCreatePasswordController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.createpassword;

import unnamed.CallbackFunction;

public class CredentialProviderCreatePasswordController {
    // The executor and result callback of the request in progress (TaskDispatcher2 runs the callback through them).
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    public static void $r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ(CredentialProviderCreatePasswordController controller) {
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
    public static Object $r8$lambda$DM2uT7CPAdg4UQqSfNuODAhystY(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CredentialProviderCreatePasswordController controller) {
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

    public static Object $r8$lambda$rsryYGHbfBdkL822r4J2ES3qDUs(CredentialProviderCreatePasswordController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$F4yvEbzzLNxHmolTubPunqP988U(CredentialProviderCreatePasswordController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }
}
