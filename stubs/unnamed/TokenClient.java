// Stand-in for the social login SDK's token client (renamed): binds to the social app's token service.
// That app is not part of this build, so a bind never completes with a token; the client only keeps
// its running flag right, and a connection that does come is released at once.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class TokenClient implements ServiceConnection {
    /** The platform protocol version the token request asks for. */
    public static final int PROTOCOL_VERSION = 20121101;

    public final Context context;
    public final LoginRequest request;
    public final int version = PROTOCOL_VERSION;
    public boolean running;
    public TaggedCallback callback;

    public TokenClient(Context context, LoginRequest request) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.request = request;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        running = false;
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        running = false;
    }
}
