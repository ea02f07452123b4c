/*
 * Single-method interface mapping a Resource plus DecodeOptions to a resulting Resource.
 */
package unnamed;

public interface Transformer2 {
    Resource apply(Resource resource, DecodeOptions options);
}
