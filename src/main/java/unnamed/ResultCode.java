/*
 * Four outcomes: success, register again, cancelled, or already selected.
 */
package unnamed;

public enum ResultCode {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
}
