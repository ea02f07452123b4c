// Stand-in for a node of the libraries' toString helper: a name, a value and the next node.
package unnamed;

public class FetchOptions {
    public Object name;
    public Object value;
    public FetchOptions next;

    public FetchOptions(byte kind) {
    }
}
