package unnamed;

/** What the games' dispatchers answer as a PageActionListener. */
public interface PageActionListener {
    void onAction();
    void onPageAction(int i);
}
