/*
 * Supplies a value that is resolved through a continuation, plus a flag, a config and a ratio.
 */
package unnamed;

public interface ValueProvider2 {
    Object resolve(Continuation2 continuation2);

    Boolean getFlag();

    Config getConfig();

    Double getRatio();
}
