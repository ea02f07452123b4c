package unnamed;

/**
 * Callbacks of a favourites row: an item opened (onStart), its data shown (onData), its options
 * asked for at a position (onChunk), the selection count changed (onStatus), the end of an
 * action (onEnd), and all its cards asked for in order (onStop).
 */
public interface ItemActionListener {
    void onStart(PatternScan item);

    void onData(PatternScan item);

    void onChunk(int position, PatternScan item);

    void onStatus(int count);

    void onEnd();

    void onStop(PatternScan item);
}
