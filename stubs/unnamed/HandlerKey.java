// Stand-in for the field-tag annotation type that a renamed encoder (ThrowingHandler10) names by its class literal.
package unnamed;

public interface HandlerKey {
    int tag();
}
