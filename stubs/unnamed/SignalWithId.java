// Stand-in for CameraX's Camera2CameraControl update signal with its tag: the tag the update's requests carry, and
// the signal completed once a request with that tag has been captured.
package unnamed;

public class SignalWithId {
    public final long signalId;
    public final CompletableDeferred signal;

    public SignalWithId(long signalId, CompletableDeferred signal) {
        this.signalId = signalId;
        this.signal = signal;
    }
}
