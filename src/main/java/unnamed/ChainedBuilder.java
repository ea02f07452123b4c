/*
 * Declares a step that appends a string, returns a builder and may throw BuilderException.
 */
package unnamed;

public interface ChainedBuilder extends AuthResponse {
    ChainedBuilder append(String str) throws BuilderException;
}
