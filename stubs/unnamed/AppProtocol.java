// Stand-in for the HTTP client's protocol (renamed): each protocol with the name that ALPN offers it by.
package unnamed;

public enum AppProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    public final String protocolName;

    AppProtocol(String protocolName) {
        this.protocolName = protocolName;
    }
}
