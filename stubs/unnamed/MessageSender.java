// Stand-in for the renamed library's handler that hands its messages to an owner (the shrunk code merged several
// under a kind); kind 3 is AnimatedBitmapDrawable's redraw handler: each message redraws the drawable.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageSender extends Handler {
    public final Object owner;
    public final byte kind;

    public MessageSender(Object owner, Looper looper, byte kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 3 && owner instanceof Drawable) {
            ((Drawable) owner).invalidateSelf();
        }
    }
}
