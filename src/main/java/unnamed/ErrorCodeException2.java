/*
 * Checked exception that carries nothing but an integer error code.
 */
package unnamed;

public final class ErrorCodeException2 extends Exception {
    public final int code;

    public ErrorCodeException2(int i) {
        this.code = i;
    }
}
