package unnamed;

/** A letters list whose rows a tap unticks one at a time (ClickDispatcher's indexed click); the list's adapter. */
public final class DeselectAllHolder {
    public final OptionAdapter adapter;

    public DeselectAllHolder(OptionAdapter adapter) {
        this.adapter = adapter;
    }
}
