// Stand-in for the androidx.credentials Play services controller (CreatePasswordCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential;

import unnamed.CallbackFunction;

public class CreatePasswordCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$mA34QPzQkqAxxlL7Ec_C_PwO0jA(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
    // The executor and result callback of the request in progress.
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CreatePasswordCredentialController controller) {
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

    public static Object $r8$lambda$naIOWdCKAquvY5mpM041Fb8tbi4(CreatePasswordCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$YR__lKTBH2zm3HC5e7AY2lh5Xr0(CreatePasswordCredentialController controller) {
        deliver(controller);
        return null;
    }
}
