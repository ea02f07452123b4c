// Stand-in for a renamed one-string callback (the signed download URL, a file listing line).
// Classes that implement it only to share a merged dispatcher keep the default, which ignores the value.
package unnamed;

public interface StringConsumer {
    default void accept(String value) {
    }
}
