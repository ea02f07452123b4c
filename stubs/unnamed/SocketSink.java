// Stand-in for the HTTP/2 transport's asynchronous sink (renamed): the buffered bytes, the sink and socket they go to,
// and where write failures are reported.
package unnamed;

import java.net.Socket;

public class SocketSink {
    public final BitWriter buffer = new BitWriter();
    public ByteSink sink;
    public Socket socket;
    public ErrorReporter errorHandler;
}
