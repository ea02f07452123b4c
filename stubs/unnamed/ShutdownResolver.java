// Stand-in for the CameraX instance's shutdown resolver (kind 8): stops its retry handler's work and completes the
// shutdown future; nothing else runs here.
package unnamed;

public final class ShutdownResolver {
    public final CameraXHolder holder;
    public final byte kind;

    public ShutdownResolver(CameraXHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public Object attachCompleter(ResolvingFuture completer) {
        holder.schedulerHandler.removeCallbacksAndMessages(null);
        completer.set(null);
        return "CameraX shutdownInternal";
    }
}
