// Stand-in for SupportIOException (renamed library class).
package unnamed;

public class SupportIOException extends Exception {
}
