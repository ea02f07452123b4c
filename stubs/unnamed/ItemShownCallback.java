// Stand-in for the renamed callback that TutorialHelper.d hands on with the item id it was shown for.
package unnamed;

public class ItemShownCallback {
    public final Object owner;
    public final int itemId;
    public final byte kind;

    public ItemShownCallback(Object owner, int itemId, byte kind) {
        this.owner = owner;
        this.itemId = itemId;
        this.kind = kind;
    }
}
