// Stand-in for a renamed library internal (ValueFormatter); only the members the code calls.
package unnamed;

public interface ValueFormatter {
    void format(Object a0);
}
