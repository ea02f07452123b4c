/*
 * Opens a stream result from a request and a long, with an optional reset hook implementers may
 * ignore.
 */
package unnamed;

import java.io.InterruptedIOException;

public interface StreamOpener {
  /**
   * Does nothing unless overridden, so implementations with no reset work can skip it.
   */
  default void onReset() {}

  StreamResult open(StreamRequest dataSource, long errorCode) throws InterruptedIOException, SourceException, ParsingException, ReadException, ConnectionFailureException, FormatException, StreamException;
}
