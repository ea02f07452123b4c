// Stand-in for Play services' remote call (renamed RemoteCallAction): the work that a task API call does with the
// connected client, completing the task source.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCallAction {
    void accept(Object client, TaskCompletionSource source) throws RemoteException;
}
