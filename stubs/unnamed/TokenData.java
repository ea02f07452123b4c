// Stand-in for the crypto library's serialized keyset that is kept in the app's preferences.
package unnamed;

public final class TokenData {
    public final byte[] token;

    public TokenData(byte[] token) {
        this.token = token;
    }

    public byte[] getToken() {
        return token;
    }
}
