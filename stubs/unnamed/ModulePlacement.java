// Stand-in for a renamed Play services / Firebase internal (ModulePlacement); only the members the code calls.
package unnamed;

public class ModulePlacement {
    public void placeCodeword(int a0, int a1, int a2) {
    }
    public void setModule(int a0, int a1, int a2, int a3) {
    }
    public Object bits;
    public int numColumns;
}
