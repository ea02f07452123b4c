// Stand-in for a renamed Play services / Firebase internal (BillingConnection); only the members the code calls.
package unnamed;

import android.os.DeadObjectException;

import android.os.Handler;

public class BillingConnection {
    public Object getExecutor() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
    public void launchBillingFlow(EmptyMarker a0, KeyParts a1) {
    }
    public void whenReady(MultiTypeHolder2 a0) {
    }
    public void y(int a0, int a1, Object a2) {
    }
    public void y(int a0, int a1, DeadObjectException a2) {
    }
    public void y(int a0, int a1, Exception a2) {
    }
    public Object a;
    public Object g;
    public Handler handler;
    public BillingService i;
    public boolean inAppMessagingSupported;
    public String libraryVersion;
    public String wrapperVersion;
    // TODO class DeadObjectException
    public static void runAsync(TaskCallable a0, long a1, Object a2, Handler a3, Object a4) {
    }
    public void consumePurchase(KeyTemplate a0, TaggedHolder2 a1) {
    }
}
