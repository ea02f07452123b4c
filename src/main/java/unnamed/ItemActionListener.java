package unnamed;

/**
 * Callbacks of a favourites row: an item opened (onStart), its data shown (onData), its options
 * asked for at a position (onChunk), the selection count changed (onStatus), and the end of an
 * action (onEnd).
 */
public interface ItemActionListener {
    void onStart(PatternScan item);

    void onData(PatternScan item);

    void onChunk(int position, PatternScan item);

    void onStatus(int count);

    void onEnd();
}
