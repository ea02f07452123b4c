package unnamed;

/**
 * Redeclaring toString adds no requirement, since Object already supplies it.
 */
public interface Callback6 {
    void run();

    @Override
    String toString();
}
