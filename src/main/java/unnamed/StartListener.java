package unnamed;

/** What the games' dispatchers answer as a StartListener. */
public interface StartListener {
    void onStart();
}
