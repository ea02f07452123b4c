// Stand-in for the renamed library class MessageCallback: a main-looper handler's callback. Kind 2 is the snackbar
// manager's: a timeout message (what 0) dismisses its record if that record is still shown or waiting.
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageCallback implements Handler.Callback {
    public final Object target;
    public final byte kind;

    public MessageCallback(byte kind) {
        this(null, kind);
    }

    public MessageCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind != 2 || msg.what != 0) {
            return false;
        }
        SyncCoordinator manager = (SyncCoordinator) target;
        SnackbarRecord record = (SnackbarRecord) msg.obj;
        synchronized (manager.source) {
            if (manager.cache == record || manager.holder == record) {
                // 2: dismissed by timeout.
                manager.dispatchMessage(record, 2);
            }
        }
        return true;
    }
}
