// Stand-in for a renamed Play services / Firebase internal (ModuleMatrix); only the members the code calls.
package unnamed;

public class ModuleMatrix {
    public void setRegion(int a0, int a1, int a2, int a3) {
    }
    public int[] bits;
}
