// Stand-in for a gRPC channel's pending stream owner: opens the session's stream and hands it on.
package unnamed;

import java.util.concurrent.Executor;

public class StreamChannel {
    public static final ChannelLogger LOGGER = new ChannelLogger("grpc-stream");
    public Executor executor;
    public Session session = new Session();

    public static class Session {
        public Object request;
    }

    // No server: no stream can be opened.
    public PendingStream openSession(Object request, boolean retry, boolean transparent) {
        return null;
    }

    public void handleStream(PendingStream stream) {
    }
}
