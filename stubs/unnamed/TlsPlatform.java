// Stand-in for the HTTP client's TLS platform base (renamed): the security provider, and the ALPN hooks that a
// platform overrides (the base negotiates no protocol).
package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public abstract class TlsPlatform {
    public final Provider provider;

    public TlsPlatform(Provider provider) {
        this.provider = provider;
    }

    public void configureAlpn(SSLSocket socket, String hostname, List protocols) {
    }

    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    public int getPriority() {
        return 0;
    }
}
