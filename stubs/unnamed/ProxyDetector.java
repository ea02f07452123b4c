// Stand-in for the RPC library's proxy detector: the proxy to reach an address through, or null for a direct connection.
package unnamed;

import java.net.InetSocketAddress;

public interface ProxyDetector {
    ProxySelection findProxy(InetSocketAddress address);
}
