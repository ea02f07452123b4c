/*
 * Base class whose toString returns the string form of the subclass's describe() result.
 */
package unnamed;

public abstract class ToStringDelegate {
    public final byte mode;

    public abstract Object describe();

    public ToStringDelegate() {
        // The only constructor sets mode to 1, so toString always goes through describe().
        this.mode = (byte) 1;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 1:
                return describe().toString();
            default:
                return super.toString();
        }
    }
}
