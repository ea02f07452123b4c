package unnamed;

public interface OnPageSelectedListener {
    /**
     * Receives the selected GameItem together with an int from the caller.
     */
    void onPageSelected(GameItem item, int i);
}
