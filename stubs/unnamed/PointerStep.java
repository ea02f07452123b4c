// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class PointerStep {
    public Object holder;

    public Object item;
}
