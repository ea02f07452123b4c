// Stand-in for a renamed library internal (StatusHolder); only the members the code calls.
package unnamed;

public class StatusHolder {
    public MultiTypeHolder4 owner;
    public byte kind;

    public StatusHolder(MultiTypeHolder4 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
