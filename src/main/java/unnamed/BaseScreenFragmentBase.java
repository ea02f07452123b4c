/*
 * Abstract subclass of BaseScreenFragment that adds no members of its own.
 */
package unnamed;

public abstract class BaseScreenFragmentBase extends BaseScreenFragment {
}
