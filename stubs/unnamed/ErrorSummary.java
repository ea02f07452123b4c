// Stand-in for ErrorSummary (renamed library class).
package unnamed;

public class ErrorSummary {
}
