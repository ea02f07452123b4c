// Stand-in for a holder of the stream that a writer flushes into.
package unnamed;

public class OutputStreamHolder {
    public Object stream;
}
