package unnamed;

/** An item of the circle menu (CircleMenuView): the id that its listener is told when the item is selected. */
public final class CircleMenuItem {
    public int id;
}
