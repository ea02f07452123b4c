/*
 * Adds no members of its own; subclasses get all behavior from BaseSupport.
 */
package unnamed;

public abstract class AbstractWrapperBase extends BaseSupport {
}
