/*
 * Forwards log calls to a java.util.logging router. The integer priority is converted to a Level,
 * and a message is written only when that level is loggable.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LoggerBridge extends LoggerBase {
   public LoggerHandle logger;

   @Override
   public final void log(int priority, String message) {
      LoggerHandle handle = this.logger;
      Level level = LogAdapter.toLevel(priority);
      if (LogRouter.logger.isLoggable(level)) {
         LogRouter.write(handle, level, message);
      }

   }

   @Override
   public final void logFormat(int priority, String pattern, Object... args) {
      LoggerHandle handle = this.logger;
      Level level = LogAdapter.toLevel(priority);
      // Formatting runs only after the level check, so disabled levels skip MessageFormat; the
      // pattern "{0} of {1}" with 2 and 5 gives "2 of 5".
      if (LogRouter.logger.isLoggable(level)) {
         LogRouter.write(handle, level, MessageFormat.format(pattern, args));
      }

   }
}
