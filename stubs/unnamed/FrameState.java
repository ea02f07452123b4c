// Stand-in for the camera pipeline's frame states: started, and all its streams' results complete.
package unnamed;

public enum FrameState {
    STARTED,
    STREAM_RESULTS_COMPLETE
}
