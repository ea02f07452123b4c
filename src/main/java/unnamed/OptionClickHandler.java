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
        if (panel.listener != null && panel.listener.binding != null) {
            panel.listener.binding.onItemSelected(option);
        }
    }
}
