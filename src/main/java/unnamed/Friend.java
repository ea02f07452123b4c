package unnamed;

/** A friend in the friends list, chosen or not. */
public final class Friend {
    public String id;
    public String name;
    public boolean selected;
}
