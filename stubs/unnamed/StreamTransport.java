// Stand-in for a renamed Play services / Firebase internal (StreamTransport); only the members the code calls.
package unnamed;

public class StreamTransport {
    public Object newStream(MethodInfo a0, HeaderMetadata a1, CallSettings a2, StreamTracer[] a3) {
        return null;
    }
}
