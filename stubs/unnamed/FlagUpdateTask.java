// Stand-in for the phenotype client's flag update delivery (kind 3 of a merged runnable; DispatchTask is another
// class): on the registration's executor, the registration receives the update.
package unnamed;

public final class FlagUpdateTask implements Runnable {
    public final byte kind;
    public final FlagUpdateRegistration registration;
    public final CallbackAdapter update;

    public FlagUpdateTask(byte kind, FlagUpdateRegistration registration, CallbackAdapter update, boolean unused) {
        this.kind = kind;
        this.registration = registration;
        this.update = update;
    }

    @Override
    public void run() {
        registration.lastUpdate = update;
    }
}
