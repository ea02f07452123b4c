package unnamed;

/** A row of a favourites options panel (kind 14): the panel closes and its listener gets the option's id. */
public final class OptionClickHandler implements OptionsItemListener {
    public final OptionsPanel panel;
    public final byte kind;

    public OptionClickHandler(OptionsPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(int option) {
        panel.close(true);
        Object listener = panel.highlightListener != null ? panel.highlightListener.listener : null;
        if (listener instanceof OptionsItemListener) {
            ((OptionsItemListener) listener).onItemSelected(option);
        }
    }
}
