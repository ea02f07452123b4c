// Stand-in for ResponseParseException (renamed library class).
package unnamed;

public class ResponseParseException extends Exception {
}
