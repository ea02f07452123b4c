// Stand-in for a renamed interface: the sink an encoder writes a value to.
package unnamed;

public interface OutputSink {
}
