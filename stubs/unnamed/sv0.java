// Stand-in for a renamed library class that the code names sv0.
package unnamed;

public abstract class sv0 {
    public abstract void b(nv0 nameKey, e35 entry);
}
