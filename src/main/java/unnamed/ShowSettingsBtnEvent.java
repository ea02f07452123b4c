package unnamed;

/** Posted when a screen over the game closes or opens: whether the game's settings button (kind 1) is shown. */
public final class ShowSettingsBtnEvent {
    public final int kind;
    public final boolean show;

    public ShowSettingsBtnEvent(int kind, boolean show) {
        this.kind = kind;
        this.show = show;
    }
}
