/*
 * Logging target using java.util.logging levels, with or without an attached throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface LogSink {
   void log(Level level, String message);

   void logThrowable(Level level, String message, Throwable throwable);
}
