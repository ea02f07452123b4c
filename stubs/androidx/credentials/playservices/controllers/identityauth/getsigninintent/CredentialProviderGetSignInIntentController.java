// Stand-in for the androidx.credentials Play services controller (CredentialProviderGetSignInIntentController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.getsigninintent;

import unnamed.CallbackFunction;

public class CredentialProviderGetSignInIntentController {
    // The executor and result callback of the request in progress (TaskDispatcher2 runs the callback through them).
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    public static void $r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY(CredentialProviderGetSignInIntentController controller) {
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
    public static Object $r8$lambda$QAXEu4vtBxNBX57LzdN07tc4wAE(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CredentialProviderGetSignInIntentController controller) {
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

    public static Object $r8$lambda$5RPyhB3CzKio_gnyjjM7_vSpksQ(CredentialProviderGetSignInIntentController controller, unnamed.ConfigException2 error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$kfFPq8IdHBtQMcnAjIoYcEQP6oI(CredentialProviderGetSignInIntentController controller, unnamed.ConfigException2 error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$75cMnGZobBgp8TqBJX_EmYRaSjg(CredentialProviderGetSignInIntentController controller, unnamed.ConfigException2 error) {
        deliver(controller);
        return null;
    }
}
