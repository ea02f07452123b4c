// Stand-in for a renamed Play services / Firebase internal (StreamTransport); only the members the code calls.
package unnamed;

public class StreamTransport {
}
