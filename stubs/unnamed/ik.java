// Stand-in for a renamed library internal (ik); only the members the code calls.
package unnamed;

public class ik {
    public boolean c;
}
