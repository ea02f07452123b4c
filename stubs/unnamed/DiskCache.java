// Stand-in for a renamed library internal (DiskCache); only the members the code calls.
package unnamed;

public class DiskCache {
    public void completeEdit(StateHolder3 a0, boolean a1) {
    }
    public java.io.File directory;
    public boolean singleValue;
}
