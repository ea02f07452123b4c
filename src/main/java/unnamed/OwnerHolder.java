/*
 * Holds one SizeState, fixed at construction, in a public final field.
 */
package unnamed;

public final class OwnerHolder {
    public final SizeState owner;

    public OwnerHolder(SizeState owner) {
        this.owner = owner;
    }
}
