package unnamed;

/**
 * A screen that a plain click handler (ActionHandler's click) acts on: the hidden-words end screen's back button
 * (kind 5) and the listen-and-write phrase game's sound button (kind 21).
 */
public interface ViewClickTarget {
    void onViewClicked();
}
