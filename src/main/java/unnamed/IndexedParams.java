/*
 * Mutable holder pairing an array of indices with an Instruction.
 */
package unnamed;

public final class IndexedParams {
    public int[] indices;
    public Instruction params;
}
