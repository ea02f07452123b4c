/*
 * Abstract subtype of BaseSupport that declares nothing of its own.
 */
package unnamed;

public abstract class BaseComponent extends BaseSupport {
}
