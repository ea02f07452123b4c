// Stand-in for Play services' connection supervisor timeout callback: a timed-out message's connection is noted
// as dropped (no service connections are made here).
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class TimeoutCallback implements Handler.Callback {
    public final PendingRequestHolder owner;
    public final byte kind;
    public final ArrayList timedOut = new ArrayList();

    public TimeoutCallback(PendingRequestHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        timedOut.add(message.obj);
        return true;
    }
}
