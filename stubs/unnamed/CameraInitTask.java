// Stand-in for CameraX's retry policy of the camera provider's start: how long it may take, and whether a failed
// attempt is tried again.
package unnamed;

public interface CameraInitTask {
    long getDuration();

    InitResult evaluateAttempt(InitContext attempt);
}
