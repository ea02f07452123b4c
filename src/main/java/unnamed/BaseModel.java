/*
 * Abstract type that adds nothing to BaseSupport; subclasses inherit its behaviour unchanged.
 */
package unnamed;

public abstract class BaseModel extends BaseSupport {
}
