/*
 * A single-method test over any object that can be written as a lambda; FilterObserver takes one.
 */
package unnamed;

public interface ObjectFilter {
    boolean test(Object obj);
}
