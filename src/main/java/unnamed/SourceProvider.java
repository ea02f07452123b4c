package unnamed;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface SourceProvider {
    /** Returns this component's MutableOptions. */
    MutableOptions getSource();
}
