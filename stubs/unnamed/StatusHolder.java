// Stand-in for a renamed library internal (StatusHolder); only the members the code calls.
package unnamed;

public class StatusHolder {
    public ListItemState owner;
    public byte kind;

    public StatusHolder(ListItemState owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
