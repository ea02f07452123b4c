// Stand-in for the two steps of CameraX's preview stream state chain (renamed lambdas): as the chain's async step it
// waits for the preview's next frame; as its last step it marks the stream STREAMING.
package unnamed;

public class StreamStateListener implements AsyncStep, ValueMapper2 {
    public final StreamStateObserver observer;

    public StreamStateListener(StreamStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public ChainableFuture applyAsync(Object input) {
        return observer.stateListener.waitForNextFrame();
    }

    @Override
    public Object apply(Object input) {
        observer.setState(StreamState.STREAMING);
        return null;
    }
}
