// Stand-in for a realtime database event ready to be raised: the registration it goes to and the snapshot it carries.
package unnamed;

public final class SnapshotEvent {
    public final EventRegistration registration;
    public final MultiTypeHolder2 snapshot;

    public SnapshotEvent(EventRegistration registration, MultiTypeHolder2 snapshot) {
        this.registration = registration;
        this.snapshot = snapshot;
    }
}
