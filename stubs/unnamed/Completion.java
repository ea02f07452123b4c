// Stand-in for a renamed library internal (Completion); only the members the code calls.
package unnamed;

public class Completion {
    public Object callback;
}
