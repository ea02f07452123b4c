package unnamed;

/** The screen that reacts when the user picks one of the hint cards. */
public interface HintCardSelector {
    void selectItem(HintCard card);
}
