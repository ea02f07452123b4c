package unnamed;

/** Told when an in-app message has been shown (its impression is then recorded). */
public interface DisplayListener {
    void onDisplayed();
}
