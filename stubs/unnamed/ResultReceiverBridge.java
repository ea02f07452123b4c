// Stand-in for Play Core's result receiver: the confirmation activity's result completes the task.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultReceiverBridge extends ResultReceiver {

    public final TaskCompletionSource source;
    public final byte kind;

    public ResultReceiverBridge(Handler handler, TaskCompletionSource source, byte kind) {
        super(handler);
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(resultCode);
    }
}
