/*
 * Keeps a single untyped target object and declares no methods.
 */
package unnamed;

public class PageListener {
    public Object target;
}
