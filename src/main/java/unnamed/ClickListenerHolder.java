package unnamed;

/** Holds the listener that an adapter tells when one of its rows is clicked; kind tells the use. */
public final class ClickListenerHolder implements OptionsItemListener {
    public final byte kind;
    public Object listener;

    public ClickListenerHolder(byte kind) {
        this.kind = kind;
    }

    // As an options list's listener: the chosen option goes to the listener it holds.
    @Override
    public final void onItemSelected(int option) {
        if (listener instanceof OptionsItemListener) {
            ((OptionsItemListener) listener).onItemSelected(option);
        }
    }
}
