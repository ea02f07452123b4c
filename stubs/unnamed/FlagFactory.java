// Stand-in for a renamed Play services / Firebase internal (FlagFactory); only the members the code calls.
package unnamed;

public class FlagFactory {
    public static AtomicFlag create(boolean initial) {
        return new AtomicFlag(initial);
    }
}
