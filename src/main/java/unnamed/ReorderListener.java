package unnamed;

/** Told when the user reorders a list; owner is the screen that shows it. */
public class ReorderListener {
    public Object owner;

    public ReorderListener(Object owner) {
        this.owner = owner;
    }
}
