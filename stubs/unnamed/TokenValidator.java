// Stand-in for a renamed Play services / Firebase internal (TokenValidator); only the members the code calls.
package unnamed;

public class TokenValidator {
    public byte kind;
    public IntegrityTokenProvider owner;
    public boolean flag;

    public TokenValidator(byte kind, IntegrityTokenProvider owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }
}
