// Stand-in for the renamed service config of the RPC library: method configs by full method name, by service name,
// and a default.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceConfig {
    public final Map serviceMap = new HashMap();
    public final Map methodMap = new HashMap();
    public MethodConfig defaultConfig;
}
