/*
 * Checked exception with no fields, no message and only the implicit default constructor.
 */
package unnamed;

public final class OperationException extends Exception {
}
