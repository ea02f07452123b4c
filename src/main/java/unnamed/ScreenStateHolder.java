package unnamed;

/** Hands a phrase-writing game's state to its letter tiles (read as state by a tap, as screenState by a touch). */
public final class ScreenStateHolder {
    public final ScreenState state;
    public final ScreenState screenState;

    public ScreenStateHolder(ScreenState state) {
        this.state = state;
        this.screenState = state;
    }
}
