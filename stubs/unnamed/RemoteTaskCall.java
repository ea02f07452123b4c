// Stand-in for a Play services remote call: runs against the bound client and completes the task source.
package unnamed;

public interface RemoteTaskCall {
    void accept(Object client, Object taskCompletionSource) throws android.os.RemoteException;
}
