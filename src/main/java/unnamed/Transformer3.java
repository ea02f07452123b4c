/*
 * Declares transform, taking an object and a Continuation and returning an object.
 */
package unnamed;

public interface Transformer3 {
    Object transform(Object obj, Continuation continuation);
}
