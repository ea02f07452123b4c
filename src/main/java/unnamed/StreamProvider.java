/*
 * Supplies a pair of AlignmentBase values through two getters.
 */
package unnamed;

public interface StreamProvider {
    AlignmentBase getFirst();

    AlignmentBase getSecond();
}
