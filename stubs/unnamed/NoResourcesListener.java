// Stand-in for a renamed Play services / Firebase internal (NoResourcesListener); only the members the code calls.
package unnamed;

public class NoResourcesListener {
    public boolean get(int a0, int a1) {
        return false;
    }
    public boolean getBit(int a0, int a1) {
        return false;
    }
    public void reset() {
    }
    public void setBit(int a0, int a1, boolean a2) {
    }
    public Object addressGroups;
    public Object addressIndex;
    public Object array;
    public Object cells;
    public Object groupIndex;
    public int height;
    public Object limit;
    public Object offset;
    public int width;
}
