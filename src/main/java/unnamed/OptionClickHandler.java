package unnamed;

/** A row of a favourites options panel (kind 14): the panel closes and its listener gets the option's id. */
public final class OptionClickHandler {
    public final OptionsPanel panel;
    public final byte kind;

    public OptionClickHandler(OptionsPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }
}
