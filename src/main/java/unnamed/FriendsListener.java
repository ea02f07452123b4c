package unnamed;

/** The friends list's listener: its holder keeps the friends screen. */
public final class FriendsListener {
    public ValueHolder holder;
}
