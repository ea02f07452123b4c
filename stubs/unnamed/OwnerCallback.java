// Stand-in for a renamed library callback that keeps its owner handler (TypedHandler kind 18) and a kind.
package unnamed;

public class OwnerCallback {
    public final TypedHandler owner;
    public final byte kind;

    public OwnerCallback(TypedHandler owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
