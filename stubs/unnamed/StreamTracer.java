// Stand-in for a renamed Play services / Firebase internal (StreamTracer); only the members the code calls.
package unnamed;

public class StreamTracer {
}
