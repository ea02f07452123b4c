// Stand-in for Google Identity's GetGoogleIdOption (renamed): the server client id and the session nonce.
package unnamed;

public final class IdTokenOption {
    public final String serverClientId;
    public final String nonce;

    public IdTokenOption(String serverClientId, String nonce) {
        this.serverClientId = serverClientId;
        this.nonce = nonce;
    }
}
