// Stand-in for the HTTP/2 connection's frame writer (OkHttp's Http2Writer): who hears its stream's events.
package unnamed;

public class FrameWriter {
    public Object callback;
}
