/*
 * Holds one Boolean, which may be null, fixed at construction.
 */
package unnamed;

public final class BooleanWrapper {

    public final Boolean value;

    public BooleanWrapper(Boolean value) {
        this.value = value;
    }
}
