// Stand-in for a renamed Play services / Firebase internal (CompactMap); only the members the code calls.
package unnamed;

public class CompactMap {
    public void put(Object a0, Object a1) {
    }
    public int arg0;

    public CompactMap(int arg0) {
        this.arg0 = arg0;
    }
}
