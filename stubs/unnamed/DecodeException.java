// Stand-in for a renamed library exception that the code names DecodeException.
package unnamed;

public class DecodeException extends RuntimeException {
}
