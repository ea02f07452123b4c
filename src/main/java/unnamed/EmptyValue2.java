/*
 * Stateless singleton value: any EmptyValue2 equals any other, and all share the class's hash
 * code.
 */
package unnamed;

public final class EmptyValue2 extends ValueBase {

    public static final EmptyValue2 INSTANCE = new EmptyValue2();

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmptyValue2;
    }

    @Override
    public final int hashCode() {
        return EmptyValue2.class.hashCode();
    }

}
