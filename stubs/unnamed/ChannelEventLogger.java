// Stand-in for gRPC's channel logger: a message with {0}-style arguments at a level (0 debug, 1 info, 2 warning,
// 3 error), written to java.util.logging.
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ChannelEventLogger {
    private static final Logger LOGGER = Logger.getLogger("grpc.ChannelLogger");

    public void log(int level, String template, Object... args) {
        Level javaLevel = level >= 3 ? Level.SEVERE : level == 2 ? Level.WARNING : level == 1 ? Level.INFO : Level.FINE;
        if (LOGGER.isLoggable(javaLevel)) LOGGER.log(javaLevel, MessageFormat.format(template, args));
    }
}
