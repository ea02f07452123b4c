/*
 * Runs one billing service request as a Callable and always returns a Bundle, never throwing. The
 * connection's current service is read under its lock. If no service is bound, or the call fails,
 * an error bundle is built in place of the reply. The request is identified by callCode, command,
 * scope and the extras bundle, with the caller's package name added at call time.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final BillingConnection connection;
    public final byte callCode;
    public final String command;
    public final String scope;
    public final Bundle extras;

    /**
     * The int is narrowed to a byte here and widened back in call(), so only values from -128 to
     * 127 arrive unchanged. For example, 200 would arrive as -56.
     */
    public ServiceCallTask(BillingConnection billingConnection, int i, String str, String str2, MethodDescriptor methodDescriptor, Bundle bundle) {
        this.connection = billingConnection;
        this.callCode = (byte) i;
        this.command = str;
        this.scope = str2;
        this.extras = bundle;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BaseBundle bundleWithTag;
        byte b = this.callCode;
        BillingConnection billingConnection = this.connection;
        String str = this.command;
        String str2 = this.scope;
        Bundle bundle = this.extras;
        try {
            BillingService service;
            // Only the read of the service reference is guarded. The remote call itself runs
            // outside the lock, so other threads aren't blocked while it waits.
            synchronized (billingConnection.lock) {
                service = billingConnection.service;
            }
            if (service == null) {
                // With no bound service, the result is an error bundle with code 107 and
                // serviceMissing, and no remote call is made.
                return BillingBundles.createBundle(107, BillingResults.serviceMissing);
            }
            String packageName = billingConnection.context.getPackageName();
            return ((BillingServiceProxy) service).sendBundleWithTag((int) b, packageName, str, str2, bundle);
        } catch (DeadObjectException e) {
            bundleWithTag = BillingBundles.createBundle(5, BillingResults.serviceMissing);
            String describeException = BillingErrorUtils.describeException(e);
            if (describeException != null) {
                bundleWithTag.putString("ADDITIONAL_LOG_DETAILS", describeException);
            }
        } catch (Exception e2) {
            bundleWithTag = BillingBundles.createBundle(5, BillingResults.serviceError);
            String describeException2 = BillingErrorUtils.describeException(e2);
            if (describeException2 != null) {
                bundleWithTag.putString("ADDITIONAL_LOG_DETAILS", describeException2);
            }
        }
        return bundleWithTag;
    }
}
