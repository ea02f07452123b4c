/*
 * Abstract unchecked exception with no members of its own.
 */
package unnamed;

public abstract class UnrecoverableException extends RuntimeException{
}
