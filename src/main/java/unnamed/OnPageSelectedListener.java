package unnamed;

public interface OnPageSelectedListener {
    /**
     * Receives the selected GameItem together with an int from the caller.
     */
    void onPageSelected(GameItem item, int i);

    /** The same call, made when an item is ticked or unticked, with the count now selected. */
    default void onItemToggled(GameItem item, int selectedCount) {
        onPageSelected(item, selectedCount);
    }
}
