/*
 * Checked exception that carries either a HighlightController failure or a cause; only the first
 * constructor sets failure, and the others leave it null.
 */
package unnamed;

public class ResultException extends Exception {

  public final HighlightController failure;

  public ResultException(HighlightController failure) {
    this.failure = failure;
  }

  public ResultException(Exception cause) {
    super(cause);
    this.failure = null;
  }

  public ResultException() {
    this.failure = null;
  }
}
