// Stand-in for a renamed library policy that checks an item and counts it.
package unnamed;

public interface CountPolicy {
    boolean isValid(Object item);

    int getCount(Object item);
}
