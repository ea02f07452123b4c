package unnamed;

/** A list row that can be ticked. */
public class CheckableItem {
    public boolean checked;
}
