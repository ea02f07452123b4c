/*
 * Returns an Object for the requested Class. The result is untyped, so the caller must cast it.
 */
package unnamed;

public interface ServiceLocator {
    Object getService(Class cls);
}
