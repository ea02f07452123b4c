// Stand-in for the renamed function reference of the Kotlin runtime: a receiver, its owner class, name and signature.
package unnamed;

public class xc {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public xc(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof xc)) {
            return false;
        }
        xc other = (xc) o;
        return receiver == other.receiver && owner.equals(other.owner) && name.equals(other.name) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
