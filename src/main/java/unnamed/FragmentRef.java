package unnamed;

/** The fragment a list's clicks are handed to (the rules list's rules screen, an item list's screen). */
public final class FragmentRef {
    public final Object fragment;

    public FragmentRef(Object fragment) {
        this.fragment = fragment;
    }
}
