/*
 * Writes its stored mode into the PlaybackMetrics passed to accept, and also sets singleMode when
 * that mode is 1.
 */
package unnamed;

public final class StateFlagApplier implements ValueConsumer {
    public final byte mode;

    public StateFlagApplier(LayoutSnapshot parent,
                     int state,
                     StateValue callbackDelegate,
                     StateValue bitmapReturnParam) {
        // The cast keeps the low eight bits, so a state of 257 stores mode 1.
        this.mode = (byte) state;
    }

    @Override
    public void accept(Object thisState) {
        LayerScope scope = (LayerScope) thisState;
        scope.getClass();
        PlaybackMetrics manager = (PlaybackMetrics) scope;
        byte mode = this.mode;
        // Modes other than 1 leave singleMode as it was.
        if (mode == 1) {
            manager.singleMode = true;
        }
        manager.mode = mode;
    }
}
