// Stand-in for the RPC library's context logger that ContextStorageProvider writes its storage notes to.
package unnamed;

import java.util.logging.Logger;

public final class StorageLogs {
    public static final Logger logger = Logger.getLogger("io.grpc.Context");
}
