// Stand-in for a renamed library policy that checks an item, counts it, and tells whether a window should load.
package unnamed;

public interface CountPolicy {
    boolean isValid(Object item);

    int getCount(Object item);

    boolean shouldLoad(LoadWindow window);
}
