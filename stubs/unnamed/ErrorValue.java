// Stand-in for ErrorValue (renamed library class).
package unnamed;

public class ErrorValue {
}
