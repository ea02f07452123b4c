package unnamed;

/**
 * Lets callers subscribe to and unsubscribe from multi-window mode changes.
 */
public interface MultiWindowModeProvider {
    /**
     * Adds a listener for multi-window mode changes.
     */
    void addOnMultiWindowModeChangedListener(final MultiWindowModeListener listener);

    /**
     * Removes a listener for multi-window mode changes.
     */
    void removeOnMultiWindowModeChangedListener(final MultiWindowModeListener listener);
}
