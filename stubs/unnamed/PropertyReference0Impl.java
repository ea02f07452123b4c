// Stand-in for Kotlin's bound property reference base (PropertyReference0Impl): the receiver, owner class, name, signature and flags, held.
package unnamed;

public abstract class PropertyReference0Impl {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public PropertyReference0Impl(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
