// Stand-in for a renamed Play services / Firebase internal (PathKey); only the members the code calls.
package unnamed;

public class PathKey {
    public String arg0;

    public PathKey(String arg0) {
        this.arg0 = arg0;
    }
}
