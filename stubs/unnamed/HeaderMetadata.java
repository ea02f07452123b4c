// Stand-in for a renamed Play services / Firebase internal (HeaderMetadata); only the members the code calls.
package unnamed;

public class HeaderMetadata {
    public void merge(HeaderMetadata a0) {
    }
    public void put(Object a0, Object a1) {
    }
    public void put(Object a0, String a1) {
    }
}
