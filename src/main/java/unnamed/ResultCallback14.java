package unnamed;

/**
 * Single-method callback taking a boolean flag and a TaggedHolder2 value.
 */
public interface ResultCallback14 {
    void onResult(boolean verified, TaggedHolder2 metadata);
}
