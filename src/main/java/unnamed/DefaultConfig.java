package unnamed;

/**
 * Adds nothing to ApiOptions. Only its type differs.
 */
public final class DefaultConfig extends ApiOptions {
}
