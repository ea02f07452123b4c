package unnamed;

/** What a ConfirmDialog's two buttons do: onAction for the first, onError for the second. */
public interface DialogActionListener {
    void onAction();

    void onError();
}
