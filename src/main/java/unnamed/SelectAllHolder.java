package unnamed;

/** A letters list whose rows a tap ticks one at a time (ClickDispatcher's indexed click); the list's adapter. */
public final class SelectAllHolder {
    public final OptionAdapter adapter;

    public SelectAllHolder(OptionAdapter adapter) {
        this.adapter = adapter;
    }
}
