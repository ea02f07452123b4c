/*
 * Abstract subclass of BaseScreenFragment that adds no members.
 */
package unnamed;

public abstract class DefaultBase extends BaseScreenFragment {
}
