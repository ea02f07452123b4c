// Stand-in for the realtime database's write tree reference (renamed): the pending writes seen from one path.
package unnamed;

public class ListEntryHolder {
    public Object write;
}
