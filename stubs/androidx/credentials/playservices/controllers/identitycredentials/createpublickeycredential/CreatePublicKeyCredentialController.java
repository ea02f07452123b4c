// Stand-in for the androidx.credentials Play services controller (CreatePublicKeyCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential;

import unnamed.CallbackFunction;

public class CreatePublicKeyCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
    // The executor and result callback of the request in progress.
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CreatePublicKeyCredentialController controller) {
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

    public static Object $r8$lambda$a_6C8FvoS0_mJrJ_QxqiYGSfhnQ(CreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$Wk2wV1qTJBl56nji4Ebk_U1kGKY(CreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$RI_yp9D8O45MTQNTh9uwcvGFNWk(CreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$6BTjUpmKVr3y_fTTYfRsim6m_5w(CreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }
}
