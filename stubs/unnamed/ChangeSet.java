// Stand-in for a renamed Play services / Firebase internal (ChangeSet); only the members the code calls.
package unnamed;

public class ChangeSet {
    public Object cacheSizes;
    public Object localSizes;
    public Object remoteSizes;
}
