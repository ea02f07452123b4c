package unnamed;

/**
 * A row of the progress transfer screen. kind (also read as type) 1 is a course, with its flag;
 * kind 2 is the flowers row, with the flower count in itemCount. state (also read as category
 * and status): 0 not moved yet, 1 moving, 2 nothing to move, 3 in the cloud.
 */
public class TransferItem {
    public final int id;
    public final int kind;
    public final int type;
    public int flagRes;
    public int state;
    public int category;
    public byte status;
    public byte pendingStatus;
    public int itemCount;
    public String title;
    public String description;
    public boolean checked;

    /** The course row of course id, drawn with flagRes. */
    public TransferItem(int id, int flagRes, int state, String title, String description, boolean checked) {
        this.id = id;
        this.kind = 1;
        this.type = 1;
        this.flagRes = flagRes;
        this.title = title;
        this.description = description;
        this.checked = checked;
        setState(state);
    }

    /** The flowers row, in state flowerState with count flowers. */
    public TransferItem(int flowerState, int count, String title, String description, boolean checked) {
        this.id = -1;
        this.kind = 2;
        this.type = 2;
        this.itemCount = count;
        this.title = title;
        this.description = description;
        this.checked = checked;
        setState(flowerState);
    }

    public final void setState(int state) {
        this.state = state;
        this.category = state;
        this.status = (byte) state;
    }

    public final void setAmount(int count) {
        this.itemCount = count;
    }
}
