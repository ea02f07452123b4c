package unnamed;

/**
 * Adds nothing to fb4. Only its type differs.
 */
public final class DefaultConfig extends fb4 {
}
