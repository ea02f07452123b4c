// Stand-in for a renamed library internal (Provider5); only the members the code calls.
package unnamed;

public class Provider5 {
    public SuspendFunction2 get() {
        return null;
    }
}
