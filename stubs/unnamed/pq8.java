// Stand-in for a renamed library internal (pq8); only the members the code calls.
package unnamed;

public class pq8 {
    public KeyMetadata arg0;
    public String arg1;
    public Object[] arg2;

    public pq8(KeyMetadata arg0, String arg1, Object[] arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
