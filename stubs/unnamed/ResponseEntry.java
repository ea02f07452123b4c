// Stand-in for a renamed library internal (ResponseEntry); only the members the code calls.
package unnamed;

public class ResponseEntry {
    public static ResponseEntry DEFAULT;
    public Object a;
    public Object b;
    public Codec key;
    public Object mapper;
    public Object name;
    public Object node;
    public Object ref;
    public Entry value;
    // TODO class Entry
}
