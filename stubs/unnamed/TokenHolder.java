// Stand-in for a renamed builder of the Play billing library that carries a purchase token.
package unnamed;

public final class TokenHolder {
    public final byte kind;
    public String token;

    public TokenHolder(byte kind) {
        this.kind = kind;
    }
}
