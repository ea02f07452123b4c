package unnamed;

/** The second action of a page or dialog (its other button): run when that button is chosen. */
public interface SecondaryActionCallback {
    void onAction();
}
