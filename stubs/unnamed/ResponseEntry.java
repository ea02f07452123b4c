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
    public Object arg0;
    public Object arg1;

    public ResponseEntry(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
