package unnamed;

/**
 * Told when the back key closes the keyboard of an edit text.
 */
public interface ImeBackListener {
    void onImeBack();
}
