// Stand-in for the TLS handshake logger of the network library.
package unnamed;

import java.util.logging.Logger;

public final class TlsLog {
    public static final Logger logger = Logger.getLogger("TlsLog");
}
