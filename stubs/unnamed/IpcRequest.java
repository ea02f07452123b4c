// Stand-in for a request of the messaging library's Play services IPC client (MessengerIpcClient.Request): its id,
// what it asks, and the task source that completes with the answer.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public IpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + "}";
    }
}
