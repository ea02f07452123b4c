// Stand-in for the androidx.credentials Play services controller (CredentialProviderCreatePublicKeyCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.identityauth.createpublickeycredential;

import unnamed.CallbackFunction;

/**
 * Runs a request's stored callback on its stored executor; every lambda here, including those
 * given an error, calls deliver and drops its argument, while the cancellation lambda runs its
 * callback directly unless the signal was cancelled.
 */
public class CredentialProviderCreatePublicKeyCredentialController {

    // Runs the result callback unless the request was cancelled.
    public static Object $r8$lambda$99zoIljkziZQzqdKcgsI2u3UXZA(android.os.CancellationSignal cancellationSignal, CallbackFunction callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            callback.invoke();
        }
        return null;
    }
    // The executor and result callback of the request in progress.
    public java.util.concurrent.Executor executor;
    public CallbackFunction callback;

    // Hands the request's outcome to its callback on the controller's executor.
    static void deliver(CredentialProviderCreatePublicKeyCredentialController controller) {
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

    public static Object $r8$lambda$VUqNJAznfCJ24r3aYgFf05ZDxj0(CredentialProviderCreatePublicKeyCredentialController controller, Throwable error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$AeGo3nOtF54WcYicQlEAv_rOAcg(CredentialProviderCreatePublicKeyCredentialController controller, Throwable error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$pPG6tl2TOCJ1aQHZ_L9_lkML7nc(CredentialProviderCreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$h1ZWD_XzS4_A2cK0LC8hIyymuW0(CredentialProviderCreatePublicKeyCredentialController controller) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$hifV1KO6O5d6x10tHqihqNqiriQ(CredentialProviderCreatePublicKeyCredentialController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$V34xah0kXeEspVi57vwVreq9Wjw(CredentialProviderCreatePublicKeyCredentialController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }

    public static Object $r8$lambda$bCd5Jy2AYJhGXNLDNqzJGx__OPo(CredentialProviderCreatePublicKeyCredentialController controller, unnamed.BaseMessageException error) {
        deliver(controller);
        return null;
    }
}
